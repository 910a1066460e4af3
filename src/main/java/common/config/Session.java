/*
 * Holds the one shared session: the account, the device identity seeded from it, and any upgrade
 * info. init must run before getInstance, which otherwise throws.
 */
package common.config;

import business.upgrade.model.UpgradeInfo;

import common.sp.AccountSP;

public class Session {

	private static Session instance;

	private DeviceInfo deviceInfo;

	private AccountInfo accountInfo;

	private UpgradeInfo upgradeInfo;

	public static synchronized void init() {
		if (instance == null) {
			instance = new Session();
			instance.accountInfo = AccountSP.getAccountInfo();
			// The account is loaded first because its corp and user ids seed the device identity.
			instance.deviceInfo = new DeviceInfo(instance.accountInfo.corpId, instance.accountInfo.userId);
		}
	}

	public static Session getInstance() {
		if (instance == null) {
			throw new RuntimeException("you should call init first");
		}
		return instance;
	}

	public AccountInfo getAccountInfo() {
		return accountInfo;
	}

	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        // Pushes the new account's ids into both request inputs; the argument is dereferenced, so
        // it must not be null.
        deviceInfo.updateCorpAndUser(accountInfo.corpId, accountInfo.userId);
	}

	public void setUpgradeInfo(UpgradeInfo upgradeInfo) {
		this.upgradeInfo = upgradeInfo;
	}

	public UpgradeInfo getUpgradeInfo() {
		return upgradeInfo;
	}

	public boolean hasUpgrade() {
		// With versionCode 10, a minVersionCode of 12 returns true and one of 10 returns false.
		return upgradeInfo != null && AppConfig.versionCode < upgradeInfo.minVersionCode;
	}
}
