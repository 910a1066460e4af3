package pelmelix.common.utils;

import android.os.Process;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import device.RootShell;
import pelmelix.common.spi.KeyToolsProvider;

/**
 * 在设备的shell中执行命令。返回输出，失败为null；timeout为-1时不限时
 */
public final class ScriptHelper {

	public static String runScript(int timeout, String... cmds) {
		return RootShell.exec(false, lines(Arrays.asList(cmds)), timeout);
	}

	public static String acquireRootAndRunScript(int timeout, String... cmds) {
		return acquireRootAndRunScript(timeout, Arrays.asList(cmds));
	}

	public static String acquireRootAndRunScript(int timeout, List<String> cmds) {
		if (acquireRoot() != 0) {
			return null;
		}
		return RootShell.exec(true, lines(cmds), timeout);
	}

	/**
	 * @return 0 取得root，-1 未取得
	 */
	public static int acquireRoot() {
		return RootShell.requestRoot() ? 0 : -1;
	}

	public static boolean isSystemUid() {
		return Process.myUid() == Process.SYSTEM_UID;
	}

	/**
	 * 以ServiceLoader登记的第一个KeyToolsProvider，没有时为null
	 */
	public static KeyToolsProvider provider() {
		Iterator<KeyToolsProvider> it = ServiceLoader.load(KeyToolsProvider.class).iterator();
		return it.hasNext() ? it.next() : null;
	}

	public static boolean providerSupportPmRelative() {
		return provider() != null;
	}

	private static List<String> lines(List<String> cmds) {
		List<String> lines = new ArrayList<String>();
		for (String cmd : cmds) {
			if (cmd != null) {
				lines.add(cmd.trim());
			}
		}
		return lines;
	}
}
