/*
 * Enum-like class of three authorisation states. Each constant stores itself in a static table
 * when it is built, and convert looks entries up by number or by label.
 */
package smd.sharkauto.MCommon;

public final class EAuthType implements java.io.Serializable
{
	public final static int _ENoRoot = 0;
	public final static int _EHasRoot_Done = 1;
	public final static int _EHasRoot_Will = 2;

	/**
	 * Declared before the constants so the array exists when their constructors run; its 3 slots
	 * match indices 0 to 2.
	 */
	private static EAuthType[] __values = new EAuthType[3];
	private int __value;
	private String label = new String();

	public final static EAuthType ENoRoot	 = new EAuthType(0,0, "ENoRoot");
	public final static EAuthType EHasRoot_Done	 = new EAuthType(1,1, "EHasRoot_Done");
	public final static EAuthType EHasRoot_Will	 = new EAuthType(2,2, "EHasRoot_Will");

	public int value()
	{
		return __value;
	}

	/**
	 * For example, convert(2) returns EHasRoot_Will. Any value outside 0 to 2 returns null when
	 * assertions are disabled.
	 */
	public static EAuthType convert(int val)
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
	 * Compares against the exact label, such as "ENoRoot"; no trimming or case folding is done.
	 */
	public static EAuthType convert(String val)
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
	 * Registering in the constructor is what makes the constant reachable through convert.
	 */
	private EAuthType(int index, int val, String s)
	{
		__value = val;
		label = s;
		__values[index] = this;
	}

}
