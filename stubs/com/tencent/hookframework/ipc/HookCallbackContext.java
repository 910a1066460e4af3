// Stand-in for the hook framework (binder call interception, not served by any registry): one side
// of a hooked binder call, the caller and its parcels.
package com.tencent.hookframework.ipc;

import android.os.Parcel;

public class HookCallbackContext {
    public int mCallingPid;
    public int mCallingUid;
    public int mServiceID;
    public int mCode;
    public Parcel mData;
    public Parcel mReply;
}
