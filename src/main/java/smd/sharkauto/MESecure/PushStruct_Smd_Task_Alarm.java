/*
 * Push payload with a single long share id at JCE tag 0, using the same encoding as the other
 * share-id pushes.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 通知闹钟 - 推送消息
 */
public final class PushStruct_Smd_Task_Alarm extends JceStruct {

    /**
     * 共享id
     */
    public long shareId = 0;

    public PushStruct_Smd_Task_Alarm() {
    }

    /**
     * For example, new PushStruct_Smd_Task_Alarm(99L) writes 99 under tag 0, and readFrom on the
     * receiver sets shareId back to 99.
     */
    public PushStruct_Smd_Task_Alarm(long shareId) {
        this.shareId = shareId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(shareId, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        shareId = (long) _is.read(shareId, 0, false);
    }
}
