/*
 * Reacts to edits in the tag name box. Non-blank text hides the empty hint, shows the clear
 * button, checks the length and refreshes the suggestions; null or blank text brings back the hint
 * and hides the clear button, the length warning and the suggestion list.
 */
package business.contact.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import common.utils.FileTypeUtils;
import common.utils.TextMeasure;

class TagPickerTextWatcher implements TextWatcher {
    final FragmentTagPicker fragment;

    TagPickerTextWatcher(FragmentTagPicker fragmentTagPicker) {
        this.fragment = fragmentTagPicker;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        if (editable != null && FileTypeUtils.isNotBlank(editable.toString().trim())) {
            this.fragment.emptyHint.setVisibility(View.GONE);
            this.fragment.clearButton.setVisibility(View.VISIBLE);
            // measureText gets the trimmed text and 14; only its overflow count is used here.
            TextMeasure measureText = FileTypeUtils.measureText(editable.toString().trim(), 14);
            // An overflow of 0 hides the warning; an overflow of 3 shows it with the number 3 in
            // the message.
            if (measureText.overflow < 1) {
                this.fragment.lengthWarning.setVisibility(View.GONE);
            } else {
                this.fragment.lengthWarning.setVisibility(View.VISIBLE);
                this.fragment.lengthWarning.setText("标签过长,已超过" + measureText.overflow + "个字");
            }
            // Suggestion filtering also decides whether the suggestion list is shown.
            this.fragment.suggestionAdapter.filterSuggestions(editable.toString().trim());
            return;
        }
        this.fragment.emptyHint.setVisibility(View.VISIBLE);
        this.fragment.clearButton.setVisibility(View.GONE);
        this.fragment.lengthWarning.setVisibility(View.GONE);
        this.fragment.suggestionList.setVisibility(View.GONE);
    }
}
