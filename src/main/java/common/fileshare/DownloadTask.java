/*
 * Downloads one FileData over HTTP on a shared two-thread pool. It writes the bytes into localPath
 * starting at downloadedSize, so an interrupted transfer can resume where it stopped. start()
 * records the FileData and runs the task. onPreExecute marks the file Downloading and calls
 * onStart. doInBackground streams the body and sets the final status. onProgressUpdate adds each
 * chunk to the same FileData on the UI thread before calling onProgress. onPostExecute or
 * onCancelled then reports the outcome and removes the task from FileDownloadManager. Exceptions
 * raised in doInBackground are caught and end as DownloadFaild, with errorMessage set.
 */
package common.fileshare;

import android.os.AsyncTask;

import common.config.UrlBuilder;
import common.fileshare.FileData.FileInfoStatus;
import common.utils.FileTypeUtils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadTask extends AsyncTask<FileData, Integer, FileData> {
    /**
     * Shared by every task, so at most two downloads run at once; later ones wait in the pool's
     * queue.
     */
    private static final ExecutorService threadPool = Executors.newFixedThreadPool(2);
	
    private FileData fileData;
    private DownloadCallback listener;
    private boolean resumable;
    /**
     * 0 when resumable, 1 otherwise; onCancelled deletes the partial file only in mode 1.
     */
    private int mode;

    public DownloadTask(DownloadCallback listener) {
        this(listener, true);
    }

    public DownloadTask(DownloadCallback listener, boolean resumable) {
        this.listener = listener;
        this.resumable = resumable;
        this.mode = resumable ? 0 : 1;
    }
    
    public void start(FileData fileData){
        // Must be set before executeOnExecutor, because AsyncTask runs onPreExecute inside that
        // call and onPreExecute reads this field.
        this.fileData = fileData;
        executeOnExecutor(threadPool, fileData);
    }
    
    /**
     * Called by FileDownloadManager.setListenerForAll; later callbacks go to the new listener, and
     * null silences them.
     */
    public void setListener(DownloadCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fileData.status = FileInfoStatus.Downloading;
        if(listener != null) {
            listener.onStart(fileData);
        }
    }

    @Override
    protected FileData doInBackground(FileData... params) {
        FileData data = params[0];
        URL url;
        int mediaSize = 0;
        try {
            data.status = FileInfoStatus.Downloading;

            //创建网络连接
            String sourceUrl = UrlBuilder.getDownloadFileUrl(data.fileId, FileTypeUtils.isNotBlank(data.token) ? data.token : "");
            url = new URL(sourceUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(1000 * 5);
            connection.setRequestMethod("GET");
            // Requests only the bytes from downloadedSize onward; with 0 the whole file is
            // requested.
            connection.setRequestProperty("Range", "bytes=" + data.downloadedSize + "-");
            connection.connect();
            // Body length of this response, which for a range reply is only the remaining part, or
            // -1 when the server sends none.
            mediaSize = connection.getContentLength();

            //创建文件夹
            try {
                File downloadDir = new File(FileDownloadManager.DOWNLOAD_DIR);
                if (!downloadDir.exists()) {
                    // mkdir creates only the last directory level; the second exists check turns a
                    // failure here into DownloadFaild.
                    downloadDir.mkdir();
                }
                if (!downloadDir.exists()) {
                    data.errorMessage = "创建文件夹失败。" + FileDownloadManager.DOWNLOAD_DIR;
                    data.status = FileInfoStatus.DownloadFaild;
                    return data;
                }
            } catch (Exception ex) {
                data.errorMessage = "创建文件夹失败。" + FileDownloadManager.DOWNLOAD_DIR + ".异常：" + ex.toString();
                data.status = FileInfoStatus.DownloadFaild;
                return data;
            }

            //创建文件
            RandomAccessFile randomAccessFile = null;
            try {
                File mediaFile = new File(data.localPath);
                if (!mediaFile.exists()) {
                    mediaFile.createNewFile();
                }
                randomAccessFile = new RandomAccessFile(mediaFile, "rw");
                // Writes continue at the offset sent in the Range header, so both must stay equal.
                // A 200 reply ignored the range and carries the whole file, so writing restarts at 0.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    data.downloadedSize = 0;
                    randomAccessFile.setLength(0);
                }
                randomAccessFile.seek(data.downloadedSize);
            } catch (Exception ex) {
                data.errorMessage = "创建文件报错。" +ex.toString();
                data.status = FileInfoStatus.DownloadFaild;
                return data;
            }

            //读取文件保存到本地，更新进度条
            InputStream inputStream = null;
            try {
                inputStream = connection.getInputStream();
                byte[] buffer = new byte[1024];
                int length = -1;
                // The loop checks for cancel() between 1024-byte chunks. Bytes already written
                // stay in the file, and downloadedSize, advanced per chunk on the UI thread, marks
                // where a resumed request starts.
                while (((length = inputStream.read(buffer)) != -1) && !isCancelled()) {
                    // Sends the chunk length, which onProgressUpdate adds to downloadedSize.
                    publishProgress(length, mediaSize);
                    randomAccessFile.write(buffer, 0, length);
                }

                //下载状态
                if (isCancelled()) {
                    // When the task is cancelled, AsyncTask hands the returned data to onCancelled
                    // instead of onPostExecute.
                    data.status = FileInfoStatus.DownloadPaused;
                } else {
                    //检查服务器返回码
                    int responseCode = connection.getResponseCode();
                    // Read after the body: a 403 becomes DownloadFaild, and any other code counts
                    // as Downloaded.
                    if (responseCode == 403) { //拒绝 (不通过)
                        data.errorMessage = "web返回403";
                        data.status = FileInfoStatus.DownloadFaild;
                        return data;
                    }

                    data.status = FileInfoStatus.Downloaded;
                }
            } finally {
                randomAccessFile.close();
                if (inputStream != null) {
                    inputStream.close();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            data.errorMessage = "未捕获异常。" + ex.toString();
            data.status = FileInfoStatus.DownloadFaild;
        }

        return data;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Runs on the UI thread and is the only place downloadedSize grows during a transfer.
        // fileData is the same object doInBackground received from start(). For example, three
        // full chunks from offset 0 leave it at 3072.
        fileData.downloadedSize += values[0];
        if(listener != null){
            listener.onProgress();
        }
    }

    @Override
    protected void onPostExecute(FileData data) {
        super.onPostExecute(data);
        // Only Downloaded and DownloadFaild notify the listener; any other status notifies nobody,
        // but the task is still removed.
        if(data.status == FileInfoStatus.Downloaded){
            if(listener != null){
                listener.onComplete(data);
            }
            fileData.status = FileInfoStatus.Downloaded;
        } else if (data.status == FileInfoStatus.DownloadFaild) {
            if(listener != null){
                listener.onFail(data);
            }
        }
        FileDownloadManager.getInstance().removeTask(this);
    }

    @Override
    protected void onCancelled(FileData data) {
        super.onCancelled(data);
        // A null result skips both the file delete and the removal from the manager's list.
        if(data != null){
            // Non-resumable downloads, started by downloadToDir, remove what was written, so no
            // partial file is left at localPath.
            if(mode == 1){
                File file = new File(data.localPath);
                if (file.exists()) {
                    file.delete();
                }
            }
            FileDownloadManager.getInstance().removeTask(this);
        }
    }
}
