/*
 * Personal tab screen showing the user's avatar and name, the efficiency chart, a fixed list of
 * settings rows and rows read from remote config. The content view is inflated and bound once,
 * then reused. Each resume while logged in tints the system bar, rebuilds the config rows and
 * sends a new efficiency request with a PersonalScoreCallback that holds this fragment. ChartView
 * reports through ChartTypeTitleUpdater, and the rows and avatar each get a click listener that
 * holds this fragment.
 */
package business.personal.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.cloudstrategy.StrategyManager;
import business.personal.PersonalManager;

import com.tencent.esecuresdk.cache.ImageLoader;
import com.tencent.esecuresdk.picker.HttpBitmapDescriptor;
import com.tencent.esecuresdk.imagefetch.SystemBarTint;
import com.tencent.esecuresdk.widget.RecyclingImageView;
import com.tencent.smd.R;

import common.config.AppConfig;
import common.config.Session;
import common.config.UrlBuilder;
import common.utils.FileTypeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import view.fragment.BaseFragment;

public class FragmentPersonal extends BaseFragment {


    private TextView nameText;
    /**
     * chartView and the chart title fields are package-private, so same-package classes such as
     * the listeners built with this fragment can reach them.
     */
    ChartView chartView;
    private RecyclingImageView avatarView;
    private LinearLayout defaultSettingsContainer;
    private LinearLayout dynamicItemsContainer;
    View chartRedirectLayout;

    View chartRedirectView;
    TextView chartTitle;
    TextView chartSubTitle;
    String emptyValue="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Reusing contentView means bindViews runs once, so settings rows are not added twice. A
        // view still attached to an old parent must be detached first; adding it again would throw
        // IllegalStateException.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_personal, container, false);
            bindViews();
        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeViewInLayout(contentView);
            }
        }
        return contentView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged out nothing is reloaded, so the chart and rows keep whatever they last
        // showed.
        if (Session.getInstance().getAccountInfo().loggedIn) {

            SystemBarTint bar = new SystemBarTint(getActivity());
            bar.setVisible(true);
            bar.setBarBackground(R.color.color_app_base);
            loadDynamicItems();
            // Each resume sends a new request. PersonalManager holds only one callback, so a
            // request still pending from an earlier resume loses its callback.
            PersonalManager.getInstance().requestEfficiency(new PersonalScoreCallback(this));
        }
    }

    /**
     * Opens the app's download page, where the newer version is.
     */
    public void goUpgrade() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UrlBuilder.getAppDownloadUrl())));
    }

    private void bindViews() {
        // The redirect view starts hidden; the click listener is on the surrounding layout.
        chartRedirectView =contentView.findViewById(R.id.chart_redirect);
        chartRedirectView.setVisibility(View.GONE);

        chartRedirectLayout = contentView.findViewById(R.id.chart_redirect_layout);
        chartRedirectLayout.setOnClickListener(new ExecutionUrlClickListener(this));
        chartTitle=(TextView)contentView.findViewById(R.id.chart_title);
        chartSubTitle=(TextView)contentView.findViewById(R.id.chart_sub_title);
        avatarView = (RecyclingImageView) contentView.findViewById(R.id.personal_image);
        // The avatar is fetched only when a portrait URL exists. It is cached under portraitDir as
        // the thirdPartyId plus .png, with size arguments of 126 and 126.
        if (!TextUtils.isEmpty(Session.getInstance().getAccountInfo().portrait)) {
            HttpBitmapDescriptor avatarOp = new HttpBitmapDescriptor(
                    AppConfig.portraitDir + "/" +
                            Session.getInstance().getAccountInfo().thirdPartyId + ".png",
                    Session.getInstance().getAccountInfo().portrait,
                    126, 126, true);
            ImageLoader.getInstance(activity).loadImage(avatarOp, avatarView);
        }
        avatarView.setOnClickListener(new PersonalDetailsClickListener(this));

        nameText = (TextView) contentView.findViewById(R.id.personal_name);
        // The name is read once here. Since bindViews runs once per contentView, later changes to
        // the session name are not shown.
        nameText.setText(Session.getInstance().getAccountInfo().userName);

        chartView = (ChartView) contentView.findViewById(R.id.personal_chart_view);
        chartView.setListener(new ChartTypeTitleUpdater(this));
        dynamicItemsContainer = (LinearLayout) contentView.findViewById(R.id.h5settings_container);
        defaultSettingsContainer = (LinearLayout) contentView.findViewById(R.id.default_settings_container);
        buildSettingItems();
    }

    /**
     * Adds four fixed rows in this order: invite, tags, update check, about. The update row shows
     * the new version text only when the session reports an upgrade. Otherwise its text is null,
     * and canUpdate false goes to both the row and its listener.
     */
    private void buildSettingItems() {
        PersonalSettingItem inviteItem = new PersonalSettingItem(activity);
        inviteItem.setItem("推荐给好友", false, new ShareClickListener(this));

        PersonalSettingItem tagItem = new PersonalSettingItem(activity);
        tagItem.setItem("标签管理", true, new TagListClickListener(this));

        PersonalSettingItem updateItem = new PersonalSettingItem(activity);
        boolean canUpdate = Session.getInstance().hasUpgrade();
        String updateText = canUpdate
                ? "有新版本:" + FileTypeUtils.intToVersion(
                Session.getInstance().getUpgradeInfo().versionCode)
                : null;
        updateItem.setItem("检查更新", true, updateText, canUpdate,
                new UpdateClickListener(this, canUpdate));

        PersonalSettingItem aboutItem = new PersonalSettingItem(activity);
        aboutItem.setItem("关于", true, new AboutClickListener(this));

        defaultSettingsContainer.addView(inviteItem,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        defaultSettingsContainer.addView(tagItem,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        defaultSettingsContainer.addView(updateItem,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        defaultSettingsContainer.addView(aboutItem,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Reads a JSON array of objects with title and navurl from the me_dynamic_items config and
     * turns each into a web row. Entries where either field is blank are skipped.
     */
    private void loadDynamicItems() {
        try {
            String me_dynamic_items = StrategyManager.getInstance().getConfig(activity, "me_dynamic_items");
            JSONArray arr = new JSONArray(me_dynamic_items);
            // Old rows are cleared only after the array parses. On a parse failure the previous
            // rows stay, and the exception message is shown as a toast. A failure later in the
            // loop leaves the rows added so far.
            dynamicItemsContainer.removeAllViews();
            if (arr != null && arr.length() > 0) {
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject jsonObject = arr.getJSONObject(i);
                    String title = jsonObject.optString("title");
                    String navurl = jsonObject.optString("navurl");
                    if (FileTypeUtils.isNotBlank(title) && FileTypeUtils.isNotBlank(navurl)) {
                        PersonalSettingItem item = new PersonalSettingItem(activity);
                        item.setWebItem(this,title, navurl);
                        dynamicItemsContainer.addView(item,
                                new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT));
                    }
                }
            }

        } catch (Exception e) {
            showToast(e.getMessage());
        }
    }


}
