package pelmelix.common.module.update;

/**
 * 云端更新文件的存放位置和文件id
 */
public final class UpdateConfig {

	/** 防盗服务号码文件（40008）所在目录 */
	public static final String ANTITHEFT_WEB_SERVER_NUM = "antitheft";

	public static String intToString(int fileId) {
		return String.valueOf(fileId);
	}
}
