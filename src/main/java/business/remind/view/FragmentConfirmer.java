package business.remind.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import business.member.MemberInfo;
import business.remind.data.RemindData;
import business.remind.data.RemindKey;

import com.tencent.smd.R;

import java.util.ArrayList;
import java.util.HashSet;

import view.fragment.BaseFragment;
import view.topbar.ESecureTopbar;

/**
 * Who confirmed a remind and who read it without confirming. Shows what the remind holds, then
 * what the server gives.
 */
public class FragmentConfirmer extends BaseFragment {
	enum ViewerAdapterType {
		UnConfirm, Confirmed
	}

	RemindData remindData;
	private TextView confirmedTitle;
	private TextView unconfirmedTitle;
	private ListView confirmedList;
	private ListView unconfirmedList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.fragment_remind_confirmer, container, false);
			((ESecureTopbar) contentView.findViewById(R.id.topbar)).setTitle("阅读情况");
			confirmedTitle = (TextView) contentView.findViewById(R.id.confirmed_title);
			unconfirmedTitle = (TextView) contentView.findViewById(R.id.unconfirmed_title);
			confirmedList = (ListView) contentView.findViewById(R.id.confirmed_list);
			unconfirmedList = (ListView) contentView.findViewById(R.id.unconfirmed_list);
		} else {
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null)
				parent.removeViewInLayout(contentView);
		}
		return contentView;
	}

	@Override
	public void onArgumentsReady() {
		super.onArgumentsReady();
		if (args instanceof RemindData) {
			remindData = (RemindData) args;
		} else if (args instanceof RemindKey) {
			remindData = new RemindData();
			remindData.remindId = ((RemindKey) args).remindId;
		} else {
			return;
		}
		refreshViews();
		showLoading("加载中...", true);
		handler.post(new RemindLoadRunnable(this));
	}

	void refreshViews() {
		HashSet confirmedIds = new HashSet(MemberInfo.toIds(remindData.confirmMemberIds));
		ArrayList readOnly = new ArrayList();
		for (Object o : remindData.readedMemberIds) {
			if (!confirmedIds.contains(((MemberInfo) o).memberId)) readOnly.add(o);
		}
		confirmedTitle.setText("已确认(" + remindData.confirmMemberIds.size() + ")");
		unconfirmedTitle.setText("已读未确认(" + readOnly.size() + ")");
		confirmedList.setAdapter(new ViewerAdapter(this, ViewerAdapterType.Confirmed, remindData.confirmMemberIds));
		unconfirmedList.setAdapter(new ViewerAdapter(this, ViewerAdapterType.UnConfirm, readOnly));
	}
}
