// Stand-in for the hook framework (binder call interception, not served by any registry): a callback
// for hooked calls. Its answer: 1 the reply was written, 0 the request was rewritten, 2 pass through.
package com.tencent.hookframework.client;

import android.os.RemoteException;

import com.tencent.hookframework.ipc.HookCallbackContext;

public abstract class AbsHookCallback {
    public abstract int onCallback(HookCallbackContext in, HookCallbackContext out) throws RemoteException;
}
