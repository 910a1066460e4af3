package business.contact.view;

import android.view.View;

import java.util.ArrayList;

import common.utils.FileTypeUtils;

class TagPickerSearchClickListener implements View.OnClickListener {
    final FragmentTagPicker fragment;

    TagPickerSearchClickListener(FragmentTagPicker fragmentTagPicker) {
        this.fragment = fragmentTagPicker;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String trim = this.fragment.nameEdit.getText().toString().trim();
        // Blank or whitespace-only input is ignored and leaves the picker unchanged.
        if (FileTypeUtils.isBlank(trim)) {
            return;
        }
        this.fragment.hintLayout.setVisibility(8);
        this.fragment.pickView.setVisibility(0);
        this.fragment.pickView.setTagName(trim);
        this.fragment.pickView.setMode(1);
        // Only the first existing tag view whose name matches case-insensitively is set to mode 1.
        for (TagPickView tagPickView : (ArrayList<TagPickView>) this.fragment.tagViews) {
            if (tagPickView.getTagName().equalsIgnoreCase(trim)) {
                tagPickView.setMode(1);
                break;
            }
        }
        this.fragment.confirmButton.setEnabled(true);
        this.fragment.emptyHint.setVisibility(0);
        this.fragment.lengthWarning.setVisibility(8);
        this.fragment.suggestionList.setVisibility(8);
        // The keyboard is hidden last, after pickView shows the typed name.
        this.fragment.hideKeyboard(this.fragment.pickView);
    }
}
