package business.upgrade.model;

/**
 * The newest client version the server offers. A client below minVersionCode is out of date
 * (Session.hasUpgrade); both come from the one version the server reports.
 */
public class UpgradeInfo {

    public int versionCode;

    public int minVersionCode;
}
