/*
 * Carries a ReturnValue and a list of ScoreTopMember entries as JCE tags 0 and 1; writeTo omits
 * null fields and readFrom reads both tags as optional.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// 排行

public final class SCSMDScoreGetRanking extends JceStruct
{
    static ReturnValue   cacheRetVal = new ReturnValue();
    static ArrayList<ScoreTopMember> cacheVmembers = new ArrayList<>();

    // 校验结果
    public ReturnValue         retVal   = null;
    // 排行列表
    public ArrayList           vmembers = null;

    static {
        // One ScoreTopMember sample makes the reader build that struct type for every element of
        // tag 1.
        ScoreTopMember var_vmembers = new ScoreTopMember();
        cacheVmembers.add(var_vmembers);
    }

    public SCSMDScoreGetRanking()
    {

    }

    public SCSMDScoreGetRanking(ReturnValue retVal, ArrayList vmembers)
    {
        this.retVal = retVal;
        this.vmembers = vmembers;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.retVal) {
            _os.write(retVal, 0);
        }
        if (null != this.vmembers) {
            _os.write(vmembers, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {

        retVal = (ReturnValue) _is.read(cacheRetVal, 0, false);

        // The cast is unchecked: vmembers is a raw ArrayList whose element type comes from the
        // sample.
        vmembers = (ArrayList) _is.read(cacheVmembers, 1, false);

    }
}
