package pelmelix.bg.module.permission;

import android.os.RemoteException;

import pelmelix.common.module.permission.PermissionRequestInfo;

/**
 * 权限管理的用户端：被询问的请求由它回答，处理结果和应用启动通知给它
 */
public interface IUserDummyServiceCallback {

	/**
	 * @return 0 允许，非0 拒绝
	 */
	int onRequestAsked(PermissionRequestInfo req) throws RemoteException;

	void onRequestAccepted(PermissionRequestInfo req) throws RemoteException;

	void onRequestAborted(PermissionRequestInfo req) throws RemoteException;

	void onAppStarted(String pkg) throws RemoteException;
}
