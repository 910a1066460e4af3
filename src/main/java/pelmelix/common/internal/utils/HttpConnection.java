package pelmelix.common.internal.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;

import pelmelix.common.exception.NetWorkException;

/**
 * SDK的HTTP连接（不经Shark）
 */
public final class HttpConnection {

	/** URL不合法 */
	public static final int ERR_URL = -51;
	/** 连接或发送失败 */
	public static final int ERR_SEND = -52;
	/** 读取回包失败 */
	public static final int ERR_RECEIVE = -53;

	private final URL mUrl;
	private String mMethod = "GET";
	private final Map<String, String> mProperties = new LinkedHashMap<String, String>();
	private byte[] mPostData;
	private HttpURLConnection mConn;
	private int mResponseCode = -1;

	private HttpConnection(URL url) {
		mUrl = url;
	}

	public static HttpConnection createHttpConnection(String url) throws NetWorkException {
		try {
			return new HttpConnection(new URL(url));
		} catch (MalformedURLException e) {
			throw new NetWorkException(ERR_URL, "bad url: " + url);
		}
	}

	/**
	 * 对上一个连接最后到达的地址重新连接
	 */
	public static HttpConnection createHttpConnection(HttpConnection last) throws NetWorkException {
		return createHttpConnection(last.getRequestUrl());
	}

	public void setRequestProperty(String key, String value) {
		mProperties.put(key, value);
	}

	public void setRequestMethod(String method) {
		mMethod = method;
	}

	public void setPostData(byte[] data) {
		mPostData = data;
	}

	/**
	 * @return 响应码
	 */
	public int sendRequest() throws NetWorkException {
		try {
			mConn = (HttpURLConnection) mUrl.openConnection();
			mConn.setRequestMethod(mMethod);
			for (Map.Entry<String, String> e : mProperties.entrySet()) {
				mConn.setRequestProperty(e.getKey(), e.getValue());
			}
			if (mPostData != null) {
				mConn.setDoOutput(true);
				OutputStream out = mConn.getOutputStream();
				out.write(mPostData);
				out.close();
			}
			mResponseCode = mConn.getResponseCode();
			return mResponseCode;
		} catch (IOException e) {
			throw new NetWorkException(ERR_SEND, "send " + mUrl + ": " + e.getMessage());
		}
	}

	public int getResponseCode() {
		return mResponseCode;
	}

	public long getContentLength() {
		return mConn == null ? -1 : mConn.getContentLengthLong();
	}

	/**
	 * 分段下载时的文件总长，取自Content-Range（"bytes 0-99/1234"），没有时为-1
	 */
	public long getBreakPointTotalSize() {
		String range = mConn == null ? null : mConn.getHeaderField("Content-Range");
		int slash = range == null ? -1 : range.lastIndexOf('/');
		if (slash < 0) {
			return -1;
		}
		try {
			return Long.parseLong(range.substring(slash + 1).trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	public InputStream getInputStream() throws NetWorkException {
		try {
			return mConn.getInputStream();
		} catch (IOException e) {
			throw new NetWorkException(ERR_RECEIVE, "receive " + mUrl + ": " + e.getMessage());
		}
	}

	/**
	 * @return 服务器IP，解析不了时为null
	 */
	public String getHostAddress() {
		try {
			return InetAddress.getByName(new URL(getRequestUrl()).getHost()).getHostAddress();
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * @return 跟随重定向后实际请求的地址
	 */
	public String getRequestUrl() {
		return (mConn == null ? mUrl : mConn.getURL()).toString();
	}

	/**
	 * 读取回包到body
	 *
	 * @return 0 成功（200），否则为响应码-3000
	 */
	public int getResponse(boolean isGzip, AtomicReference<byte[]> body) throws NetWorkException {
		if (mResponseCode != HttpURLConnection.HTTP_OK) {
			return mResponseCode - 3000;
		}
		try {
			InputStream in = getInputStream();
			if (isGzip) {
				in = new GZIPInputStream(in);
			}
			byte[] data = in.readAllBytes();
			in.close();
			body.set(data);
			return 0;
		} catch (IOException e) {
			throw new NetWorkException(ERR_RECEIVE, "receive " + mUrl + ": " + e.getMessage());
		}
	}

	public void close() {
		if (mConn != null) {
			mConn.disconnect();
		}
	}
}
