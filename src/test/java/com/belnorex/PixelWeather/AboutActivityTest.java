/*
 * Reaches the About screen the way a user does: remote parameters stored as JSON in the library's
 * "params" preference, a returning user with a managed location city, then the launcher, the main
 * screen and a tap on its About control. The first test follows the red dot on both screens until
 * the privacy link opens, each row's page or link, the update toast and the back arrow. The second
 * follows the forced-update dialog, which only the store button closes, and the cancelable dialog
 * the check row shows.
 */
package com.belnorex.PixelWeather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belnorex.PixelWeather.activity.AboutNoticeActivity;
import com.belnorex.PixelWeather.activity.ContactUsActivity;
import com.belnorex.PixelWeather.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AboutActivityTest extends AppTest {

    private Activity main;

    /** The launcher, then the main screen, then its About control. */
    private ActivityController<? extends Activity> about(String params) throws Exception {
        // Stored before anything launches, so the screens built afterwards can read these
        // parameters.
        com.bafenyi.zh.bafenyilib.util.PreferenceUtil.put("params", params);
        returning("北京", true);
        main = open(launch()).get();
        tap(main, R.id.tv_about);
        return open(main);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mainAndAboutShowTheirRedDotUntilThePrivacyPageAndTheRowsOpenTheirPages() throws Exception {
        ActivityController<? extends Activity> controller = about("{\"PrivacyPolicy\":\"2\",\"UrlTypePrivacy\":\"https://p\",\"UrlTypeUserAgreement\":\"https://u\"}");
        Activity about = controller.get();
        assertEquals("北京", text(main, R.id.tv_city));
        // PrivacyPolicy "2" differs from the stored default "0", so the dot shows on both screens.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_point).getVisibility());
        assertEquals("像素天气", text(about, R.id.tv_about_title_en));
        assertEquals("Version 2.20102.0 / 2.7.6", text(about, R.id.tv_about_version));
        assertEquals(View.VISIBLE, about.findViewById(R.id.iv_point).getVisibility());

        // Opening the privacy link stores "2" as HomeFragment_point, which hides the About dot
        // directly and the main screen's through event 9.
        tap(about, R.id.rl_test_google);
        assertEquals("https://p", shadowOf(about).getNextStartedActivity().getDataString());
        assertEquals(View.GONE, about.findViewById(R.id.iv_point).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_point).getVisibility());
        assertEquals("2", PreferenceUtil.getString("HomeFragment_point", "0"));
        tap(about, R.id.rl_about_notice);
        // A tap straight after another start opens nothing; after each pause and resume below, the
        // next row tap does start its screen.
        assertNull(shadowOf(about).getNextStartedActivity());

        controller.pause().resume();
        tap(about, R.id.rl_about_notice);
        Activity notice = open(about).get();
        assertEquals(AboutNoticeActivity.class, notice.getClass());
        tap(notice, R.id.iv_back);
        assertTrue(notice.isFinishing());
        controller.pause().resume();
        tap(about, R.id.rl_setting_score);
        Activity contact = open(about).get();
        assertEquals(ContactUsActivity.class, contact.getClass());
        tap(contact, R.id.iv_back);
        assertTrue(contact.isFinishing());
        controller.pause().resume();
        tap(about, R.id.rl_setting_invited);
        assertEquals("https://u", shadowOf(about).getNextStartedActivity().getDataString());

        tap(about, R.id.rl_about_update);
        // With no newer version configured, the update row shows a toast; its text is read from
        // the toast's message view.
        assertEquals("已是最新版本", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        tap(about, R.id.iv_about_back);
        assertTrue(about.isFinishing());
    }

    @Test
    public void forcedUpdateStaysUntilTheStoreOpensAndTheCheckRowShowsItCancelableOncePerSecond() throws Exception {
        Activity about = about("{\"updateVersion\":\"40\",\"forceUpdate\":\"1\"}").get();
        View cancel = about.findViewById(R.id.tv_cancel);
        // updateVersion "40" with forceUpdate "1" shows the dialog on opening About, with its
        // cancel button hidden.
        assertEquals(View.GONE, cancel.getVisibility());
        ((View) cancel.getParent().getParent()).performClick();
        idle(1000);
        assertEquals(cancel, about.findViewById(R.id.tv_cancel));
        tap(about, R.id.tv_enter);
        // The enter button opens this package's store page, and only after that does the dialog go
        // away.
        assertEquals("market://details?id=com.belnorex.PixelWeather", shadowOf(about).getNextStartedActivity().getDataString());
        idle(1000);
        assertNull(about.findViewById(R.id.tv_cancel));

        tap(about, R.id.rl_about_update);
        tap(about, R.id.rl_about_update);
        // From the check row the dialog shows its cancel button, and cancel closes it.
        assertEquals(View.VISIBLE, about.findViewById(R.id.tv_cancel).getVisibility());
        tap(about, R.id.tv_cancel);
        idle(500);
        assertNull(about.findViewById(R.id.tv_cancel));

        // A real one-second sleep, not looper idling, comes before the next tap, which shows the
        // cancelable dialog again.
        Thread.sleep(1000);
        tap(about, R.id.rl_about_update);
        assertEquals(View.VISIBLE, about.findViewById(R.id.tv_cancel).getVisibility());
    }
}
