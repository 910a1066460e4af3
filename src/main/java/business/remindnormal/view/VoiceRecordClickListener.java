/*
 * Re-record button: it hides the keyboard, discards the current recording through the recorder,
 * then sets viewStatus to Record and refreshes the controls.
 */
package business.remindnormal.view;

import android.view.View;

class VoiceRecordClickListener implements View.OnClickListener {
    final FragmentRemindCreateVoice owner;

    VoiceRecordClickListener(FragmentRemindCreateVoice fragmentRemindCreateVoice) {
        this.owner = fragmentRemindCreateVoice;
    }

    @Override
    public void onClick(View view) {
        owner.hideKeyboard(owner.titleInput);
        owner.recorder.discardRecording();
        owner.viewStatus= RecordViewStatus.Record;
        owner.updateControls();
    }
}
