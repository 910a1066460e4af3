/*
 * Front for listeners to package install, reinstall and removal events. onCreate builds,
 * initialises and registers a PackageChangedManagerImpl. Each listener method forwards to that
 * impl, unless isExpired() is true; in that case it returns null without touching the impl.
 */
package pelmelix.common.module.tools;

import android.content.Context;

import pelmelix.common.creator.BaseManagerC;

/**
 * 应用安装事件管理类。
 *
 * <p>对Android安装事件进行监控，并以{@link IPackageChangedListener}回调事件。
 */
public final class PackageChangedManager extends BaseManagerC {
	
	 /**
	  * Set only in onCreate, which must run before any listener call on a manager that is not
	  * expired.
	  */
	 private PackageChangedManagerImpl mImpl;
	
	@Override
	public void onCreate(Context context){
		mImpl = new PackageChangedManagerImpl();
		mImpl.onCreate(context);
		setImpl(mImpl);
	}
	
	/**
	 * 添加事件监听。
	 * 
	 * @param listener  {@link IPackageChangedListener}实例
	 * 
	 * @return  已过期时为null，否则为添加后返回的监听器
	 */
	public IPackageChangedListener addListener(IPackageChangedListener listener) {
		if(isExpired()){
			return null;
		}else{
			return mImpl.addListener(listener);
		}
	}
	
	/**
	 * 添加事件监听。
	 * 
	 * @param listener  {@link IPackageChangedListener}实例
	 * 
	 * @return  已过期时为null，否则为添加后返回的监听器
	 */
	public IPackageChangedListener addListener(IPackageChangedListener listener, int priority) {
		if(isExpired()){
			return null;
		}else{
			// Like the one-argument form, but also passes priority on to the impl.
			return mImpl.addListener(listener, priority);
		}
	}
	
	/**
	 * 移除事件监听。
	 * 
	 * @param listener 应用安装事件监听器
	 * 
	 * @return 已过期时为null，否则为移除后返回的监听器
	 */
	public IPackageChangedListener removeListener(IPackageChangedListener listener) {
		if(isExpired()){
			return null;
		}else{
			return mImpl.removeListener(listener);
		}
	}
}
