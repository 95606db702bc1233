/*
 * Robolectric test that starts the app and prints what the screen shows; it asserts nothing. It
 * checks the application class and builds MainWebActivity through setup, which runs create, start
 * and resume. It then advances the main looper a second at a time while the help view is visible.
 * Finally it prints the view visibilities and the last URL loaded.
 */
package com.alveren.eagle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.alveren.eagle.activity.MainWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app in Robolectric as a phone would and prints what the screen shows (README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        System.out.println("application: " + EagleApplication.class.getName() + " started: "
                + (RuntimeEnvironment.getApplication() instanceof EagleApplication));
        MainWebActivity activity = Robolectric.buildActivity(MainWebActivity.class).setup().get();
        Button welcome = activity.findViewById(R.id.btn_one);
        View help = activity.findViewById(R.id.frag_help);
        // Stops when the help view hides or after ten one-second steps, whichever comes first.
        for (int second = 0; help.getVisibility() == View.VISIBLE && second < 10; second++) {
            System.out.println("second " + second + ": welcome button shows \"" + welcome.getText() + "\"");
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        ViewGroup webFrame = activity.findViewById(R.id.frag_webview);
        System.out.println("welcome view visible: " + (help.getVisibility() == View.VISIBLE)
                + ", web view visible: " + (webFrame.getVisibility() == View.VISIBLE));
        com.tencent.smtt.sdk.WebView x5 = (com.tencent.smtt.sdk.WebView) webFrame.getChildAt(0);
        // The cast expects the first child's getView() to be a platform WebView, whose shadow
        // records the last loaded URL.
        System.out.println("web view loaded: " + Shadows.shadowOf((android.webkit.WebView) x5.getView()).getLastLoadedUrl());
    }
}
