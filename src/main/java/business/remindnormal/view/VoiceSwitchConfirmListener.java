/*
 * Confirm handler for the dialog shown when switching from text to voice: only Confirm sets
 * voiceMode to true and refreshes the tabs, and any other result keeps text mode.
 */
package business.remindnormal.view;

import view.dialog.ConfirmCancelCallback;
import view.dialog.DialogConfirmCancel.ConfirmCancelDialogResult;

class VoiceSwitchConfirmListener implements ConfirmCancelCallback {
    final TypeSwitchClickListener switchListener;

    VoiceSwitchConfirmListener(TypeSwitchClickListener typeswitchclicklistener) {
        switchListener = typeswitchclicklistener;
    }

    @Override
    public void onResult(ConfirmCancelDialogResult confirmcanceldialogresult) {
        // Cancel or any non-Confirm result leaves the fragment unchanged.
        if (confirmcanceldialogresult.equals(ConfirmCancelDialogResult.Confirm)) {
            switchListener.fragment.voiceMode = true;
            switchListener.fragment.updateTabs();
        }
    }
}
