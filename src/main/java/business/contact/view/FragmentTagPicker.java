/*
 * Tag picker opened from the reminder flow. It shows the known tags as TagPickView chips in a flow
 * layout, a name field that offers suggestions, and skip and send buttons for the RemindData
 * passed in. onCreateView inflates the layout once and wires every view to a helper listener that
 * holds this fragment. After 350 ms it posts TagPickerRunnable. loadTags fills the chips from
 * ContactManager and hands tagListCallback to that call.
 */
package business.contact.view;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import business.contact.ContactManager;
import business.contact.TagListListener;
import business.contact.model.Tag;
import business.remind.RemindAddCallback;
import business.remind.data.RemindData;

import com.tencent.smd.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import view.FlowLayout;
import view.fragment.BaseFragment;
import view.topbar.ESecureTopbar;

//标签选择
public class FragmentTagPicker extends BaseFragment {

	ListView suggestionList;
	TextView lengthWarning;
	EditText nameEdit;
	View hintLayout;
	/**
	 * Selected-tag view; tapping it triggers clearClickListener.
	 */
	TagPickView pickView;
	private Button deleteButton;
	Button confirmButton;
	/**
	 * Kept in step with the children of tagsLayout by fillTags, one TagPickView per tag in list
	 * order.
	 */
	ArrayList tagViews;
	/**
	 * Set only when the argument is a RemindData; the remind listeners use it.
	 */
	RemindData remindData;
	TagSuggestionAdapter suggestionAdapter;
	private View tagNewLayout;
	View emptyHint;
	Button clearButton;
	private ESecureTopbar topbar;
	private FlowLayout tagsLayout;

	/**
	 * Field initializers run at construction, so this and the listeners declared later are
	 * non-null by the time initViews uses them.
	 */
	private View.OnClickListener okClickListener = new TagPickerSearchClickListener(this);
	
	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
		if (contentView == null)
		{
			// Inflated with no parent, so the returned view has no layout params from a container.
			contentView = paramLayoutInflater.inflate(R.layout.fragment_tag_picker, null, false);
			initViews();
			// Runs TagPickerRunnable on the fragment handler after a 350 ms delay.
			handler.postDelayed(new TagPickerRunnable(this),  350);
		}
		else
		{
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null)
			{
				// Detaches the kept view from its old parent so it can be attached again, since a
				// view can have only one parent.
				parent.removeViewInLayout(contentView);
			}
		}
		return contentView;
	}
	
	@Override
	public void setArguments(Object argument)
	{
		super.setArguments(argument);
		if (argument != null && argument instanceof RemindData)
		{
			remindData = (RemindData)argument;
		}
	}
	
	private void initViews()
	{
		topbar = (ESecureTopbar)contentView.findViewById(R.id.topbar);
		topbar.setTitle("添加联系人");

		tagsLayout = (FlowLayout)contentView.findViewById(R.id.tags_layout);
		hintLayout = contentView.findViewById(R.id.tag_new);
		pickView = (TagPickView)contentView.findViewById(R.id.tag_added);
		nameEdit = (EditText)contentView.findViewById(R.id.tag_name);
		nameEdit.setOnEditorActionListener(editorActionListener);
		nameEdit.addTextChangedListener(textWatcher);
		pickView.setOnClickListener(clearClickListener);
		deleteButton = (Button)contentView.findViewById(R.id.btn_skip);
		confirmButton = (Button)contentView.findViewById(R.id.btn_send);
		// The skip button and the send button share remindClickListener.
		deleteButton.setOnClickListener(remindClickListener);
		confirmButton.setOnClickListener(remindClickListener);
		suggestionList = (ListView)contentView.findViewById(R.id.tag_list);
		lengthWarning = (TextView)contentView.findViewById(R.id.txt_warning);
		emptyHint = contentView.findViewById(R.id.layout_taginfo);
		tagNewLayout = contentView.findViewById(R.id.layout_tagnew);
		tagNewLayout.setOnClickListener(tagNewClickListener);
		tagViews = new ArrayList();
		suggestionAdapter = new TagSuggestionAdapter(this);
		suggestionList.setAdapter(suggestionAdapter);
		suggestionList.setOnItemClickListener(suggestionItemClickListener);
		clearButton = (Button)contentView.findViewById(R.id.btn_tagnew_ok);
		// The new-tag OK button uses okClickListener.
		clearButton.setOnClickListener(okClickListener);
	}
	
	private TextView.OnEditorActionListener editorActionListener = new TagPickerEditorActionListener(this);
	
	/**
	 * A null or empty list leaves the current chips as they are. Otherwise the layout and tagViews
	 * are rebuilt from scratch, one chip per tag in mode 0.
	 */
	void fillTags(List tags)
	{
		if (tags != null && tags.size() != 0)
		{
			tagsLayout.removeAllViewsInLayout();
			tagViews.clear();
			Iterator iterator = tags.iterator();
			while(iterator.hasNext())
			{
				Tag tag = (Tag)iterator.next();
				TagPickView tagView = new TagPickView(activity);
				tagView.setTagName(tag.tagName);
				tagView.setOnClickListener(tagClickListener);
				tagsLayout.addView(tagView);
				tagViews.add(tagView);
			}
		}
	}
	
	final void loadTags()
	{
		// Shows the list that loadTagList returns, and passes tagListCallback to the same call.
		fillTags(ContactManager.getInstance().loadTagList(tagListCallback));
	}
	
	private View.OnClickListener clearClickListener = new TagPickerClearClickListener(this);
	AdapterView.OnItemClickListener suggestionItemClickListener = new TagPickerSuggestionClickListener(this);
	private View.OnClickListener tagClickListener = new TagPickerTagClickListener(this);
	private TextWatcher textWatcher = new TagPickerTextWatcher(this);
	private View.OnClickListener tagNewClickListener = new TagPickerSelectedClickListener(this);
	private View.OnClickListener remindClickListener = new TagPickerRemindClickListener(this);
	RemindAddCallback remindCallback = new TagPickerRemindCallback(this);
	private TagListListener tagListCallback = new TagPickerSearchCallback(this);
}
