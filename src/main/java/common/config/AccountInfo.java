package common.config;

/**
 * 当前账号；由 AccountSP 存取
 */
public class AccountInfo {

	public int userId;

	public int corpId;

	public String token;

	public String deviceId;

	public int loginType;

	public boolean loggedIn;

	public String mobile;

	public String xgToken;

	/** 显示名（微信昵称） */
	public String userName;

	/** 头像地址 */
	public String portrait;

	/** 微信 unionid */
	public String thirdPartyId;

	/** 微信 openid */
	public String wxNumber;
}
