/*
 * Enum-like class of access point types. Each constant stores itself in a static table at its
 * index when it is built, and the two convert methods search that table by number or by label. The
 * plain int constants hold the same numbers for use where an object is not needed.
 */
package smd.sharkauto.MCommon;

public final class EApnType implements java.io.Serializable
{
	public final static int _APN_UNKNOWN = 0;
	public final static int _APN_WIFI = 1;
	public final static int _APN_CMWAP = 2;
	public final static int _APN_CMNET = 3;
	public final static int _APN_3GWAP = 4;
	public final static int _APN_3GNET = 5;
	public final static int _APN_UNIWAP = 6;
	public final static int _APN_UNINET = 7;
	public final static int _APN_CTWAP = 8;
	public final static int _APN_CTNET = 9;
	public final static int _APN_777 = 10;

	/**
	 * This must be declared before the constants, because static initialisers run in order and
	 * each constructor writes into this array. Its 11 slots match indices 0 to 10, and all of them
	 * are filled.
	 */
	private static EApnType[] __values = new EApnType[11];
	private int __value;
	/**
	 * The empty string is replaced by the constructor for every constant.
	 */
	private String label = new String();

	public final static EApnType APN_UNKNOWN	 = new EApnType(0,0, "APN_UNKNOWN");
	public final static EApnType APN_WIFI	 = new EApnType(1,1, "APN_WIFI");
	public final static EApnType APN_CMWAP	 = new EApnType(2,2, "APN_CMWAP");
	public final static EApnType APN_CMNET	 = new EApnType(3,3, "APN_CMNET");
	public final static EApnType APN_3GWAP	 = new EApnType(4,4, "APN_3GWAP");
	public final static EApnType APN_3GNET	 = new EApnType(5,5, "APN_3GNET");
	public final static EApnType APN_UNIWAP	 = new EApnType(6,6, "APN_UNIWAP");
	public final static EApnType APN_UNINET	 = new EApnType(7,7, "APN_UNINET");
	public final static EApnType APN_CTWAP	 = new EApnType(8,8, "APN_CTWAP");
	public final static EApnType APN_CTNET	 = new EApnType(9,9, "APN_CTNET");
	public final static EApnType APN_777	 = new EApnType(10,10, "APN_777");

	public int value()
	{
		return __value;
	}

	/**
	 * Linear search over all 11 entries. For example, convert(3) checks indices 0 to 3 and returns
	 * APN_CMNET. An unknown number returns null when assertions are disabled.
	 */
	public static EApnType convert(int val)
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
	 * Matches the label exactly and is case-sensitive, so "APN_WIFI" matches but "apn_wifi" does
	 * not. Unmatched text returns null.
	 */
	public static EApnType convert(String val)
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
	 * Index places the entry in the table, and val is what value() reports; the two are equal for
	 * every constant here.
	 */
	private EApnType(int index, int val, String s)
	{
		__value = val;
		label = s;
		__values[index] = this;
	}

}
