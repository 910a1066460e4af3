/*
 * Picks a tag from the suggestion list: the tapped string becomes the picked tag, a matching
 * existing tag view is marked, confirm is enabled, and the suggestion list and keyboard are
 * hidden.
 */
package business.contact.view;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class TagPickerSuggestionClickListener implements AdapterView.OnItemClickListener {
    final FragmentTagPicker fragment;

    TagPickerSuggestionClickListener(FragmentTagPicker fragmentTagPicker) {
        this.fragment = fragmentTagPicker;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // The item is read from suggestionList by position, not from the adapterView argument;
        // null and non-string items are ignored.
        Object itemAtPosition = this.fragment.suggestionList.getItemAtPosition(i);
        if (itemAtPosition != null && (itemAtPosition instanceof String)) {
            String obj = itemAtPosition.toString();
            this.fragment.hintLayout.setVisibility(View.GONE);
            this.fragment.pickView.setVisibility(View.VISIBLE);
            this.fragment.pickView.setTagName(String.valueOf(obj));
            this.fragment.pickView.setMode(1);
            // The first tag view whose name equals the suggestion ignoring case is set to mode 1;
            // suggestions are built from these same names, so one matches unless the tag views
            // changed since.
            for (TagPickView tagPickView : (ArrayList<TagPickView>) this.fragment.tagViews) {
                if (tagPickView.getTagName().equalsIgnoreCase(obj)) {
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
}
