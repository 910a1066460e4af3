/*
 * Stores a synced opera message only when it arrived without error and its id is newer than the
 * stored one; the sync is logged either way.
 */
package business.login;

import android.text.TextUtils;

import business.cloudstrategy.StrategyEventListener;
import common.sp.SettingSP;
import common.utils.LogUtils;

final class OperaMessageStrategyListener implements StrategyEventListener {

    @Override
    public void onSyncResult(String error, int msgId, String url) {
        if (TextUtils.isEmpty(error)) {
            // Example: with stored id 5, msgId 7 saves the message, while msgId 5 or lower is
            // ignored.
            if (SettingSP.getOperaLatestMsgId() < msgId) {
                SettingSP.setOperaMessage(msgId, url, true);
            }
        }

        LogUtils.info("operamessage", "sync opera message, err:" + error + ", msgid:" + msgId
                + ", url:" + url);
    }

}
