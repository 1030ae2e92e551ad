/*
 * Stand-in for AnyLayer's dialog layer (AnyLayer is not served here). It shows the content view in a
 * full-window view over the activity's decor, on the background colour given, placed by gravity; a touch
 * outside the content and the back key close it only as set. Blur is left to a real renderer.
 */
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Layer {

    public interface AnimatorCreator {
        Animator createInAnimator(View target);

        Animator createOutAnimator(View target);
    }

    public interface DataBinder {
        void bindData(Layer layer);
    }

    public interface OnClickListener {
        void onClick(Layer layer, View view);
    }

    private final Activity activity;
    private final FrameLayout background;
    private View content;
    private int gravity = Gravity.CENTER;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private AnimatorCreator animatorCreator;
    private DataBinder dataBinder;

    public Layer(Activity activity) {
        this.activity = activity;
        background = new FrameLayout(activity);
        background.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) dismiss();
        });
        background.setFocusableInTouchMode(true);
        background.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (cancelableOnClickKeyBack && event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        });
    }

    public Layer contentView(int layoutId) {
        content = LayoutInflater.from(activity).inflate(layoutId, background, false);
        content.setClickable(true);
        return this;
    }

    public Layer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public Layer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    /**
     * The percent is ignored, so no blur is drawn behind the content. AnyLayer blurs the activity
     * behind the layer by that share.
     */
    public Layer backgroundBlurPercent(float percent) {
        return this;
    }

    public Layer backgroundColorInt(int color) {
        background.setBackgroundColor(color);
        return this;
    }

    public Layer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public Layer contentAnimator(AnimatorCreator creator) {
        animatorCreator = creator;
        return this;
    }

    public Layer bindData(DataBinder binder) {
        dataBinder = binder;
        return this;
    }

    public Layer onClickToDismiss(int... ids) {
        return onClickToDismiss(null, ids);
    }

    /** A click on any of these views runs the listener, then closes the layer. */
    public Layer onClickToDismiss(OnClickListener listener, int... ids) {
        for (int id : ids) {
            getView(id).setOnClickListener(v -> {
                if (listener != null) listener.onClick(this, v);
                dismiss();
            });
        }
        return this;
    }

    public View getView(int id) {
        return content.findViewById(id);
    }

    public void show() {
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
        background.addView(content);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(background,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        background.requestFocus();
        if (dataBinder != null) dataBinder.bindData(this);
        if (animatorCreator != null) animatorCreator.createInAnimator(content).start();
    }

    public void dismiss() {
        if (animatorCreator == null) {
            remove();
            return;
        }
        Animator out = animatorCreator.createOutAnimator(content);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                remove();
            }
        });
        out.start();
    }

    private void remove() {
        ViewGroup parent = (ViewGroup) background.getParent();
        if (parent != null) parent.removeView(background);
    }
}
