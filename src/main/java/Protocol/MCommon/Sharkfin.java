package Protocol.MCommon;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * No field of this struct is read or set anywhere in the tree, so it carries none; unknown tags
 * are skipped on read.
 */
public final class Sharkfin extends JceStruct{

    public Sharkfin(){
    }

    @Override
    public void writeTo(JceOutputStream _os) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
    }

}
