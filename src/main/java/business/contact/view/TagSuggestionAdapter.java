/*
 * Supplies tag name suggestions for the tag picker's suggestion list. filterSuggestions rebuilds
 * the list from the names of the fragment's existing tag views that contain the typed text,
 * ignoring case, then shows or hides the list. getView draws each name in a recycled row through a
 * SuggestionViewHolder, and TagPickerSuggestionClickListener reads the chosen string back by
 * position.
 */
package business.contact.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.smd.R;

import java.util.ArrayList;
import java.util.List;

class TagSuggestionAdapter extends BaseAdapter {
    final FragmentTagPicker fragment;
    private LayoutInflater inflater;
    /**
     * Tag name strings currently suggested, in tagViews order; two tag views with the same name
     * give two entries.
     */
    private List suggestions;

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return getSuggestion(i);
    }

    public TagSuggestionAdapter(FragmentTagPicker fragmentTagPicker) {
        this.fragment = fragmentTagPicker;
        this.inflater = LayoutInflater.from(fragmentTagPicker.activity);
        this.suggestions = new ArrayList();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.suggestions.size();
    }

    public String getSuggestion(int i) {
        return (String) this.suggestions.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        SuggestionViewHolder suggestionViewHolder;
        String suggestion = getSuggestion(i);
        // A new row is inflated once and its name view cached in the tag; recycled rows reuse it.
        if (view == null) {
            suggestionViewHolder = new SuggestionViewHolder(this.fragment);
            view = this.inflater.inflate(R.layout.item_tag_name, viewGroup, false);
            suggestionViewHolder.nameView = (TextView) view.findViewById(R.id.tag_name);
            view.setTag(suggestionViewHolder);
        } else {
            suggestionViewHolder = (SuggestionViewHolder) view.getTag();
        }
        suggestionViewHolder.nameView.setText(suggestion);
        return view;
    }

    /**
     * Example: with tags "Work" and "Homework", typing "work" suggests both, while typing "x"
     * suggests none.
     */
    public void filterSuggestions(String str) {
        this.suggestions.clear();
        for (TagPickView tagPickView : (ArrayList<TagPickView>) this.fragment.tagViews) {
            if (tagPickView.getTagName().toLowerCase().contains(str.toLowerCase())) {
                this.suggestions.add(tagPickView.getTagName());
            }
        }
        // With matches the list is shown and redrawn; with none it is hidden without a redraw.
        if (this.suggestions.size() > 0) {
            this.fragment.suggestionList.setVisibility(View.VISIBLE);
            notifyDataSetChanged();
            return;
        }
        this.fragment.suggestionList.setVisibility(View.GONE);
    }
}
