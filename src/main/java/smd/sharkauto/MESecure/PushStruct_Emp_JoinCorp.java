/*
 * Push payload carrying a user id and a company id as JCE tags 0 and 1. readFrom mirrors writeTo's
 * tags, and both fields start at 0.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PushStruct_Emp_JoinCorp extends JceStruct {

    /**
     * 用户在系统中的唯一标识
     */
    public int uid = 0;

    /**
     * 企业唯一号
     */
    public int cid = 0;

    public PushStruct_Emp_JoinCorp() {
    }

    public PushStruct_Emp_JoinCorp(int uid, int cid) {
        this.uid = uid;
        this.cid = cid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 0);
        _os.write(cid, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // An absent tag keeps the field's prior value because that value is the read default; on a
        // fresh instance that value is 0.
        uid = (int) _is.read(uid, 0, false);
        cid = (int) _is.read(cid, 1, false);
    }
}
