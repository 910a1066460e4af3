package pelmelix.common.module.networkload;

/**
 * 下载服务：为任务建立下载线程，并接收状态和进度回调
 */
public abstract class BasicDownloadServiceBinder<T extends NetworkLoadTask> {

    /**
     * @param isContinue 续传已下载的部分
     * @param filePath 保存的文件
     */
    public void download(T task, boolean isContinue, String filePath) {
        DownloadThread<T> thread = new DownloadThread<T>(task, isContinue, filePath);
        thread.setDownloadServiceBinder(this);
        thread.start();
    }

    public abstract void stateChangeCallBack(T task);

    public abstract void progressChangeCallBack(T task);
}
