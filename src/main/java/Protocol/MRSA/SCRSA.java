/*
 * Carries a session id string under JCE tag 0. It is written only when non-null and read back as
 * an optional field.
 */
package Protocol.MRSA;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCRSA extends JceStruct{

    public String sessionId = "";

    public SCRSA(){
    }
    @Override
    public JceStruct newInit() {
        return new SCRSA();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != sessionId) {
            _os.write(sessionId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional here, so a message without it does not fail to decode.
        sessionId = _is.readString(0, false);
    }

}
