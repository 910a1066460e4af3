/*
 * Caches the widgets of one inflated remind row, so getView can rebind data without searching the
 * view tree again.
 */
package business.remind.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.common.RemindChildBaseConfig.RemindChildBaseView;

import com.tencent.esecuresdk.widget.RecyclingImageView;

class RemindViewHolder{
	final FragmentRemindMain fragment;
	
	RemindScoreView scoreView;
	TextView titleView;
	RecyclingImageView creatorImage;
	TextView nameView;
	TextView confirmDetailView;
	TextView timeView;
	LinearLayout childContainer;
	ImageView statusArrow;
	View backIcon;
	View statusButton;
	View topClick;
	/**
	 * The part built for the remind type, placed as the only child of childContainer and bound to
	 * the remind's share data.
	 */
	RemindChildBaseView childView;
	View dividerView;
	
	RemindViewHolder(FragmentRemindMain f){
		this.fragment = f;
	}
}
