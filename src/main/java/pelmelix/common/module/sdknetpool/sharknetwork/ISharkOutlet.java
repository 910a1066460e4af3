package pelmelix.common.module.sdknetpool.sharknetwork;

import Protocol.MShark.CSRegist;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shark网络组件向应用取存状态（GUID、会话、统计、地址表等）的接口
 */
public interface ISharkOutlet {

	void init();

	int onGetIntervalSecond();

	ArrayList onGetKeepAlivePolicy();

	int onGetKeepAliveTime();

	ArrayList onGetPortList();

	void onSaveIntervalSecond(int paramInt);

	void onSaveKeepAlivePolicy(ArrayList paramArrayList);

	void onSaveKeepAliveTime(int paramInt);

	void onSavePortList(ArrayList paramArrayList);

	boolean isBackProcess();

	void onAfterSharkSend(int paramInt);

	void onAfterHttpSend(int paramInt);

	void onAfterTcpSend(int paramInt);

	void onAfterOpenTcp(int paramInt);

	void onHttpConnectTimeMillis(long paramLong);

	void onTcpConnectTimeMillis(long paramLong);

	void onTcpNoRespData(int paramInt);

	ArrayList getHttpCTList();

	ArrayList getTcpCTList();

	void cleanStat();

	void onAfterTcpFirstPkg(int paramInt);

	long onGetGuidCheckTimeMillis();

	long onGetGuidUpdateCheckTimeMillis();

	void onSaveGuidCheckTimeMillis(long paramLong);

	void onSaveGuidUpdateCheckTimeMillis(long paramLong);

	String onGetEncodeKey();

	String onGetGuidFromPhone();

	String onGetGuidFromSdCard();

	String onGetImsi();

	CSRegist onGetInfoSavedOfGuid();

	String onGetRealImsi();

	CSRegist onGetRealInfoOfGuid();

	long onGetRsaTimestamps();

	String onGetSessionId();

	void onPostToSendingProcess(int paramInt1, long paramLong, int paramInt2, int paramInt3, long paramLong2, int paramInt4, byte[] paramArrayOfByte, int paramInt5, long paramLong3, long paramLong4);

	void onRegToSendingProcess(long paramLong, int paramInt1, int paramInt2);

	void onSaveEncodeKey(String key);

	void onSaveGuidToPhone(String guid);

	void onSaveGuidToSdCard(String guid);

	void onSaveInfoOfGuid(CSRegist paramCSRegist);

	void onSaveRsaTimestamps(long paramLong);

	void onSaveSessionId(String sessionid);

	void onUnregToSendingProcess(int paramInt1, int paramInt2);

	boolean onGetIsTest();

	void onSaveIsTest(boolean b);

	int onGetProductId();

	void onSaveIpListInfo(long lastRequestMillis, ArrayList hostList, ArrayList portList, ArrayList comboList);

	int onGetBuildNo();

	void onSaveHash(int hash, int hashSeqNo);

	int onGetHash();

	int onGetHashSeqNo();

	void onGetIpList(AtomicLong lastRequestMillis, AtomicReference hostList, AtomicReference portList, AtomicReference comboList);
}
