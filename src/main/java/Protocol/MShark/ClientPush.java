/*
 * Carries one long push id under JCE tag 0. It is sent only when non-zero and read back as
 * optional.
 */
package Protocol.MShark;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ClientPush extends JceStruct{

    public long pushId = 0L;

    public ClientPush(){
    }
    @Override
    public JceStruct newInit() {
        return new ClientPush();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (0L != pushId) {
            _os.write(pushId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing pushId as the fallback means an absent tag leaves 0 on a fresh object, matching
        // what writeTo omits.
        pushId = _is.read(pushId, 0, false);
    }

}
