/*
 * Asks for confirmation before logging out. A confirm/cancel dialog is shown on the fragment's
 * activity, and its result goes to a LogoutResultListener that reaches back to the fragment
 * through this object.
 */
package business.login.view;

import android.view.View;

import view.dialog.DialogConfirmCancel;

class LogoutClickListener implements View.OnClickListener {
    final FragmentSelfInfomation infomation;

    LogoutClickListener(FragmentSelfInfomation infomation) {
        this.infomation = infomation;
    }

    @Override
    public void onClick(View v) {
        DialogConfirmCancel dialogUnbind = new DialogConfirmCancel(infomation.activity,
                "退出登录",
                "您确定要退出登录吗？",
                new LogoutResultListener(this));
        dialogUnbind.show();
    }
}
