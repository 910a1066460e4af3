/*
 * Carries device-level initialization parameters as a JCE struct: the CommonInput header at tag 0
 * and a pushToken string at tag 1.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 *终端全局参数初始化
 */
public final class CSESecureDevInit extends JceStruct
{
    public CommonInput comInput = null;
    public String pushToken = "";
    public CSESecureDevInit()
    {
    }

    public CSESecureDevInit(CommonInput comInput, String pushToken)
    {
        this.comInput = comInput;
        this.pushToken = pushToken;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.comInput)
        {
            _os.write(this.comInput, 0);
        }
        // A null pushToken leaves tag 1 out of the stream, and readFrom treats that tag as
        // optional.
        if (null != this.pushToken)
        {
            _os.write(this.pushToken, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // Unlike the statically initialized structs here, this header prototype is created lazily
        // on the first decode. cache_comInput therefore stays null until readFrom first runs.
        if (null == CSESecureDevInit.cache_comInput)
        {
            CSESecureDevInit.cache_comInput = new CommonInput();
        }
        this.comInput = ((CommonInput)_is.read(CSESecureDevInit.cache_comInput, 0, false));
        this.pushToken = _is.readString(1, false);
    }

    static CommonInput cache_comInput;
}
