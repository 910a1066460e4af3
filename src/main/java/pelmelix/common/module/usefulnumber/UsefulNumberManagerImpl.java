package pelmelix.common.module.usefulnumber;

import QQPIM.CommElementInfo;
import QQPIM.CommList;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import pelmelix.common.creator.BaseManagerC;
import pelmelix.common.internal.utils.WupUtil;

/**
 * 黄页号码库：云端下发的文件40010（目录usefulnumber），每项data1分组、data2名称、data3号码
 */
public final class UsefulNumberManagerImpl extends BaseManagerC {

    private static final String DIR = "usefulnumber";
    private static final String FILE_ID = "40010";

    private Context mContext;

    @Override
    public void onCreate(Context context) {
        mContext = context;
    }

    /**
     * 号码到名称
     */
    public HashMap<String, String> getAllYellowNumbers() {
        HashMap<String, String> numbers = new HashMap<String, String>();
        for (UsefulNumberEntity e : load()) {
            numbers.put(e.mNumber, e.mName);
        }
        return numbers;
    }

    /**
     * 分组到该组号码
     */
    public HashMap<String, ArrayList<UsefulNumberEntity>> getAllYellowNumbersWithGroup() {
        HashMap<String, ArrayList<UsefulNumberEntity>> groups = new HashMap<String, ArrayList<UsefulNumberEntity>>();
        for (UsefulNumberEntity e : load()) {
            ArrayList<UsefulNumberEntity> group = groups.get(e.mGroup);
            if (group == null) {
                group = new ArrayList<UsefulNumberEntity>();
                groups.put(e.mGroup, group);
            }
            group.add(e);
        }
        return groups;
    }

    private ArrayList<UsefulNumberEntity> load() {
        ArrayList<UsefulNumberEntity> entities = new ArrayList<UsefulNumberEntity>();
        CommList list = (CommList) WupUtil.loadWupObjectFromFileWithHeader(mContext, DIR, FILE_ID, new CommList(),
                "UTF-8");
        if (list != null && list.vctCommList != null) {
            for (CommElementInfo info : list.vctCommList) {
                UsefulNumberEntity e = new UsefulNumberEntity();
                e.mGroup = info.data1;
                e.mName = info.data2;
                e.mNumber = info.data3;
                entities.add(e);
            }
        }
        return entities;
    }
}
