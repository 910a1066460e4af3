/*
 * Backs the reminds list. It holds the rows as RemindData and changes them by remindId through
 * insert, remove, replace, state-update and confirmation calls, each of which tells the list to
 * redraw. getView inflates a row once per recycled view, keeps its widgets in a RemindViewHolder
 * with a child view built for the remind type, and rebinds every field on each call.
 * getItemViewType separates rows by remind type and ownership, so a recycled view carries a child
 * view built for the same remind type.
 */
package business.remind.view;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.common.RemindDispatcher;
import business.member.MemberInfo;
import business.remind.data.RemindData;

import com.tencent.esecuresdk.cache.ImageLoader;
import com.tencent.esecuresdk.picker.HttpBitmapDescriptor;
import com.tencent.esecuresdk.widget.RecyclingImageView;
import com.tencent.smd.R;

import common.config.AccountInfo;
import common.config.AppConfig;
import common.config.Session;
import common.utils.FileTypeUtils;
import common.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

class RemindListAdapter extends BaseAdapter
{
	final FragmentRemindMain fragment;
	private LayoutInflater inflater;
	/**
	 * Raw list of rows; every accessor casts entries to RemindData.
	 */
	private List items;
	
	public RemindListAdapter(FragmentRemindMain f)
	{
		this.fragment = f;
		inflater = LayoutInflater.from(fragment.activity);
		items = new ArrayList();
	}
	
	/**
	 * 插入数据到最前面
	 * @param data
	 */
	public void insertFirst(RemindData data){
		// Drops an existing row with the same remindId first, so the remind appears once, now at
		// the top; the scan stops at the first match from the end.
		for(int i=items.size()-1;i>=0;i--){
			RemindData item = (RemindData)items.get(i);
			if(item.remindId == data.remindId){
				items.remove(i);
				break;
			}
		}
		items.add(0, data);
		notifyDataSetChanged();
	}
	
	/**
	 * Scanning from the end, removes only the last row whose remindId matches; an unknown id
	 * changes nothing but still notifies the list.
	 */
	public void removeRemind(long remindId){
		for(int i=items.size() - 1;i>=0;i--){
			RemindData item = (RemindData)items.get(i);
			if(item.remindId == remindId){
				items.remove(i);
				break;
			}
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Replaces the matching row at the same index, so it keeps its position; a remind not in the
	 * list is not added.
	 */
	public void updateRemind(RemindData remindReq){
		for(int i=items.size()-1;i>=0;i--){
			RemindData item = (RemindData)items.get(i);
			if(item.remindId == remindReq.remindId){
				items.remove(i);
				items.add(i, remindReq);
				break;
			}
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Marks the first row with this id as backed up and stores its signature and both URLs, which
	 * drive the backup icon and status arrow in getView.
	 */
	public void updateRemindState(long remindId, String smdSignature, String detailUrl, String confirmUrl){
		for(Object o : items){
			RemindData item = (RemindData)o;
			if(item.remindId == remindId){
				item.smdSignature = smdSignature;
				item.backedUp = true;
				item.detailUrl = detailUrl;
				item.confirmUrl = confirmUrl;
				break;
			}
		}
		notifyDataSetChanged();
	}
	
	/**
	 * With clear false the rows are appended after the current ones without any id check; with
	 * clear true they replace the whole list.
	 */
	public void setData(List lst, boolean clear){
		if(clear) items.clear();
		items.addAll(lst);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return (RemindData)getRemindAt(position);
	}

	public RemindData getRemindAt(int position) {
		return (RemindData)items.get(position);
	}
	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids follow the row order rather than the remind.
		return position;
	}
	
	/**
	 * Adds to the first row with the same id a confirmation from the signed-in account, built from
	 * the session's user id, name and portrait, with the score and detail carried by remindReq.
	 */
	public void confirm(RemindData remindReq){
		for(Object o : items){
			RemindData item = (RemindData)o;
			if(item.remindId == remindReq.remindId){
				AccountInfo acc = Session.getInstance().getAccountInfo();
				MemberInfo memberInfo = new MemberInfo();
				memberInfo.memberId = String.valueOf(acc.userId);
				memberInfo.name = acc.userName;
				memberInfo.portrait = acc.portrait;
				item.addConfirmation(remindReq.totalScore, memberInfo, remindReq.confirmDetail);
				break;
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RemindViewHolder holder;
		RemindData remindVO = getRemindAt(position);
		// A new row view is inflated and its child view created from this position's remindTypeId;
		// a recycled view reuses the holder from its tag and relies on getItemViewType to match
		// remind types.
		if(convertView == null){
			holder = new RemindViewHolder(fragment);
			convertView = inflater.inflate(R.layout.item_remind, parent, false);
			holder.scoreView = (RemindScoreView)convertView.findViewById(R.id.item_remind_scoreview);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_remind_title);
			holder.creatorImage = (RecyclingImageView) convertView.findViewById(R.id.item_creater_image);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_remind_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.item_remind_time);
			holder.statusArrow = (ImageView) convertView.findViewById(R.id.item_remind_status_arrow);
			holder.statusButton = convertView.findViewById(R.id.item_remind_status_button);
			holder.topClick = convertView.findViewById(R.id.item_remind_topclick);
			holder.childContainer = (LinearLayout)convertView.findViewById(R.id.item_remind_child);
			holder.confirmDetailView = (TextView)convertView.findViewById(R.id.item_remind_confirmdetail);
			holder.backIcon = convertView.findViewById(R.id.back_icon);
			holder.dividerView = convertView.findViewById(R.id.item_divider);
			
			holder.childView = RemindDispatcher.createBaseView(fragment.activity, remindVO.remindTypeId);
			holder.childContainer.removeAllViews();
			holder.childContainer.addView(holder.childView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
			convertView.setTag(holder);
		}else{
			holder = (RemindViewHolder)convertView.getTag();
		}
		// Rebound on every call, because a recycled holder still shows the previous row's data.
		holder.childView.bindHandler(remindVO.shareData);
		holder.titleView.setText(remindVO.title);
		holder.nameView.setText(remindVO.createUserName);
		// The portrait loads from its URL at 48 by 48 and is stored under the portrait directory
		// by creator id; without a URL a default image is shown.
		if(!TextUtils.isEmpty(remindVO.createUserPortrait)){
			HttpBitmapDescriptor bitmapDescs = new HttpBitmapDescriptor(
					AppConfig.portraitDir+"/"+remindVO.createUserId+".png", 
					remindVO.createUserPortrait, 
					48, 
					48,
					true);
			ImageLoader.getInstance(fragment.activity).loadImage(bitmapDescs, holder.creatorImage);
		}else{
			holder.creatorImage.setImageResource(R.drawable.contact_online);
		}
		holder.timeView.setText(TimeFormatUtils.formatShortDateTime(remindVO.createTime));
		holder.scoreView.setData(remindVO);
		// Hides the divider on the last row: with 5 items, position 4 gives 5 <= 5, so the divider
		// is hidden.
		if(items!=null && items.size()<=position+1){
			holder.dividerView.setVisibility(View.GONE);
		}else{
			holder.dividerView.setVisibility(View.VISIBLE);
		}
		
		int userId = Session.getInstance().getAccountInfo().userId;
		int confirmCount = remindVO.confirmedCount;
		int readCount = remindVO.readedCount;
		// The backup icon shows only on backed-up reminds the current user created; the arrow
		// shows only when there is a confirm URL.
		holder.backIcon.setVisibility(View.GONE);
		if(FileTypeUtils.isNotBlank(remindVO.confirmUrl)){
			holder.statusArrow.setVisibility(View.VISIBLE);
		}else{
			holder.statusArrow.setVisibility(View.GONE);
		}
		holder.statusButton.setClickable(true);
		if(remindVO.createUserId == userId
				&& remindVO.backedUp){
			holder.backIcon.setVisibility(View.VISIBLE);
		}
		if(!TextUtils.isEmpty(remindVO.confirmDetail)){
			holder.confirmDetailView.setText(Html.fromHtml(remindVO.confirmDetail));
		}else{
			holder.confirmDetailView.setText("");
		}
		
		// A new click listener on each bind ties the status button to this row's remind.
		holder.statusButton.setOnClickListener(new RemindAdapterClickListener(this,remindVO));
		return convertView;
	}
	
	@Override
	public int getViewTypeCount() {
		// Must exceed every value getItemViewType returns; remind type ids from 0 to 100 fit,
		// since type 100 with the ownership suffix gives at most 10001.
		return 10010;
	}
	
	@Override
	public int getItemViewType(int position) {
		RemindData remindVO = getRemindAt(position);
		// one view type per remind type and ownership
		int sub = remindVO.isCreatedByMe() ? 0 : 1;
		// Type 3 created by the current user gives 300, and by another user 301.
		return remindVO.remindTypeId * 100 + sub;
		
	}
}
