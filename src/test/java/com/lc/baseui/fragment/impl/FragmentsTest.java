/*
 * Hosts two fragment subclasses in a Robolectric FragmentActivity: a form list fed by a
 * TitleAndMultiAdapter, and a web view pager. host attaches the fragment synchronously and drains
 * the main looper, so views and the first data request exist before the assertions. The list test
 * calls onSuccess and onError as a data source would. It then checks that these calls no longer
 * reach the screen once the fragment is removed.
 */
package com.lc.baseui.fragment.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.baseui.R;
import com.lc.baseui.adapter.TitleAndMultiAdapter;
import com.lc.baseui.adapter.FormContext;
import com.lc.libwebview.customer.X5WebView;
import com.lc.librefreshlistview.adapter.BaseRecycleAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The list fragment redraws with data that arrives and shows errors; the web view fragment shows
 * its page.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {

    /**
     * The field is named app_name to match the field part of the form row, since rows bind to bean
     * fields by name.
     */
    static class Profile {
        String app_name;

        Profile(String appName) {
            this.app_name = appName;
        }
    }

    /**
     * A minimal subclass. getAdapter builds a one-row read-only form, getEntityT supplies the
     * first bean, and doGetData only counts calls so the test can see how often data was
     * requested.
     */
    public static class ProfileFragment extends AbstractcTitleAndMultiFragment<Profile> {
        int requests;

        @Override
        public BaseRecycleAdapter getAdapter() {
            // The FormContext wraps getActivity and reads its resources at once, so getAdapter can
            // only run once the fragment is attached.
            FormContext form = new FormContext(getActivity());
            return new TitleAndMultiAdapter<Profile>(form, form.array("profile_form", "名称:app_name:1"));
        }

        @Override
        public Profile getEntityT() {
            return new Profile("first");
        }

        @Override
        public void doGetData() {
            requests++;
        }

        @Override
        public void init(View view) {
        }

        @Override
        public int getContentLayout() {
            return 0;
        }

        @Override
        public void initMainContent(View view) {
        }

        @Override
        public String getTitleContent() {
            return "profile";
        }

        @Override
        public void onItemClick(int position, Object o) {
        }
    }

    /**
     * Only supplies the start URL; the test checks that this URL is loaded into the fragment's
     * X5WebView.
     */
    public static class PageFragment extends WebViewPagerFragment<Object> {
        @Override
        public String getInitUrl() {
            return "https://h5.app.example/page";
        }
    }

    /**
     * commitNow attaches the fragment before returning; idling the main looper then runs the work
     * posted during attach.
     */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void listRequestsDataRedrawsOnSuccessAndToastsErrors() {
        ProfileFragment fragment = new ProfileFragment();
        FragmentActivity activity = host(fragment);
        // Creating the fragment's view triggers exactly one data request.
        assertEquals(1, fragment.requests);
        RecyclerView list = fragment.getView().findViewById(R.id.list);
        // Row 0 is a style-1 row, so its value sits in tv_value_right, taken from the bean
        // returned by getEntityT.
        TextView value = list.getChildAt(0).findViewById(R.id.tv_value_right);
        assertEquals("first", value.getText().toString());

        fragment.onSuccess(new Profile("second"));
        ShadowLooper.idleMainLooper();
        // The child is looked up again after idling, because the redraw may bind a different view
        // at position 0.
        value = list.getChildAt(0).findViewById(R.id.tv_value_right);
        assertEquals("second", value.getText().toString());

        fragment.onError("network down");
        ShadowLooper.idleMainLooper();
        // The error text becomes the toast text unchanged.
        assertEquals("network down", ShadowToast.getTextOfLatestToast());

        // After removal, a late bean, a list instead of a Profile, and an error must all be
        // ignored without throwing. The latest toast therefore stays the earlier one.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        fragment.onSuccess(new Profile("late"));
        fragment.onSuccess(new ArrayList<>());
        fragment.onError("late");
        ShadowLooper.idleMainLooper();
        assertEquals("network down", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webViewFragmentShowsItsPage() {
        PageFragment fragment = new PageFragment();
        host(fragment);
        // getFragWebView is the container, and its first child is the X5WebView. Here that view's
        // getView is a platform WebView, whose shadow reports the last loaded URL.
        ViewGroup frame = fragment.getFragWebView();
        X5WebView webView = (X5WebView) frame.getChildAt(0);
        assertTrue(webView.getView().isShown());
        assertEquals("https://h5.app.example/page", shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl());
    }
}
