// Stand-in for the hook framework (binder call interception, not served by any registry). It hooks
// no system service: it keeps the registered callbacks and hands each call given to onTransact to
// the callback registered for its service id and transaction code.
package com.tencent.hookframework.client;

import android.os.RemoteException;

import com.tencent.hookframework.ipc.HookCallbackContext;

import java.util.HashMap;

public class ProxyBinderManager {
    /** Answer for a call no callback is registered for: let it through. */
    public static final int PASS_THROUGH = 2;

    private final HashMap<Long, AbsHookCallback> mCallbacks = new HashMap<Long, AbsHookCallback>();

    public synchronized void addHookCallback(int serviceId, int methodId, AbsHookCallback callback) {
        mCallbacks.put(key(serviceId, methodId), callback);
    }

    /** Delivers an intercepted call, as the hooked service would. */
    public int onTransact(HookCallbackContext in, HookCallbackContext out) throws RemoteException {
        AbsHookCallback callback;
        synchronized (this) {
            callback = mCallbacks.get(key(in.mServiceID, in.mCode));
        }
        return callback == null ? PASS_THROUGH : callback.onCallback(in, out);
    }

    private static long key(int serviceId, int methodId) {
        return ((long) serviceId << 32) | (methodId & 0xffffffffL);
    }
}
