package pelmelix.common.internal.utils;

import android.content.Context;
import android.content.SharedPreferences;

import pelmelix.common.PELMELIXContext;

/**
 * 模块的键值设置，存放在同名的SharedPreferences中
 */
public final class ModuleProperties {

	private final SharedPreferences mPrefs;

	public ModuleProperties(String name) {
		mPrefs = PELMELIXContext.getApplicaionContext().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * @param commit true 立即写入，false 异步写入
	 */
	public void putString(String key, String value, boolean commit) {
		SharedPreferences.Editor editor = mPrefs.edit().putString(key, value);
		if (commit) {
			editor.commit();
		} else {
			editor.apply();
		}
	}

	public String getString(String key, String defValue) {
		return mPrefs.getString(key, defValue);
	}
}
