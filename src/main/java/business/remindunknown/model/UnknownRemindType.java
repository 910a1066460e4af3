package business.remindunknown.model;

import business.common.RemindHandler;

import smd.sharkauto.MESecure.CSESecureSmdCreateShare;
import smd.sharkauto.MESecure.SC_SmdInfo;

/**
 * Content of a remind whose type the app shows only as text: the share id and its description.
 * Subclasses (add-friend, vote) keep their own extra state.
 */
public class UnknownRemindType implements RemindHandler {
    public Long sourceId = 0L;
    public String sourceText = "";

    @Override
    public String getTitle() {
        return sourceText;
    }

    @Override
    public String getSubtitle() {
        return sourceText;
    }

    @Override
    public void bindSource(long sourceId, String sourceUrl) {
        this.sourceId = sourceId;
    }

    @Override
    public void setSource(Long sourceId, String sourceText) {
        this.sourceId = sourceId;
        this.sourceText = sourceText;
    }

    @Override
    public void applyInfo(SC_SmdInfo shareInfo) {
        sourceId = shareInfo.shareId;
        sourceText = shareInfo.desc;
    }

    @Override
    public void applyShare(CSESecureSmdCreateShare share) {
        share.shareInfo.desc = sourceText;
    }
}
