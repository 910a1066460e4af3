/*
 * Top-level client envelope holding two sequence numbers, a version that defaults to 1, an
 * optional Sharkfin at tag 3 and a list of ClientSashimi at tag 4. writeTo leaves out any field
 * still at its default, and readFrom reads every field as optional.
 */
package Protocol.MShark;

import Protocol.MCommon.Sharkfin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ClientShark extends JceStruct{

    public int seqNo = 0;
    public int refSeqNo = 0;
    public int ver = 1;
    public Sharkfin fin = null;
    public ArrayList<ClientSashimi> sashimi = null;

    public ClientShark(){
    }
    @Override
    public JceStruct newInit() {
        return new ClientShark();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (0 != seqNo) {
            _os.write(seqNo, 0);
        }
        if (0 != refSeqNo) {
            _os.write(refSeqNo, 1);
        }
        // ver defaults to 1, so a ver of 1 is not sent and the reader keeps 1; a ver of 2 goes out
        // at tag 2.
        if (1 != ver) {
            _os.write(ver, 2);
        }
        if (null != fin) {
            _os.write(fin, 3);
        }
        if (null != sashimi) {
            _os.write(sashimi, 4);
        }
    }

    static Sharkfin cache_fin;
    static ArrayList<ClientSashimi> cache_sashimi;
    @Override
    public void readFrom(JceInputStream _is) {
        seqNo = _is.read(seqNo, 0, false);
        refSeqNo = _is.read(refSeqNo, 1, false);
        ver = _is.read(ver, 2, false);
        if (cache_fin == null) {
            cache_fin = new Sharkfin();
        }
        fin = (Sharkfin) _is.read(cache_fin, 3, false);
        // The sample list holds one ClientSashimi element, which tells the stream the element type
        // for tag 4.
        if (cache_sashimi == null) {
            cache_sashimi = new ArrayList<ClientSashimi>();
            cache_sashimi.add(new ClientSashimi());
        }
        sashimi = (ArrayList<ClientSashimi>) _is.read(cache_sashimi, 4, false);
    }

}
