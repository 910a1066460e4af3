package business.remind.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import business.common.RemindChildBaseConfig.RemindChildDetailBaseView;
import business.common.RemindDispatcher;
import business.common.RemindOptionConfig;
import business.remind.RemindManager;
import business.remind.data.RemindData;
import business.remind.data.RemindKey;

import com.tencent.smd.R;

import common.sp.SettingSP;
import common.utils.TimeFormatUtils;

import java.util.ArrayList;

import view.dialog.ConfirmCancelCallback;
import view.dialog.DialogConfirmCancel.ConfirmCancelDialogResult;
import view.fragment.BaseFragment;
import view.fragment.PopRequest;
import view.topbar.ESecureTopbar;

/**
 * A remind's detail: its own view by type, the score, the confirm button until the user has
 * confirmed, then the comment input; the comments below. Opened with a RemindData (shown at once,
 * then refreshed) or a RemindKey (loaded).
 */
public class FragmentRemindView extends BaseFragment {
	enum ShareBottomMenu {
		Share2WX("发送给朋友"), Share2Timeline("分享到朋友圈");

		final String label;

		ShareBottomMenu(String label) {
			this.label = label;
		}

		@Override
		public String toString() {
			return label;
		}
	}

	RemindData remindData;
	ArrayList comments;
	CommentAdapter commentAdapter;
	String commentLabel = "";
	TextView commentNumberTips;
	TextView noCommentTip;
	TextView confirmDetailView;
	EditText replyText;
	View loadingPanel;
	View confirmOpPanel;
	View replyPanel;
	RemindScoreView scoreView;
	ESecureTopbar topbar;
	boolean pending;
	boolean settingFlag;
	/** Set when the remind is gone: the list drops its row. */
	PopRequest resultState;
	business.remind.CommentListCallback loadCallback = new CommentListCallback(this);
	private TextView titleView;
	private TextView creatorView;
	private TextView summaryView;
	private TextView confirmButton;
	private LinearLayout detailContainer;
	private ListView commentList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.fragment_remind_view, container, false);
			initViews();
		} else {
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null)
				parent.removeViewInLayout(contentView);
		}
		return contentView;
	}

	private void initViews() {
		contentView.setOnClickListener(new RootClickListener(this));
		topbar = (ESecureTopbar) contentView.findViewById(R.id.topbar);
		topbar.setTitle("使命达");
		topbar.setRightText("分享", new ShareWXClickListener(this));
		titleView = (TextView) contentView.findViewById(R.id.remind_title);
		creatorView = (TextView) contentView.findViewById(R.id.remind_creator);
		scoreView = (RemindScoreView) contentView.findViewById(R.id.remind_scoreview);
		detailContainer = (LinearLayout) contentView.findViewById(R.id.remind_detail_container);
		detailContainer.setOnClickListener(new ForwardClickListener(this));
		confirmDetailView = (TextView) contentView.findViewById(R.id.remind_confirmdetail);
		confirmDetailView.setOnClickListener(new OpenLinkClickListener(this));
		summaryView = (TextView) contentView.findViewById(R.id.remind_confirm_summary);
		summaryView.setOnClickListener(new ShowConfirmerClickListener(this));
		commentNumberTips = (TextView) contentView.findViewById(R.id.comment_number_tips);
		loadingPanel = contentView.findViewById(R.id.loading_panel);
		noCommentTip = (TextView) contentView.findViewById(R.id.no_comment_tip);
		commentList = (ListView) contentView.findViewById(R.id.comment_list);
		commentAdapter = new CommentAdapter(this);
		commentList.setAdapter(commentAdapter);
		confirmOpPanel = contentView.findViewById(R.id.confirm_op_panel);
		confirmButton = (TextView) contentView.findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(new ConfirmRemindClickListener(this));
		replyPanel = contentView.findViewById(R.id.reply_panel);
		replyText = (EditText) contentView.findViewById(R.id.reply_text);
		replyText.setOnFocusChangeListener(new CommentFocusListener(this));
		contentView.findViewById(R.id.send_comment).setOnClickListener(new SendCommentClickListener(this));
		settingFlag = SettingSP.isCommentWarnShowed();
	}

	@Override
	public void onArgumentsReady() {
		super.onArgumentsReady();
		if (args instanceof RemindData) {
			remindData = (RemindData) args;
			bindRemindData();
			RemindManager.getInstance().fetchShare(remindData.remindId, new RemindDataCallback(this, remindData.remindId));
		} else if (args instanceof RemindKey) {
			long remindId = ((RemindKey) args).remindId;
			remindData = null;
			showLoading("加载中...", true);
			RemindManager.getInstance().fetchShare(remindId, new RemindDataCallback(this, remindId));
		} else if (args instanceof PopRequest && "REFRESH_DETAIL_VIEW".equals(((PopRequest) args).result)) {
			// back from the file page, which confirmed the remind
			bindRemindData();
		}
	}

	@Override
	public PopRequest getBackTarget() {
		return resultState != null ? resultState : new PopRequest(remindData);
	}

	void bindRemindData() {
		titleView.setText(remindData.title);
		creatorView.setText(remindData.createUserName + "  " + TimeFormatUtils.formatShortDateTime(remindData.createTime));
		scoreView.setData(remindData);
		RemindChildDetailBaseView detailView = RemindDispatcher.createDetailView(activity, remindData.remindTypeId);
		detailContainer.removeAllViews();
		detailContainer.addView(detailView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		detailView.bindData(remindData);
		RemindOptionConfig options = RemindDispatcher.getOptions(activity, remindData.remindTypeId);
		commentLabel = options.title;
		confirmButton.setText(options.confirmTitle);
		confirmDetailView.setText(Html.fromHtml(remindData.confirmDetail));
		boolean confirming = options.confirmDisplay && !remindData.confirmedSelf;
		confirmOpPanel.setVisibility(confirming ? View.VISIBLE : View.GONE);
		replyPanel.setVisibility(confirming ? View.GONE : View.VISIBLE);
		showConfirmedSummary();
		commentNumberTips.setText(commentLabel);
		loadingPanel.setVisibility(View.VISIBLE);
		noCommentTip.setVisibility(View.GONE);
		comments = RemindManager.getInstance().loadComments(remindData.remindId, loadCallback);
		commentAdapter.notifyDataSetChanged();
		measureCommentList();
	}

	void showConfirmedSummary() {
		summaryView.setText("已确认 " + remindData.confirmedCount + " 人，已读未确认 " + remindData.readedCount + " 人");
	}

	/**
	 * The comment list sits in the scroll view, so it is as tall as all its rows.
	 */
	void measureCommentList() {
		int height = 0;
		int width = View.MeasureSpec.makeMeasureSpec(commentList.getWidth(), View.MeasureSpec.AT_MOST);
		for (int i = 0; i < commentAdapter.getCount(); i++) {
			View row = commentAdapter.getView(i, null, commentList);
			row.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			height += row.getMeasuredHeight() + commentList.getDividerHeight();
		}
		ViewGroup.LayoutParams params = commentList.getLayoutParams();
		params.height = height;
		commentList.setLayoutParams(params);
	}

	/**
	 * The comment list has no member page to go to; the author's name is shown.
	 */
	void showMemberDetail(long userId, String name) {
		showToast(name);
	}

	/**
	 * A dialog only its buttons close; a null cancelText leaves out the second button.
	 */
	void showNonCancelableDialog(String title, String message, String confirmText, String cancelText,
			ConfirmCancelCallback callback) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setCancelable(false)
				.setPositiveButton(confirmText, new DialogResultListener(callback, ConfirmCancelDialogResult.Confirm));
		if (cancelText != null) {
			builder.setNegativeButton(cancelText, new DialogResultListener(callback, ConfirmCancelDialogResult.Cancel));
		}
		builder.show();
	}
}
