package Protocol.MUrlScan;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * URL scan verdict, with only the fields UrlCheckResultV2 copies.
 */
public final class ScanResult extends JceStruct{

    public int level = 0;
    public long maliceType = 0L;
    public String title = "";
    public String body = "";
    public int linkType = 0;

    public ScanResult(){
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(level, 0);
        _os.write(maliceType, 1);
        if (null != title) {
            _os.write(title, 2);
        }
        if (null != body) {
            _os.write(body, 3);
        }
        _os.write(linkType, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        level = _is.read(level, 0, false);
        maliceType = _is.read(maliceType, 1, false);
        title = _is.readString(2, false);
        body = _is.readString(3, false);
        linkType = _is.read(linkType, 4, false);
    }

}
