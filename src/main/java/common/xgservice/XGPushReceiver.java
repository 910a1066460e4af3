/*
 * Receives push SDK events; only shown and clicked notifications do real work, and the other
 * callbacks just log. Both decode the notification's custom content, which is a JSON object whose
 * "arg" field holds a second JSON object; its key and value are handed to StructDecoder to build a
 * Jce struct. The struct's share ID is then posted as an event on EventCenter. A click on a
 * comment push posts an open-reminder event, a click on a read push posts a confirmer event, and a
 * shown comment push posts a refresh event.
 */
package common.xgservice;

import android.content.Context;

import com.qq.taf.jce.JceStruct;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import common.event.EventCenter;
import common.event.EventMessage;
import common.shark.StructDecoder;
import common.utils.FileTypeUtils;
import common.utils.LogUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import smd.sharkauto.MESecure.PushStruct_Smd_Comment;
import smd.sharkauto.MESecure.PushStruct_Smd_ReadPush;

/**
 * 信鸽Push接收处理
 */
public class XGPushReceiver extends XGPushBaseReceiver {

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        LogUtils.info("xgreceiver", "onDeleteTagResult");
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult result) {
        LogUtils.info("xgreceiver", "onNotifactionClickedResult");
        // Clicks whose action type equals 2 are ignored; any other value goes on to open the
        // reminder.
        if(result.getActionType() != 2){
            JceStruct pushStruct = parseCustomContent(result.getCustomContent());
            handleOpenRemind(pushStruct);
        }
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {
        JceStruct pushStruct = parseCustomContent(result.getCustomContent());
        handleRefreshRemind(pushStruct);
        LogUtils.info("xgreceiver", "onNotifactionShowedResult");
    }

    /**
     * 根据保存的内容，解析成对应的Jce对象
     */
    private JceStruct parseCustomContent(String ctt){
        // Null or empty content yields null, which both handlers treat as "no event".
        if(ctt == null || ctt.length() == 0){
            return null;
        }

        JceStruct jce = null;
        try {
            String k = null, v = null;
            JSONObject _ctt = new JSONObject(ctt);
            // The outer object must contain "arg"; if it is missing, a JSONException is thrown and
            // the method returns null.
            ctt = _ctt.getString("arg");
            _ctt = new JSONObject(ctt);
            // Only the last key/value pair the iterator yields survives; with an inner object like
            // {"k1":"v1"} the decoder gets k1 and v1. An empty inner object leaves both as null.
            for(Iterator itr = _ctt.keys(); itr.hasNext(); ){
                k = (String) itr.next();
                v = _ctt.getString(k);
            }
            // Decoding happens only when both key and value are non-blank; otherwise the result is
            // null.
            jce = FileTypeUtils.isNotBlank(k) && FileTypeUtils.isNotBlank(v)
                    ? StructDecoder.decode(k, v) : null;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jce;
    }

    private void handleOpenRemind(JceStruct jce){
        // Any other struct type, or null, falls through without posting. The share ID is sent as
        // its decimal string, for example 42 becomes "42".
        if(jce instanceof PushStruct_Smd_Comment){
            long shareID = ((PushStruct_Smd_Comment) jce).shareId;
            EventMessage msg = new EventMessage(String.valueOf(shareID));
            EventCenter.getInstance().post("EVENTKEY_OPENREMIND", msg);
        }else if(jce instanceof PushStruct_Smd_ReadPush){
            long shareID = ((PushStruct_Smd_ReadPush) jce).shareId;
            EventMessage msg = new EventMessage(String.valueOf(shareID));
            EventCenter.getInstance().post("EVENTKEY_OPENREMINDCONFIRMER", msg);
        }
    }

    private void handleRefreshRemind(JceStruct jce){
        // Only comment pushes trigger a refresh when shown; read pushes do nothing here.
        if(jce instanceof PushStruct_Smd_Comment){
            long shareID = ((PushStruct_Smd_Comment) jce).shareId;
            EventMessage msg = new EventMessage(String.valueOf(shareID));
            EventCenter.getInstance().post("EVENTKEY_REFRESHREMIND", msg);
        }
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result) {
        LogUtils.info("xgreceiver", "onRegisterResult");
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        LogUtils.info("xgreceiver", "onSetTagResult");
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        LogUtils.info("xgreceiver", "onTextMessage");
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        LogUtils.info("xgreceiver", "onUnregisterResult");
    }
}
