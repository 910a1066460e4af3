/*
 * Carries a CommonInput at tag 0, the int Type at tag 1 and a ThirdpartyUserInfo at tag 2, and
 * converts them to and from the JCE tagged binary form. writeTo leaves out the two objects when
 * they are null but always writes Type, and readFrom reads the three tags in the same order.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureThirdpartySave extends JceStruct {

    static CommonInput cache_comInput;
    static int cache_Type;
    static ThirdpartyUserInfo cache_userinfo;

    public CommonInput comInput = null;
    public int Type = 0;
    public ThirdpartyUserInfo userinfo = null;

    public CSESecureThirdpartySave() {
    }

    public CSESecureThirdpartySave(CommonInput comInput, int Type,
            ThirdpartyUserInfo userinfo) {
        this.comInput = comInput;
        this.Type = Type;
        this.userinfo = userinfo;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != comInput) {
            _os.write(comInput, 0);
        }
        // Written unconditionally, so a reader always finds tag 1, even when Type is 0.
        _os.write(this.Type, 1);
        if (userinfo != null) {
            _os.write(this.userinfo, 2);
        }
    }

    static {
        // Templates that tell the stream what to build for tags 0 and 2; they are created once
        // when the class loads.
        cache_comInput = new CommonInput();
        cache_userinfo = new ThirdpartyUserInfo();
    }

    public void readFrom(JceInputStream _is) {
        this.comInput = ((CommonInput) _is.read(cache_comInput, 0, false));
        // The current Type is the default, so a stream without tag 1 keeps the old value.
        this.Type = _is.read(this.Type, 1, false);
        this.userinfo = ((ThirdpartyUserInfo) _is.read(cache_userinfo, 2,
                false));
    }
}
