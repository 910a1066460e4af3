/*
 * Shows an invitation screen with a title and text from the cached smdinvitation config, the
 * user's portrait and a send button. The constructors inflate the layout and fill it at once.
 * Clicks on the send button go to EmptyViewClickListener, and ContactEmptyShareCallback is kept as
 * the remind callback. fillRemindData builds the RemindData that shares the invitation from the
 * loaded title and content and the tag set through setContact.
 */
package business.contact.view;

import activity.BaseActivity;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.cloudstrategy.ConfigCache;
import business.cloudstrategy.ConfigPlaceholders;
import business.contact.model.Tag;
import business.remind.RemindAddCallback;
import business.remind.data.RemindData;
import business.remind.data.RemindData.RemindShareWay;
import business.remind.data.RemindData.RemindType;
import business.addfriend.model.AddFriendShare;

import com.tencent.esecuresdk.cache.ImageLoader;
import com.tencent.esecuresdk.picker.HttpBitmapDescriptor;
import com.tencent.esecuresdk.widget.RecyclingImageView;
import com.tencent.smd.R;

import common.config.AccountInfo;
import common.config.AppConfig;
import common.config.Session;
import common.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactEmptyView extends LinearLayout {
    /**
     * The tag the invitation is for; while it is null, fillRemindData leaves the share's tagName
     * unset.
     */
    Tag contact;

    RemindData remindData;

    BaseActivity activity;
    private TextView titleView;
    private TextView contentView;
    private View infoLayout;
    private RecyclingImageView shareIcon;
    private View sendButton;

    private Context context;
    private TextView sentenceView;

    public ContactEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        initView();
    }

    public ContactEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent, then attached by addView below with MATCH_PARENT in both
        // directions.
        View view = inflater.inflate(R.layout.contact_empty_view, null, false);
        titleView = (TextView) view.findViewById(R.id.remind_title);
        contentView = (TextView) view.findViewById(R.id.remind_content);
        infoLayout = (View) view.findViewById(R.id.remind_info_layout);
        shareIcon = (RecyclingImageView) view.findViewById(R.id.remind_shareicon);

        sendButton = view.findViewById(R.id.btn_send);

        sendButton.setOnClickListener(sendClickListener);
        sentenceView = (TextView) view.findViewById(R.id.senario_sentence);

        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Found by unwrapping the context; stays null when no BaseActivity is in the wrapper
        // chain.
        activity = findActivity(context);

        // Must run after activity is resolved, because fillViews passes it to ImageLoader.getInstance.
        fillViews();
    }


    public void setContact(Tag contact) {
        this.contact = contact;

        // Only a non-null tag changes the sentence; null keeps the layout's text.
        if (this.contact != null)
            sentenceView.setText("邀请联系人加入此标签");
    }

    private void fillViews() {
        // remindData is created here, so fillRemindData relies on fillViews having run, which both
        // constructors ensure.
        remindData = new RemindData();

        loadInvitation();
        titleView.setText(title);
        String realSecondText = content;
        contentView.setText(realSecondText);

        String iconUrl = Session.getInstance().getAccountInfo().portrait;
        // The portrait is cached as iconsDir/<userId>.png and requested at 132 by 132; with no
        // portrait URL the share icon keeps its layout image.
        String localfile = "" + Session.getInstance().getAccountInfo().userId;
        if ((TextUtils.isEmpty(iconUrl) == false)) {
            ImageLoader
                    .getInstance(activity)
                    .loadImage(new HttpBitmapDescriptor(AppConfig.iconsDir + "/" + localfile + ".png", iconUrl, 132, 132, false), shareIcon);
        }
    }

    private String title;
    private String content;

    /**
     * Reads title and content from the JSON config and replaces their placeholders; a missing key
     * gives an empty string through optString. On a JSONException both fields keep their previous
     * values, which are null on the first call, and the raw config text is logged.
     */
    private void loadInvitation() {
        String json = ConfigCache.getConfig(AppConfig.application, "smdinvitation");
        try {
            JSONObject jsObject = new JSONObject(json);
            String tmpTitle = jsObject.optString("title");
            title = ConfigPlaceholders.getInstance().replacePlaceholders(tmpTitle);
            String tmpContent = jsObject.optString("content");
            content = ConfigPlaceholders.getInstance().replacePlaceholders(tmpContent);
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.info("SmdInvitation", json);
        }
    }


    private View.OnClickListener sendClickListener = new EmptyViewClickListener(this);

    RemindAddCallback remindCallback = new ContactEmptyShareCallback(this);

    /**
     * Fills remindData as a confirmed, public, contact-type remind from the loaded title and
     * content and the session account. createTime is in seconds, so 12345 ms since the epoch gives
     * 12.
     */
    final void fillRemindData() {
        remindData.title = title;

        AccountInfo account = Session.getInstance().getAccountInfo();
        remindData.createUserId = account.userId;
        remindData.createUserName = account.userName;
        remindData.createUserPortrait = account.portrait;
        remindData.createTime = System.currentTimeMillis() / 1000;

        remindData.confirmedSelf = true;

        remindData.remindTypeId = RemindType.CONTACT.getRemindTypeId();
        remindData.shareWayId = RemindShareWay.PUBLIC.getShareWayId();

        AddFriendShare share = new AddFriendShare();
        share.desc = content;
        remindData.shareData = share;
        // share is already referenced by remindData, so setting tagName afterwards still reaches
        // it.
        if (contact != null) {
            share.tagName = contact.tagName;
        }
    }

    /**
     * Follows getBaseContext links recursively until a BaseActivity is found. A null context, or
     * one that is neither kind, ends the search with null.
     */
    private BaseActivity findActivity(Context context) {
        if (context == null)
            return null;
        if (context instanceof BaseActivity)
            return (BaseActivity) context;
        if (context instanceof ContextWrapper)
            return findActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }
}
