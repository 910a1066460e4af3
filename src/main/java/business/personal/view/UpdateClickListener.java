/*
 * Click handler whose behaviour is fixed when it is built: with an update it starts the upgrade,
 * and otherwise it shows a toast saying the current version is the latest.
 */
package business.personal.view;

import android.view.View;

class UpdateClickListener implements View.OnClickListener {
    final FragmentPersonal personal;
    final boolean hasUpdate;

    UpdateClickListener(FragmentPersonal personal, boolean hasUpdate) {
        this.personal = personal;
        this.hasUpdate = hasUpdate;
    }

    @Override
    public void onClick(View v) {
        if (hasUpdate) {
            personal.goUpgrade();
        } else {
            personal.activity.showToast("您当前是用的最新版本");
        }
    }
}
