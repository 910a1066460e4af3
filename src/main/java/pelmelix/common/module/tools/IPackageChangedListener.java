package pelmelix.common.module.tools;

/**
 * 应用安装事件监听接口
 */
public interface IPackageChangedListener {

	/**
	 * 已安装应用被覆盖安装时调用。
	 * 
	 * @param pkg  发生覆盖安装的应用的包名
	 */
	public void onPackageReinstall(String pkg) ;
	
	/**
	 * 已安装应用被卸载时调用。
	 * 
	 * @param pkg  被卸载的应用包名
	 */
	public void onPackageRemoved(String pkg) ;
	
	/**
	 * 新应用安装时调用。
	 * 
	 * @param pkg  安装的新应用的包名
	 */
	public void onPackageAdded(String pkg) ;
}
