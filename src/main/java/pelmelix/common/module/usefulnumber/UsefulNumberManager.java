/*
 * Answers yellow-page number queries by delegating to a UsefulNumberManagerImpl created in
 * onCreate. Both getters return a new empty map instead of querying whenever isExpired reports
 * true.
 */
package pelmelix.common.module.usefulnumber;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import pelmelix.common.creator.BaseManagerC;

/**
 * UsefulNumberManager 查询实用号码
 *
 */
public final class UsefulNumberManager extends BaseManagerC {

    private UsefulNumberManagerImpl mImpl;

    @Override
    public void onCreate(Context context) {
        // onCreate must run before either getter is called, because mImpl is null until then.
        // setImpl hands the same instance to the base class.
        mImpl = new UsefulNumberManagerImpl();
        mImpl.onCreate(context);
        setImpl(mImpl);
    }

    /**
     * 获取号码库包含所有黄页的列表, 过期时返回空表
     */
    public HashMap<String,String> getAllYellowNumbers() {
        return isExpired() ? new HashMap<String,String>()
                : mImpl.getAllYellowNumbers();
    }

    /**
     * 获取号码库包含所有黄页的分类列表, 过期时返回空表
     */

    public HashMap<String,ArrayList<UsefulNumberEntity>> getAllYellowNumbersWithGroup() {
        return isExpired() ? new HashMap<String,ArrayList<UsefulNumberEntity>>()
                : mImpl.getAllYellowNumbersWithGroup();
    }
}
