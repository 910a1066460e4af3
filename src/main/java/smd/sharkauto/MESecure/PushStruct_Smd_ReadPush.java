/*
 * Push payload with a single long share id at JCE tag 0. The sender fills it via the constructor
 * and the receiver restores it with readFrom.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 推送消息 - 共享消息已读情况
 */
public final class PushStruct_Smd_ReadPush extends JceStruct {

    /**
     * 共享id
     */
    public long shareId = 0;

    public PushStruct_Smd_ReadPush() {
    }

    public PushStruct_Smd_ReadPush(long shareId) {
        this.shareId = shareId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(shareId, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current shareId serves as the default, so an absent tag leaves it unchanged.
        shareId = (long) _is.read(shareId, 0, false);
    }
}
