/*
 * Keys pairing each StrategyManager request with the handler for its reply.
 */
package business.cloudstrategy;

enum StrategySyncCmd {
    GetAllConfig,
    getConfigByKey,
    SyncOperation,
}
