package com.alveren.eagle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alveren.eagle.R;
import com.alveren.eagle.h5.service.MainJsInterfaceAndroidServiceImpl;
import com.lc.baseui.tools.data.ExternalPathUtil;
import com.lc.baseui.tools.data.RefieldtUtils;
import com.lc.libwebview.customer.X5WebView;
import com.lc.module.file.FileModuleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.security.Permission;
import java.util.concurrent.TimeUnit;

/**
 * The app's own screen, started from the manifest: welcome pages, countdown, web view,
 * permission prompt on open and the back key.
 */
@RunWith(RobolectricTestRunner.class)
public class MainWebActivityTest {

    /**
     * This order is the order of the result arrays passed to onRequestPermissionsResult below.
     */
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA};
    private static final String DENIED_TOAST = "您已经拒绝了打开手机权限，会影响app正常使用";

    /**
     * All three permissions are granted before setup so that onCreate finds nothing to ask.
     * JsBridgeTest also starts the activity through this method.
     */
    public static MainWebActivity startGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return Robolectric.buildActivity(MainWebActivity.class).setup().get();
    }

    /** Runs the welcome countdown out, so the web view is attached and shown. */
    public static android.webkit.WebView webViewOf(MainWebActivity activity) {
        // The countdown swaps the views after 3 one-second ticks. Idling 4 seconds covers that
        // with room to spare.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        ViewGroup frame = activity.findViewById(R.id.frag_webview);
        // The X5 wrapper is the frame's first child. Its getView() gives the platform WebView that
        // ShadowWebView records loads, scripts and back calls on.
        X5WebView x5WebView = (X5WebView) frame.getChildAt(0);
        return (android.webkit.WebView) x5WebView.getView();
    }

    /**
     * True before setup makes the start show the warning dialog instead of requesting. True after
     * a request makes a denial show the toast. The default false makes a denial count as final.
     */
    private static void setRationale(boolean show) {
        for (String permission : PERMISSIONS) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .setShouldShowRequestPermissionRationale(permission, show);
        }
    }

    /**
     * The image path is read from the fragment's imgUrl field by reflection.
     */
    private static String welcomeImageOfPage(ViewPager pager, int position) {
        Object fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        return RefieldtUtils.getFieldValue(fragment, "imgUrl");
    }

    @Test
    public void welcomeShowsDefaultImageWhenNoneIsStored() {
        MainWebActivity activity = startGranted();
        // Lets work posted during the start run before the page is read.
        ShadowLooper.idleMainLooper();
        ViewPager pager = activity.findViewById(R.id.pager);
        // With nothing stored, there is exactly one page, and it shows the bundled drawable.
        assertEquals(1, pager.getAdapter().getCount());
        ImageView image = pager.findViewById(R.id.iv_img_match);
        assertEquals(R.drawable.welcom_loading, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void welcomeShowsOnePagePerStoredImageInNameOrder() {
        // Storage must be mounted, and the files must exist, before the activity starts and lists
        // the folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // b is created before a. Pages coming out a, then b, shows they are ordered by name, not
        // by creation.
        String later = FileModuleManager.welcomImgFile("http://host/b.jpg", 4);
        String earlier = FileModuleManager.welcomImgFile("http://host/a.png", 3);
        File welcomDir = new File(ExternalPathUtil.getExternalForRootPath(), "guoren/dowload/welcom");
        assertEquals(welcomDir, new File(earlier).getParentFile());
        assertEquals(welcomDir, new File(later).getParentFile());

        ViewPager pager = startGranted().findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(earlier, welcomeImageOfPage(pager, 0));
        assertEquals(later, welcomeImageOfPage(pager, 1));
    }

    @Test
    public void countdownShowsSecondsThenSwapsWelcomeForWebView() {
        MainWebActivity activity = startGranted();
        Button button = activity.findViewById(R.id.btn_one);
        View welcome = activity.findViewById(R.id.frag_help);
        View web = activity.findViewById(R.id.frag_webview);
        // The text starts at 3 seconds and drops by one each second. The welcome view hides on the
        // third tick.
        assertEquals("跳过3秒", button.getText().toString());
        assertEquals(View.GONE, web.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("跳过2秒", button.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("跳过1秒", button.getText().toString());
        assertEquals(View.VISIBLE, welcome.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, welcome.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void tapOnCountdownSkipsAtOnceAndStopsTheTimer() {
        MainWebActivity activity = startGranted();
        Button button = activity.findViewById(R.id.btn_one);
        View welcome = activity.findViewById(R.id.frag_help);
        button.performClick();
        assertEquals(View.GONE, welcome.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frag_webview).getVisibility());
        // Five more seconds leave the text at its starting value, which shows the timer stopped
        // and was not merely hidden.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("跳过3秒", button.getText().toString());
    }

    @Test
    public void webViewLoadsHomeWithBridgeAndFollowsFinishedPages() {
        MainWebActivity activity = startGranted();
        android.webkit.WebView webView = webViewOf(activity);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(activity.getInitUrl(), shadow.getLastLoadedUrl());
        assertTrue(shadow.getJavascriptInterface("jsOpenAndroidSystem") instanceof MainJsInterfaceAndroidServiceImpl);
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // Every finished page becomes the current URL. The back key later decides between home and
        // history by it.
        String other = "https://h5.app.example/mit-h5/#/detail";
        shadow.getWebViewClient().onPageFinished(webView, other);
        assertEquals(other, activity.getCurrentUrl());
    }

    @Test
    public void allPermissionsGrantedAsksNothing() {
        MainWebActivity activity = startGranted();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void permissionRefusedBeforeShowsWarningThatAsksAgain() {
        setRationale(true);
        // No permission is granted here, and the rationale flag is true. The dialog must appear
        // before any request, and the request, with code 0, is made only after the button is
        // pressed.
        ActivityController<MainWebActivity> controller = Robolectric.buildActivity(MainWebActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(controller.get()).getLastRequestedPermission());
        TextView content = dialog.findViewById(R.id.tv_dialog_content);
        assertEquals("请允许打开手机权限，否则可能会影响功能正常使用。", content.getText().toString());
        Button ok = dialog.findViewById(R.id.btn_dialog_right);
        assertEquals("知道了", ok.getText().toString());

        ok.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, shadowOf(controller.get()).getLastRequestedPermission().requestCode);
    }

    @Test
    public void permissionRefusedNowShowsToast() {
        // With no rationale and nothing granted, setup requests at once.
        ActivityController<MainWebActivity> controller = Robolectric.buildActivity(MainWebActivity.class).setup();
        MainWebActivity activity = controller.get();
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        // The rationale is set after the request so the handler reads it as refused now but
        // askable again. One denial among grants is enough for the toast.
        setRationale(true);
        activity.onRequestPermissionsResult(0, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals(DENIED_TOAST, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionRefusedForGoodShowsNoToast() {
        // All denied while the rationale stays false counts as refused for good. That shows
        // neither a toast nor the dialog again.
        MainWebActivity activity = Robolectric.buildActivity(MainWebActivity.class).setup().get();
        activity.onRequestPermissionsResult(0, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(ShadowToast.getLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backOnHomeTipsFirstAndExitsOnSecondPress() {
        MainWebActivity activity = startGranted();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press on the home page only shows the tip.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(activity.getString(R.string.exit_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        SecurityManager previous = System.getSecurityManager();
        // The second press calls System.exit. Throwing from checkExit turns that into an
        // exception, so the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            // Left empty so every other check passes, including setting the previous manager back
            // in finally.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("System.exit was not called");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // This must always run. Otherwise every later exit in this JVM would throw.
            System.setSecurityManager(previous);
        }
        // The exit threw, yet the activity is finishing, so finish() is called before the exit.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnOtherPageGoesBackInWebView() {
        MainWebActivity activity = startGranted();
        android.webkit.WebView webView = webViewOf(activity);
        // Back goes to the web view's history only when it can go back and the current page is not
        // home. Then no tip is shown.
        shadowOf(webView).setCanGoBack(true);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://h5.app.example/other");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());
    }
}
