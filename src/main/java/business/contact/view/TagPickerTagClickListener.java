package business.contact.view;

import android.view.View;

import java.util.ArrayList;

/**
 * Toggles an existing tag in the picker when it is tapped.
 */
class TagPickerTagClickListener implements View.OnClickListener {
    final FragmentTagPicker fragment;

    TagPickerTagClickListener(FragmentTagPicker fragmentTagPicker) {
        this.fragment = fragmentTagPicker;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        TagPickView tagPickView = (TagPickView) view;
        // A tag not in mode 0 is unpicked: it goes back to mode 0, the picked view and name box
        // are cleared, the hint shows again and confirm is disabled.
        if (tagPickView.getMode() != 0) {
            tagPickView.setMode(0);
            this.fragment.pickView.setVisibility(View.GONE);
            this.fragment.nameEdit.setText("");
            this.fragment.hintLayout.setVisibility(View.VISIBLE);
            this.fragment.clearButton.setVisibility(View.GONE);
            this.fragment.confirmButton.setEnabled(false);
            return;
        }
        // Picking: the first tag already in mode 1 is reset to mode 0, then the tapped tag becomes
        // mode 1 and its name fills the pick view.
        for (TagPickView tagPickView2 : (ArrayList<TagPickView>) this.fragment.tagViews) {
            if (tagPickView2.getMode() == 1) {
                tagPickView2.setMode(0);
                break;
            }
        }
        tagPickView.setMode(1);
        this.fragment.hintLayout.setVisibility(View.GONE);
        this.fragment.pickView.setVisibility(View.VISIBLE);
        this.fragment.pickView.setTagName(tagPickView.getTagName());
        this.fragment.pickView.setMode(1);
        this.fragment.confirmButton.setEnabled(true);
    }
}
