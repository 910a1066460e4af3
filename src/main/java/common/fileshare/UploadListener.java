/*
 * Callbacks an UploadTask invokes as an upload starts, progresses, fails or succeeds.
 */
package common.fileshare;

public interface UploadListener {
	void onUploadStarted(FileData data);
	void onUploadFailed(FileData data);
	void onUploadSucceeded(FileData data);
	void onProgress();
}
