/*
 * On click, shows a confirm/cancel dialog over the details fragment's activity; the logout itself
 * runs only from the dialog's result listener.
 */
package business.personal.view;

import android.view.View;

import view.dialog.DialogConfirmCancel;

class LogoutClickListener implements View.OnClickListener {
    final FragmentPersonalDetails details;

    LogoutClickListener(FragmentPersonalDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        DialogConfirmCancel dialog = new DialogConfirmCancel(details.activity, "退出登录", "您确定要退出登录吗？", new LogoutDialogResultListener(this));
        dialog.show();
    }
}
