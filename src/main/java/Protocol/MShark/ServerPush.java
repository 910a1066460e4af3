/*
 * Server-side push record with one long id at tag 0, laid out the same way as ClientPush; a zero
 * id is left out of the stream.
 */
package Protocol.MShark;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ServerPush extends JceStruct{

    public long pushId = 0L;

    public ServerPush(){
    }
    @Override
    public JceStruct newInit() {
        return new ServerPush();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (0L != pushId) {
            _os.write(pushId, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // An absent tag keeps the current pushId, which is 0 on a fresh object.
        pushId = _is.read(pushId, 0, false);
    }

}
