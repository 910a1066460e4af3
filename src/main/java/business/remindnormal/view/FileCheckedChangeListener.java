package business.remindnormal.view;

import android.widget.CompoundButton;

class FileCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final FragmentRemindCreateFile fragment;

    FileCheckedChangeListener(FragmentRemindCreateFile fragment) {
        this.fragment = fragment;
    }

    /**
     * The keyboard is hidden first. The chooser then shows only while the button is
     * checked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.hideKeyboard(buttonView);
        fragment.setChooseVisible(isChecked);
    }
}
