// Stand-in for the sign-in SDK's request base (not served by Maven Central): a request the app
// hands to the sign-in app, carried between the two in an Intent's extras.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {

    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt("standin_type", getType());
        bundle.putString("standin_transaction", transaction);
    }

    public void fromBundle(Bundle bundle) {
        transaction = bundle.getString("standin_transaction");
    }
}
