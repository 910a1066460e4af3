/*
 * Caches the name text view of one tag suggestion row so TagSuggestionAdapter can rebind recycled
 * rows.
 */
package business.contact.view;

import android.widget.TextView;

class SuggestionViewHolder {
    TextView nameView;

    final FragmentTagPicker tagPicker;

    SuggestionViewHolder(FragmentTagPicker fragmentTagPicker) {
        this.tagPicker = fragmentTagPicker;
    }
}
