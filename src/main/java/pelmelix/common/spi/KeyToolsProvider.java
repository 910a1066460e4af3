package pelmelix.common.spi;

/**
 * 有系统权限的工具提供者，经ServiceLoader登记（见ScriptHelper.provider）
 */
public interface KeyToolsProvider {

	boolean closeProcess(String pkg);

	boolean pmInstallSilently(String apkPath);

	boolean pmUninstallSilently(String pkg);
}
