/*
 * Receives a result as an error string plus a raw, untyped Map.
 */
package business.cloudstrategy;

import java.util.Map;

public interface StrategyMapListener {
    void onResult(String error, Map search);
}
