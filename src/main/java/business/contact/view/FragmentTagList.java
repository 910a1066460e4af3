/*
 * Shows every tag in a swipe-menu list with pull-to-refresh and an add icon in the top bar. The
 * view is built once, EmptyViewUpdater is posted 350 ms later, and loadData fills TagListAdapter
 * from ContactManager. A screen that pops back here may report an edited Tag, applied with
 * updateTag, or a tag id String, applied with removeTag. getBackTarget passes the adapter's tags
 * onward.
 */
package business.contact.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import business.contact.ContactManager;
import business.contact.model.Tag;

import com.tencent.smd.R;

import java.util.ArrayList;

import view.fragment.BaseFragment;
import view.fragment.PopRequest;
import view.pullrefresh.PullToRefreshSwipeMenuListView;
import view.swipemenulist.SwipeMenuListView;
import view.topbar.ESecureTopbar;
import view.topbar.ESecureTopbar.TopbarIcon;

public class FragmentTagList extends BaseFragment {
    TagListAdapter tagAdapter;
    PullToRefreshSwipeMenuListView pullRefreshList;

    SwipeMenuListView tagListView;
    private ESecureTopbar topbar;
    View emptyView;

    business.contact.TagListListener tagListener = new TagResultListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_tag_list, container, false);
            initTopbar();
            initList();
            initEmptyHook();
            // Data loads 350 ms after the view is built, through EmptyViewUpdater.
            handler.postDelayed(new EmptyViewUpdater(this), 350);
        } else {
            // Later calls reuse the built view and only detach it from its previous parent.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeViewInLayout(contentView);
            }
        }
        return contentView;
    }

    @Override
    public PopRequest getBackTarget() {
        // Returns a PopRequest holding null when the list was never built.
        return new PopRequest(tagAdapter != null ? tagAdapter.tags : null);
    }

    @Override
    public void onArgumentsReady() {
        super.onArgumentsReady();
        // Results that arrive before initList has created the adapter are dropped.
        if (tagAdapter == null) return;
        if (this.args != null && (this.args instanceof PopRequest)) {
            PopRequest request = (PopRequest) this.args;
            if (request.result != null && (request.result instanceof Tag)) {
                tagAdapter.updateTag((Tag) request.result);
            } else if (request.result != null && (request.result instanceof String)) {
                tagAdapter.removeTag(String.valueOf(request.result));
            }
        }
    }

    private void initTopbar() {
        topbar = (ESecureTopbar) contentView.findViewById(R.id.topbar);
        topbar.setTitle("所有标签");
        topbar.setRightIcon(TopbarIcon.ADD,
                new CreateTagClickListener(this));
    }

    private void initEmptyHook() {
    }

    private void initList() {
        emptyView = contentView.findViewById(R.id.tag_empty_view);

        pullRefreshList = (PullToRefreshSwipeMenuListView) contentView.findViewById(R.id.tag_listview);
        pullRefreshList.setPullLoadEnabled(false);
        // Only pull-down refresh is enabled; its listener, TagListRefreshListener, is attached in
        // loadData.
        pullRefreshList.setPullRefreshEnabled(true);

        tagListView = (SwipeMenuListView) pullRefreshList.getRefreshableView();
        // Rows are split by 1-pixel lines drawn with the index_listview_divider drawable.
        tagListView.setDivider(getResources().getDrawable(R.drawable.index_listview_divider));
        tagListView.setDividerHeight(1);

        tagAdapter = new TagListAdapter(this);
        tagListView.setAdapter(tagAdapter);

        tagListView.setOnItemClickListener(new TagListItemClickListener(this));

    }

    /**
     * Depends on pullRefreshList and tagAdapter, both created in initList.
     */
    final void loadData() {
        pullRefreshList.setOnRefreshListener(new TagListRefreshListener(this));
        loadTags();
    }

    private void loadTags() {
        // The contact list is requested with 100 and no listener, and its return value is not
        // kept; the tags then come from loadTagList with tagListener.
        ContactManager.getInstance().loadContactList(100, null);
        ArrayList tags = ContactManager.getInstance().loadTagList(tagListener);
        tagAdapter.setTags(tags);
    }
}
