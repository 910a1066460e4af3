package com.pelmelix.common.module.aresengine;

import android.content.Context;

import pelmelix.common.module.aresengine.MmsTransactionHelper;

/**
 * 默认的彩信收发助手
 */
public final class MmsTransactionHelperImpl implements MmsTransactionHelper {

    private final Context mContext;

    public MmsTransactionHelperImpl(Context context) {
        mContext = context;
    }
}
