/*
 * Top-level server envelope holding two sequence numbers and a list of ServerSashimi at tag 2.
 * Each field is written only when non-zero or non-null and read as optional.
 */
package Protocol.MShark;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ServerShark extends JceStruct{

    public int seqNo = 0;
    public int refSeqNo = 0;
    public ArrayList<ServerSashimi> data = null;

    public ServerShark(){
    }
    @Override
    public JceStruct newInit() {
        return new ServerShark();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (0 != seqNo) {
            _os.write(seqNo, 0);
        }
        if (0 != refSeqNo) {
            _os.write(refSeqNo, 1);
        }
        if (null != data) {
            _os.write(data, 2);
        }
    }

    static ArrayList<ServerSashimi> cache_data;
    @Override
    public void readFrom(JceInputStream _is) {
        seqNo = _is.read(seqNo, 0, false);
        refSeqNo = _is.read(refSeqNo, 1, false);
        if (cache_data == null) {
            // Seeded with one ServerSashimi so the stream has an element type when decoding the
            // tag 2 list; the sample is built once and shared.
            cache_data = new ArrayList<ServerSashimi>();
            cache_data.add(new ServerSashimi());
        }
        data = (ArrayList<ServerSashimi>) _is.read(cache_data, 2, false);
    }

}
