/*
 * Click handler that closes the file remind creation screen by calling back() on the owning
 * fragment's activity, with no pop request.
 */
package business.remindnormal.view;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final FragmentRemindCreateFile owner;

    CloseClickListener(FragmentRemindCreateFile fragmentRemindCreateFile) {
        this.owner = fragmentRemindCreateFile;
    }

    @Override
    public void onClick(View v) {
        owner.activity.back();
    }
}
