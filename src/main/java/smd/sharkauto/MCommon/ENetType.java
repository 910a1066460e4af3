/*
 * Enum-like class of mobile and Wi-Fi network types numbered 0 to 17. Each constant stores itself
 * at its index in a static table as it is built, and convert searches that table by number or by
 * label. The int constants carry the same numbers, so code can switch on value() against them.
 */
package smd.sharkauto.MCommon;

public final class ENetType implements java.io.Serializable
{
	public final static int _ENT_NONE = 0;
	public final static int _ENT_WIFI = 1;
	public final static int _ENT_GPRS = 2;
	public final static int _ENT_EDGE = 3;
	public final static int _ENT_UMTS = 4;
	public final static int _ENT_HSDPA = 5;
	public final static int _ENT_HSUPA = 6;
	public final static int _ENT_HSPA = 7;
	public final static int _ENT_CDMA = 8;
	public final static int _ENT_EVDO_0 = 9;
	public final static int _ENT_EVDO_A = 10;
	public final static int _ENT_1xRTT = 11;
	public final static int _ENT_iDen = 12;
	public final static int _ENT_EVDO_B = 13;
	public final static int _ENT_LTE = 14;
	public final static int _ENT_eHRPD = 15;
	public final static int _ENT_HSPAPlus = 16;
	/**
	 * ENT_END is a real entry with value 17, not only a count.
	 */
	public final static int _ENT_END = 17;

	/**
	 * Must precede the constants so it exists when their constructors store into it. It has 18
	 * slots, indices 0 to 17, one per constant, so no slot is left null for convert to reach.
	 */
	private static ENetType[] __values = new ENetType[18];
	private int __value;
	private String label = new String();

	public final static ENetType ENT_NONE	 = new ENetType(0,0, "ENT_NONE");
	public final static ENetType ENT_WIFI	 = new ENetType(1,1, "ENT_WIFI");
	public final static ENetType ENT_GPRS	 = new ENetType(2,2, "ENT_GPRS");
	public final static ENetType ENT_EDGE	 = new ENetType(3,3, "ENT_EDGE");
	public final static ENetType ENT_UMTS	 = new ENetType(4,4, "ENT_UMTS");
	public final static ENetType ENT_HSDPA	 = new ENetType(5,5, "ENT_HSDPA");
	public final static ENetType ENT_HSUPA	 = new ENetType(6,6, "ENT_HSUPA");
	public final static ENetType ENT_HSPA	 = new ENetType(7,7, "ENT_HSPA");
	public final static ENetType ENT_CDMA	 = new ENetType(8,8, "ENT_CDMA");
	public final static ENetType ENT_EVDO_0	 = new ENetType(9,9, "ENT_EVDO_0");
	public final static ENetType ENT_EVDO_A	 = new ENetType(10,10, "ENT_EVDO_A");
	public final static ENetType ENT_1xRTT	 = new ENetType(11,11, "ENT_1xRTT");
	public final static ENetType ENT_iDen	 = new ENetType(12,12, "ENT_iDen");
	public final static ENetType ENT_EVDO_B	 = new ENetType(13,13, "ENT_EVDO_B");
	public final static ENetType ENT_LTE	 = new ENetType(14,14, "ENT_LTE");
	public final static ENetType ENT_eHRPD	 = new ENetType(15,15, "ENT_eHRPD");
	public final static ENetType ENT_HSPAPlus	 = new ENetType(16,16, "ENT_HSPAPlus");
	/**
	 * Because ENT_END is registered at 17, convert(17) returns it rather than null.
	 */
	public final static ENetType ENT_END	 = new ENetType(17,17, "ENT_END");

	public int value()
	{
		return __value;
	}

	/**
	 * Scans entries in index order. For example, convert(14) checks 15 entries and returns
	 * ENT_LTE. A value such as 18 or -1 matches nothing and returns null when assertions are
	 * disabled.
	 */
	public static ENetType convert(int val)
	{
	    for (int i = 0; i < __values.length; i++)
            {
                if (__values[i].value() == val)
                {
                    return __values[i];
                }
            }
	    assert false;
		return null;
	}

	/**
	 * Needs the exact label, including mixed case such as "ENT_eHRPD" or "ENT_1xRTT"; null matches
	 * nothing and returns null.
	 */
	public static ENetType convert(String val)
	{
	    for (int i = 0; i < __values.length; i++)
            {
                if (__values[i].toString().equals(val))
                {
                    return __values[i];
                }
            }
	    assert false;
		return null;
	}

    public String toString()
	{
		return label;
	}

	/**
	 * The index picks the table slot and val becomes value(); the two are equal for each constant,
	 * so the table order matches the numbering.
	 */
	private ENetType(int index, int val, String s)
	{
		__value = val;
		label = s;
		__values[index] = this;
	}

}
