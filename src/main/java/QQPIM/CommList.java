package QQPIM;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CommList extends JceStruct{

    public ArrayList<CommElementInfo> vctCommList = null;

    public CommList(){
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != vctCommList) {
            _os.write(vctCommList, 0);
        }
    }

    static ArrayList<CommElementInfo> cache_vctCommList;
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_vctCommList == null) {
            cache_vctCommList = new ArrayList<CommElementInfo>();
            cache_vctCommList.add(new CommElementInfo());
        }
        vctCommList = (ArrayList<CommElementInfo>) _is.read(cache_vctCommList, 0, false);
    }

}
