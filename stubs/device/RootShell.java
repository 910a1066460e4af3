/*
 * Stand-in for the device's privileged shell that ScriptHelper reaches (a root or system shell on
 * a phone). It runs no process on this machine: it knows the few commands the SDK sends and does
 * them itself on the files named (chmod, mount, rm, "cat a > b") or on its own firewall chain (the
 * firewall script's verbs). Any other command fails. Root is granted unless -Ddevice.rooted=false.
 */
package device;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RootShell {

	private static boolean sChainInited;
	private static boolean sEnabled;
	/** "host <name>" or "<mobile|wifi> <uid>" -> verdict */
	private static final Map<String, String> sRules = new LinkedHashMap<String, String>();

	public static boolean requestRoot() {
		return !"false".equals(System.getProperty("device.rooted"));
	}

	/**
	 * @return the commands' output, or null when one fails
	 */
	public static synchronized String exec(boolean root, List<String> lines, int timeout) {
		StringBuilder out = new StringBuilder();
		for (String line : lines) {
			String result = run(root, line.split("\\s+"));
			if (result == null) {
				return null;
			}
			out.append(result);
		}
		return out.toString();
	}

	private static String run(boolean root, String[] t) {
		String cmd = t[0];
		if (cmd.equals("chmod") && t.length == 3) {
			return "";
		}
		if (cmd.equals("mount")) {
			return root ? "" : null;
		}
		if (cmd.equals("rm") && t.length == 2) {
			new File(t[1]).delete();
			return "";
		}
		if (cmd.equals("cat") && t.length == 4 && t[2].equals(">")) {
			return copy(new File(t[1]), new File(t[3])) ? "" : null;
		}
		if (t.length >= 2) {
			return firewall(t);
		}
		return null;
	}

	private static String firewall(String[] t) {
		String verb = t[1];
		if (verb.equals("is-chain-inited")) {
			return String.valueOf(sChainInited);
		}
		if (verb.equals("init-chain")) {
			sChainInited = true;
			return "";
		}
		if (verb.equals("set-enable") && t.length == 3) {
			sEnabled = Boolean.parseBoolean(t[2]);
			return "";
		}
		if (verb.equals("get-enable")) {
			return String.valueOf(sEnabled);
		}
		if (verb.equals("set-hosts") || verb.equals("set-uids")) {
			int step = verb.equals("set-hosts") ? 2 : 3;
			if ((t.length - 2) % step != 0) {
				return null;
			}
			for (int i = 2; i < t.length; i += step) {
				if (step == 2) {
					sRules.put("host " + t[i], t[i + 1]);
				} else {
					sRules.put(t[i + 1] + " " + t[i], t[i + 2]);
				}
			}
			return "";
		}
		if (verb.equals("list-rules")) {
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, String> e : sRules.entrySet()) {
				sb.append(e.getKey()).append(' ').append(e.getValue()).append('\n');
			}
			return sb.toString();
		}
		return null;
	}

	private static boolean copy(File from, File to) {
		try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
			in.transferTo(out);
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
