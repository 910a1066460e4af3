/*
 * Server reply carrying one guid string at tag 0, always written and required when read.
 */
package Protocol.MShark;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCRegist extends JceStruct{

    public String guid = "";

    public SCRegist(){
    }
    @Override
    public JceStruct newInit() {
        return new SCRegist();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(guid, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is required, so a reply lacking it fails to decode rather than yielding an empty
        // guid.
        guid = _is.readString(0, true);
    }

}
