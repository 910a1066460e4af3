/*
 * Models a ranking reply as a JCE struct: a ReturnValue at tag 0, three long counters at tags 1 to
 * 3 and a list of ThumbupItem at tag 4. writeTo skips null references but always writes the longs;
 * readFrom reads every tag as optional, taking the struct and element types from the static
 * caches.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// 我的排名

public final class SCSMDScoreGetMyRanking extends JceStruct
{
    static ReturnValue   cacheRetVal = new ReturnValue();
    static ArrayList<ThumbupItem> cacheThumbuplist = new ArrayList<>();

    // 校验结果
    public ReturnValue         retVal      = null;
    // 当前排行
    public long                ranking     = 0L;
    // 当前总值
    public long                score       = 0L;
    // 点赞总量
    public long                thumbupnum  = 0L;
    // 点赞列表
    public ArrayList           thumbuplist = null;

    static {
        ThumbupItem var_thumbuplist = new ThumbupItem();
        cacheThumbuplist.add(var_thumbuplist);
    }

    public SCSMDScoreGetMyRanking()
    {

    }

    public SCSMDScoreGetMyRanking(ReturnValue retVal, long ranking, long score, long thumbupnum, ArrayList thumbuplist)
    {
        this.retVal = retVal;
        this.ranking = ranking;
        this.score = score;
        this.thumbupnum = thumbupnum;
        this.thumbuplist = thumbuplist;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.retVal) {
            _os.write(retVal, 0);
        }
        // The three longs are primitives, so they are written even while still 0.
        _os.write(ranking, 1);
        _os.write(score, 2);
        _os.write(thumbupnum, 3);
        if (null != this.thumbuplist) {
            _os.write(thumbuplist, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {

        retVal = (ReturnValue) _is.read(cacheRetVal, 0, false);

        // Each long passes its current value as the default, so a fresh object whose stream lacks
        // tag 1 keeps ranking at 0.
        this.ranking = _is.read(this.ranking, 1, false);

        this.score = _is.read(this.score, 2, false);

        this.thumbupnum = _is.read(this.thumbupnum, 3, false);

        thumbuplist = (ArrayList) _is.read(cacheThumbuplist, 4, false);

    }
}
