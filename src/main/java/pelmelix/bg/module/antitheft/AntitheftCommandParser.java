package pelmelix.bg.module.antitheft;

import android.content.Context;

import pelmelix.common.module.antitheft.AntitheftCommand;

/**
 * 解析防盗短信。
 * <p>服务号码发来的命令："QSAT#"（调试模式"TQSAT#"）后接"命令号#命令key#绑定QQ"，命令号见
 * AntitheftCommand.EM_ATC_CMD_*，绑定QQ须与本机相同。
 * <p>用户命令："#qqdeleteall#密码"、"#qqlock#密码"、"#qqlocate#密码"，以及只能由助手号码发的"#qqpin#"。
 */
public final class AntitheftCommandParser {

	private static final String SEPARATOR = "#";

	private final AntitheftCommand.IAntitheftCommandObserver mObserver;
	private final Context mContext;

	public AntitheftCommandParser(AntitheftCommand.IAntitheftCommandObserver observer, Context context) {
		mObserver = observer;
		mContext = context;
	}

	/**
	 * @return 命令，不是防盗命令时为null
	 */
	public AntitheftCommand parseSmsCommand(String phoneNum, String smsContent) {
		if (phoneNum == null || smsContent == null) {
			return null;
		}
		String text = smsContent.trim();
		String prefix = mObserver.isDebugModel() ? AntitheftCommand.PRE_FIX_FROM_WEB_SERVER_NUMBER_TEST
				: AntitheftCommand.PRE_FIX_FROM_WEB_SERVER_NUMBER;
		if (text.startsWith(prefix) && isOneOf(phoneNum, mObserver.getAllWebServerNumber())) {
			return parseWebServerCommand(phoneNum, text.substring(prefix.length()));
		}
		String lower = text.toLowerCase();
		if (lower.startsWith(AntitheftCommand.CMD_FIND_PASSWORD)) {
			return new AntitheftCommand(phoneNum, isOneOf(phoneNum, new String[] { mObserver.getHelperNumber() })
					? AntitheftCommand.TYPE_FIND_PASSWORD : AntitheftCommand.TYPE_WRONG_HELPER_NUMBER);
		}
		String[] keywords = { AntitheftCommand.CMD_DELETE_DATA, AntitheftCommand.CMD_LOCK_PHONE,
				AntitheftCommand.CMD_GET_LOCATE };
		int[] types = { AntitheftCommand.TYPE_DELETE_DATA, AntitheftCommand.TYPE_LOCK_PHONE,
				AntitheftCommand.TYPE_GET_LOCATE };
		for (int i = 0; i < keywords.length; i++) {
			if (lower.startsWith(keywords[i])) {
				String password = text.substring(keywords[i].length()).trim();
				String stored = mObserver.getPassword(false);
				return new AntitheftCommand(phoneNum, stored != null && stored.equals(password) ? types[i]
						: AntitheftCommand.TYPE_WRONG_PASSWORD);
			}
		}
		return null;
	}

	private AntitheftCommand parseWebServerCommand(String phoneNum, String body) {
		String[] parts = body.split(SEPARATOR, -1);
		if (parts.length != 3 || !parts[2].equals(mObserver.getBindQQNum())) {
			return null;
		}
		short cmd;
		long key;
		try {
			cmd = Short.parseShort(parts[0].trim());
			key = Long.parseLong(parts[1].trim());
		} catch (NumberFormatException e) {
			return null;
		}
		AntitheftCommand command = new AntitheftCommand(phoneNum, webCommandType(cmd), key);
		command.mBindQQNum = parts[2];
		return command;
	}

	private static int webCommandType(short cmd) {
		switch (cmd) {
		case AntitheftCommand.EM_ATC_CMD_QQDeleteAll:
		case AntitheftCommand.EM_ATC_CMD_QQDeletePart:
			return AntitheftCommand.TYPE_DELETE_DATA;
		case AntitheftCommand.EM_ATC_CMD_QQLock:
			return AntitheftCommand.TYPE_LOCK_PHONE;
		case AntitheftCommand.EM_ATC_CMD_QQLocate:
			return AntitheftCommand.TYPE_GET_LOCATE;
		case AntitheftCommand.EM_ATC_CMD_QQRing:
			return AntitheftCommand.TYPE_ALERT_RING;
		case AntitheftCommand.EM_ATC_CMD_QQChangeSIM:
			return AntitheftCommand.TYPE_REPORT_SIM_CHANGE;
		default:
			return AntitheftCommand.TYPE_UNKNOWN_COMMAND;
		}
	}

	/**
	 * 号码比较去掉+86前缀和空格
	 */
	private static boolean isOneOf(String phoneNum, String[] numbers) {
		String n = normalize(phoneNum);
		if (numbers != null) {
			for (String candidate : numbers) {
				if (candidate != null && n.equals(normalize(candidate))) {
					return true;
				}
			}
		}
		return false;
	}

	private static String normalize(String num) {
		String n = num.replace(" ", "");
		return n.startsWith("+86") ? n.substring(3) : n;
	}
}
