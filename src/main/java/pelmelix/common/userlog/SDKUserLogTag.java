/*
 * Defines SDK log tags and builds tag ids by adding a prefix, a module value shifted left 16 bits
 * and a sub id shifted left 21 bits.
 */
package pelmelix.common.userlog;

import java.util.LinkedList;
import java.util.List;

/**
 * sdk模块tag标记
 * 
 */
public class SDKUserLogTag {

	public final static int TEST = 0x1 | 0x10000;
	public final static int PERFORMANCE = 0x2 | 0x10000;
	public final static int SHARK = 0x1 | 0x10000 | 2;
	public final static int QQPIM = 0x4 | 0x10000;

	protected final static int SUB_ID_OFFSET = 21;
	protected final static int MODEL_OFFSET = 16;

	public static List<Integer> getAllTag() {
		List<Integer> allTag = new LinkedList<Integer>();
		allTag.add(TEST);
		allTag.add(PERFORMANCE);
		allTag.add(SHARK);
		allTag.add(QQPIM);
		return allTag;
	}

	public static int getPluginID(int prefix, int subId) {

		return 0 + (subId << SUB_ID_OFFSET) + prefix;
	}

	public static int getSdkTagID(int prefix, int subId) {

		// E.g. prefix 5 and subId 3 give 65536 + 6291456 + 5 = 6356997; the fields are added, not
		// ORed, so overlapping values carry.
		return (1 << MODEL_OFFSET) + (subId << SUB_ID_OFFSET) + prefix;
	}

	public static int getMeriTagID(int prefix, int subId) {

		return (2 << MODEL_OFFSET) + (subId << SUB_ID_OFFSET) + prefix;
	}

}
