/*
 * Receives the logout dialog's result. Only Confirm asks the details fragment to log out, and it
 * reaches that fragment through the click listener that created this object. Any other result does
 * nothing.
 */
package business.personal.view;

import view.dialog.ConfirmCancelCallback;
import view.dialog.DialogConfirmCancel;

class LogoutDialogResultListener implements ConfirmCancelCallback {
    final LogoutClickListener parentListener;

    LogoutDialogResultListener(LogoutClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onResult(DialogConfirmCancel.ConfirmCancelDialogResult result) {
        if (result.equals(DialogConfirmCancel.ConfirmCancelDialogResult.Confirm)) {
            parentListener.details.logout();
        }
    }
}
