/*
 * Main web screen: it asks for startup permissions, turns the back key into web history navigation
 * or a double-press exit, and receives the permission dispatcher's callbacks. initData hands off
 * to MainWebActivityPermissionsDispatcher. System results come back through
 * onRequestPermissionsResult, and the dispatcher turns them into calls to one of the
 * showPermission* methods. mbacktime is carried between back presses to time the exit.
 */
package com.alveren.eagle.activity;

import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alveren.eagle.R;
import com.alveren.eagle.constants.CommonConstants;
import com.alveren.eagle.widget.dialog.AuthWarnDialog;
import com.lc.liblogs.LogsTagUtil;

import permissions.dispatcher.PermissionRequest;

public class MainWebActivity extends MainJsInterfaceActivity {

    /**
     * 设置退出逻辑，如果没有此页面没有返回页面则退出app。
     */
    //================================================
    //================退出程序处理逻辑==================
    private long mbacktime = 0;

    //================退出程序处理逻辑==================
    //================================================

    @Override
    protected void initWebView() {
        super.initWebView();
    }

    @Override
    public void initData() {
        // If all three permissions are already held, showPermissionOnOpen runs at once. Otherwise
        // a rationale dialog or the system prompt appears, and the outcome arrives later through
        // onRequestPermissionsResult.
        MainWebActivityPermissionsDispatcher.showPermissionOnOpenWithPermissionCheck(MainWebActivity.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int count = event.getRepeatCount();
        LogsTagUtil.log("----onKeyDown()----" + "keyCode:" + keyCode + " ,count" + count);
        // Only the first event of a press (repeat count 0) is handled, so holding the key neither
        // keeps going back nor exits. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && count == 0) {
            //完全退出app。
            // 【如果webview不能回退，并且webview是首页时】退出程序处理逻辑
            // 【如果webview能回退，则回退到上一页】webView回退一页
            if (getInitUrl().equals(getCurrentUrl())) {
                // On the home page two presses within EXIT_OPERATE_MAX_TIME exit. For example, a
                // press at 10000 ms stores 10000 and shows the tip. A second press at 11500 ms
                // gives 1500, not above 2000, so the app exits; at 12500 ms it gives 2500 and
                // instead restarts the window. Because mbacktime starts at 0, the first press
                // always shows the tip.
                if ((System.currentTimeMillis() - mbacktime) > CommonConstants.EXIT_OPERATE_MAX_TIME) {
                    mbacktime = System.currentTimeMillis();
                    toast(R.string.exit_tips);
                } else {
                    finish();
                    System.exit(0);
                }
            } else {
                // Away from the home page, which is matched by exact string equality, the press
                // steps the web view back one page.
                operateWebGoBack();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    public String getInitUrl() {
        // Start page; a current URL differing only in query or fragment is not treated as home.
        return "https://h5.app.example/mit-h5/#/home";
    }

    /**
     * 已获得所需权限时调用
     */
    public void showPermissionOnOpen() {
    }

    /**
     * 展示权限操作dialog
     *
     * @param request
     */
    public void showPermissionDialog(PermissionRequest request) {
        LogsTagUtil.log("---operatePermissionDialog()----");
        // The request's proceed() re-issues the system prompt and its cancel() routes to
        // showPermissionOnDeny.
        AuthWarnDialog.showDialog(MainWebActivity.this, request);
    }

    /**
     * 权限被拒绝时提示
     */
    public void showPermissionOnDeny() {
        LogsTagUtil.log("---showPermissionOnDeny()----");
        Toast.makeText(this, "\u60a8\u5df2\u7ecf\u62d2\u7edd\u4e86\u6253\u5f00\u624b\u673a\u6743\u9650\uff0c\u4f1a\u5f71\u54cdapp\u6b63\u5e38\u4f7f\u7528", Toast.LENGTH_SHORT).show();
    }

    /**
     * 权限被设为不再询问时调用
     */
    public void showPermissionOnNoAsk() {
        LogsTagUtil.log("---showPermissionOnNoAsk()----");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogsTagUtil.log("---onRequestPermissionsResult()----" + "requestCode:" + requestCode);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher after the superclass call; the dispatcher acts only
        // on its own request code.
        MainWebActivityPermissionsDispatcher.onRequestPermissionsResult(MainWebActivity.this, requestCode, grantResults);
    }
}
