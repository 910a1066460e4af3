package business.remind.view;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import business.personal.view.FragmentPersonal;
import business.remindnormal.view.FragmentRemindCreate;
import business.remindnormal.view.FragmentRemindCreateText;
import business.remindnormal.view.FragmentRemindCreateVoice;

import com.tencent.smd.R;

import common.sp.SettingSP;
import view.fragment.BaseFragment;

/**
 * The home page: the remind list and the personal page as tabs, the create entry between them,
 * and a guide over everything on the first run.
 */
public class FragmentRemindNavigation extends BaseFragment {
	View guideLayout;
	/** 0 the remind list, 1 the personal page */
	int currentTab = 0;
	BaseFragment[] tabs = new BaseFragment[2];
	private TextView[] tabViews = new TextView[2];

	/** The create screens the create entry offers. */
	enum CreateEntry {
		Text("图文消息", FragmentRemindCreateText.class),
		Voice("语音消息", FragmentRemindCreateVoice.class),
		Combined("图文或语音", FragmentRemindCreate.class);

		final String label;
		final Class fragmentClass;

		CreateEntry(String label, Class fragmentClass) {
			this.label = label;
			this.fragmentClass = fragmentClass;
		}

		@Override
		public String toString() {
			return label;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.fragment_remind_navigation, container, false);
			guideLayout = contentView.findViewById(R.id.guide_layout);
			if (!SettingSP.isAppGuideShowed()) {
				guideLayout.setVisibility(View.VISIBLE);
				guideLayout.setOnTouchListener(new NavigationTouchListener(this));
				contentView.findViewById(R.id.guide_dismiss).setOnClickListener(new NavigationDismissClickListener(this));
			}
			tabViews[0] = (TextView) contentView.findViewById(R.id.navigation_remind);
			tabViews[1] = (TextView) contentView.findViewById(R.id.navigation_personal);
			for (int i = 0; i < tabViews.length; i++) {
				tabViews[i].setOnClickListener(new NavigationTabClickListener(this, i));
			}
			contentView.findViewById(R.id.navigation_create).setOnClickListener(new CreateRemindClickListener(this));
			// The tab fragments go into this page's view, so they are added once it is attached.
			handler.post(new NavigationRunnable(this));
		} else {
			ViewGroup parent = (ViewGroup) contentView.getParent();
			if (parent != null)
				parent.removeViewInLayout(contentView);
		}
		return contentView;
	}

	/**
	 * A page left below hands its result here; the remind list is the one that uses it.
	 */
	@Override
	public void onArgumentsReady() {
		super.onArgumentsReady();
		if (tabs[0] != null) {
			tabs[0].args = args;
			tabs[0].onArgumentsReady();
		}
	}

	/**
	 * Shows the fragment of currentTab (made on first use) and hides the other.
	 */
	void switchFragment() {
		FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < tabs.length; i++) {
			if (i == currentTab) {
				if (tabs[i] == null) {
					tabs[i] = i == 0 ? new FragmentRemindMain() : new FragmentPersonal();
					transaction.add(R.id.navigation_content, tabs[i]);
				} else {
					transaction.show(tabs[i]);
				}
			} else if (tabs[i] != null) {
				transaction.hide(tabs[i]);
			}
			tabViews[i].setTextColor(getResources().getColor(i == currentTab
					? R.color.remind_tab_selected : R.color.remind_tab_normal));
		}
		transaction.commitAllowingStateLoss();
		activity.getSupportFragmentManager().executePendingTransactions();
	}
}
