package pelmelix.bg.module.hostmonitor;

import QQPIM.CommList;

import android.content.Context;

import pelmelix.bg.creator.BaseManagerB;
import pelmelix.common.internal.utils.WupUtil;

/**
 * 云端下发的hosts检查列表h_list（目录hostmonitor）
 */
public final class HostMonitorConfigManager extends BaseManagerB {

	private static final String DIR = "hostmonitor";
	private static final String FILE_ID = "h_list";

	private Context mContext;

	@Override
	public void onCreate(Context context) {
		mContext = context;
	}

	/**
	 * @return 列表，没有文件时为null
	 */
	public CommList getHostConfig() {
		return (CommList) WupUtil.loadWupObjectFromFileWithHeader(mContext, DIR, FILE_ID, new CommList(), "UTF-8");
	}
}
