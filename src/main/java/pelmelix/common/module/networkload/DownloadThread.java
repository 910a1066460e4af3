/*
 * Downloads one task's URL into a local file on its own thread, resuming from the byte count
 * already stored in the task. run() holds a lock shared by every thread for the same task name. It
 * may first call initTask to probe the server for total size and range support, then either
 * streams the whole body (downloadWithoutRange) or requests successive byte ranges
 * (downloadWithRange). Progress, speed, mobile byte counts and final state are written into the
 * shared task object and reported through the binder. Network-class errors go through
 * tryNetConnect, which waits and re-enters initTask or downloadWithRange. destroyThread() may be
 * called from another thread to stop the loops at their next check.
 */
package pelmelix.common.module.networkload;

import QQPIM.ConnectType;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileChannel;
import java.util.HashMap;

import pelmelix.common.exception.NetWorkException;
import pelmelix.common.internal.utils.HttpConnection;
import pelmelix.common.utils.NetworkUtil;
import pelmelix.common.utils.WifiUtil;

/**
 * 下载线程
 *
 */
final class DownloadThread<T extends NetworkLoadTask> extends Thread {
    /**
     * Error codes that tryNetConnect treats as retryable; CHANGENET_ERRORCODE is also the code
     * thrown whenever the current network type differs from the one recorded in the task.
     */
    private static final int NET_ERRORCODE3062 = -3062;
    private static final int CHANGENET_ERRORCODE = -7052;
    private static final int NET_ERRORCODE3056 = -3056;
    private static final int NET_ERRORCODE3054 = -3054;
    private static final int NONET_ERRORCODE = -1052;
    /**
     * Shared by all instances: one empty array per task name, created on first use, so two threads
     * for the same name run their download bodies one after the other.
     */
    private static final HashMap<String, byte[]> mLocks = new HashMap<String, byte[]>();
    /**
     * Buffer sizes in KiB; shifting left by 10 gives 8192, 65536 and 131072 bytes.
     */
    private final static short[] mBufferRates = { 8, 64, 128 };
    /**
     * 307200 bytes: the size of the probe range, the unit for each range request, and the byte
     * count between speed samples in the non-range download.
     */
    private int mRangeSize = 300 * 1024;// 300k
    /**
     * Volatile because destroyThread clears it from another thread while the download loops poll
     * it.
     */
    private volatile boolean isRunning = true;
    private T mTask;
    private BasicDownloadServiceBinder<T> mBasicDownloadServiceBinder;
    private String mFilePath;
    /**
     * Volatile so destroyThread sees the connection currently in use; the worker replaces or nulls
     * it during retries.
     */
    private volatile HttpConnection mHttp = null;
    /**
     * When true, run skips initTask and trusts the size and range support already stored in the
     * task.
     */
    private boolean isContinue;
    private byte[] mActionLock;

    public DownloadThread(T aTask, boolean isContinue, String filePath) {
        mTask = aTask;
        mFilePath = filePath;
        this.isContinue = isContinue;
        // The network type recorded here is the baseline that later reads compare against to
        // detect a network change.
        mTask.mNetworkType = NetworkUtil.getNetworkType();
        mTask.mNetworkName = NetworkUtil.getNetworkName();

        // Done under the map's lock so two constructors for the same name cannot create two
        // different lock objects.
        synchronized (mLocks) {
            byte[] lock = mLocks.get(aTask.mName);
            if (lock == null) {
                lock = new byte[0];
                mLocks.put(aTask.mName, lock);
            }
            mActionLock = lock;
        }
    }

    /**
     * Leaves mHttp open on success; downloadWithoutRange reuses that response, and the first pass
     * of downloadWithRange reads it without sending a new request.
     */
    private void initTask() throws NetWorkException {
        try {
            String url;

            // The change URL is used only during a change retry and only when it is non-blank;
            // otherwise the main URL is used.
            if (mTask.isOnChangeRetry && mTask.mChangeUrl != null && mTask.mChangeUrl.trim().length() > 0) {
                url = mTask.mChangeUrl;
            } else {
                url = mTask.mUrl;
            }

            mHttp = HttpConnection.createHttpConnection(url);

            // For example, with 307200 the header is "bytes=0-307199".
            String sendRange = "bytes=0-" + (mRangeSize - 1);
            mHttp.setRequestProperty("Range", sendRange);
            int send_res = mHttp.sendRequest();

            // Anything but 206 falls back to a plain request without a Range header, always
            // against the main URL.
            if (send_res != 206) {
                mHttp.close();
                mHttp = HttpConnection.createHttpConnection(mTask.mUrl);
                mHttp.sendRequest();
            }

            // A code other than 206 or 200 leaves size and range support unchanged.
            int code = mHttp.getResponseCode();
            if (code == 206) {
                mTask.isSupportRange = true;
                mTask.mSize = mHttp.getBreakPointTotalSize();
            } else if (code == 200) {
                mTask.isSupportRange = false;
                mTask.mSize = mHttp.getContentLength();
            }
            // A successful probe restores the full budget of network retries.
            mTryNetTimes = 0;
        } catch (NetWorkException e) {
            // tryNetConnect either rethrows or, after waiting, calls initTask again, so this can
            // recurse.
            tryNetConnect(true, e, null);
        } catch (Exception e) {
            throw new NetWorkException(-2, "init download task exception " + e.getClass().getName() + " errormsg:"
                    + e.getMessage());
        }
    }

    /**
     * Must be called before the thread starts, since run reports through this binder.
     */
    void setDownloadServiceBinder(BasicDownloadServiceBinder<T> aInstancate) {
        mBasicDownloadServiceBinder = aInstancate;
    }

    /**
     * mTrytimes limits file reopen attempts after an IOException in downloadWithRange;
     * mTryNetTimes limits network retries and is reset by a successful probe or write.
     */
    private byte mTrytimes = 0;
    private byte mTryNetTimes = 0;

    /**
     * 网络类错误时最多重试10次，每次等待10秒后重新连接
     */
    private void tryNetConnect(boolean isInit, NetWorkException e, FileOutputStream fos) throws NetWorkException {
        // Gives up when the task started with no network, the thread was stopped, ten attempts are
        // used, or the code is not retryable. The post-increment means a call with mTryNetTimes at
        // 10 fails. On giving up, a changed network type replaces the original error with the
        // network-change error.
        if (mTask.mNetworkType == ConnectType.CT_NONE
                || !isRunning
                || mTryNetTimes++ >= 10
                || (e.getErrCode() != NONET_ERRORCODE && e.getErrCode() != NET_ERRORCODE3056
                        && e.getErrCode() != NET_ERRORCODE3054 && e.getErrCode() != NET_ERRORCODE3062 && e
                        .getErrCode() != CHANGENET_ERRORCODE)) {
            ConnectType nownettype = NetworkUtil.getNetworkType();

            if (mTask.mNetworkType != nownettype) {
                throw new NetWorkException(CHANGENET_ERRORCODE, "network changes");
            } else {
                throw e;
            }
        }

        try {
            // An interrupt only cuts the wait short; the retry still proceeds.
            Thread.sleep(10000);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }

        // If the thread was stopped during the wait, this returns normally without retrying.
        if (isRunning) {
            // The stale connection is dropped so the next attempt opens a fresh one;
            // downloadWithRange creates one whenever mHttp is null.
            if (mHttp != null) {
                mHttp.close();
                mHttp = null;
            }

            ConnectType tempnettype = NetworkUtil.getNetworkType();
            // A task that started on Wi-Fi does not move to another live network type; it retries
            // again, spending another attempt.
            if (mTask.mNetworkType == ConnectType.CT_WIFI && tempnettype != ConnectType.CT_WIFI
                    && tempnettype != ConnectType.CT_NONE) {
                tryNetConnect(isInit, e, fos);
            } else {
                if (tempnettype != ConnectType.CT_NONE) {
                    // Adopting the new type makes the later network-change checks compare against
                    // it.
                    mTask.mNetworkType = tempnettype;
                    mTask.mNetworkName = NetworkUtil.getNetworkName();
                    if (isInit) {
                        initTask();
                    } else {
                        // A non-range download is not resumed here; control returns and run's
                        // finally judges the outcome.
                        if (mTask.isSupportRange) {
                            downloadWithRange(fos);
                        }
                    }
                } else {
                    tryNetConnect(isInit, e, fos);
                }
            }
        }

    }

    @Override
    public void run() {
        FileOutputStream fos = null;
        FileChannel fileChannel = null;
        // Serialises with any other thread for the same task name.
        synchronized (mActionLock) {
            try {
                // Already complete: reports the completion state (3) without touching the network.
                if (mTask.mCurrentSize == mTask.mSize && mTask.mCurrentSize > 0) {
                    mTask.mState = 3;
                    mTask.mErrorCode = 0;
                    mTask.mErrorMsg = "";
                    mTask.mErrorRssi = -1;
                    mTask.mProgress = 1.0f;
                    mBasicDownloadServiceBinder.stateChangeCallBack(mTask);
                    return;
                }

                if (!isContinue) {
                    this.initTask();
                }
                // Opens in append mode and positions the channel at the recorded byte count, so
                // new data follows what is already on disk.
                fos = new FileOutputStream(mFilePath, true);
                fileChannel = fos.getChannel();
                fileChannel.position(mTask.mCurrentSize);

                if (!mTask.isSupportRange) {
                    downloadWithoutRange(fos);
                } else {
                    downloadWithRange(fos);
                }
                fos.flush();
            } catch (NetWorkException e) {
                e.printStackTrace();
                if (isRunning) {
                    mTask.mState = 2;
                    mTask.mErrorCode = e.getErrCode();
                    mTask.mErrorMsg = e.getErrMsg();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                if (isRunning) {
                    mTask.mState = 2;
                    mTask.mErrorCode = -7001;
                    mTask.mErrorMsg = e.getMessage();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (isRunning) {
                    mTask.mState = 2;
                    mTask.mErrorCode = -7002;
                    mTask.mErrorMsg = "final exception " + e.getClass().getName() + " :" + e.getMessage();
                }
            } finally {
                // Complete when the byte count reached a known size, or when a non-range download
                // of unknown size (0 or less) got bytes without an error. For example, size 0,
                // 5000 bytes read and no error gives state 3.
                if (mTask.mCurrentSize >= mTask.mSize && mTask.mCurrentSize > 0
                        || (mTask.mState != 2 && isRunning && !mTask.isSupportRange
                                && mTask.mSize <= 0 && mTask.mCurrentSize > 0)) {
                    // An error code recorded along the way is kept, even though the state becomes
                    // 3.
                    if (mTask.mState != 2) {
                        mTask.mErrorCode = 0;
                        mTask.mErrorMsg = "";
                    }
                    mTask.mErrorRssi = -1;
                    mTask.mState = 3;

                } else if (mTask.mState == 2) {
                    // On failure the Wi-Fi signal level, computed with argument 5, is saved with
                    // the task.
                    mTask.mErrorRssi = WifiUtil.calculateSignalLevel(5);
                }
                mTask.mRedirectUrl = null;

                // The host address is read before the connection is closed below; a loopback host
                // on a failed task also records the request URL as the redirect URL.
                if (mHttp != null) {
                    mTask.mHostAddress = mHttp.getHostAddress();
                    if ("127.0.0.1".equals(mTask.mHostAddress)) {
                        if (mTask.mState == 2) {
                            mTask.mRedirectUrl = mHttp.getRequestUrl();
                        }
                    }

                } else {
                    mTask.mHostAddress = "";
                }

                // The state is reported before the streams and connection are closed.
                mBasicDownloadServiceBinder.stateChangeCallBack(mTask);

                if (fileChannel != null) {
                    try {
                        fileChannel.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                if (mHttp != null) {
                    mHttp.close();
                    mHttp = null;
                }

            }
        }
    }

    /**
     * Streams a response that has no range support to the end; the caller's stream and position
     * decide where the bytes go.
     */
    private void downloadWithoutRange(FileOutputStream fos) throws NetWorkException {
        BufferedInputStream input = null;
        try {
            byte[] readBuffer = new byte[mBufferRates[1] << 10];
            // Reuses the response opened by initTask; a new request is sent only when none is
            // open, such as on the continue path.
            if (mHttp == null) {
                String url;

                if (mTask.isOnChangeRetry && mTask.mChangeUrl != null && mTask.mChangeUrl.trim().length() > 0) {
                    url = mTask.mChangeUrl;
                } else {
                    url = mTask.mUrl;
                }

                mHttp = HttpConnection.createHttpConnection(url);
                mHttp.sendRequest();
            }

            // A non-200 code becomes an error code of the HTTP code minus 3000, so 404 gives
            // -2596.
            if (mHttp.getResponseCode() != 200) {
                throw new NetWorkException(mHttp.getResponseCode() - 3000,
                        "unbreakable download response code is not 200 error, but " + mHttp.getResponseCode());
            }

            input = new BufferedInputStream(mHttp.getInputStream(), readBuffer.length);
            int readNum = 0;
            long start_date = System.currentTimeMillis(), end_date;
            int readCount = 0;
            // The speed sample covers everything read since this call began.
            final long beginSize = mTask.mCurrentSize;

            boolean isMobileNetworkActive = false;

            // Mobile is decided once, before the loop; every byte read afterwards counts toward
            // the mobile total.
            if (NetworkUtil.getNetworkType() != ConnectType.CT_WIFI) {
                isMobileNetworkActive = true;
            }
            while (isRunning) {
                // A network change ends the download with an error; this method has no retry path
                // of its own.
                if (mTask.mNetworkType != NetworkUtil.getNetworkType()) {
                    throw new NetWorkException(CHANGENET_ERRORCODE, "network changes");
                }

                readNum = input.read(readBuffer);

                if (readNum <= 0) {
                    // Receiving more than the announced size raises the size to the bytes actually
                    // received.
                    if (mTask.mCurrentSize > mTask.mSize && mTask.mSize > 0) {
                        mTask.mSize = mTask.mCurrentSize;
                    }
                    break;
                }

                fos.write(readBuffer, 0, readNum);
                mTask.mCurrentSize += readNum;
                readCount += readNum;
                if (isMobileNetworkActive && readNum > 0) {
                    NetworkloadProperties.updateSelfMobileDownloadBytes(NetworkloadProperties
                            .getSelfMobileDownloadBytes() + readNum);
                }

                // Stops at the announced size; progress is reported only when the size is known.
                if (mTask.mSize > 0 && mTask.mSize <= mTask.mCurrentSize) {
                    mTask.mProgress = 1f;
                    break;
                } else {
                    if (mTask.mSize > 0) {
                        mTask.mProgress = (float) mTask.mCurrentSize / mTask.mSize;
                        mBasicDownloadServiceBinder.progressChangeCallBack(mTask);
                    }
                }

                if (!isRunning) {
                    break;
                }

                // Speed is resampled after more than 307200 bytes. The elapsed value is in
                // milliseconds, so disSpeed is bytes per millisecond: 614400 bytes over 10000 ms
                // gives 61, which selects the 64 KiB buffer.
                if (readCount > mRangeSize) {
                    end_date = System.currentTimeMillis();
                    readCount = 0;
                    long disSeconds, disBytes;
                    disSeconds = end_date - start_date;
                    if (disSeconds <= 0) {
                        disSeconds = 1;
                    }
                    disBytes = mTask.mCurrentSize - beginSize;
                    int disSpeed = (int) (disBytes / disSeconds);

                    if (mTask.mSpeed == 0) {
                        mTask.mSpeed = disSpeed;
                    } else {
                        // The stored speed is the mean of the previous value and the new sample.
                        mTask.mSpeed = (mTask.mSpeed + disSpeed) / 2;
                    }

                    if (disSpeed < 33) {
                        // Only the read size changes; the BufferedInputStream keeps the size it
                        // was built with.
                        if (readBuffer.length != mBufferRates[0] << 10) {
                            readBuffer = new byte[mBufferRates[0] << 10];
                        }
                    } else if (disSpeed < 65) {
                        if (readBuffer.length != mBufferRates[1] << 10) {
                            readBuffer = new byte[mBufferRates[1] << 10];
                        }
                    } else {
                        if (readBuffer.length != mBufferRates[2] << 10) {
                            readBuffer = new byte[mBufferRates[2] << 10];
                        }
                    }
                }

            }
        } catch (NetWorkException e1) {
            // Network errors pass through unchanged; the others map to -59, -7056 or -2, and none
            // is retried here.
            throw e1;
        } catch (UnsupportedEncodingException e2) {
            throw new NetWorkException(-59, "unbreakable download unsupported encoding: " + e2.getMessage());
        } catch (IOException e3) {
            throw new NetWorkException(-7056, "unbreakable download IOException: "
                    + e3.getMessage());
        } catch (Exception e4) {
            throw new NetWorkException(-2, "unbreakable download Exception: " + e4.getMessage());
        } finally {
            // Only the response stream is closed; the file stream belongs to run.
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Downloads in consecutive byte ranges of 1 to 3 times 307200 bytes, choosing the multiplier
     * from the speed of the previous range.
     */
    private void downloadWithRange(FileOutputStream fos) throws NetWorkException {
        BufferedInputStream input = null;
        FileOutputStream rFos = fos;
        FileChannel fileChannel = null;
        // Records the stage reached (0 to 5) and is appended to the IOException message as "pos".
        byte exceptsite = 0;
        try {
            byte[] readBuffer;
            int readNum;
            boolean isFirstTry = true;
            byte howFast = 1;

            readBuffer = new byte[mBufferRates[1] << 10];
            // Loops until progress reaches exactly 1.0 or the thread is stopped.
            while (isRunning && mTask.mProgress != 1.0f) {
                StringBuffer sb = new StringBuffer();
                long tempRangeBegin = mTask.mCurrentSize;
                // Long arithmetic avoids int overflow. For example, start 1000000 with howFast 2
                // gives end 1614399; the end is clamped to the last byte of the file.
                long tempmRangeEnd = 1l * mRangeSize * howFast + tempRangeBegin - 1l;
                if (tempmRangeEnd >= mTask.mSize) {
                    tempmRangeEnd = mTask.mSize - 1l;
                }

                // A start past the end means nothing is left to fetch, for example when the
                // current size equals the total size.
                if (tempRangeBegin > tempmRangeEnd) {
                    break;
                }
                sb.append("bytes=").append(tempRangeBegin).append('-').append(tempmRangeEnd);
                if (!isRunning) {
                    break;
                }
                exceptsite = 0;

                if (mHttp == null) {
                    String url;

                    if (mTask.isOnChangeRetry && mTask.mChangeUrl != null && mTask.mChangeUrl.trim().length() > 0) {
                        url = mTask.mChangeUrl;
                    } else {
                        url = mTask.mUrl;
                    }

                    mHttp = HttpConnection.createHttpConnection(url);
                    mHttp.setRequestProperty("Range", sb.toString());
                    mHttp.sendRequest();
                } else {
                    // The first pass reads the response already open from initTask; later passes
                    // derive a new connection from the previous one and request the new range.
                    if (!isFirstTry) {
                        mHttp.close();
                        mHttp = HttpConnection.createHttpConnection(mHttp);
                        mHttp.setRequestProperty("Range", sb.toString());
                        mHttp.sendRequest();
                    }
                }

                if (!isRunning) {
                    break;
                }

                // A non-206 code becomes an error code of the HTTP code minus 3000, so 200 gives
                // -2800.
                if (mHttp.getResponseCode() != 206) {
                    throw new NetWorkException(mHttp.getResponseCode() - 3000,
                            "breakable download response code is not 206 error, but " + mHttp.getResponseCode());
                }

                long newTotalsize = mHttp.getBreakPointTotalSize();

                // A changed total size turns off range support and throws -56. The catch below
                // hands this to tryNetConnect, which rethrows it because -56 is not retryable.
                if (newTotalsize > 0 && newTotalsize != mTask.mSize) {
                    mTask.isSupportRange = false;
                    throw new NetWorkException(-56, "inconsistent total size!");
                }
                boolean isMobileNetworkActive = false;

                if (isFirstTry) {
                    isFirstTry = false;
                }

                if (NetworkUtil.getNetworkType() != ConnectType.CT_WIFI) {
                    isMobileNetworkActive = true;
                }

                if (!isRunning) {
                    break;
                }
                exceptsite = 1;

                // Each range gets its own stream, sized to the current buffer.
                input = new BufferedInputStream(mHttp.getInputStream(), readBuffer.length);

                long start_date = System.currentTimeMillis(), end_date;
                while (isRunning) {

                    exceptsite = 2;
                    if (mTask.mNetworkType != NetworkUtil.getNetworkType()) {
                        throw new NetWorkException(CHANGENET_ERRORCODE, "network changes");
                    }

                    readNum = input.read(readBuffer);

                    if (readNum <= 0) {
                        // An overlong body raises the size and marks progress complete, which also
                        // ends the outer loop.
                        if (mTask.mCurrentSize > mTask.mSize && mTask.mSize > 0) {
                            mTask.mSize = mTask.mCurrentSize;
                            mTask.mProgress = 1f;
                        }
                        break;
                    }
                    exceptsite = 3;
                    if (isRunning) {
                        try {
                            // Each successful write restores the network retry budget, so only
                            // consecutive failures use it up.
                            mTryNetTimes = 0;
                            rFos.write(readBuffer, 0, readNum);
                            // Flushing after each write keeps the file length in step with
                            // mCurrentSize, which the IOException recovery reads back from the
                            // file.
                            rFos.flush();
                            mTask.mCurrentSize += readNum;
                        } catch (IOException e) {
                            throw new NetWorkException(-7056,
                                    "breakable download write file IOException:" + e.getMessage());
                        }

                        if (isMobileNetworkActive && readNum > 0) {
                            NetworkloadProperties.updateSelfMobileDownloadBytes(NetworkloadProperties
                                    .getSelfMobileDownloadBytes() + readNum);
                        }

                        if (mTask.mSize <= mTask.mCurrentSize) {
                            mTask.mProgress = 1f;
                            break;
                        } else {
                            mTask.mProgress = (float) mTask.mCurrentSize / mTask.mSize;

                            exceptsite = 4;
                            mBasicDownloadServiceBinder.progressChangeCallBack(mTask);
                            exceptsite = 5;
                        }
                    }
                }

                // Closed before the next range request; nulling it keeps the finally block from
                // closing it again.
                if (input != null) {
                    try {
                        input.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    input = null;
                }

                end_date = System.currentTimeMillis();
                long disSeconds, disBytes;
                disSeconds = end_date - start_date;
                if (disSeconds <= 0) {
                    disSeconds = 1;
                }
                // Speed covers only this range. For example, 307200 bytes in 4000 ms gives 76,
                // which selects howFast 3 and the 128 KiB buffer.
                disBytes = mTask.mCurrentSize - tempRangeBegin;
                int disSpeed = (int) (disBytes / disSeconds);

                if (mTask.mSpeed == 0) {
                    mTask.mSpeed = disSpeed;
                } else {
                    mTask.mSpeed = (mTask.mSpeed + disSpeed) / 2;
                }

                if (disSpeed < 33) {
                    howFast = 1;
                    if (readBuffer.length != mBufferRates[0] << 10) {
                        readBuffer = new byte[mBufferRates[0] << 10];
                    }
                } else if (disSpeed < 65) {
                    howFast = 2;
                    if (readBuffer.length != mBufferRates[1] << 10) {
                        readBuffer = new byte[mBufferRates[1] << 10];
                    }
                } else {
                    howFast = 3;
                    if (readBuffer.length != mBufferRates[2] << 10) {
                        readBuffer = new byte[mBufferRates[2] << 10];
                    }
                }
            }
        } catch (NetWorkException e1) {
            // tryNetConnect may wait and call this method again with the same stream, or rethrow.
            tryNetConnect(false, e1, rFos);
        } catch (UnsupportedEncodingException e2) {
            throw new NetWorkException(-59, "breakable download UnsupportedEncodingException encoding: "
                    + e2.getMessage());
        } catch (IOException e3) {
            // Allows up to ten reopens per thread. Each reopen resumes from the real file length,
            // reopens the file in append mode, and recurses with a new connection.
            if (!isRunning || mTrytimes++ >= 10) {
                throw new NetWorkException(-7056, "breakable download IOException: "
                        + e3.getMessage() + " pos:" + exceptsite);
            } else {
                // 重新打开文件，从已写入的长度处继续下载
                try {
                    rFos.flush();
                    rFos.close();
                    mHttp.close();
                    mHttp = null;
                    mTask.mCurrentSize = new File(mFilePath).length();
                    rFos = new FileOutputStream(mFilePath, true);
                    fileChannel = rFos.getChannel();
                    fileChannel.position(mTask.mCurrentSize);
                    downloadWithRange(rFos);
                } catch (IOException e) {
                    e.printStackTrace();
                    throw new NetWorkException(-7056, "breakable download IOException on try " + mTrytimes
                            + " IOException:" + e.getMessage());
                }
            }

        } catch (Exception e4) {
            throw new NetWorkException(-2, "breakable download Exception " + e4.getClass().getName() + " :"
                    + e4.getMessage());
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                input = null;
            }

            // Closes rFos only after a reopen has happened in this thread; before that it is the
            // stream passed in by run, which run closes.
            if (mTrytimes > 0 && rFos != null) {
                try {
                    rFos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // The channel exists only when a reopen created it.
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * May be called from any thread. mHttp is read once into a local because the worker may null
     * it at any time. Reads that fail after this are not recorded as errors, because run and the
     * retry paths check isRunning.
     */
    void destroyThread() {
        isRunning = false;
        HttpConnection http = mHttp;
        if (http != null) {
            try {
                http.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
