/*
 * Checkbox handler for the text remind screen that hides the keyboard, then shows or hides the
 * chooser area to match the new checked state through setChooseVisible.
 */
package business.remindnormal.view;

import android.widget.CompoundButton;

class TextCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final FragmentRemindCreateText owner;

    TextCheckedChangeListener(FragmentRemindCreateText fragmentRemindCreateText) {
        owner = fragmentRemindCreateText;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.hideKeyboard(buttonView);
        owner.setChooseVisible(isChecked);
    }
}
