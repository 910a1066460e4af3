/*
 * Carries a CommonInput at tag 0 and a list vUserIds at tag 1, and converts them to and from the
 * JCE tagged binary form. Either field may be null, and a null field is left out of the stream by
 * writeTo.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CSESecureThirdpartyGetByUId extends JceStruct {

    static CommonInput cache_comInput;
    static ArrayList cache_vUserIds;

    public CommonInput comInput = null;
    public ArrayList vUserIds = null;

    public CSESecureThirdpartyGetByUId() {
    }

    public CSESecureThirdpartyGetByUId(CommonInput comInput, ArrayList vUserIds) {
        this.comInput = comInput;
        this.vUserIds = vUserIds;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != comInput) {
            _os.write(comInput, 0);
        }
        if (vUserIds != null) {
            _os.write(this.vUserIds, 1);
        }
    }

    static {
        // Built once when the class loads, so readFrom needs no null check before using these
        // templates.
        cache_comInput = new CommonInput();
        cache_vUserIds = new ArrayList();
        // The single Long element tells the stream that tag 1 holds a list of longs, unlike the
        // list of strings that CSESecureThirdpartyGet reads.
        cache_vUserIds.add(Long.valueOf(0L));
    }

    public void readFrom(JceInputStream _is) {
        this.comInput = ((CommonInput) _is.read(cache_comInput, 0, false));
        this.vUserIds = ((ArrayList) _is.read(cache_vUserIds, 1, false));
    }
}
