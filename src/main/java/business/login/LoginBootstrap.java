package business.login;

import business.cloudstrategy.StrategyManager;
import business.upgrade.SystemManager;
import common.config.AppConfig;
import common.config.Session;
import common.xgservice.XGPushHelper;

/**
 * SDKs start before the session. Callers may skip services at init and call initServices later.
 */
public class LoginBootstrap {

    /**
     * Initializes the SDKs and the session.
     * 
     * @param withServices
     *            -- also start the services of {@link #initServices()}
     */
    public static void init(boolean withServices) {
        AppConfig.initSdks();
        Session.init();
        if (withServices) {
            initServices();
        }
    }

    /**
     * Registers for push messages and requests the operation message, the
     * upgrade info and the cloud strategy.
     */
    public static void initServices() {
        XGPushHelper.register(AppConfig.application);
        StrategyManager.getInstance().requestNewestMessage(new OperaMessageStrategyListener());
        SystemManager.getInstance().addCallback(new UpgradeListener());
        initStrategy();
    }

    private static void initStrategy() {
        // Only successful results reach ConfigCache, through CloudStrategyListener.
        StrategyManager.getInstance().requestAllOptions(new CloudStrategyListener());
    }
}
