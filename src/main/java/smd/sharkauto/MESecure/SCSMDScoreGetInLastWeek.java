/*
 * Carries a ReturnValue and a list of Long scores as JCE tags 0 and 1; writeTo skips either field
 * when it is null, and readFrom reads both tags as optional, using the static caches as type
 * samples.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// 评分

public final class SCSMDScoreGetInLastWeek extends JceStruct
{
    static ReturnValue   cacheRetVal = new ReturnValue();
    static ArrayList<Long> cacheVscores = new ArrayList<>();

    // 校验结果
    public ReturnValue         retVal  = null;
    // 评分列表
    public ArrayList           vscores = null;

    static {
        Long var_vscores = 0L;
        // The single 0L sample tells the reader to decode tag 1 as a list of Long.
        cacheVscores.add(var_vscores);
    }

    public SCSMDScoreGetInLastWeek()
    {

    }

    public SCSMDScoreGetInLastWeek(ReturnValue retVal, ArrayList vscores)
    {
        this.retVal = retVal;
        this.vscores = vscores;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.retVal) {
            _os.write(retVal, 0);
        }
        // A null list is left out of the stream rather than written as empty.
        if (null != this.vscores) {
            _os.write(vscores, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {

        retVal = (ReturnValue) _is.read(cacheRetVal, 0, false);

        vscores = (ArrayList) _is.read(cacheVscores, 1, false);

    }
}
