package business.upgrade.model;

/**
 * 服务器返回的新版本信息
 */
public class UpgradeInfo {

	/** 最新版本号 */
	public int versionCode;

	/** 低于此版本必须升级 */
	public int minVersionCode;
}
