/*
 * Caches the fetched cloud strategy map in ConfigCache under the application context when the
 * error text is blank, and drops it otherwise.
 */
package business.login;

import business.cloudstrategy.ConfigCache;
import business.cloudstrategy.StrategyMapListener;
import common.config.AppConfig;
import common.utils.FileTypeUtils;

import java.util.Map;

final class CloudStrategyListener implements StrategyMapListener {

    @Override
    public void onResult(String error, Map strategys) {
        if (FileTypeUtils.isBlank(error)) {
            ConfigCache.saveConfigs(AppConfig.application, strategys);
        }
    }

}
