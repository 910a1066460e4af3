package pelmelix.common.module.systeminfoservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import pelmelix.common.module.software.AppEntity;

public interface TmsSystemInfoService
{

	public abstract NetworkInfo getActiveNetworkInfo();
	
	public abstract String getHardware();

	/**
	 * 获取移动用户识别码，一般为IMSI
	 * 
	 * @param context
	 *            应用的句柄
	 * 
	 * @return 移动用户识别码
	 */
	public abstract String getIMSI(Context context);

	public abstract String getIMSI(Context context, int slotId);

	/**
	 * 获取设备的唯一标识,一般为IMEI
	 * 
	 * @param context
	 *            应用的句柄
	 * 
	 * @return 设备的唯一标识
	 */
	public abstract String getIMEI(Context context);

	/**
	 * 判断应用是否已安装
	 * 
	 * @param pkgName
	 *            应用包名
	 * @return true:已安装 false:未安装
	 */
	public abstract boolean isPackageInstalled(String pkgName);

	/**
	 * 获取指定已安装应用的信息
	 * 
	 * @param pkgName
	 *            应用包名
	 * @param flag
	 *            指定获取内容，@see PackageManager#GET_ACTIVITIES
	 * @return 指定应用信息
	 */
	public abstract PackageInfo getPackageInfo(String pkgName, int flag);

	/**
	 * 获取所指定应用的版本更新情况
	 * 
	 * @param pkgName
	 *            应用包名
	 * @param versionCode
	 *            应用的版本号
	 * @return -2:版本号无效 -1:应用尚未安装
	 * 
	 *         0:版本号相同 1:已安装的应用版本号小于参数所传递版本号 2:已安装的应用版本号大于参数所传递版本号
	 */
	public abstract int getAppVersionStatus(String pkgName, int versionCode);

	/**
	 * 获取已安装应用
	 * 
	 * @param Flag
	 *            指定获取内容，@see AppEntity
	 * @param isSystemApp
	 *            系统应用类型：0指第三方应用 1指系统应用 其他则两种类型都包含
	 * @return 已安装应用列表
	 */
	public abstract ArrayList<AppEntity> getInstalledApp(int Flag, int isSystemApp);

	/**
	 * 通过应用包名来获取基本信息，如：版本、大小等
	 * 
	 * @param pkgName
	 *            应用包名
	 * @return 指定应用的信息
	 */
	public abstract AppEntity getAppInfo(String pkgName, int flag);

	/**
	 * 通过应用包名来获取基本信息，如：版本、大小等
	 * 
	 * @return 指定应用的信息
	 */
	public abstract AppEntity getAppInfo(AppEntity mAppEntity, int flag);

	/**
	 * 获取所指定应用的内存占用信息
	 * 
	 * @param pkgName
	 *            应用包名
	 * @return 无
	 */
	public abstract PackageStats getPackageSizeInfo(String pkgName);

	/**
	 * 安装应用
	 * 
	 * @param isSilentInstallation
	 *            是否为静默安装
	 * @param url
	 *            安装包路径
	 * @param activity
	 *            应用上下文
	 * @return 非静默安装返回null；静默安装返回安装命令的输出，未执行时为""
	 */
	public abstract String installApp(boolean isSilentInstallation, String url, Activity activity, int requestCode);

	/**
	 * 卸载应用
	 * 
	 * @param isSilentInstallation
	 *            是否为静默卸载
	 * @param packageName
	 *            应用包名
	 * @param activity
	 *            应用上下文
	 * @return false 包名为空 true 已执行卸载
	 */
	public abstract boolean uninstallApp(boolean isSilentInstallation, String packageName, Activity activity, int requestCode);

	

	/**********************************************************************
	 * 对PackageManager的方法进行封装
	 **********************************************************************/

	/**
	 * 查找接受到指定的Intent的所有广播
	 * 
	 * @param intent
	 *            广播Intent
	 * @param flags
	 *            其他方面补充，参考@Intent
	 * @return 发现的广播列表
	 */
	public abstract List<ResolveInfo> queryBroadcastReceivers(Intent intent, int flags);

	/**
	 * 查找指定Intent的所有的Activitys
	 * 
	 * @param intent
	 *            当前的Intent
	 * @param flags
	 *            其他方面补充，参考@Intent
	 * @return 列表
	 */
	public abstract List<ResolveInfo> queryIntentActivities(Intent intent, int flags);

	/**
	 * 查找指定的Intent下所有符合条件的服务
	 * 
	 * @param intent
	 *            当前的Intent
	 * @param flags
	 *            其他方面补充，参考@Intent
	 * @return 列表
	 */
	public abstract List<ResolveInfo> queryIntentServices(Intent intent, int flags);

}
