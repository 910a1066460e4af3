/*
 * Keeps a vote's expired and voted flags alongside its source text, and stores all three in one
 * string. getTitle appends the flags as two digits, and setSource strips them back off.
 */
package business.vote.model;

import common.utils.FileTypeUtils;

import smd.sharkauto.MESecure.SC_SmdGetContext_VoteSmd;
import smd.sharkauto.MESecure.SC_SmdInfo;

import business.remindunknown.model.UnknownRemindType;

import pelmelix.common.module.sdknetpool.sharknetwork.ConverterUtil;

public class VoteState extends UnknownRemindType {

    public boolean expired;

    public boolean voted;

    @Override
    public void applyInfo(SC_SmdInfo share) {
        super.applyInfo(share);
        if (share != null) {
            SC_SmdGetContext_VoteSmd context = new SC_SmdGetContext_VoteSmd();
            ConverterUtil.getJceStruct(share.respContext, context);
            // Without vote info, both flags keep their earlier values.
            if (context.voteinfo != null) {
                this.expired = context.voteinfo.expireflag;
                this.voted = context.voteinfo.voteflag;
            }
        }
    }

    /**
     * For example, text Lunch that is not expired and is voted gives Lunch01; null text gives just
     * the two digits.
     */
    @Override
    public String getTitle() {
        // two trailing flag digits, read back by setSource
        return (sourceText == null ? "" : sourceText) + (expired ? 1 : 0) + (voted ? 1 : 0);
    }

    @Override
    public void setSource(Long sourceId, String sourceText) {
        this.sourceId = sourceId;
        // Blank text is stored unchanged and the flags keep their values. Non-blank text is
        // expected to end with the two digits that getTitle appends.
        if (FileTypeUtils.isBlank(sourceText)) {
            this.sourceText = sourceText;
        } else {
            // Lunch01 gives 01, so expired is false, voted is true and sourceText becomes Lunch.
            // Any character other than 1 reads as false.
            String sstate = sourceText.substring(sourceText.length() - 2);
            this.expired = sstate.charAt(0) == '1';
            this.voted = sstate.charAt(1) == '1';
            this.sourceText = sourceText.substring(0, sourceText.length() - 2);
        }
    }
}
