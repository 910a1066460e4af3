/*
 * Wraps the platform PackageManager, TelephonyManager and ConnectivityManager behind the service
 * interface, answering package queries, installing and uninstalling apps, and reading device and
 * network identifiers. onCreate must run first, since it stores the context, package manager and
 * X.509 certificate factory that most other methods read. App details flow from getInstalledApp or
 * getAppInfo through getPackageManagerFlag, which turns the caller's bit flags into PackageManager
 * flags, then through extractPackageInfo, which copies the requested fields into an AppEntity.
 * Install and uninstall either launch the system screen through an intent or, when silence is
 * requested, go through ScriptHelper's provider, a system-uid shell or a root shell to run pm.
 */
package pelmelix.common.module.systeminfoservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import pelmelix.common.PELMELIXContext;
import pelmelix.common.creator.BaseManagerC;
import pelmelix.common.creator.ManagerCreatorC;
import pelmelix.common.internal.utils.FileUtil;
import pelmelix.common.internal.utils.MD5Util;
import pelmelix.common.module.software.AppEntity;
import pelmelix.common.module.software.SoftwareManager;
import pelmelix.common.utils.Log;
import pelmelix.common.utils.SDKUtil;
import pelmelix.common.utils.ScriptHelper;

public final class DefaultSystemInfoServiceImpl extends BaseManagerC implements TmsSystemInfoService
{

	/**
	 * These three fields are filled only by onCreate and stay null until it runs.
	 */
	private PackageManager mPackageManager = null;
	private Context mContext = null;
	private CertificateFactory mCertificateFactory = null;

	@Override
	public void onCreate(Context context)
	{
		mContext = context;
		mPackageManager = context.getPackageManager();
		try
		{
			// The factory is what getAppCertification uses to parse package signature bytes. If it
			// cannot be obtained, the exception is swallowed and the field stays null.
			mCertificateFactory = CertificateFactory.getInstance("X.509");
		}
		catch (CertificateException e)
		{
		}
	}

	/**
	 * 判断应用是否已安装
	 * 
	 * @param pkgName
	 *            应用包名
	 * @return true:已安装 false:未安装
	 */
	@Override
	public boolean isPackageInstalled(String pkgName)
	{
		// Flag 0 asks for no extra package data. Any lookup failure, which getPackageInfo reports
		// as null, counts as not installed.
		if (null != getPackageInfo(pkgName, 0))
			return true;
		else
			return false;
	}

	/**
	 * 获取指定已安装应用的信息
	 * 
	 * @param pkgName
	 *            应用包名
	 * @param flag
	 *            指定获取内容，@see PackageManager#GET_ACTIVITIES
	 * @return 指定应用信息
	 */
	@Override
	public PackageInfo getPackageInfo(String pkgName, int flag)
	{
		// NameNotFoundException, thrown when no such package is installed, becomes a null return,
		// so callers test for null instead of catching.
		PackageInfo pi = null;
		try
		{
			pi = mPackageManager.getPackageInfo(pkgName, flag);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			pi = null;
		}
		return pi;
	}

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
	@Override
	public int getAppVersionStatus(String pkgName, int versionCode)
	{
		// Starts at 0, the equal-versions answer, which stands when neither branch below changes
		// it.
		int result = 0;
		PackageInfo pi = getPackageInfo(pkgName, 0);
		if (null == pi)
		{
			// 应用没有安装
			result = -1;
		}
		else
		{

			// Example with installed versionCode 5: argument 3 gives 2, argument 7 gives 1,
			// argument 5 leaves 0, and argument 0 gives -2. The value -2 is reachable only when
			// the installed code is above 0.
			if (versionCode != pi.versionCode)
			{
				if (versionCode < pi.versionCode)
				{
					// 参数版本号小于已安装的版本号
					if (versionCode == 0)
					{
						// 参数版本号无效
						result = -2;
					}
					else
					{
						result = 2;
					}
				}
				else
				{
					// 参数版本号大于已安装的版本号
					result = 1;
				}
			}
		}
		return result;
	}

	/**
	 * 获取已安装应用
	 * 
	 * @param Flag
	 *            指定获取内容，@see AppEntity
	 * @param systemApp
	 *            系统应用类型：0指第三方应用 1指系统应用 其他则两种类型都包含
	 * @return 已安装应用列表
	 */
	@Override
	public ArrayList<AppEntity> getInstalledApp(int Flag, int systemApp)
	{
		// Any exception from the query is printed and leaves the list null, so the method returns
		// an empty list instead of throwing.
		List<PackageInfo> pListInfo = null;
		try
		{
			// Only the 0x10 (signature) and 0x20 (permission) bits change what the query loads.
			// The other bits read data that a flag-0 PackageInfo already carries.
			pListInfo = mPackageManager.getInstalledPackages(getPackageManagerFlag(Flag));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		ArrayList<AppEntity> tempList = new ArrayList<AppEntity>();
		if (pListInfo != null)
		{
			for (PackageInfo PI : pListInfo)
			{
				boolean isSystem = ((PI.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
				String pkgName = PI.applicationInfo.packageName;

				// systemApp 1 keeps only system packages and 0 keeps only third-party ones. Any
				// other value, such as -1, passes both checks and keeps every package.
				if (!isSystem && systemApp == 1)
				{
					continue;
				}
				if (isSystem && systemApp == 0)
				{
					continue;
				}
				// 跳过应用自身
				if (pkgName.equals(mContext.getPackageName()))
				{
					continue;
				}
				AppEntity entity = new AppEntity();
				extractPackageInfo(PI, entity, Flag);
				tempList.add(entity);
			}
		}
		return tempList;
	}
	
	/**
	 * Example: flag 0x31 yields GET_SIGNATURES | GET_PERMISSIONS, while flag 0x0F yields 0 because
	 * none of its bits are mapped.
	 */
	private int getPackageManagerFlag(int flag){
		int result = 0;
		if((flag & 0x10) != 0){
			result |= PackageManager.GET_SIGNATURES;
		}
		if((flag & 0x20) != 0){
			result |= PackageManager.GET_PERMISSIONS;
		}
		return result;
	}

	/**
	 * 获取指定包名的已安装应用的信息
	 * 
	 * @param pkgName
	 *            应用包名
	 * @param flag
	 *            指定获取内容，@see AppEntity
	 * @return 指定应用的信息
	 */
	@Override
	public AppEntity getAppInfo(String pkgName, int flag)
	{
		// Seeds an entity with just the package name so that the overload below can look it up and
		// fill the entity in place.
		AppEntity mAppEntity = new AppEntity();
		mAppEntity.put("pkgName", pkgName);
		return getAppInfo(mAppEntity, flag);

	}

	/**
	 * 通过应用包名来获取基本信息，如：版本、大小等
	 * 
	 * @param mAppEntity
	 *            含应用包名的应用信息
	 * @return 指定应用的信息
	 */
	@Override
	public AppEntity getAppInfo(AppEntity mAppEntity, int flag)
	{
		// The name is read from the pkgName key, and the same flag is translated so that signature
		// and permission data get loaded when requested.
		PackageInfo pInfo = getPackageInfo((String) mAppEntity.get("pkgName"),getPackageManagerFlag(flag));
		if (pInfo != null)
		{
			extractPackageInfo(pInfo, mAppEntity, flag);
		}
		else
		{
			// For an uninstalled package the result becomes null, so the caller's entity is not
			// returned half-filled.
			mAppEntity = null;
		}
		return mAppEntity;
	}

	/**
	 * Each bit of flag adds its own group of keys, so bits combine. For example, 0x09 stores name,
	 * label, system bit, uid, version, versionCode, APK size and modification time. Bit 2 writes
	 * the same keys as bit 1 minus the label. Bits 0x10 and 0x20 need the PackageInfo to have been
	 * fetched with the matching flags, or the signatures and requested permissions are absent.
	 */
	private void extractPackageInfo(PackageInfo pi, AppEntity entity, int flag)
	{
		if (pi == null || entity == null)
		{
			return;
		}

		if ((flag & 1) != 0)
		{
			entity.put("pkgName", pi.applicationInfo.packageName);
			entity.put("appName", mPackageManager.getApplicationLabel(pi.applicationInfo).toString());
			entity.put("isSystem", ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0));
			entity.put("uid", pi.applicationInfo != null ? pi.applicationInfo.uid : -1);
		}
		if ((flag & 2) != 0)
		{
			entity.put("pkgName", pi.applicationInfo.packageName);
			entity.put("isSystem", ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0));
			entity.put("uid", pi.applicationInfo != null ? pi.applicationInfo.uid : -1);
		}
		if ((flag & 4) != 0)
		{
			entity.put("icon", pi.applicationInfo.loadIcon(mPackageManager));
		}
		if ((flag & 8) != 0)
		{
			entity.put("version", pi.versionName);
			entity.put("versionCode", pi.versionCode);
			// size and lastModified come from the APK file at sourceDir, not from the package
			// record. File returns 0 for both if the file cannot be read.
			File file = new File(pi.applicationInfo.sourceDir);
			entity.put("size", file.length());
			entity.put("lastModified", file.lastModified());
		}
		if ((flag & 0x10) != 0)
		{
			extractAppSignature(pi, entity);
		}
		if ((flag & 0x20) != 0)
		{
			entity.put("permissions", pi.requestedPermissions);
		}
		if ((flag & 0x40) != 0)
		{
			entity.put("apkPath", pi.applicationInfo.sourceDir);
			entity.put("isApk", false);
		}
	}

	private void extractAppSignature(PackageInfo mPackageInfo, AppEntity appInfo)
	{
		// Only the first signature is used. Nothing is written when there are no signatures or
		// when parsing yields null.
		if (null != mPackageInfo && null != mPackageInfo.signatures && mPackageInfo.signatures.length >= 1)
		{
			X509Certificate c = (X509Certificate) getAppCertification(mPackageInfo.signatures[0]);
			if (null != c)
			{
				String certmd5 = null;
				try
				{
					byte[] encodedCert = c.getEncoded();
					// The stored value is MD5Util's hash of the certificate's DER encoding. If
					// encoding fails, the key is still written, with null.
					certmd5 = MD5Util.encrypt_bytes(encodedCert);
				}
				catch (CertificateEncodingException e)
				{
					e.printStackTrace();
				}

				appInfo.put("signatureCermMD5", certmd5);
			}
		}
	}

	/**
	 * Parses raw signature bytes as an X.509 certificate. Any failure is printed and returns null,
	 * and the stream is closed in every case.
	 */
	private Certificate getAppCertification(Signature paramSignature)
	{
		X509Certificate c = null;
		ByteArrayInputStream bais = new ByteArrayInputStream(paramSignature.toByteArray());
		try
		{
			c = (X509Certificate) mCertificateFactory.generateCertificate(bais);
		}
		catch (CertificateException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (bais != null)
			{
				try
				{
					bais.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return c;
	}

	/**
	 * 获取所指定应用的内存占用信息
	 * 
	 * @param pkg
	 *            应用包名
	 * @return 无
	 */
	@Override
	public PackageStats getPackageSizeInfo(String pkg)
	{
		return null;
	}

	/**
	 * 安装应用
	 * 
	 * @param Silently
	 *            是否为静默安装
	 * @param apkPath
	 *            安装包路径
	 * @param activity
	 *            应用上下文
	 * @return 非静默安装返回null；静默安装返回安装命令的输出，未执行时为""
	 */
	@Override
	public String installApp(boolean Silently, String apkPath, Activity activity, int requestcode)
	{
		// Null is returned for both dialog paths and also when apkPath is null or names no
		// existing file. Only the silent path returns a string.
		String result = null;
		File tempFile = null;
		if (null != apkPath)
		{
			tempFile = new File(apkPath);
			if (tempFile.exists())
			{
				if (Silently)
				{
					result = installAppSilently(apkPath);
				}
				else if (activity != null)
				{
					try
					{
						// With an activity, the installer is started from it so that requestcode
						// can deliver a result. Without one, installApp(File) uses the stored
						// context.
						installApp(apkPath, activity, requestcode);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					installApp(tempFile);
				}
			}
		}
		return result;
	}

	/**
	 * 卸载应用
	 * 
	 * @param Silently
	 *            是否为静默卸载
	 * @param pkgName
	 *            应用包名
	 * @param activity
	 *            应用上下文
	 * @return false 包名为空 true 已执行卸载
	 */
	@Override
	public boolean uninstallApp(boolean Silently, String pkgName, Activity activity, int requestcode)
	{
		// True on the dialog paths means only that the uninstall screen was requested. It stays
		// true even when launching it threw and the exception was printed.
		boolean result = false;
		if (pkgName == null)
		{
			result = false;
		}
		else if (Silently)
		{
			result = uninstallAppSilently(pkgName);
		}
		else if (activity != null)
		{
			try
			{
				uninstallApp(pkgName, activity, requestcode);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			result = true;
		}
		else
		{
			uninstallApp(pkgName);
			result = true;
		}
		return result;
	}

	private void installApp(String url, Activity activity, int requestcode)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(url)), "application/vnd.android.package-archive");

		// A negative requestcode starts the screen without awaiting a result. Zero or more routes
		// the outcome back to the activity's onActivityResult.
		if (requestcode >= 0)
		{
			activity.startActivityForResult(intent, requestcode);
		}
		else
		{
			activity.startActivity(intent);
		}
	}

	private void installApp(File apkfile)
	{
		if (apkfile == null || !apkfile.exists())
			throw new RuntimeException("the apkfile dosn't exist.");
		Intent i = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK is needed because the intent is started from a context rather than an activity.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
		mContext.startActivity(i);
	}

	private String installAppSilently(String apkPath)
	{
		// Tries three routes in order: a provider that supports pm, then a shell as the system
		// uid, then a root shell if acquireRoot returns 0. The provider route's result isn't kept,
		// so it returns an empty string, as do a missing file and a root failure.
		String ret = "";
		if (FileUtil.isFileExist(apkPath))
		{
			if (ScriptHelper.providerSupportPmRelative())
			{
				ScriptHelper.provider().pmInstallSilently(apkPath);
			}
			else
			{
				if (ScriptHelper.isSystemUid())
				{

					// The path is quoted so that spaces or shell characters can't split the
					// command. The -r option lets pm replace an installed version.
					String command = "pm install -r " + quoteShellArg(apkPath);
					String stdout = ScriptHelper.runScript(-1, command);
					ret = (stdout == null ? ret : stdout);
				}
				else
				{
					if (ScriptHelper.acquireRoot() == 0)
					{
						String command = "pm install -r " + quoteShellArg(apkPath);
						String stdout = ScriptHelper.runScript(-1, command);
						ret = (stdout == null ? ret : stdout);
					}
				}
			}
		}
		return ret;
	}

	// 将参数用单引号包裹，防止被 shell 解释
	private static String quoteShellArg(String arg)
	{
		// Example: a'b becomes 'a'\''b', which closes the quote, adds an escaped quote, and
		// reopens.
		return "'" + arg.replace("'", "'\\''") + "'";
	}

	private void uninstallApp(String packageName, Activity activity, int requestcode)
	{
		// ACTION_DELETE with a package: URI opens the system uninstall screen for that package.
		Uri packageURI = Uri.parse("package:" + packageName);
		Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
		if (requestcode >= 0)
		{
			activity.startActivityForResult(uninstallIntent, requestcode);
		}
		else
		{
			activity.startActivity(uninstallIntent);
		}
	}

	private void uninstallApp(String packageName)
	{
		Uri packageURI = Uri.parse("package:" + packageName);
		Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
		uninstallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The application context comes from PELMELIXContext rather than mContext, which is why
		// NEW_TASK is set above.
		PELMELIXContext.getApplicaionContext().startActivity(uninstallIntent);
	}

	private boolean uninstallAppSilently(String packageName)
	{
		boolean ret = false;
		// The route order matches installAppSilently. On the shell routes, ret is true whenever
		// runScript returns any non-null output.
		if (ScriptHelper.providerSupportPmRelative())
		{
			ret = ScriptHelper.provider().pmUninstallSilently(packageName);
		}
		else
		{
			if (ScriptHelper.isSystemUid() || ScriptHelper.acquireRoot() == 0)
			{
				SoftwareManager mSoftwareManager = ManagerCreatorC.getManager(SoftwareManager.class);
				// An app that is an active device administrator cannot be uninstalled, so that
				// role is removed first.
				if (mSoftwareManager.packageHasActiveAdmins(packageName))
				{
					mSoftwareManager.removeActiveAdmin(packageName);
				}
				
				String command = "pm uninstall " + quoteShellArg(packageName);
				// Reaching the else branch without the system uid means acquireRoot returned 0
				// above, so the command runs through acquireRootAndRunScript.
				if (ScriptHelper.isSystemUid())
				{
					ret = ScriptHelper.runScript(-1, command) != null;
				}
				else
				{
					ret = ScriptHelper.acquireRootAndRunScript(-1, command) != null;
				}
			}
		}
		return ret;
	}

	@Override
	public List<ResolveInfo> queryBroadcastReceivers(Intent intent, int flags)
	{

		// These query methods are direct pass-throughs and rely on onCreate having set
		// mPackageManager.
		return mPackageManager.queryBroadcastReceivers(intent, flags);
	}

	@Override
	public List<ResolveInfo> queryIntentActivities(Intent intent, int flags)
	{

		return mPackageManager.queryIntentActivities(intent, flags);
	}

	@Override
	public List<ResolveInfo> queryIntentServices(Intent intent, int flags)
	{

		return mPackageManager.queryIntentServices(intent, flags);
	}

	@Override
	public String getIMEI(Context context)
	{
		String deviceId = null;
		try
		{
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Any exception, such as a missing phone-state permission, is printed and the method
			// returns null.
			deviceId = tm.getDeviceId();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return deviceId;
	}

	@Override
	public String getIMSI(Context context)
	{
		String myIMSI = null;
		try
		{
			TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			myIMSI = tel.getSubscriberId();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Unlike getIMEI, this never returns null: a missing or failed subscriber id is replaced
		// by the fixed fifteen-digit string.
		if (myIMSI == null)
			myIMSI = "000000000000000";
		return myIMSI;
	}

	@Override
	public String getIMSI(Context context, int simplot)
	{
		// Returns the same value as getIMSI(context) whatever slot number is passed.
		String imsi = getIMSI(context);
		return imsi;
	}

	@Override
	public String getHardware()
	{
		String mPhoneType = "UNKNOW";
		int mSDKVersion = SDKUtil.getSDKVersion();
		// At SDK 8 and below, UNKNOW is returned without reading anything. Above that,
		// Build.HARDWARE is read by reflection, and any reflection failure keeps UNKNOW.
		if (mSDKVersion <= 8)
			return mPhoneType;
		Build mBuild;
		try
		{
			Class clz = Class.forName("android.os.Build");
			mBuild = (Build) clz.newInstance();
			Field mField = mBuild.getClass().getField("HARDWARE");
			mPhoneType = (String) mField.get(mPhoneType);
		}
		catch (SecurityException e)
		{
			e.printStackTrace();
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		catch (InstantiationException e)
		{
			e.printStackTrace();
		}
		catch (NoSuchFieldException e)
		{
			e.printStackTrace();
		}
		return mPhoneType;
	}

	@Override
	public NetworkInfo getActiveNetworkInfo()
	{
		NetworkInfo networkinfo = null;
		try
		{
			// Any exception, such as a null manager, is logged as a warning and yields null. Null
			// is also what the platform returns when no network is active.
			ConnectivityManager mg = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			networkinfo = mg.getActiveNetworkInfo();
		}
		catch (Exception e)
		{

			Log.w("getActiveNetworkInfo", " getActiveNetworkInfo NullPointerException--- \n" + e.getMessage());
		}
		return networkinfo;
	}
}
