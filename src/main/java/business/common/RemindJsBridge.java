/*
 * Handles three web page messages about a remind. smdNew loads the remind by id and hands it to
 * the data listener. smdConfirm and smdDelete pass the id and fields to the action listener. Each
 * message's JSON must carry the fields read; a missing or mistyped one is logged and the message
 * dropped.
 */
package business.common;

import business.remind.RemindManager;

import common.utils.FileTypeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import view.fragment.PopRequest;
import view.webview.JsApiHandler;

/**
 * 功能：提醒内容页通信
 */
public class RemindJsBridge implements JsApiHandler {
    @Override
    public PopRequest handleBack() {
        return null;
    }

    private RemindActionListener actionListener;

    /**
     * Package-private because RemindDataCallback reads it when the load finishes, so whatever
     * listener is set at that moment receives the data.
     */
    RemindDataListener listener;


    /**
     * The one-listener constructors leave the other listener null: with the data listener alone,
     * confirm and delete are dropped; with the action listener alone, smdNew results are
     * discarded. The two-listener constructor hands on all three.
     */
    public RemindJsBridge(RemindDataListener listener) {
        this.listener = listener;
    }

    public RemindJsBridge(RemindActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public RemindJsBridge(RemindActionListener actionListener, RemindDataListener listener) {
        this.actionListener = actionListener;
        this.listener = listener;
    }

    @Override
    public boolean callJsMethod(String methodStr, JSONObject data) {

        // Stays true for the three known names; any other name returns false, telling the caller
        // this bridge did not handle it.
        boolean isDone = true;
        if(FileTypeUtils.contentEquals(methodStr,"smdNew")){//初始化数据获取赋值
            onNew(data);
        }else if(FileTypeUtils.contentEquals(methodStr,"smdConfirm")){//执行确认事件
            onConfirm(data);
        }else if(FileTypeUtils.contentEquals(methodStr,"smdDelete")){//通知删除提醒
            onDelete(data);
        }else {
            isDone = false;
        }
        return isDone;
    }

    private void onNew(JSONObject data) {
        try {
            long remindId = data.getLong("remindId");
            // The result arrives later through RemindDataCallback, not from this call.
            RemindManager.getInstance().fetchShare(remindId,new RemindDataCallback(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onConfirm(JSONObject data) {
        try {
            long id = data.getLong("remindId");
            int scoreAdd = data.getInt("scoreAdd");
            // All three fields are read before the listener check, so one missing field drops the
            // whole confirmation.
            String memberBrief = data.getString("memberBrief");
            if(actionListener!=null)
                actionListener.onConfirmed(id,scoreAdd,memberBrief);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onDelete(JSONObject data) {
        try {
            long id = data.getLong("remindId");
            if(actionListener != null)
                actionListener.onRemindDeleted(id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
