/*
 * Attaches a debounced click listener to the iv_back view that forwards to
 * AboutNoticeActivity.onViewClicked. The single-argument constructor searches the window's decor
 * view, and unbind removes the listener again.
 */
package com.belnorex.PixelWeather.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnorex.PixelWeather.R;

public class AboutNoticeActivity_ViewBinding implements Unbinder {
  private AboutNoticeActivity target;

  private View view7f09010a;

  public AboutNoticeActivity_ViewBinding(AboutNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The activity has no bound fields, so this view reference is the only state kept for unbinding.
   */
  public AboutNoticeActivity_ViewBinding(final AboutNoticeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clearing target first makes a repeated call throw, and removing the listener drops the last
   * reference the view holds to the activity.
   */
  @Override
  public void unbind() {
    AboutNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
  }
}
