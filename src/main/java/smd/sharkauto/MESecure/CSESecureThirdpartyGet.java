/*
 * Carries an int Type at tag 0 and a list vUserIds at tag 1, and converts them to and from the JCE
 * tagged binary form. Type is always written, while a null list is left out of the stream.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CSESecureThirdpartyGet extends JceStruct {

    public int Type = 0;
    public ArrayList vUserIds = null;

    static int cache_Type = 0;
    static ArrayList cache_vUserIds;

    public CSESecureThirdpartyGet() {
    }

    public CSESecureThirdpartyGet(int Type, ArrayList vUserIds) {
        this.Type = Type;
        this.vUserIds = vUserIds;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.Type, 0);
        if (vUserIds != null) {
            _os.write(this.vUserIds, 1);
        }
    }

    static {
        // The single empty-string element tells the stream that tag 1 holds a list of strings; its
        // contents are a type template only.
        cache_vUserIds = new ArrayList();
        cache_vUserIds.add("");
    }

    public void readFrom(JceInputStream _is) {
        // A missing tag 0 leaves Type unchanged; a missing tag 1 makes vUserIds null.
        this.Type = _is.read(this.Type, 0, false);
        this.vUserIds = ((ArrayList) _is.read(cache_vUserIds, 1, false));
    }
}
