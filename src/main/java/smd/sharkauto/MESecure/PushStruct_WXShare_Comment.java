/*
 * Push payload with an int company id at tag 0 and a long share id at tag 1. The write and read
 * orders match tag for tag.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 推送消息 - 新的评论
 */
public final class PushStruct_WXShare_Comment extends JceStruct {

    /**
     * 企业helperCid
     */
    public int cid = 0;

    /**
     * 共享id
     */
    public long shareId = 0;

    public PushStruct_WXShare_Comment() {
    }

    /**
     * For example, new PushStruct_WXShare_Comment(3, 1000L) writes 3 under tag 0 and 1000 under
     * tag 1.
     */
    public PushStruct_WXShare_Comment(int cid, long shareId) {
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
        // Both reads are optional, and each falls back to the field's current value when its tag
        // is absent.
        shareId = (long) _is.read(shareId, 1, false);
    }
}
