/*
 * Tapping the picked-tag view while it is visible and in mode 2 puts it back in mode 1, undoing
 * the clear button's first step; in any other state the tap does nothing.
 */
package business.contact.view;

import android.view.View;

class TagPickerSelectedClickListener implements View.OnClickListener {
    final FragmentTagPicker fragment;

    TagPickerSelectedClickListener(FragmentTagPicker fragmentTagPicker) {
        this.fragment = fragmentTagPicker;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (this.fragment.pickView.getVisibility() == View.VISIBLE && this.fragment.pickView.getMode() == 2) {
            this.fragment.pickView.setMode(1);
        }
    }
}
