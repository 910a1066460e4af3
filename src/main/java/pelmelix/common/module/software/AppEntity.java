package pelmelix.common.module.software;

import java.util.HashMap;

/**
 * 应用信息，按键存放（pkgName, appName, isSystem, uid, icon, version, versionCode, size,
 * lastModified, signatureCermMD5, permissions, apkPath, isApk）
 */
public class AppEntity {

	private final HashMap<String, Object> mValues = new HashMap<String, Object>();

	public void put(String key, Object value) {
		mValues.put(key, value);
	}

	public Object get(String key) {
		return mValues.get(key);
	}

	public boolean isSystemApp() {
		Object v = mValues.get("isSystem");
		return v != null && (Boolean) v;
	}

	public int getUid() {
		Object v = mValues.get("uid");
		return v == null ? -1 : (Integer) v;
	}

	public String getVersion() {
		return (String) mValues.get("version");
	}

	public int getVersionCode() {
		Object v = mValues.get("versionCode");
		return v == null ? 0 : (Integer) v;
	}
}
