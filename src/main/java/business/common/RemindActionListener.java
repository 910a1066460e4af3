/*
 * Receives user actions on a remind: deletion, or confirmation with added score and member brief.
 */
package business.common;

/**
 * 用户动作事件监听
 */
public interface RemindActionListener {
    void onRemindDeleted(long remindId);

    void onConfirmed(long remindId,int scoreAdd,String memberBrief);
}
