/*
 * One client-side unit inside a ClientShark: a command number, sequence numbers, an opaque
 * payload, an ident, result codes and an optional ClientPush. cmd is mandatory at tag 0. Every
 * other field is written only when non-zero or non-null and read as optional, using tags 1 to 7.
 */
package Protocol.MShark;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ClientSashimi extends JceStruct{

    public int cmd = 0;
    public int seqNo = 0;
    public int refSeqNo = 0;
    /**
     * The payload sits at tag 3. This tag layout differs from ServerSashimi, where data sits at
     * tag 5 and retCode at tag 3.
     */
    public byte[] data = null;
    public long ident = 0L;
    public int retCode = 0;
    public int dataRetCode = 0;
    public ClientPush push = null;

    public ClientSashimi(){
    }
    @Override
    public JceStruct newInit() {
        return new ClientSashimi();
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
        if (null != data) {
            _os.write(data, 3);
        }
        if (0L != ident) {
            _os.write(ident, 4);
        }
        if (0 != retCode) {
            _os.write(retCode, 5);
        }
        if (0 != dataRetCode) {
            _os.write(dataRetCode, 6);
        }
        if (null != push) {
            _os.write(push, 7);
        }
    }

    /**
     * Static samples shared by all instances: cache_data shows the byte-array type, and cache_push
     * is the prototype for the nested struct at tag 7.
     */
    static byte[] cache_data;
    static ClientPush cache_push;
    @Override
    public void readFrom(JceInputStream _is) {
        cmd = _is.read(cmd, 0, true);
        seqNo = _is.read(seqNo, 1, false);
        refSeqNo = _is.read(refSeqNo, 2, false);
        if (cache_data == null) {
            cache_data = new byte[] {0};
        }
        data = _is.read(cache_data, 3, false);
        ident = _is.read(ident, 4, false);
        retCode = _is.read(retCode, 5, false);
        dataRetCode = _is.read(dataRetCode, 6, false);
        if (cache_push == null) {
            cache_push = new ClientPush();
        }
        push = (ClientPush) _is.read(cache_push, 7, false);
    }

}
