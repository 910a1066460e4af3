package pelmelix.common.messageloop;

/**
 * 任务完成回调
 */
public interface ICallback {
    void onFinish(int err);
}
