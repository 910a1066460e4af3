/*
 * Clear button of the tag picker, which works in two steps depending on the picked-tag view's
 * mode.
 */
package business.contact.view;

import android.view.View;

import java.util.ArrayList;

class TagPickerClearClickListener implements View.OnClickListener {
    final FragmentTagPicker fragment;

    TagPickerClearClickListener(FragmentTagPicker fragmentTagPicker) {
        this.fragment = fragmentTagPicker;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // First tap: a picked-tag view not in mode 2 is switched to mode 2 and nothing else
        // changes. A tap while it is already in mode 2 runs the reset below.
        if (this.fragment.pickView.getMode() != 2) {
            this.fragment.pickView.setMode(2);
            return;
        }
        // Reset: hides the picked tag, empties the name box, shows the hint again, hides this
        // button, returns the first tag view found in mode 1 to mode 0, and disables confirm since
        // nothing is picked.
        this.fragment.pickView.setVisibility(View.GONE);
        this.fragment.nameEdit.setText("");
        this.fragment.hintLayout.setVisibility(View.VISIBLE);
        this.fragment.clearButton.setVisibility(View.GONE);
        for (TagPickView tagPickView : (ArrayList<TagPickView>) this.fragment.tagViews) {
            if (tagPickView.getMode() == 1) {
                tagPickView.setMode(0);
                break;
            }
        }
        this.fragment.confirmButton.setEnabled(false);
    }
}
