package QQPIM;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One entry of a cloud config list: four strings whose meaning depends on the list.
 */
public final class CommElementInfo extends JceStruct{

    public String data1 = "";
    public String data2 = "";
    public String data3 = "";
    public String data4 = "";

    public CommElementInfo(){
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != data1) {
            _os.write(data1, 0);
        }
        if (null != data2) {
            _os.write(data2, 1);
        }
        if (null != data3) {
            _os.write(data3, 2);
        }
        if (null != data4) {
            _os.write(data4, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        data1 = _is.readString(0, false);
        data2 = _is.readString(1, false);
        data3 = _is.readString(2, false);
        data4 = _is.readString(3, false);
    }

}
