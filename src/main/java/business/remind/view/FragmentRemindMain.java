package business.remind.view;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import business.banner.BannerData;
import business.banner.BannerListener;
import business.remind.RemindBackCallback;
import business.remind.RemindDeleteCallback;
import business.remind.RemindManager;
import business.remind.ShareListCallback;
import business.remind.data.RemindData;
import business.remind.data.RemindData.RemindSearchType;
import business.remind.data.RemindKey;

import com.tencent.smd.R;

import common.event.EventMessage;
import common.sp.SettingSP;
import common.utils.FileTypeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import view.fragment.BaseFragment;
import view.fragment.PopRequest;
import view.pullrefresh.PullToRefreshSwipeMenuListView;
import view.swipemenulist.SwipeMenuListView;
import view.topbar.ESecureTopbar;

/**
 * The remind list with its tabs all / sent / received, pull to refresh and load more, and a swipe
 * menu to delete or revoke a row. Also follows the remind events of other pages and of pushes.
 */
public class FragmentRemindMain extends BaseFragment implements ShareListCallback, BannerListener {
	RemindListAdapter remindAdapter;
	PullToRefreshSwipeMenuListView refreshList;
	SwipeMenuListView swipeListView;
	View emptyView;
	Parcelable savedListState;
	RemindData remindData;
	int pageIndex = 0;
	RemindSearchType searchType = RemindSearchType.All;
	boolean operaHotFlag;
	View operaHot;
	/** delete results (RemindDeleteDialogListener) */
	RemindDeleteCallback swipeListener = new RemindIdCallback(this);
	/** revoke results (RemindRevokeDialogListener) */
	RemindBackCallback itemListener = new RemindListCallback(this);
	private TextView[] tabViews = new TextView[3];
	private View bannerView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.fragment_remind_main, container, false);
			initViews();
			handler.post(new RemindMainInitRunnable(this));
			loadRemindList();
		} else {
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null)
				parent.removeViewInLayout(contentView);
		}
		return contentView;
	}

	private void initViews() {
		ESecureTopbar topbar = (ESecureTopbar) contentView.findViewById(R.id.topbar);
		topbar.setTitle("使命达");
		topbar.hideBackButton();
		tabViews[0] = (TextView) contentView.findViewById(R.id.tab_all);
		tabViews[1] = (TextView) contentView.findViewById(R.id.tab_sended);
		tabViews[2] = (TextView) contentView.findViewById(R.id.tab_received);
		tabViews[0].setOnClickListener(new SearchAllClickListener(this));
		tabViews[1].setOnClickListener(new SearchSendedClickListener(this));
		tabViews[2].setOnClickListener(new SearchReceivedClickListener(this));
		updateTabs();
		String tipUrl = SettingSP.getOperaUrl();
		if (FileTypeUtils.isNotBlank(tipUrl)) {
			View tip = contentView.findViewById(R.id.opera_tip);
			tip.setVisibility(View.VISIBLE);
			tip.setOnClickListener(new RemindTipClickListener(this, tipUrl));
			operaHotFlag = SettingSP.isOperaHot();
			operaHot = contentView.findViewById(R.id.opera_hot);
			operaHot.setVisibility(operaHotFlag ? View.VISIBLE : View.GONE);
		}
		bannerView = contentView.findViewById(R.id.banner_view);
		emptyView = contentView.findViewById(R.id.remind_empty);
		refreshList = (PullToRefreshSwipeMenuListView) contentView.findViewById(R.id.remind_list);
		swipeListView = refreshList.getRefreshableView();
		remindAdapter = new RemindListAdapter(this);
		swipeListView.setAdapter(remindAdapter);
		swipeListView.setMenuCreator(new SwipeMenuCreator(this));
		swipeListView.setOnMenuItemClickListener(new RemindSwipeMenuListener(this));
		swipeListView.setOnItemClickListener(new RemindItemClickListener(this));
	}

	void setupRefresh() {
		refreshList.setPullRefreshEnabled(true);
		refreshList.setPullLoadEnabled(true);
		refreshList.setOnRefreshListener(new RemindRefreshListener(this));
	}

	void updateTabs() {
		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i].setTextColor(getResources().getColor(searchType.ordinal() == i
					? R.color.remind_tab_selected : R.color.remind_tab_normal));
		}
	}

	/**
	 * Shows the stored reminds at once; the server's first page of the tab replaces them.
	 */
	void loadRemindList() {
		remindAdapter.setData(RemindManager.getInstance().listShares(searchType, 10, this), true);
	}

	/**
	 * The first page replaces the rows, a later page adds to them.
	 */
	@Override
	public void onShareListLoaded(String error, ArrayList reminds) {
		refreshList.onRefreshComplete();
		refreshList.onLoadComplete();
		if (FileTypeUtils.isNotBlank(error)) {
			showToast(error);
		} else {
			remindAdapter.setData(reminds, pageIndex == 0);
		}
	}

	@Override
	public void onBannerData(BannerData data) {
		bannerView.setVisibility(View.VISIBLE);
	}

	/**
	 * A page left hands back the remind it changed (RemindData) or the id of one that is gone
	 * (RemindKey).
	 */
	@Override
	public void onArgumentsReady() {
		super.onArgumentsReady();
		if (remindAdapter != null && args instanceof PopRequest) {
			Object result = ((PopRequest) args).result;
			if (result instanceof RemindKey) {
				remindAdapter.removeRemind(((RemindKey) result).remindId);
			} else if (result instanceof RemindData) {
				remindAdapter.updateRemind((RemindData) result);
			}
		}
	}

	@Override
	public List getWatchedKeys() {
		return new ArrayList(Arrays.asList("EVENTKEY_REMINDADD", "EVENTKEY_REMINDCONFIRM",
				"EVENTKEY_REMINDDELETE", "EVENTKEY_REFRESHREMIND", "EVENTKEY_OPENREMIND",
				"EVENTKEY_OPENREMINDCONFIRMER"));
	}

	/**
	 * Page events carry a RemindData or an id (Long); push events carry the share id as text.
	 */
	@Override
	public void handleListener(String key, EventMessage msg) {
		super.handleListener(key, msg);
		if (key.equals("EVENTKEY_REMINDADD")) {
			remindAdapter.insertFirst((RemindData) msg.getData());
		} else if (key.equals("EVENTKEY_REMINDCONFIRM")) {
			remindAdapter.confirm((RemindData) msg.getData());
		} else if (key.equals("EVENTKEY_REMINDDELETE")) {
			remindAdapter.removeRemind((Long) msg.getData());
		} else if (key.equals("EVENTKEY_REFRESHREMIND")) {
			RemindManager.getInstance().fetchShare(Long.parseLong(msg.getAction()), new RemindDataDisplayCallback(this));
		} else if (key.equals("EVENTKEY_OPENREMIND")) {
			openPage(new RemindKey(Long.parseLong(msg.getAction())), FragmentRemindView.class);
		} else if (key.equals("EVENTKEY_OPENREMINDCONFIRMER")) {
			openPage(new RemindKey(Long.parseLong(msg.getAction())), FragmentConfirmer.class);
		}
	}
}
