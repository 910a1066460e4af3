/*
 * Handles the keyboard action on the tag name box: on the done action it picks the typed name as
 * the tag, with the same steps as the search button except hiding the keyboard.
 */
package business.contact.view;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import common.utils.FileTypeUtils;

class TagPickerEditorActionListener implements TextView.OnEditorActionListener {
    final FragmentTagPicker fragment;

    TagPickerEditorActionListener(FragmentTagPicker fragmentTagPicker) {
        this.fragment = fragmentTagPicker;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (i) {
            // 6 is EditorInfo.IME_ACTION_DONE; any other action goes straight to the default
            // branch.
            case 6:
                String trim = textView.getText().toString().trim();
                // A blank name is reported as handled with true and changes nothing.
                if (FileTypeUtils.isBlank(trim)) {
                    return true;
                }
                this.fragment.hintLayout.setVisibility(View.GONE);
                this.fragment.pickView.setVisibility(View.VISIBLE);
                this.fragment.pickView.setTagName(trim);
                this.fragment.pickView.setMode(1);
                // Only the first existing tag whose name matches ignoring case, such as "Work" for
                // "work", is also set to mode 1; a new name matches none.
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
            // The done case has no break, so after its work it also returns false and the action
            // is not reported as consumed.
            default:
                return false;
        }
    }
}
