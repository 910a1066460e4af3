/*
 * Confirm handler for the dialog shown when switching from voice to text: only Confirm sets
 * voiceMode to false and refreshes the tabs, and any other result keeps voice mode.
 */
package business.remindnormal.view;

import view.dialog.ConfirmCancelCallback;
import view.dialog.DialogConfirmCancel.ConfirmCancelDialogResult;

class TextSwitchConfirmListener implements ConfirmCancelCallback
{
    final TypeSwitchClickListener switchListener;

    TextSwitchConfirmListener(TypeSwitchClickListener typeswitchclicklistener)
    {
       switchListener = typeswitchclicklistener;
    }

    @Override
    public void onResult(ConfirmCancelDialogResult confirmcanceldialogresult)
    {
        // Cancel or any non-Confirm result leaves the fragment unchanged.
        if(confirmcanceldialogresult.equals(ConfirmCancelDialogResult.Confirm))
        {
            switchListener.fragment.voiceMode = false;
            switchListener.fragment.updateTabs();
        }
    }
}
