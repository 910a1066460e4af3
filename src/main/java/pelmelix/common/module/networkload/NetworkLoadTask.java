package pelmelix.common.module.networkload;

import QQPIM.ConnectType;

/**
 * 一个下载任务及其状态。mState：2 失败，3 完成
 */
public class NetworkLoadTask {
    public String mName;
    public String mUrl;
    public String mChangeUrl;
    public boolean isOnChangeRetry;
    public boolean isSupportRange;
    public ConnectType mNetworkType;
    public String mNetworkName;
    public long mSize;
    public long mCurrentSize;
    public float mProgress;
    public int mSpeed;
    public int mState;
    public int mErrorCode;
    public String mErrorMsg;
    public int mErrorRssi;
    public String mHostAddress;
    public String mRedirectUrl;
}
