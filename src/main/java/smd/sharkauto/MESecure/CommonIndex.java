/*
 * Identifies a record by three ints and five string group keys, serialised as JCE tags 0 to 7 and
 * ordered field by field. The untyped compareTo casts its argument and delegates to the typed one,
 * which ranks by cid, then uid, then mod, then groupKey1 through groupKey5. writeTo always emits
 * the ints and skips any null key.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CommonIndex extends JceStruct implements Comparable
{

	public int cid = 0;
	public int uid = 0;
	public int mod = 0;
	public String groupKey1 = "";
	public String groupKey2 = "";
	public String groupKey3 = "";
	public String groupKey4 = "";
	public String groupKey5 = "";


	@Override
	public int compareTo(Object o)
	{
		return compareTo((CommonIndex) o);
	}


	public CommonIndex()
	{
	}

	public CommonIndex(int cid, int uid, int mod, String groupKey1, String groupKey2, String groupKey3, String groupKey4, String groupKey5)
	{
		this.cid = cid;
		this.uid = uid;
		this.mod = mod;
		this.groupKey1 = groupKey1;
		this.groupKey2 = groupKey2;
		this.groupKey3 = groupKey3;
		this.groupKey4 = groupKey4;
		this.groupKey5 = groupKey5;
	}

	public int compareTo(CommonIndex value)
	{
		int ret = 0;

		// all fields are compared first; the first non-zero result wins
		int[] results = {
			JceUtil.compareTo(cid, value.cid),
			JceUtil.compareTo(uid, value.uid),
			JceUtil.compareTo(mod, value.mod),
			JceUtil.compareTo(groupKey1, value.groupKey1),
			JceUtil.compareTo(groupKey2, value.groupKey2),
			JceUtil.compareTo(groupKey3, value.groupKey3),
			JceUtil.compareTo(groupKey4, value.groupKey4),
			JceUtil.compareTo(groupKey5, value.groupKey5)
		};
		// Example: if cid and uid are equal but mod is 3 against 5, results begins 0, 0 and then a
		// negative value, so the loop stops there and returns that value. If all eight entries are
		// 0, ret stays 0 and the two objects rank as equal.
		for (int i = 0; i < results.length; i++)
		{
			if (results[i] != 0)
			{
				ret = results[i];
				break;
			}
		}

		return ret;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(cid, 0);
		_os.write(uid, 1);
		_os.write(mod, 2);
		if (null != groupKey1)
		{
			_os.write(groupKey1, 3);
		}
		if (null != groupKey2)
		{
			_os.write(groupKey2, 4);
		}
		if (null != groupKey3)
		{
			_os.write(groupKey3, 5);
		}
		if (null != groupKey4)
		{
			_os.write(groupKey4, 6);
		}
		if (null != groupKey5)
		{
			_os.write(groupKey5, 7);
		}
	}


	@Override
	public void readFrom(JceInputStream _is)
	{
		cid = _is.read(cid, 0, false);
		uid = _is.read(uid, 1, false);
		mod = _is.read(mod, 2, false);
		groupKey1 = _is.readString(3, false);
		groupKey2 = _is.readString(4, false);
		groupKey3 = _is.readString(5, false);
		groupKey4 = _is.readString(6, false);
		groupKey5 = _is.readString(7, false);
	}

}
