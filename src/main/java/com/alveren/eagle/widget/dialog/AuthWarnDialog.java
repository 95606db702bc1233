/*
 * Shows a permission explanation dialog with one acknowledge button; pressing it resumes the
 * pending PermissionsDispatcher request and closes the dialog.
 */
package com.alveren.eagle.widget.dialog;

import android.content.Context;
import android.view.View;

import com.alveren.eagle.R;
import com.lc.baseui.widget.dialog.CommonDialog;

import permissions.dispatcher.PermissionRequest;

public class AuthWarnDialog {

    public static void showDialog(final Context context, final PermissionRequest permissionRequest){
        final CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.show();
        commonDialog.setContentBackGroudResource(R.drawable.shape_bg_white);
        // The title text set just below stays hidden, so only the content message is shown.
        commonDialog.setCommonTitleVisible(View.GONE);
        commonDialog.setCommonTitle("手机权限");
        commonDialog.setContent("请允许打开手机权限，否则可能会影响功能正常使用。");
        // INVISIBLE rather than GONE, so the left button still takes its layout space.
        commonDialog.setLeftVisible(View.INVISIBLE);
        commonDialog.setRightBtnText("知道了");
        commonDialog.setRightBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // proceed() is called before dismiss(), so the request resumes even though the
                // dialog is still closing.
                permissionRequest.proceed();
                commonDialog.dismiss();
            }
        });
    }

}
