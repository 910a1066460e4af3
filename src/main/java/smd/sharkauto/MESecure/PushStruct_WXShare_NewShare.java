/*
 * Push payload with the same encoding as the comment push: an int company id at tag 0 and a long
 * share id at tag 1.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 推送消息 - 新的共享
 */
public final class PushStruct_WXShare_NewShare extends JceStruct {

    /**
     * 企业helperCid
     */
    public int cid = 0;

    /**
     * 共享id
     */
    public long shareId = 0;

    public PushStruct_WXShare_NewShare() {
    }

    /**
     * For example, (5, 2048L) is written as 5 under tag 0 and 2048 under tag 1, and readFrom
     * restores the same pair.
     */
    public PushStruct_WXShare_NewShare(int cid, long shareId) {
        this.cid = cid;
        this.shareId = shareId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(cid, 0);
        _os.write(shareId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        cid = (int) _is.read(cid, 0, false);
        // An absent tag leaves the field at its current value, 0 on a fresh instance.
        shareId = (long) _is.read(shareId, 1, false);
    }
}
