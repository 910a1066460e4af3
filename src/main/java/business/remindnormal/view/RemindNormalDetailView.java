/*
 * Detail view for a normal remind, inflated from remindnormal_child_detail, showing description
 * text, an optional voice player and image attachments. bindData fills the text and voice at once
 * and posts a DetailRefreshTask 100 ms later on a Handler shared by the class; onReset posts an
 * ImageRecycleTask the same way. showAttachments maps each attachment index to a fixed image view
 * slot, builds a download descriptor for it, starts the image load and attaches a preview click
 * listener.
 */
package business.remindnormal.view;

import activity.BaseActivity;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import application.App;

import business.common.RemindChildBaseConfig.RemindChildDetailBaseView;
import business.remind.data.RemindData;
import business.remindnormal.model.AudioItem;
import business.remindnormal.model.RemindNormalContent;

import common.config.AppConfig;
import common.config.UrlBuilder;
import common.utils.CollectionUtils;
import common.utils.ConfigUtil;

import com.tencent.esecuresdk.cache.ImageLoader;
import com.tencent.esecuresdk.picker.HttpBitmapDescriptor;
import com.tencent.esecuresdk.widget.RecyclingImageView;
import com.tencent.smd.R;

import java.util.ArrayList;
import java.util.List;

public class RemindNormalDetailView extends RemindChildDetailBaseView {
    /**
     * Static, so every instance posts through it; a Handler built with no arguments binds to the
     * looper of the thread that runs this class's static initializer.
     */
    private static final Handler handler = new Handler();
    View rootView;
    /**
     * Content of the last bound remind; showAttachments reads its attachments, so bindData must
     * run before it.
     */
    RemindNormalContent noteData;
    /**
     * showAttachments casts this to BaseActivity, so the view must be created with an activity
     * context.
     */
    private Context context;
    private TextView contentView;
    private LinearLayout attachPanel;
    private ESAudioPlayerView audioPlayer;

    public RemindNormalDetailView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public RemindNormalDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public RemindNormalDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.remindnormal_child_detail, null, false);
        contentView = (TextView) rootView.findViewById(R.id.content);
        attachPanel = (LinearLayout) rootView.findViewById(R.id.attach_panel);
        audioPlayer = (ESAudioPlayerView) rootView.findViewById(R.id.audioplayer);
        // The layout was inflated without a parent and is added here with -1, -1, which is
        // MATCH_PARENT for both width and height.
        addView(rootView, -1, -1);
    }

    @Override
    public void bindData(RemindData remindData) {
        // shareData must be a RemindNormalContent or the cast throws ClassCastException.
        noteData = (RemindNormalContent) remindData.shareData;
        contentView.setText(noteData.description);
        // Text that is null, empty or only whitespace hides the content view; otherwise it is
        // shown.
        if (TextUtils.isEmpty(noteData.description) ||
                noteData.description.trim().length() == 0) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
        }
        // The player is shown only for a voice item whose resourceId is non-zero; a null item or
        // an id of 0 hides it.
        if (noteData.voiceItem != null && noteData.voiceItem.resourceId != 0) {
            audioPlayer.setVisibility(VISIBLE);
            audioPlayer.setData(noteData.voiceItem, null);
        } else {
            audioPlayer.setVisibility(GONE);
        }
        // Attachment work is deferred by 100 ms instead of being done inline, and a new task is
        // posted on every bind.
        handler.postDelayed(new DetailRefreshTask(this), 100);
    }

    final void showAttachments() {
        // The cast runs before the empty check, so a context that is not a BaseActivity fails even
        // when there are no attachments.
        BaseActivity activity = (BaseActivity) context;
        // An empty attachment list, as CollectionUtils judges it, hides the whole panel.
        if (CollectionUtils.isEmpty(noteData.attachments)) {
            attachPanel.setVisibility(View.GONE);
        } else {
            attachPanel.setVisibility(View.VISIBLE);
            // The same list object goes to every listener created in the loop while it is still
            // being filled, together with that listener's index i.
            ArrayList<HttpBitmapDescriptor> bitmapDescriptorList = new ArrayList<>();
            for (int i = 0; i < noteData.attachments.size(); i++) {
                RecyclingImageView imageView = (RecyclingImageView) rootView.findViewById(getImageViewId(i));
                imageView.setVisibility(View.VISIBLE);
                HttpBitmapDescriptor descriptor = new HttpBitmapDescriptor();
                // Each attachment is cast to AudioItem, which supplies the local path as well as
                // the resource id and signature that build the download URL.
                descriptor.path = ((AudioItem) noteData.attachments.get(i)).filePathOne;
                descriptor.url = UrlBuilder.getDownloadFileUrl(((AudioItem) noteData.attachments.get(i)).remindResourceId,
                        ((AudioItem) noteData.attachments.get(i)).smdSignature);
                // Target width is the screen width less 40 dp converted to pixels, and target
                // height is the full screen height.
                descriptor.width = App.SCREEN_WIDTH - ConfigUtil.dpToPx(AppConfig.application, 40.0F);
                descriptor.height = App.SCREEN_HEIGHT;
                descriptor.sortOrder = R.drawable.photo_holder; // pass the id of your place holder
                bitmapDescriptorList.add(descriptor);
                imageView.setOnClickListener(new PhotoPreviewClickListener(this,activity, bitmapDescriptorList, i));
                ImageLoader.getInstance(context).loadImage(descriptor, imageView);
            }
        }
    }

    /**
     * Maps attachment index 0 through 8 to its image view id in the layout; any other index yields
     * -1.
     */
    int getImageViewId(int i) {
        int id;
        switch (i) {
            case 0:
                id = R.id.urlImageView0;
                break;
            case 1:
                id = R.id.urlImageView1;
                break;
            case 2:
                id = R.id.urlImageView2;
                break;
            case 3:
                id = R.id.urlImageView3;
                break;
            case 4:
                id = R.id.urlImageView4;
                break;
            case 5:
                id = R.id.urlImageView5;
                break;
            case 6:
                id = R.id.urlImageView6;
                break;
            case 7:
                id = R.id.urlImageView7;
                break;
            case 8:
                id = R.id.urlImageView8;
                break;
            default:
                id = -1;
        }
        return id;
    }

    @Override
    public void onReset() {
        super.onReset();
        // After the base reset, the image work is delayed by 100 ms on the shared handler, as in
        // bindData.
        handler.postDelayed(new ImageRecycleTask(this), 100);
    }

}
