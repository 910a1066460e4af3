/*
 * Carries a read-score reply as a JCE struct: a ReturnValue, a list of SMDReadScoreListItem, a
 * long total, an int healthy count and a map, at tags 0 to 4. writeTo skips null references but
 * always writes total and healthy. readFrom reads every tag as optional, taking element, key and
 * value types from the static caches.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// SMD阅读评分列表

public final class SCSMDScoreGetSMDReadScoreList extends JceStruct
{
    static ReturnValue   cacheRetVal = new ReturnValue();
    static ArrayList<SMDReadScoreListItem> cacheVitems = new ArrayList<>();
    static int           cacheHealthy;
    static Map             cacheMhealthytoreaders;

    // 校验结果
    public ReturnValue         retVal           = null;
    // 列表
    public ArrayList           vitems           = null;
    // 总数
    public long                total            = 0L;
    // 健康数
    public int                 healthy          = 0;
    // 健康值到读者的映射
    public Map             mhealthytoreaders = null;

    static {
        SMDReadScoreListItem var_vitems = new SMDReadScoreListItem();
        cacheVitems.add(var_vitems);
        cacheHealthy = 0;
        // The sample entry maps Integer 0 to Integer 0, so tag 4 is decoded as a map of Integer to
        // Integer.
        cacheMhealthytoreaders = new HashMap();
        Integer var_mhealthytoreaders = 0;
        Integer var_mhealthytoreadersAsValue = 0;
        cacheMhealthytoreaders.put(var_mhealthytoreaders, var_mhealthytoreadersAsValue);
    }

    public SCSMDScoreGetSMDReadScoreList()
    {

    }

    public SCSMDScoreGetSMDReadScoreList(ReturnValue retVal, ArrayList vitems, long total, int healthy, Map mhealthytoreaders)
    {
        this.retVal = retVal;
        this.vitems = vitems;
        this.total = total;
        this.healthy = healthy;
        this.mhealthytoreaders = mhealthytoreaders;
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
        _os.write(total, 2);
        _os.write(healthy, 3);
        if (null != this.mhealthytoreaders) {
            _os.write(mhealthytoreaders, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {

        retVal = (ReturnValue) _is.read(cacheRetVal, 0, false);

        vitems = (ArrayList) _is.read(cacheVitems, 1, false);

        // The long and the int pass their current values as defaults, so a fresh object whose
        // stream lacks tags 2 and 3 keeps total at 0 and healthy at 0.
        this.total = _is.read(this.total, 2, false);

        this.healthy = _is.read(this.healthy, 3, false);

        // The cast is unchecked because mhealthytoreaders is a raw Map typed only by the sample
        // entry.
        mhealthytoreaders = (Map) _is.read(cacheMhealthytoreaders, 4, false);

    }
}
