package pelmelix.common.module.update;

/**
 * 一次云端文件更新
 */
public final class UpdateInfo {
}
