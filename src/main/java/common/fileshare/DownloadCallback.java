/*
 * Callbacks through which a download reports its start, each progress step, completion and
 * failure.
 */
package common.fileshare;

public interface DownloadCallback {
    public void onStart(FileData fileData);
    
    public void onProgress();

    public void onComplete(FileData fileData);

    public void onFail(FileData fileData);
}
