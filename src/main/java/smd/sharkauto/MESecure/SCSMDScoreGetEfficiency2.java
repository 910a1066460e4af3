/*
 * Holds an efficiency-score reply as a JCE struct: a ReturnValue, four raw lists of score points,
 * read-time points and horizontal lines, two axis integers and a URL string, bound to tags 0 to 7.
 * writeTo emits the fields in tag order and leaves out any null reference, while readFrom pulls
 * each tag back as optional. The static caches are shared by every instance and serve only as type
 * samples that readFrom hands to the reader. The tag numbers in the two methods must stay matched
 * or fields land in the wrong place.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCSMDScoreGetEfficiency2 extends JceStruct
{
    /**
     * Type sample for tag 0, created once and shared by every instance.
     */
    static ReturnValue   cacheRetVal = new ReturnValue();
    static ArrayList<sScorePoint> cacheVscores = new ArrayList<>();
    static ArrayList<sPoint> cacheVsmdreadtimepoints;
    static ArrayList<sPoint> cacheVmyreadtimepoints;
    static ArrayList<sHorizonLine> cacheVlines;

    // 校验结果
    public ReturnValue         retVal       = null;
    // 评分点列表
    public ArrayList           vscores      = null;
    // smd阅读时间点列表
    public ArrayList           vsmdreadtimepoints = null;
    // 个人阅读时间点列表
    public ArrayList           vmyreadtimepoints = null;
    // 水平线列表
    public ArrayList           vlines       = null;
    // x轴
    public int                 coordinate_x = 7;
    // y轴
    public int                 coordinate_y  = 100;
    // 说明url link
    public String              execution_url   = "";

    // 每个列表缓存放入一个元素,供读取时判断元素类型
    static {
        sScorePoint var_vscores = new sScorePoint();
        cacheVscores.add(var_vscores);

        cacheVsmdreadtimepoints = new ArrayList<>();
        sPoint var_vsmdreadtimepoints = new sPoint();
        cacheVsmdreadtimepoints.add(var_vsmdreadtimepoints);

        cacheVmyreadtimepoints = new ArrayList<>();
        sPoint var_vmyreadtimepoints = new sPoint();
        cacheVmyreadtimepoints.add(var_vmyreadtimepoints);

        cacheVlines = new ArrayList<>();
        sHorizonLine var_vlines = new sHorizonLine();
        cacheVlines.add(var_vlines);
    }

    public SCSMDScoreGetEfficiency2()
    {

    }

    public SCSMDScoreGetEfficiency2(ReturnValue retVal, ArrayList vscores, ArrayList vsmdreadtimepoints, ArrayList vmyreadtimepoints, ArrayList vlines, int coordinate_x, int coordinate_y, String execution_url)
    {
        this.retVal = retVal;
        this.vscores = vscores;
        this.vsmdreadtimepoints = vsmdreadtimepoints;
        this.vmyreadtimepoints = vmyreadtimepoints;
        this.vlines = vlines;
        this.coordinate_x = coordinate_x;
        this.coordinate_y = coordinate_y;
        this.execution_url = execution_url;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.retVal) {
            _os.write(retVal, 0);
        }
        if (null != this.vscores) {
            _os.write(vscores, 1);
        }
        if (null != this.vsmdreadtimepoints) {
            _os.write(vsmdreadtimepoints, 2);
        }
        if (null != this.vmyreadtimepoints) {
            _os.write(vmyreadtimepoints, 3);
        }
        if (null != this.vlines) {
            _os.write(vlines, 4);
        }
        // The axis values are ints, so they are always written, and a receiver sees 7 and 100
        // unless they were changed.
        _os.write(coordinate_x, 5);
        _os.write(coordinate_y, 6);
        if (null != this.execution_url) {
            _os.write(execution_url, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {

        retVal = (ReturnValue) _is.read(cacheRetVal, 0, false);

        // The result is a list whose elements are built like sScorePoint; the cast is unchecked
        // because vscores is a raw ArrayList.
        vscores = (ArrayList) _is.read(cacheVscores, 1, false);

        vsmdreadtimepoints = (ArrayList) _is.read(cacheVsmdreadtimepoints, 2, false);

        vmyreadtimepoints = (ArrayList) _is.read(cacheVmyreadtimepoints, 3, false);

        vlines = (ArrayList) _is.read(cacheVlines, 4, false);

        // The current value is passed in as the default, so a fresh object reading a stream
        // without tag 5 keeps coordinate_x at 7, and without tag 6 keeps coordinate_y at 100.
        this.coordinate_x = _is.read(this.coordinate_x, 5, false);

        this.coordinate_y = _is.read(this.coordinate_y, 6, false);

        // Unlike the ints, no current value is passed in, so execution_url takes whatever
        // readString returns even when tag 7 is absent.
        this.execution_url = _is.readString(7, false);


    }
}
