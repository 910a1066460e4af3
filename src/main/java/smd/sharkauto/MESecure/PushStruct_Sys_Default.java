/*
 * Push payload with a single boolean at tag 0 that defaults to true. A default-constructed
 * instance therefore serializes true.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 默认的推送数据
 */
public final class PushStruct_Sys_Default extends JceStruct {

    /**
     * 占位字段
     */
    public boolean VOID = true;

    public PushStruct_Sys_Default() {
    }

    public PushStruct_Sys_Default(boolean VOID) {
        this.VOID = VOID;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(VOID, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Because the current value is the default, a read without tag 0 leaves VOID at true on a
        // fresh instance.
        VOID = (boolean) _is.read(VOID, 0, false);
    }
}
