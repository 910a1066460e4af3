/*
 * Keeps per-user config strings in a static map backed by the globalconfig table of the content
 * provider. saveConfigs replaces both the map and the current user's rows. loadConfigs fills the
 * map from the table only while the map is empty, and getConfig reads one key through loadConfigs.
 * All three pick rows by the userId of the current Session.
 */
package business.cloudstrategy;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import common.config.Session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ConfigCache {
    /**
     * Shared by every caller and returned directly by loadConfigs, so a change made through the
     * returned map changes this cache.
     */
    public static Map cache = new HashMap();

    public static void saveConfigs(Context context, Map params) {
        if (params != null) {
            int i = params.size();
            ArrayList localList = new ArrayList();

            // Sized to the map so toArray fills this array in place.
            ContentValues[] arrayOfContentValues = new ContentValues[i];
            Set localSet = params.keySet();
            // An empty map leaves this cache and the table below as is.
            if (localSet.size() > 0) {
                cache.clear();
            }
            for (Object k : localSet) {
                ContentValues localContentValues = new ContentValues();
                // Stored as an Integer, but the column is text, so SQLite keeps it as text that
                // the String id used by delete below then matches.
                localContentValues.put("userid",
                        Integer.valueOf(Session.getInstance().getAccountInfo().userId));
                localContentValues.put("config_key", (String) k);
                // Keys and values must be Strings; anything else throws ClassCastException here.
                String v = (String) params.get(k);
                localContentValues.put("config_value", v);
                localList.add(localContentValues);
                cache.put(k, params.get(k));
            }
            ContentResolver resolver = context.getContentResolver();
            // Deletes the current user's rows, then inserts the new set. The bulk insert is atomic, but the two
            // calls together are not.
            if (localSet.size() > 0) {
                resolver.delete(ConfigColumns.CONTENT_URI, "userid=?",
                        new String[] { String.valueOf(Session.getInstance().getAccountInfo().userId) });
            }
            resolver.bulkInsert(ConfigColumns.CONTENT_URI,
                    (ContentValues[]) localList.toArray(arrayOfContentValues));
        }
    }

    public static Map loadConfigs(Context context) {
        // Once the map holds any entry the table is not read again; saveConfigs updates both
        // together.
        if (ConfigCache.cache.size() > 0) {
            return cache;
        }
        Uri localUri = Uri.withAppendedPath(ConfigColumns.CONTENT_URI, "");
        String[] projections = { "_id", "config_key", "config_value" };
        String selection = "userid=" + Session.getInstance().getAccountInfo().userId;
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(localUri, projections, selection, null, null);
        if (!cursor.moveToFirst()) {
            // 如果读不到配置数据，则直接返回空
            cursor.close();
            return cache;
        }
        ConfigCache.cache.clear();
        do {
            String configkey = cursor.getString(cursor.getColumnIndex("config_key"));
            String configValue = cursor.getString(cursor.getColumnIndex("config_value"));
            ConfigCache.cache.put(configkey, configValue);
        } while (cursor.moveToNext());

        cursor.close();
        return cache;
    }

    public static String getConfig(Context context, String key) {
        loadConfigs(context);
        // A missing key, or a user with no rows, gives "" rather than null. For example,
        // getConfig(ctx, "common") on a freshly seeded table returns that key's JSON text for the
        // user it was seeded for.
        if (cache.size() > 0 && cache.containsKey(key)) {
            return (String) cache.get(key);
        } else {
            return "";
        }
    }
}
