package pelmelix.common.messageloop;

/**
 * 消息循环接口，见{@link MessageLoop}
 */
public interface IMessageLoop {
    void run();

    void quit();

    int postTask(ITask task);

    int postDelayTask(ITask task, long delayed);

    int getTaskCount();
}
