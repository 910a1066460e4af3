package com.pelmelix.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import meri.service.IPreferenceService;

/**
 * IPreferenceService的实现，存放在同名的SharedPreferences中
 */
public final class DefaultPreferenceService implements IPreferenceService {

	private final SharedPreferences mPrefs;

	public DefaultPreferenceService(Context context, String name) {
		mPrefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	@Override
	public boolean getBoolean(String key, boolean defValue) {
		return mPrefs.getBoolean(key, defValue);
	}

	@Override
	public boolean putBoolean(String key, boolean value) {
		return mPrefs.edit().putBoolean(key, value).commit();
	}

	@Override
	public int getInt(String key, int defValue) {
		return mPrefs.getInt(key, defValue);
	}

	@Override
	public boolean putInt(String key, int value) {
		return mPrefs.edit().putInt(key, value).commit();
	}

	@Override
	public long getLong(String key, long defValue) {
		return mPrefs.getLong(key, defValue);
	}

	@Override
	public boolean putLong(String key, long value) {
		return mPrefs.edit().putLong(key, value).commit();
	}

	@Override
	public Map<String, ?> getAll() {
		return mPrefs.getAll();
	}
}
