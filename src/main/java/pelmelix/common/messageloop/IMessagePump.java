package pelmelix.common.messageloop;

/**
 * 消息泵接口，见{@link MessagePump}
 */
public interface IMessagePump {
    void scheduleWork();

    void scheduleDelayWork(long delayTime);

    void quit();

    boolean isStop();

    void run(MessageLoop messageLoop);
}
