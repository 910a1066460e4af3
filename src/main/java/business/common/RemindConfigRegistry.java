/*
 * Keeps a process-wide table from remind type id to its config bundle, built once in the static
 * initializer. Per-type comment and confirm options are parsed from the cached smdtypeconfig JSON.
 * Any type the JSON lacks gets built-in defaults. Lookups fall back to the UNKNOWN entry, so an
 * unregistered id gets the UNKNOWN config.
 */
package business.common;

import android.util.SparseArray;

import business.addfriend.AddFriendTask;
import business.cloudstrategy.ConfigCache;
import business.remind.data.RemindData;
import business.remindfile.RemindFileConfig;
import business.remindnormal.RemindNormalConfig;
import business.remindunknown.RemindUnknownConfig;
import business.vote.VoteTask;

import common.config.AppConfig;
import common.utils.LogUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemindConfigRegistry {
    /** 提醒配置注册表 */
    private static SparseArray<RemindChildBaseConfig> registry;

    /**
     * SparseArray.append replaces an existing entry for the same key, so a later register for a
     * type overrides the earlier one.
     */
    public static void register(int type, RemindChildBaseConfig config) {
        registry.append(type, config);
    }

    public static RemindChildBaseConfig lookup(int remindTypeId) {
        RemindChildBaseConfig config = registry.get(remindTypeId);
        if (config == null) {
            config = registry.get(RemindData.RemindType.UNKNOWN.getRemindTypeId());
        }
        return config;
    }

    static {
        // Options must be resolved first, since every config receives its options through its
        // constructor.
        SparseArray<RemindOptionConfig> optionMap = loadOptions();
        RemindOptionConfig optionTextPic = findOption(optionMap, RemindData.RemindType.TEXTPIC.getRemindTypeId());
        RemindOptionConfig optionFile = findOption(optionMap, RemindData.RemindType.FILE.getRemindTypeId());
        RemindOptionConfig optionUnknown = findOption(optionMap, RemindData.RemindType.UNKNOWN.getRemindTypeId());

        // Created just before the first register call; register on a null registry would throw.
        registry = new SparseArray<>();

        // TEXTPIC and VOICE share one config instance, so both use the TEXTPIC options; CONTACT,
        // VOTE and UNKNOWN all use the UNKNOWN options.
        RemindNormalConfig normal = new RemindNormalConfig(optionTextPic);
        register(RemindData.RemindType.TEXTPIC.getRemindTypeId(), normal);
        register(RemindData.RemindType.VOICE.getRemindTypeId(), normal);

        register(RemindData.RemindType.FILE.getRemindTypeId(), new RemindFileConfig(optionFile));
        register(RemindData.RemindType.CONTACT.getRemindTypeId(), new AddFriendTask(optionUnknown));

        register(RemindData.RemindType.VOTE.getRemindTypeId(), new VoteTask(optionUnknown));
        register(RemindData.RemindType.UNKNOWN.getRemindTypeId(), new RemindUnknownConfig(optionUnknown));
    }

    private static Map optionMap;
    public static void setOptionMap(Map optionMap) {
        RemindConfigRegistry.optionMap = optionMap;
    }

    private static SparseArray<RemindOptionConfig> loadOptions() {
        SparseArray<RemindOptionConfig> map = new SparseArray<>();
        // The cached value is parsed as a JSON array of objects with smdtype, commenttitle,
        // confirmtitle and confirmdisplay keys.
        String config = ConfigCache.getConfig(AppConfig.application, "smdtypeconfig");
        try {
            JSONArray typeArr = new JSONArray(config);
            for (int i = 0; i < typeArr.length(); i++) {
                JSONObject typeObj = typeArr.getJSONObject(i);
                RemindOptionConfig option = new RemindOptionConfig();
                // Missing keys give optInt 0, optString empty and optBoolean false; e.g.
                // {"smdtype":3,"commenttitle":"X"} yields type 3 with title X, an empty confirm
                // title and confirmDisplay false.
                int smdType = typeObj.optInt("smdtype");
                option.title = typeObj.optString("commenttitle");
                option.confirmTitle = typeObj.optString("confirmtitle");
                option.confirmDisplay = typeObj.optBoolean("confirmdisplay");
                // A repeated smdtype replaces the earlier entry, because append on an existing key
                // acts like put.
                map.append(smdType, option);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.info("senarios", config);
        }
        return map;
    }

    /**
     * Returns the parsed option for a type, or a fresh default with the built-in comment and
     * confirm titles and confirmDisplay true.
     */
    private static RemindOptionConfig findOption(SparseArray<RemindOptionConfig> map, int typeId) {
        RemindOptionConfig option = map.get(typeId);
        if (option == null) {
            option = new RemindOptionConfig();
            option.title = "评论";
            option.confirmTitle = "确认";
            option.confirmDisplay = true;
        }
        return option;
    }
}
