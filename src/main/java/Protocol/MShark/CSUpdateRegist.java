/*
 * Wraps a full CSRegist together with a previous guid string for a re-registration. Both tags, 0
 * and 1, are always written and are required on read.
 */
package Protocol.MShark;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CSUpdateRegist extends JceStruct{

    public CSRegist reqRegist = null;
    public String oldGuid = "";

    public CSUpdateRegist(){
    }
    @Override
    public JceStruct newInit() {
        return new CSUpdateRegist();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(reqRegist, 0);
        _os.write(oldGuid, 1);
    }

    /**
     * A shared prototype that tells the stream which struct type to decode at tag 0; it is created
     * once, on the first read.
     */
    static CSRegist cache_reqRegist;
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_reqRegist == null) {
            cache_reqRegist = new CSRegist();
        }
        reqRegist = (CSRegist) _is.read(cache_reqRegist, 0, true);
        oldGuid = _is.readString(1, true);
    }

}
