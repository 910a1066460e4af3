package view.dialog;

/**
 * Gets the answer of a {@link DialogConfirmCancel}, exactly once and never null.
 */
public interface ConfirmCancelCallback {

    void onResult(DialogConfirmCancel.ConfirmCancelDialogResult result);
}
