/*
 * Carries a nested CommonInput block plus four values (an int type, a page index, a page size and
 * a boolean flag), and converts them to and from a tagged JCE stream. writeTo emits the fields
 * under tags 0 to 4, and readFrom reads the same tags back, so the two methods must keep identical
 * tag numbers. The static cache_comInput is built once when the class loads. Its only use is as
 * the decoding template for tag 0.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSESecureSmdGetShareList extends JceStruct{
    static CommonInput cache_comInput;
    public CommonInput comInput = null;
    public int getType = 0;
    public int pageIndex = 0;
    public int pageSize = 0;
    public boolean dontFilterUserInfo = false;
    public CSESecureSmdGetShareList () {

    }

    public CSESecureSmdGetShareList (CommonInput comInput, int getType, int pageIndex, int pageSize, boolean dontFilterUserInfo) {
        this.comInput = comInput;
        this.getType = getType;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.dontFilterUserInfo = dontFilterUserInfo;
    }

    public void writeTo(JceOutputStream stream) {
        // comInput is optional on the wire: when it is null, tag 0 is left out rather than
        // written, and the int and boolean fields that follow are still written.
        if(this.comInput != null) {
            stream.write(this.comInput, 0);
        }

        // Primitive fields are written unconditionally, even when they hold their zero or false
        // defaults.
        stream.write(this.getType, 1);
        stream.write(this.pageIndex, 2);
        stream.write(this.pageSize, 3);
        stream.write(this.dontFilterUserInfo, 4);
    }

    public void readFrom(JceInputStream stream) {
        this.comInput = (CommonInput)stream.read(cache_comInput, 0, false);
        // Each primitive read passes the field's current value as the default, and the false
        // argument marks the tag optional. A stream without that tag therefore leaves the field as
        // it was instead of failing.
        this.getType = stream.read(this.getType, 1, false);
        this.pageIndex = stream.read(this.pageIndex, 2, false);
        this.pageSize = stream.read(this.pageSize, 3, false);
        this.dontFilterUserInfo = stream.read(this.dontFilterUserInfo, 4, false);
    }

    static {
        cache_comInput = new CommonInput();
    }
}
