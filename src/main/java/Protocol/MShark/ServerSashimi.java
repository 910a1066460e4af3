/*
 * One server-side unit inside a ServerShark: a command, sequence numbers, result codes, an opaque
 * payload and an optional ServerPush. cmd and retCode are always written, the rest only when
 * non-zero or non-null. On read, only cmd is required.
 */
package Protocol.MShark;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ServerSashimi extends JceStruct{

    public int cmd = 0;
    public int seqNo = 0;
    public int refSeqNo = 0;
    public int retCode = 0;
    public int dataRetCode = 0;
    public byte[] data = null;
    public ServerPush push = null;

    public ServerSashimi(){
    }
    @Override
    public JceStruct newInit() {
        return new ServerSashimi();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(cmd, 0);
        if (0 != seqNo) {
            _os.write(seqNo, 1);
        }
        if (0 != refSeqNo) {
            _os.write(refSeqNo, 2);
        }
        // retCode is written even when it is 0, yet readFrom treats tag 3 as optional, so a peer
        // may omit it and the field then keeps its current value.
        _os.write(retCode, 3);
        if (0 != dataRetCode) {
            _os.write(dataRetCode, 4);
        }
        if (null != data) {
            _os.write(data, 5);
        }
        if (null != push) {
            _os.write(push, 6);
        }
    }

    /**
     * Shared type samples: a byte array for the payload at tag 5 and a ServerPush prototype for
     * tag 6.
     */
    static byte[] cache_data;
    static ServerPush cache_push;
    @Override
    public void readFrom(JceInputStream _is) {
        cmd = _is.read(cmd, 0, true);
        seqNo = _is.read(seqNo, 1, false);
        refSeqNo = _is.read(refSeqNo, 2, false);
        retCode = _is.read(retCode, 3, false);
        dataRetCode = _is.read(dataRetCode, 4, false);
        if (cache_data == null) {
            cache_data = new byte[] {0};
        }
        data = _is.read(cache_data, 5, false);
        if (cache_push == null) {
            cache_push = new ServerPush();
        }
        push = (ServerPush) _is.read(cache_push, 6, false);
    }

}
