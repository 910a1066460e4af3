/*
 * One-method callback; PlayClickListener calls onDone at the start of every click on the play
 * control, before the playback state changes.
 */
package business.remindnormal.view;

//点击播放时的回调接口
public interface ActionCallback {
    public abstract void onDone();
}
