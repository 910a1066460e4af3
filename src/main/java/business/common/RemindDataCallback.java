/*
 * Relays a loaded remind to the bridge's data listener only when the load reported no error (null
 * or empty) and a listener is set; smdType and smdSearchId are ignored.
 */
package business.common;

import android.text.TextUtils;

import business.remind.SpecGetCallback;
import business.remind.data.RemindData;

class RemindDataCallback implements SpecGetCallback {

    final RemindJsBridge outer;

    RemindDataCallback(RemindJsBridge outer) {
        this.outer = outer;
    }


    @Override
    public void onSpecLoaded(String error, int smdType, String smdSearchId, RemindData data) {
        if(TextUtils.isEmpty(error) && outer.listener!=null){
            outer.listener.accept(data);
        }

    }
}
