/*
 * Common result record with an int code at tag 0, defaulting to -1, and a message string at tag 1.
 * Each response struct here embeds it as its tag-0 field.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 通用返回数据
 */
public final class ReturnValue extends JceStruct {

    /**
     * 属于ReturnCode
     */
    public int ret = -1;

    /**
     * 返回错误信息
     */
    public String message = "";

    public ReturnValue() {
    }

    public ReturnValue(int ret, String message) {
        this.ret = ret;
        this.message = message;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(ret, 0);

        // A null message is skipped, so the encoding then holds only tag 0.
        if (message != null) {
            _os.write(message, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        ret = (int) _is.read(ret, 0, false);

        // Unlike ret, message gets no default from its current value; its result comes only from
        // readString.
        message = _is.readString(1, false);
    }
}
