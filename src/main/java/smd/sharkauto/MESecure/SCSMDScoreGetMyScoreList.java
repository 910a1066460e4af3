/*
 * Carries a ReturnValue and a list of ScoreListItem as JCE tags 0 and 1; null fields are skipped
 * when writing and both tags are optional when reading.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// 我的评分

public final class SCSMDScoreGetMyScoreList extends JceStruct
{
    static ReturnValue   cacheRetVal = new ReturnValue();
    static ArrayList<ScoreListItem> cacheVitems = new ArrayList<>();

    // 校验结果
    public ReturnValue         retVal  = null;
    // 评分列表
    public ArrayList           vitems  = null;

    static {
        // One ScoreListItem sample tells the reader which struct type to build for each element of
        // tag 1.
        ScoreListItem var_vitems = new ScoreListItem();
        cacheVitems.add(var_vitems);
    }

    public SCSMDScoreGetMyScoreList()
    {

    }

    public SCSMDScoreGetMyScoreList(ReturnValue retVal, ArrayList vitems)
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
        // The tags here must stay equal to those in readFrom, or a round trip puts values in the
        // wrong fields.
        if (null != this.vitems) {
            _os.write(vitems, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {

        retVal = (ReturnValue) _is.read(cacheRetVal, 0, false);

        vitems = (ArrayList) _is.read(cacheVitems, 1, false);

    }
}
