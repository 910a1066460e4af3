/*
 * Search button of the tag picker: it takes the trimmed typed name as the picked tag, shows it in
 * the pick view, marks a matching existing tag, enables confirm, hides the suggestions and the
 * length warning, and closes the keyboard.
 */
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
        // A blank name leaves everything unchanged.
        if (FileTypeUtils.isBlank(trim)) {
            return;
        }
        this.fragment.hintLayout.setVisibility(View.GONE);
        this.fragment.pickView.setVisibility(View.VISIBLE);
        this.fragment.pickView.setTagName(trim);
        this.fragment.pickView.setMode(1);
        // Only the first existing tag whose name equals the text ignoring case is set to mode 1;
        // with no match the name is still picked as a new tag.
        for (TagPickView tagPickView : (ArrayList<TagPickView>) this.fragment.tagViews) {
            if (tagPickView.getTagName().equalsIgnoreCase(trim)) {
                tagPickView.setMode(1);
                break;
            }
        }
        this.fragment.confirmButton.setEnabled(true);
        this.fragment.emptyHint.setVisibility(View.VISIBLE);
        this.fragment.lengthWarning.setVisibility(View.GONE);
        this.fragment.suggestionList.setVisibility(View.GONE);
        this.fragment.hideKeyboard(this.fragment.pickView);
    }
}
