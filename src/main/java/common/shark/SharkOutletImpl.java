/*
 * Implements the hooks that the Shark network component uses to read and persist its connection
 * and identity state. Only three values are really kept: the encode key, the GUID and the session
 * id, each through SettingSP. The interval, keep-alive, port, timestamp, hash, test-flag and
 * IP-list hooks drop what they are given, and their getters return 0, null or false. The two
 * registration-info getters never return stored data. Each call builds a fresh CSRegist from the
 * live device and environment values.
 */
package common.shark;

import Protocol.MShark.CSRegist;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;

import common.config.AppConfig;
import common.sp.SettingSP;
import common.utils.ConfigUtil;
import common.utils.LogUtils;
import common.utils.LongPair;
import common.utils.SystemInfo;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import pelmelix.common.PELMELIXContext;
import pelmelix.common.module.sdknetpool.sharknetwork.ISharkOutlet;
import pelmelix.common.utils.StringUtil;

/**
 * 提供TMSSDK Shark网络组件所需要用到的接口实现
 */
public class SharkOutletImpl implements ISharkOutlet {
	private final String logTag = "SharkOutlet";

	/**
	 * These lists are static, so every instance shares them; cleanStat is the only code here that
	 * touches them.
	 */
	private static ArrayList httpCTList = new ArrayList();
	private static ArrayList tcpCTList = new ArrayList();

	@Override
	public void init() {

	}

	/**
	 * The interval, keep-alive and port hooks keep nothing: saves discard the value and getters
	 * give 0 or null.
	 */
	@Override
	public int onGetIntervalSecond() {
		return 0;
	}

	@Override
	public ArrayList onGetKeepAlivePolicy() {
		return null;
	}

	@Override
	public int onGetKeepAliveTime() {
		return 0;
	}

	@Override
	public ArrayList onGetPortList() {
		return null;
	}

	@Override
	public void onSaveIntervalSecond(int paramInt) {

	}

	@Override
	public void onSaveKeepAlivePolicy(ArrayList paramArrayList) {

	}

	@Override
	public void onSaveKeepAliveTime(int paramInt) {

	}

	@Override
	public void onSavePortList(ArrayList paramArrayList) {

	}

	/**
	 * Returns true unconditionally, without checking which process it runs in.
	 */
	@Override
	public boolean isBackProcess() {
		return true;
	}

	/**
	 * The send, open, connect-time and no-response notifications are ignored, so no statistics are
	 * recorded from them.
	 */
	@Override
	public void onAfterSharkSend(int paramInt) {

	}

	@Override
	public void onAfterHttpSend(int paramInt) {

	}

	@Override
	public void onAfterTcpSend(int paramInt) {

	}

	@Override
	public void onAfterOpenTcp(int paramInt) {

	}

	@Override
	public void onHttpConnectTimeMillis(long paramLong) {

	}

	@Override
	public void onTcpConnectTimeMillis(long paramLong) {

	}

	@Override
	public void onTcpNoRespData(int paramInt) {

	}

	@Override
	public ArrayList getHttpCTList() {
		return null;
	}

	@Override
	public ArrayList getTcpCTList() {
		return null;
	}

	/**
	 * Each list is cleared while holding that list's own monitor. Other code that locks the same
	 * list object is excluded while the clear runs.
	 */
	@Override
	public void cleanStat() {
		synchronized (httpCTList) {
			httpCTList.clear();
		}
		synchronized (tcpCTList) {
			tcpCTList.clear();
		}
	}

	@Override
	public void onAfterTcpFirstPkg(int paramInt) {

	}

	/**
	 * The GUID check times are not persisted: both reads return 0 and both saves are dropped.
	 */
	@Override
	public long onGetGuidCheckTimeMillis() {
		return 0L;
	}

	@Override
	public long onGetGuidUpdateCheckTimeMillis() {
		return 0L;
	}

	@Override
	public void onSaveGuidCheckTimeMillis(long paramLong) {

	}

	@Override
	public void onSaveGuidUpdateCheckTimeMillis(long paramLong) {

	}

	/**
	 * Reads the key that onSaveEncodeKey writes through SettingSP.
	 */
	@Override
	public String onGetEncodeKey() {
		return SettingSP.getEncodeKey();
	}

	/**
	 * The phone lookup and the SD-card lookup read the same single GUID in SettingSP. Both save
	 * hooks write into it through saveGuid.
	 */
	@Override
	public String onGetGuidFromPhone() {
		return SettingSP.getGuid();
	}

	@Override
	public String onGetGuidFromSdCard() {
		return SettingSP.getGuid();
	}

	/**
	 * Uses the same subscriber-id lookup on the application context as onGetRealImsi.
	 */
	@Override
	public String onGetImsi() {
		return SystemInfo.getSubscriberId(AppConfig.application);
	}

	/**
	 * Collects device, SIM, storage, screen, CPU and build details, plus values from the
	 * PELMELIXContext environment map, into a new CSRegist. Several string fields go through
	 * StringUtil.assertNotNullString. The system-property, camera and radio fields are stored
	 * exactly as their getters return them.
	 */
	private CSRegist buildRegistInfo() {
		Application context = AppConfig.application;

		new ArrayList(2);

		// This total is sent as ram, while rom takes element 0 of getDataStorageInfo.
		long datatotsize = SystemInfo.getDataStorageTotal();

		// ConfigUtil fills the pair in place, and only its second value is used, as sdcard.
		LongPair outSize = new LongPair();
		ConfigUtil.fillSdcardSize(outSize);
		long sdcardsize = outSize.second;

		// As above, only the pair's second value is kept, as inner_storage.
		LongPair outInnerSize = new LongPair();
		ConfigUtil.fillInnerSize(outInnerSize);
		long selfrom = outInnerSize.second;

		String mac = ConfigUtil.getMacAddress(context);
		String imsi = SystemInfo.getSubscriberId(context);

		// After this step screenWidth holds the larger dimension and screenHeight the smaller,
		// whatever the orientation. For example, a 1080x1920 portrait screen skips the swap, and a
		// 1920x1080 landscape screen is swapped; both give resolution "1920*1080".
		int screenHeight = ConfigUtil.getScreenWidth(context);
		int screenWidth = ConfigUtil.getScreenHeight(context);
		if (screenHeight >= screenWidth) {
			int tmpAlto = screenHeight;
			screenHeight = screenWidth;
			screenWidth = tmpAlto;
		}

		CSRegist csRegist = new CSRegist();

		csRegist.imei = ConfigUtil.getImei(context);
		csRegist.imsi = imsi;
		csRegist.imsi_2 = "";
		// A null MAC is sent as an empty string, not null.
		csRegist.mac = mac == null ? "" : mac;
		csRegist.qq = "0";
		csRegist.phone = "0";

		csRegist.product = PELMELIXContext.getIntFromEnvMap("product");

		csRegist.lc = StringUtil.assertNotNullString(PELMELIXContext.getStrFromEnvMap("lc"));

		csRegist.buildno = PELMELIXContext.getIntFromEnvMap("build");

		csRegist.channelid = StringUtil.assertNotNullString(PELMELIXContext.getStrFromEnvMap("channel"));

		csRegist.platform = 2;
		csRegist.subplatform = PELMELIXContext.getIntFromEnvMap("sub_platform");
		csRegist.isbuildin = true;
		// Any Throwable from the package-name lookup is logged. In that case pkgname keeps
		// whatever value new CSRegist() gave it.
		try {
			csRegist.pkgname = PELMELIXContext.getApplicaionContext().getPackageName();
		} catch (Throwable e) {
			LogUtils.error(logTag, e.getMessage());
		}
		csRegist.ua = StringUtil.assertNotNullString(ConfigUtil.getUserAgent());
		csRegist.sdkver = android.os.Build.VERSION.SDK_INT;
		csRegist.androidid = StringUtil.assertNotNullString(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
		csRegist.lang = 2052;
		csRegist.simnum = 1;

		csRegist.cpu = SystemInfo.getCpuModel();
		csRegist.cpu_abi2 = ConfigUtil.getSystemProperty("ro.product.cpu.abi2");

		csRegist.cpufreq = SystemInfo.getCpuMaxFreq();
		csRegist.cpunum = SystemInfo.getCpuCoreCount();

		csRegist.resolution = screenWidth + "*" + screenHeight;
		csRegist.ram = datatotsize;
		csRegist.rom = SystemInfo.getDataStorageInfo()[0];

		csRegist.sdcard = sdcardsize;
		csRegist.inner_storage = selfrom;

		csRegist.build_brand = StringUtil.assertNotNullString(ConfigUtil.getBuildBrand());
		csRegist.build_version_incremental = StringUtil.assertNotNullString(ConfigUtil.getBuildVersionIncremental());
		csRegist.build_version_release = StringUtil.assertNotNullString(ConfigUtil.getBuildVersionRelease());

		csRegist.version = AppConfig.versionName;
		csRegist.extSdkVer = 1;
		csRegist.pkgkey = StringUtil.assertNotNullString(PELMELIXContext.getStrFromEnvMap("pkgkey"));
		csRegist.manufactory = Build.MANUFACTURER;

		csRegist.cam_pix = ConfigUtil.getCamPixel();
		csRegist.front_cam_pix = ConfigUtil.getFrontCamPixel();
		csRegist.product_device = ConfigUtil.getProductDevice();
		csRegist.product_board = ConfigUtil.getProductBoard();
		csRegist.build_product = ConfigUtil.getSystemProperty("ro.build.product");
		csRegist.rom_fingerprint = ConfigUtil.getSystemProperty("ro.build.fingerprint");
		csRegist.product_lanuage = ConfigUtil.getSystemProperty("ro.product.locale.language");
		csRegist.product_region = ConfigUtil.getSystemProperty("ro.product.locale.region");
		csRegist.build_radiover = ConfigUtil.getBuildRadioVersion();
		csRegist.board_platform = ConfigUtil.getSystemProperty("ro.board.platform");
		csRegist.board_platform_mtk = ConfigUtil.getSystemProperty("ro.mediatek.platform");
		csRegist.screen_pdi = ConfigUtil.getSystemProperty("ro.sf.lcd_density");
		csRegist.romname = ConfigUtil.getSystemProperty("ro.product.name");
		csRegist.romversion = ConfigUtil.getSystemProperty("ro.build.version.release");
		// The kernel version comes from the JVM "os.version" property, not from an Android system
		// property.
		csRegist.kernel_ver = System.getProperty("os.version");
		csRegist.isdual = false;
		return csRegist;
	}

	/**
	 * Rebuilds the info from the current device, the same as onGetRealInfoOfGuid, because
	 * onSaveInfoOfGuid discards its argument.
	 */
	@Override
	public CSRegist onGetInfoSavedOfGuid() {
		return buildRegistInfo();
	}

	/**
	 * Both GUID save hooks end here. The value is logged and written as the single GUID that the
	 * two GUID read hooks return.
	 */
	private void saveGuid(String guid) {
		LogUtils.info(logTag, "onSaveGuidToPhone() guid: " + guid);
		SettingSP.setGuid(guid);
	}

	@Override
	public String onGetRealImsi() {
		return SystemInfo.getSubscriberId(AppConfig.application);
	}

	@Override
	public CSRegist onGetRealInfoOfGuid() {
		return buildRegistInfo();
	}

	/**
	 * The RSA timestamp is not persisted: the read gives 0 and the save is ignored.
	 */
	@Override
	public long onGetRsaTimestamps() {
		return 0L;
	}

	/**
	 * The session id round-trips through SettingSP together with onSaveSessionId.
	 */
	@Override
	public String onGetSessionId() {
		return SettingSP.getSessionId();
	}

	/**
	 * The post, register and unregister sending-process hooks all ignore their arguments.
	 */
	@Override
	public void onPostToSendingProcess(int paramInt1, long paramLong, int paramInt2, int paramInt3, long paramLong2,
			int paramInt4, byte[] paramArrayOfByte, int paramInt5, long paramLong3, long paramLong4) {

	}

	@Override
	public void onRegToSendingProcess(long paramLong, int paramInt1, int paramInt2) {

	}

	@Override
	public void onSaveEncodeKey(String key) {
		SettingSP.setEncodeKey(key);
	}

	@Override
	public void onSaveGuidToPhone(String guid) {
		saveGuid(guid);
	}

	/**
	 * Unlike onSaveGuidToPhone, this path skips a null guid, so a null value never reaches
	 * saveGuid from here.
	 */
	@Override
	public void onSaveGuidToSdCard(String guid) {
		if (guid != null)
			saveGuid(guid);
	}

	@Override
	public void onSaveInfoOfGuid(CSRegist paramCSRegist) {

	}

	@Override
	public void onSaveRsaTimestamps(long paramLong) {

	}

	@Override
	public void onSaveSessionId(String sessionid) {
		SettingSP.setSessionId(sessionid);
	}

	@Override
	public void onUnregToSendingProcess(int paramInt1, int paramInt2) {

	}

	/**
	 * The test flag, product id, build number, hash values and IP list are neither stored nor
	 * supplied. Their getters give false or 0, and onGetIpList leaves its atomic holders
	 * untouched.
	 */
	@Override
	public boolean onGetIsTest() {
		return false;
	}

	@Override
	public void onSaveIsTest(boolean b) {

	}

	@Override
	public int onGetProductId() {
		return 0;
	}

	@Override
	public void onSaveIpListInfo(long lastRequestMillis, ArrayList hostList, ArrayList portList, ArrayList comboList) {

	}

	@Override
	public int onGetBuildNo() {
		return 0;
	}

	@Override
	public void onSaveHash(int hash, int hashSeqNo) {

	}

	@Override
	public int onGetHash() {
		return 0;
	}

	@Override
	public int onGetHashSeqNo() {
		return 0;
	}

	@Override
	public void onGetIpList(AtomicLong lastRequestMillis, AtomicReference hostList, AtomicReference portList,
			AtomicReference comboList) {

	}

}
