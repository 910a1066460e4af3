// Stand-in for the sign-in SDK's response base (not served by Maven Central): the answer the
// sign-in app sends back to the app's entry activity, carried in an Intent's extras.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;

    public String errStr;

    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("standin_type", getType());
        bundle.putInt("standin_errcode", errCode);
        bundle.putString("standin_errstr", errStr);
        bundle.putString("standin_transaction", transaction);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("standin_errcode");
        errStr = bundle.getString("standin_errstr");
        transaction = bundle.getString("standin_transaction");
    }
}
