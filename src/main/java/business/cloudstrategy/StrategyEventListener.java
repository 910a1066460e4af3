/*
 * Receives a sync outcome as a type, an integer result and a config string.
 */
package business.cloudstrategy;

public interface StrategyEventListener {
    void onSyncResult(String type, int result, String config);
}
