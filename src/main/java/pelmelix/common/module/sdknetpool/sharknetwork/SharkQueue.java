package pelmelix.common.module.sdknetpool.sharknetwork;

import Protocol.MShark.CSRegist;
import Protocol.MShark.ClientSashimi;
import Protocol.MShark.ClientShark;
import Protocol.MShark.SCRegist;
import Protocol.MShark.ServerSashimi;
import Protocol.MShark.ServerShark;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import meri.service.ISharkCallBack;
import meri.service.SharkCommonConst;
import pelmelix.common.utils.Log;

/**
 * Shark发送队列：请求按顺序在网络线程上经HTTP发给服务器，回包按flag指定的线程回调
 */
public class SharkQueue {

	private static final String TAG = "SharkQueue";

	/** 服务器地址；端口可由系统属性 shark.port 设置 */
	public static final String HOST = "shark.server.example";

	public static final int DEFAULT_PORT = 8080;

	/** 内部命令字：CSRegist -> SCRegist，取得设备GUID */
	public static final int CMD_REGIST = 1;

	/** 连接或收发失败 */
	public static final int ERR_NETWORK = -1;

	/** 回包缺失或无法解码 */
	public static final int ERR_NO_RESPONSE = -2;

	private final ISharkOutlet mOutlet;

	private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

	private final AtomicInteger mSeqNo = new AtomicInteger();

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());

	public SharkQueue(ISharkOutlet outlet) {
		mOutlet = outlet;
	}

	/**
	 * @param cmd 命令字
	 * @param req 请求
	 * @param resp 回包解码到这里，并原样交给回调
	 * @param flag SharkCommonConst 的通道与回调线程位
	 * @param callBack 回调，失败时也会调用（带错误码）
	 * @param timeoutMillis 连接和读取超时
	 */
	public void sendShark(final int cmd, final JceStruct req, final JceStruct resp, final int flag,
			final ISharkCallBack callBack, final long timeoutMillis) {
		final Looper callerLooper = Looper.myLooper();
		final byte[] data = ConverterUtil.serializable(req);
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				int code;
				try {
					ensureGuid((int) timeoutMillis);
					ServerSashimi sashimi = send(cmd, data, (int) timeoutMillis);
					if (sashimi == null) {
						code = ERR_NO_RESPONSE;
					} else if (sashimi.retCode != 0) {
						code = sashimi.retCode;
					} else {
						code = ConverterUtil.getJceStruct(sashimi.data, resp) == null ? ERR_NO_RESPONSE : 0;
					}
				} catch (IOException e) {
					Log.w(TAG, "cmd " + cmd + " failed", e);
					code = ERR_NETWORK;
				}
				deliver(callerLooper, flag, callBack, cmd, code, resp);
			}
		});
	}

	private void deliver(Looper callerLooper, int flag, final ISharkCallBack callBack, final int cmd, final int code,
			final JceStruct resp) {
		Runnable finish = new Runnable() {
			@Override
			public void run() {
				callBack.onFinish(cmd, code, code, 0, resp);
			}
		};
		int runType = SharkCommonConst.getCallbackRunType(flag);
		if (runType == SharkCommonConst.CALLBACK_RUN_ON_UI) {
			mMainHandler.post(finish);
		} else if (runType == SharkCommonConst.CALLBACK_RUN_ON_THREAD && callerLooper != null) {
			new Handler(callerLooper).post(finish);
		} else {
			finish.run();
		}
	}

	/**
	 * 没有GUID时先注册，结果经outlet保存
	 */
	private void ensureGuid(int timeout) throws IOException {
		if (!TextUtils.isEmpty(mOutlet.onGetGuidFromPhone())) {
			return;
		}
		CSRegist info = mOutlet.onGetRealInfoOfGuid();
		ServerSashimi sashimi = send(CMD_REGIST, ConverterUtil.serializable(info), timeout);
		SCRegist regist = new SCRegist();
		if (sashimi == null || sashimi.retCode != 0 || ConverterUtil.getJceStruct(sashimi.data, regist) == null) {
			throw new IOException("regist failed");
		}
		mOutlet.onSaveGuidToPhone(regist.guid);
		mOutlet.onSaveGuidToSdCard(regist.guid);
		mOutlet.onSaveInfoOfGuid(info);
	}

	/**
	 * 发一个只含一片的包，返回与之配对（refSeqNo）的回片，没有则返回null
	 */
	private ServerSashimi send(int cmd, byte[] data, int timeout) throws IOException {
		ClientSashimi sashimi = new ClientSashimi();
		sashimi.cmd = cmd;
		sashimi.seqNo = mSeqNo.incrementAndGet();
		sashimi.data = data;
		ClientShark shark = new ClientShark();
		shark.seqNo = mSeqNo.incrementAndGet();
		shark.sashimi = new ArrayList<ClientSashimi>();
		shark.sashimi.add(sashimi);

		URL url = new URL("http", HOST, Integer.getInteger("shark.port", DEFAULT_PORT), "/");
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		try {
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			OutputStream os = conn.getOutputStream();
			os.write(ConverterUtil.serializable(shark));
			os.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("http " + conn.getResponseCode());
			}
			InputStream is = conn.getInputStream();
			byte[] body = is.readAllBytes();
			is.close();
			ServerShark reply = new ServerShark();
			if (ConverterUtil.getJceStruct(body, reply) == null || reply.refSeqNo != shark.seqNo || reply.data == null) {
				return null;
			}
			for (ServerSashimi s : reply.data) {
				if (s.refSeqNo == sashimi.seqNo) {
					return s;
				}
			}
			return null;
		} finally {
			conn.disconnect();
		}
	}
}
