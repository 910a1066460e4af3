/*
 * Calls logout on the self-information fragment only when the dialog result is Confirm; any other
 * result does nothing.
 */
package business.login.view;

import view.dialog.ConfirmCancelCallback;
import view.dialog.DialogConfirmCancel.ConfirmCancelDialogResult;

class LogoutResultListener implements ConfirmCancelCallback {
    final LogoutClickListener parent;

    LogoutResultListener(LogoutClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(ConfirmCancelDialogResult result) {
        if (result.equals(ConfirmCancelDialogResult.Confirm)) {
            parent.infomation.logout();
        }
    }
}
