/*
 * Same layout as the plain read-time reply: a ReturnValue at tag 0 and a list of Long read times
 * at tag 1, written only when non-null and read back as optional tags.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// 我的SMD阅读时间列表

public final class SCSMDScoreGetMySMDReadTime extends JceStruct
{
    static ReturnValue   cacheRetVal    = new ReturnValue();
    static ArrayList<Long> cacheVreadtimes = new ArrayList<>();

    // 校验结果
    public ReturnValue         retVal      = null;
    // 阅读时间列表
    public ArrayList           vreadtimes  = null;

    static {
        // The 0L element is only a type sample: it tells the reader to build Long elements for tag
        // 1.
        Long var_vreadtimes = 0L;
        cacheVreadtimes.add(var_vreadtimes);
    }

    public SCSMDScoreGetMySMDReadTime()
    {

    }

    public SCSMDScoreGetMySMDReadTime(ReturnValue retVal, ArrayList vreadtimes)
    {
        this.retVal = retVal;
        this.vreadtimes = vreadtimes;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.retVal) {
            _os.write(retVal, 0);
        }
        if (null != this.vreadtimes) {
            _os.write(vreadtimes, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {

        // The static cacheRetVal is shared by all instances and only tells the reader which struct
        // to decode.
        retVal = (ReturnValue) _is.read(cacheRetVal, 0, false);

        vreadtimes = (ArrayList) _is.read(cacheVreadtimes, 1, false);

    }
}
