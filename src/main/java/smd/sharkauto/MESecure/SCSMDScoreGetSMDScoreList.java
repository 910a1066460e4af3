/*
 * Carries a ReturnValue and a list of SMDScoreListItem as JCE tags 0 and 1; writeTo omits null
 * fields and readFrom reads both tags as optional.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// 评分列表

public final class SCSMDScoreGetSMDScoreList extends JceStruct
{
    static ReturnValue   cacheRetVal = new ReturnValue();
    static ArrayList<SMDScoreListItem> cacheVitems = new ArrayList<>();

    // 校验结果
    public ReturnValue         retVal  = null;
    // 评分列表
    public ArrayList           vitems  = null;

    static {
        // One SMDScoreListItem sample tells the reader which struct type to build for tag 1
        // elements.
        SMDScoreListItem var_vitems = new SMDScoreListItem();
        cacheVitems.add(var_vitems);
    }

    public SCSMDScoreGetSMDScoreList()
    {

    }

    public SCSMDScoreGetSMDScoreList(ReturnValue retVal, ArrayList vitems)
    {
        this.retVal = retVal;
        this.vitems = vitems;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.retVal) {
            _os.write(retVal, 0);
        }
        if (null != this.vitems) {
            _os.write(vitems, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {

        retVal = (ReturnValue) _is.read(cacheRetVal, 0, false);

        // The field is reassigned to the reader's result, not merged with any list it held before.
        vitems = (ArrayList) _is.read(cacheVitems, 1, false);

    }
}
