package QQPIM;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * A list of package names, read by the SDK's AppListManagerImpl from a downloaded list file.
 */
public final class SoftList extends JceStruct{

    public ArrayList<String> vctPkgName = null;

    public SoftList(){
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != vctPkgName) {
            _os.write(vctPkgName, 0);
        }
    }

    static ArrayList<String> cache_vctPkgName;
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_vctPkgName == null) {
            cache_vctPkgName = new ArrayList<String>();
            cache_vctPkgName.add("");
        }
        vctPkgName = (ArrayList<String>) _is.read(cache_vctPkgName, 0, false);
    }

}
