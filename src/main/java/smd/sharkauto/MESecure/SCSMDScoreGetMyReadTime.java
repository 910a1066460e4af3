/*
 * Carries a ReturnValue and a list of Long read times as JCE tags 0 and 1; writeTo omits null
 * fields and readFrom reads both tags as optional.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// 我的阅读时间列表

public final class SCSMDScoreGetMyReadTime extends JceStruct
{
    static ReturnValue   cacheRetVal    = new ReturnValue();
    static ArrayList<Long> cacheVreadtimes = new ArrayList<>();

    // 校验结果
    public ReturnValue         retVal      = null;
    // 阅读时间列表
    public ArrayList           vreadtimes  = null;

    static {
        // A single 0L sample makes the reader decode tag 1 as a list of Long; the sample list is
        // static and shared by all instances.
        Long var_vreadtimes = 0L;
        cacheVreadtimes.add(var_vreadtimes);
    }

    public SCSMDScoreGetMyReadTime()
    {

    }

    public SCSMDScoreGetMyReadTime(ReturnValue retVal, ArrayList vreadtimes)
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
        // Tag 1 here must match the tag read in readFrom.
        if (null != this.vreadtimes) {
            _os.write(vreadtimes, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {

        retVal = (ReturnValue) _is.read(cacheRetVal, 0, false);

        vreadtimes = (ArrayList) _is.read(cacheVreadtimes, 1, false);

    }
}
