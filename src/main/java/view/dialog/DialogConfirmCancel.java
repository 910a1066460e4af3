package view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.tencent.smd.R;

/**
 * A title, a message and two buttons. Back or a tap outside counts as Cancel.
 */
public class DialogConfirmCancel implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    public enum ConfirmCancelDialogResult {
        Confirm, Cancel
    }

    private final AlertDialog dialog;
    private final ConfirmCancelCallback callback;
    private boolean answered;

    public DialogConfirmCancel(Context context, String title, String message, ConfirmCancelCallback callback) {
        this(context, title, message, null, null, callback);
    }

    /**
     * @param confirmText -- the confirm button's label, null for the default
     * @param cancelText -- the cancel button's label, null for the default
     */
    public DialogConfirmCancel(Context context, String title, String message, String confirmText,
                               String cancelText, ConfirmCancelCallback callback) {
        this.callback = callback;
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirmText != null ? confirmText : context.getString(R.string.dialog_confirm), this)
                .setNegativeButton(cancelText != null ? cancelText : context.getString(R.string.dialog_cancel), this)
                .setOnCancelListener(this)
                .create();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        answer(which == DialogInterface.BUTTON_POSITIVE
                ? ConfirmCancelDialogResult.Confirm : ConfirmCancelDialogResult.Cancel);
    }

    @Override
    public void onCancel(DialogInterface d) {
        answer(ConfirmCancelDialogResult.Cancel);
    }

    private void answer(ConfirmCancelDialogResult result) {
        if (answered) {
            return;
        }
        answered = true;
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
