/*
 * Screen that creates a new tag or edits an existing one: a name field, a member grid and a save
 * action in the top bar. If setArguments receives a Tag, the screen opens in edit mode and works
 * on a shallow copy of that tag's contacts; otherwise it starts empty in create mode.
 * TagNameWatcher and TagSelectionListener turn the save button on only when the name is valid and
 * members are selected. SaveTagClickListener then writes the changes through ContactManager.
 */
package business.contact.view;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.smd.R;

import java.util.ArrayList;

import business.contact.model.Tag;
import view.TagMemberGridView;
import view.fragment.BaseFragment;
import view.fragment.PopRequest;
import view.topbar.ESecureTopbar;

public class FragmentTagMaintain extends BaseFragment {
	ESecureTopbar topbar;
	EditText nameEdit;
	TagMemberGridView memberGrid;
	TextView hintView;
	/**
	 * Non-null only when the screen was opened with a Tag; initTopbar treats this as edit mode.
	 */
	Tag tag;
	/**
	 * Read by SaveTagClickListener to choose between addTag and updateTag.
	 */
	boolean editMode = false;
	private Button deleteButton;
	private Button inviteButton;
	/**
	 * Starts as an empty list for create mode; in edit mode it is replaced by a copy of the tag's
	 * contacts.
	 */
	ArrayList members = new ArrayList();

	@Override
	public void setArguments(Object argument)
	{
		super.setArguments(argument);
		if (argument instanceof Tag)
		{
			tag = (Tag)argument;
		}
	}
	
	@Override
	public void onArgumentsReady() {
		super.onArgumentsReady();
		// A PopRequest argument means a child page has returned; an ArrayList result replaces the
		// grid's members.
		if((args != null) && (args instanceof PopRequest)) {
			PopRequest request = (PopRequest)args;
			Object obj = request.result;
			//返回的成员列表
			if((obj != null) && (obj instanceof ArrayList)) {
				ArrayList contacts = (ArrayList)obj;
				memberGrid.setMembers(contacts);
			}
		}
	}

	/**
	 * Edit mode shows the delete and invite buttons and the edit title; create mode hides both
	 * buttons.
	 */
	void setEditMode(boolean edit) {
		editMode = edit;
		if (editMode) {
			topbar.setTitle(R.string.tag_edit_title);
			deleteButton.setVisibility(View.VISIBLE);
			inviteButton.setVisibility(View.VISIBLE);
		}
		else {
			topbar.setTitle(R.string.tag_create_title);
			deleteButton.setVisibility(View.GONE);
			inviteButton.setVisibility(View.GONE);
		}
	}

	private void initTopbar() 
	{
		setEditMode(tag != null);
		topbar.setRightText("保存", new SaveTagClickListener(this));
		// Save starts disabled; the name watcher and member listener enable it once the input is
		// valid.
		topbar.setRightEnabled(false);
	}

	private void initMemberGrid() {
		memberGrid.setChangeListener(new TagSelectionListener(this));
		if (tag == null) {
			memberGrid.initWithMembers(members);
			nameEdit.addTextChangedListener(nameWatcher);
		}
		else {
			// ArrayList.clone makes a shallow copy, so grid changes do not touch tag.contacts
			// until save assigns the new list.
			members = (ArrayList)tag.contacts.clone();
			memberGrid.initWithMembers(members);
			// The watcher is added before setText, so filling in the existing name runs
			// afterTextChanged and checks whether save should be enabled.
			nameEdit.addTextChangedListener(nameWatcher);
			nameEdit.setText(tag.tagName);
		}
	}

	@Override
	public PopRequest getBackTarget() {
		hideKeyboard(nameEdit);
		PopRequest request = null;
		// While the grid is in its own edit mode, back leaves that mode and returns
		// PopRequest(null, 0) in place of the base class target.
		if (memberGrid.isEditing()) {
			memberGrid.exitEditMode();
			request = new PopRequest(null, 0);
		}
		else {
			request = super.getBackTarget();
		}
		
		return request;
	}

	private TextWatcher nameWatcher = new TagNameWatcher(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {		
		super.onCreateView(inflater, container, savedInstanceState);	
		// contentView is kept across calls, so the views and listeners are set up only once.
		if(contentView == null)
		{
			contentView = inflater.inflate(R.layout.fragment_tag_maintain, container, false);			
			topbar = (ESecureTopbar)contentView.findViewById(R.id.topbar);
			nameEdit = (EditText)contentView.findViewById(R.id.tag_name);
			memberGrid = (TagMemberGridView)contentView.findViewById(R.id.grid_member);
			hintView = (TextView)contentView.findViewById(R.id.title_hint);
			//删除按钮
			deleteButton = (Button)contentView.findViewById(R.id.btn_del);
			deleteButton.setOnClickListener(new TagDeleteClickListener(this));
			
			inviteButton = (Button)contentView.findViewById(R.id.btn_invite);
			inviteButton.setOnClickListener(new EmptyViewClickListener2(this));
			
			initTopbar();
			initMemberGrid();
		}
		else
		{
			ViewGroup parent = (ViewGroup) contentView.getParent(); 
			if (parent != null) 
			{
				// An Android view can have only one parent, so the kept view is detached before it
				// is returned again.
				parent.removeViewInLayout(contentView);
			}
		}
		return contentView;
	}

}
