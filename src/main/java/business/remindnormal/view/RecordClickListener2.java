/*
 * Throws away the current recording and puts the fragment back into the Record state, refreshing
 * the views to match.
 */
package business.remindnormal.view;

import android.view.View;

class RecordClickListener2 implements View.OnClickListener {
    final FragmentRemindCreate create;

    RecordClickListener2(FragmentRemindCreate create) {
        this.create = create;
    }

    @Override
    public void onClick(View view) {
        create.voiceRecorder.discardRecording();
        create.status = RecordViewStatus.Record;
        create.updateStatusView();
    }
}
