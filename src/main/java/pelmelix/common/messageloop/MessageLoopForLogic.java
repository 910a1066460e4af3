/*
 * Lazily creates one shared MessageLoop named logic_thread with a MessagePump, using
 * double-checked locking on the volatile field. Its thread starts on the first post.
 */
package pelmelix.common.messageloop;

/**
 * 业务逻辑消息循环
 *
 */
public class MessageLoopForLogic {

    private static volatile IMessageLoop mInstance;

    /**
     * 返回当前业务逻辑消息循环
     *
     * @return 消息循环
     */
    public static IMessageLoop current() {
        if (mInstance == null) {
            synchronized (MessageLoopForLogic.class) {
                if (mInstance == null) {
                    mInstance = new MessageLoop("logic_thread", new MessagePump());
                }
            }
        }

        return mInstance;
    }
}
