/*
 * Routes reminds to per-type behaviour by resolving each type id through RemindConfigRegistry.
 * Batch sends group handlers by type id and call each type's sender once with its list. Single
 * sends, handler creation, and view or option lookups each resolve one config.
 */
package business.common;

import android.content.Context;
import android.util.SparseArray;

import business.remind.data.RemindData;

import common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import smd.sharkauto.MESecure.CSESecureSmdCreateShare;
import smd.sharkauto.MESecure.SC_SmdInfo;

/**
 * 提醒发送器 (默认队列发送)
 */
//做整体分发
public class RemindDispatcher {

    /** 队列发送 */
    public static void dispatchRemind(Context mContext, ArrayList<RemindData> dataList) {
        // Keyed by type id, and SparseArray iterates keys in ascending order, so lists go out
        // smallest id first, each in input order. E.g. a, b, c with types 2, 1, 2 give sendList
        // for 1 with [b], then for 2 with [a, c].
        SparseArray<List<RemindHandler>> shareDataList = new SparseArray<>();

        for (RemindData data : dataList) {
            // The handler must be assigned before groupByType runs, since groupByType collects
            // data.shareData.
            data.shareData = RemindConfigRegistry.lookup(data.remindTypeId).getHandler();
            data.shareData.setSource(data.remindId, data.remindChildStr);
            groupByType(shareDataList, data);
        }

        for (int key = 0; key < shareDataList.size(); key++) {
            int typeId = shareDataList.keyAt(key);
            RemindConfigRegistry.lookup(typeId).getSender()
                    .sendList(mContext, shareDataList.get(typeId));
        }
    }


    /** 判断执行延迟列表 */
    public static void dispatchRemindWithFlag(final Context mContext, final boolean isDelay, final ArrayList<RemindData> dataList) {

        // No handler is created here, so each item's shareData must already be set; groupByType
        // only reads it.
        SparseArray<List<RemindHandler>> shareDataList = new SparseArray<>();
        for (RemindData data : dataList) {
            groupByType(shareDataList, data);
        }

        for (int key = 0; key < shareDataList.size(); key++) {
            int typeId = shareDataList.keyAt(key);
            RemindConfigRegistry.lookup(typeId).getSender()
                    .sendListWithFlag(mContext, isDelay, shareDataList.get(typeId));
        }
    }

    /** 按照typeId进行分类(与创建RemindHandler分离) */
    private static void groupByType(SparseArray<List<RemindHandler>> shareDataList, RemindData data) {
        // The list is created on the first item of each type; an empty input yields no groups and
        // no sender calls.
        List<RemindHandler> list = shareDataList.get(data.remindTypeId);
        if (list == null) {
            list = new ArrayList<>();
            shareDataList.put(data.remindTypeId, list);
        }
        list.add(data.shareData);
    }

    public static void sendOne(Context mContext, RemindData data) {
        // Sends the handler already on data, so shareData must be set beforehand.
        RemindConfigRegistry.lookup(data.remindTypeId).getSender()
                .sendOne(mContext, data.shareData);
    }

    public static RemindHandler createRemind(SC_SmdInfo shareInfo) {
        LogUtils.info("RemindType", "RemindType:" + shareInfo.type);
        // Takes a handler for the info's type (the UNKNOWN config's handler for unregistered
        // types) and fills it from the info.
        RemindHandler handler = RemindConfigRegistry.lookup(shareInfo.type).getHandler();
        handler.applyInfo(shareInfo);
        return handler;
    }

    public static void applyShare(RemindHandler handler, CSESecureSmdCreateShare share) {
        handler.applyShare(share);
    }

    public static RemindChildBaseConfig.RemindChildBaseView createBaseView(Context context,int remindTypeId) {
        return RemindConfigRegistry.lookup(remindTypeId).createBaseView(context);
    }

    public static RemindChildBaseConfig.RemindChildDetailBaseView createDetailView(Context context,int remindTypeId) {
        return RemindConfigRegistry.lookup(remindTypeId).createDetailView(context);
    }

    /**
     * context is not used; the options come from the type's config.
     */
    public static RemindOptionConfig getOptions(Context context, int remindTypeId) {
        return RemindConfigRegistry.lookup(remindTypeId).getOptions();
    }
}
