/*
 * Lets the user choose from tags and contacts shown together in an expandable list. onCreateView
 * builds the view once and schedules ContactTagChooseRefreshTask 250 ms later. loadData fills
 * TagChooseAdapter from ContactManager and opens the first two groups. When another screen pops
 * back here, onArgumentsReady replaces the tags with the returned list, and getBackTarget wraps
 * the adapter's full tag list in a PopRequest for back navigation.
 */
package business.contact.view;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import business.contact.ContactListListener;
import business.contact.ContactManager;
import business.contact.TagListListener;

import com.tencent.smd.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import view.fragment.BaseFragment;
import view.fragment.PopRequest;

public class FragmentContactTagChoose extends BaseFragment {

    TagChooseAdapter tagAdapter;
    private ExpandableListView tagListView;
    private TextView okButton;
    private TextView cancelButton;
    EditText searchEditText;
    private View emptyView;
    private View confirmButton;

    HashSet selectedTags;
    HashSet preselectedTags;

    private ContactListListener contactListener = new ContactTagLoadCallback(this);
    private TagListListener tagListener = new ContactTagSearchCallback(this);

    private View.OnClickListener okClickListener = new ConfirmClickListener(this);

    private View.OnClickListener cancelClickListener = new BackClickListener(this);

    private View.OnClickListener confirmClickListener = new EmptyClickListener(this);

    private View.OnClickListener unusedClickListener = new ClearSearchClickListener(this);

    private TextWatcher searchTextWatcher = new SearchTextWatcher(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The first call inflates and wires the view; later calls detach the kept view from its
        // old parent before returning it.
        if (contentView == null) {

            contentView = inflater.inflate(R.layout.fragment_contacttag_selector, container, false);

            // The window resizes for the soft keyboard, which starts hidden.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            initViews();
            handler.postDelayed(new ContactTagChooseRefreshTask(this), 250);
        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeViewInLayout(contentView);
            }
        }
        return contentView;
    }

    @Override
    public void setArguments(Object arguments) {
        super.setArguments(arguments);

        // selectedTags holds the chosen contact ids and preselectedTags the chosen tag ids. Null
        // sets become empty; other argument types leave both unchanged.
        if (arguments != null && (arguments instanceof SelectedIds)) {
            this.selectedTags = ((SelectedIds) arguments).contactIds;
            this.preselectedTags = ((SelectedIds) arguments).tagIds;
            if (selectedTags == null) selectedTags = new HashSet();
            if (preselectedTags == null) preselectedTags = new HashSet();
        }
    }

    @Override
    public void onArgumentsReady() {
        super.onArgumentsReady();
        // Only a PopRequest whose result is a List changes the adapter, replacing its tags through
        // setTags. This expects initViews to have run, since tagAdapter is created there.
        if (this.args != null && (this.args instanceof PopRequest)) {
            Object result = ((PopRequest) this.args).result;
            if (result != null && (result instanceof List)) {
                List users = (List) result;
                tagAdapter.setTags(users);
            }
        }
    }

    @Override
    public PopRequest getBackTarget() {
        // The caller receives whatever tagAdapter.allTags holds at back time; tagAdapter must
        // already exist, so the view must have been built.
        SelectedContacts contacts = new SelectedContacts();
        contacts.contacts = tagAdapter.allTags;
        return new PopRequest(contacts);
    }

    private void initViews() {
        tagListView = (ExpandableListView) contentView.findViewById(R.id.contacttag_list);
        // No group arrows or dividers are drawn, which leaves row appearance to TagChooseAdapter.
        tagListView.setGroupIndicator(null);
        tagListView.setDivider(null);

        tagAdapter = new TagChooseAdapter(this);
        tagListView.setAdapter(tagAdapter);

        okButton = (TextView) contentView.findViewById(R.id.top_ok);
        cancelButton = (TextView) contentView.findViewById(R.id.top_cancel);

        okButton.setOnClickListener(okClickListener);
        cancelButton.setOnClickListener(cancelClickListener);

        searchEditText = (EditText) contentView.findViewById(R.id.contact_search_text);
        searchEditText.addTextChangedListener(searchTextWatcher);

        confirmButton = contentView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(confirmClickListener);

        emptyView = contentView.findViewById(R.id.contact_empty_view);
    }

    /**
     * Uses tagListView and tagAdapter, so it must run after initViews.
     */
    final void loadData() {
        loadTagsAndContacts();
    }

    private void loadTagsAndContacts() {
        // Both lists come back from ContactManager at once. contactListener and tagListener, each
        // bound to this fragment, are passed along, and the contact call also gets 100.
        final ArrayList contacts = ContactManager.getInstance().loadContactList(100, contactListener);
        final ArrayList tags = ContactManager.getInstance().loadTagList(tagListener);
        // The tags and contacts are set together before any group is expanded, since expanding
        // works on the groups the adapter reports after setData.
        tagAdapter.setData(tags, contacts);

        // Opens groups 0 and 1 so their rows show without a tap.
        tagListView.expandGroup(0);
        tagListView.expandGroup(1);
    }


    /**
     * The confirm button is removed together with the list, so the empty screen offers no
     * confirmation.
     */
    final void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        tagListView.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
    }

}
