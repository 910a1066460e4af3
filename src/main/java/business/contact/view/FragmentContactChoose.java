/*
 * Lets the user pick contacts from a list. onCreateView builds the view once, reuses it afterwards
 * and schedules ContactChooseRefreshTask 250 ms later. loadData installs the pull listener and
 * fills ContactChooseAdapter from ContactManager. setArguments supplies the selected and disabled
 * id sets, kept in package-visible fields beside the adapter and search box. showEmptyView swaps
 * the list for the empty view.
 */
package business.contact.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import business.contact.ContactListListener;
import business.contact.ContactManager;

import com.tencent.smd.R;

import java.util.ArrayList;
import java.util.HashSet;

import view.fragment.BaseFragment;
import view.pullrefresh.PullToRefreshListView;

public class FragmentContactChoose extends BaseFragment {
    ContactChooseAdapter contactAdapter;
    PullToRefreshListView pullRefreshList;
    private ListView contactListView;
    private TextView okButton;
    private TextView cancelButton;
    EditText searchEditText;
    private View emptyView;
    private View confirmButton;

    int contactCount = 0;
    HashSet selectedContacts;
    HashSet preselectedContacts;

    ContactListListener contactListener = new ContactChooseLoadCallback(this);

    private View.OnClickListener okClickListener = new ContactChooseDoneClickListener(this);

    private View.OnClickListener cancelClickListener = new ContactChooseBackClickListener(this);

    private View.OnClickListener unusedClickListener = new ContactChooseClearClickListener(this);

    private View.OnClickListener confirmClickListener = new ContactChooseAddClickListener(this);

    private TextWatcher searchTextWatcher = new ContactChooseSearchWatcher(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The content view is inflated on the first call only. Later calls detach it from its old
        // parent so it can be returned again without being added twice.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_contact_selector, container, false);

            // The window resizes for the soft keyboard and keeps it hidden when the screen opens.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            initViews();
            handler.postDelayed(new ContactChooseRefreshTask(this), 250);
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

        // Only a ContactSelection argument is read: selectedIds become selectedContacts and
        // disabledIds become preselectedContacts, and null sets are replaced by empty ones. Any
        // other argument leaves both fields as they were.
        if (arguments != null && (arguments instanceof ContactSelection)) {
            this.selectedContacts = ((ContactSelection) arguments).selectedIds;
            this.preselectedContacts = ((ContactSelection) arguments).disabledIds;
            if (selectedContacts == null) selectedContacts = new HashSet();
            if (preselectedContacts == null) preselectedContacts = new HashSet();
        }
    }

    private void initViews() {
        pullRefreshList = (PullToRefreshListView) contentView.findViewById(R.id.contact_list);
        // Pull-down, pull-up and scroll loading are all turned off on this list.
        pullRefreshList.setPullLoadEnabled(false);
        pullRefreshList.setPullRefreshEnabled(false);
        pullRefreshList.setScrollLoadEnabled(false);

        contactListView = (ListView) pullRefreshList.getRefreshableView();
        // Rows are separated by 2-pixel lines in the fragment background color.
        contactListView.setDivider(new ColorDrawable(activity.getResources().getColor(R.color.fragment_backgroud)));
        contactListView.setDividerHeight(2);
        contactAdapter = new ContactChooseAdapter(this);
        contactListView.setAdapter(contactAdapter);
        emptyView = contentView.findViewById(R.id.contact_empty_view);

        okButton = (TextView) contentView.findViewById(R.id.top_ok);
        cancelButton = (TextView) contentView.findViewById(R.id.top_cancel);

        okButton.setOnClickListener(okClickListener);
        cancelButton.setOnClickListener(cancelClickListener);

        searchEditText = (EditText) contentView.findViewById(R.id.contact_search_text);
        searchEditText.addTextChangedListener(searchTextWatcher);

        confirmButton = contentView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(confirmClickListener);
    }

    /**
     * Must run after initViews, since it uses pullRefreshList and contactAdapter created there.
     */
    final void loadData() {
        pullRefreshList.setOnRefreshListener(new ContactChoosePullListener(this));
        loadContacts();
    }

    private void loadContacts() {
        // Shows the list that loadContactList returns at once, passing 100 and contactListener, a
        // ContactChooseLoadCallback bound to this fragment.
        ArrayList contacts = ContactManager.getInstance().loadContactList(100, contactListener);
        contactAdapter.setContacts(contacts, false);
    }

    /**
     * The confirm button is hidden along with the list, so nothing can be confirmed while the
     * empty view shows.
     */
    final void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        contactListView.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
    }
}
