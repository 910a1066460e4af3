package com.pelmelix.bg.module.permission;

import android.content.Context;
import android.os.RemoteException;

import com.tencent.hookframework.client.ProxyBinderManager;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import pelmelix.bg.creator.BaseManagerB;
import pelmelix.bg.module.permission.IUserDummyServiceCallback;
import pelmelix.common.module.permission.PermissionRequestIDs;
import pelmelix.common.module.permission.PermissionRequestInfo;
import pelmelix.common.module.permission.PermissionTable;
import pelmelix.common.module.permission.RidEnableList;
import pelmelix.common.utils.Log;

/**
 * 权限管理：在被拦截的系统服务调用上挂接各服务的桩，按权限表和用户回答决定放行或代答。
 * 权限表、开启的请求id和用户回调由管理方设置（读写时持写锁）。
 */
public final class PermissionManagerImpl extends BaseManagerB {

	private static final String TAG = "PermissionManagerImpl";

	public static final class PermissionManagerContext {
		public final Context mContext;

		PermissionManagerContext(Context context) {
			mContext = context;
		}
	}

	public ProxyBinderManager mPbm;
	public PermissionTable mPermissionTable;
	public PermissionManagerContext mPermissionManagerContext;
	public RidEnableList mRidEnables;
	public IUserDummyServiceCallback mUserCallback;

	private final ReentrantReadWriteLock mLock = new ReentrantReadWriteLock();

	@Override
	public void onCreate(Context context) {
		mPermissionManagerContext = new PermissionManagerContext(context);
		mPbm = new ProxyBinderManager();
		mPermissionTable = new PermissionTable();
		mRidEnables = new RidEnableList(new boolean[PermissionRequestIDs.getCount()]);
		new DummyServiceProxy(this).addCallbacks();
	}

	public void beginRead() {
		mLock.readLock().lock();
	}

	public void endRead() {
		mLock.readLock().unlock();
	}

	public void beginWrite() {
		mLock.writeLock().lock();
	}

	public void endWrite() {
		mLock.writeLock().unlock();
	}

	/**
	 * @return 用户的回答：0 允许，非0 拒绝；问不到用户时拒绝
	 */
	int safeNotifyUserOnRequestAsked(PermissionRequestInfo req) {
		try {
			return mUserCallback.onRequestAsked(req);
		} catch (RemoteException e) {
			Log.w(TAG, "onRequestAsked", e);
			return PermissionTable.VALUE_DENY;
		}
	}

	void safeNotifyUserOnRequestAccepted(PermissionRequestInfo req) {
		try {
			mUserCallback.onRequestAccepted(req);
		} catch (RemoteException e) {
			Log.w(TAG, "onRequestAccepted", e);
		}
	}

	void safeNotifyUserOnRequestAborted(PermissionRequestInfo req) {
		try {
			mUserCallback.onRequestAborted(req);
		} catch (RemoteException e) {
			Log.w(TAG, "onRequestAborted", e);
		}
	}

	void safeNotifyUserOnAppStarted(String pkg) throws RemoteException {
		IUserDummyServiceCallback callback = mUserCallback;
		if (callback != null) {
			callback.onAppStarted(pkg);
		}
	}
}
