/*
 * List item view for a normal remind that shows either the voice player or the description text,
 * plus an attachment count line. Layout remindnormal_child_item is inflated once per instance, and
 * bindHandler can rebind the same child views to new data.
 */
package business.remindnormal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import business.common.RemindChildBaseConfig.RemindChildBaseView;
import business.common.RemindHandler;

import common.utils.CollectionUtils;

import com.tencent.smd.R;

import java.text.MessageFormat;

import business.remindnormal.model.RemindNormalContent;

public class RemindNormalItemView extends RemindChildBaseView {
    TextView descView;
    ESAudioPlayerView playerView;
    TextView attachmentView;
    /**
     * Used only to read the attachment label string resource.
     */
    private Context context;

    public RemindNormalItemView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public RemindNormalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public RemindNormalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.remindnormal_child_item, null, false);
        descView = (TextView) view.findViewById(R.id.item_remind_desc);
        playerView = (ESAudioPlayerView) view.findViewById(R.id.remind_player_view);
        attachmentView = (TextView) view.findViewById(R.id.item_remind_attachment);
        // -1, -1 makes the inflated layout fill the parent in both directions.
        addView(view, -1, -1);
    }

    @Override
    public void bindHandler(RemindHandler remindHandler) {
        // The handler passed in must be a RemindNormalContent or the cast fails.
        RemindNormalContent data = (RemindNormalContent) remindHandler;
        // Voice takes priority over text: a voice item with resourceId above 0 hides the
        // description entirely; otherwise the description is shown and the player is hidden.
        if (data.voiceItem != null && data.voiceItem.resourceId > 0) {
            descView.setVisibility(GONE);
            playerView.setVisibility(View.VISIBLE);
            playerView.setData(data.voiceItem, null);
        } else {
            playerView.setVisibility(GONE);
            descView.setVisibility(View.VISIBLE);
            descView.setText(data.description);
        }
        // String.valueOf passes the count as text, so MessageFormat applies no number formatting;
        // for example, 1200 stays "1200" rather than becoming "1,200".
        attachmentView.setText(MessageFormat.format(context.getString(R.string.remind_attachement), String.valueOf(CollectionUtils.size(data.attachments))));
        // The label text is set even when the count is zero, but the view is shown only when there
        // is at least one attachment.
        if (CollectionUtils.isNotEmpty(data.attachments)) {
            attachmentView.setVisibility(VISIBLE);
        } else {
            attachmentView.setVisibility(GONE);
        }

    }
}
