/*
 * Packs a generic record of id, creation time, owner uid and name into JCE tags 0 to 3. The three
 * longs are always written and name only if it is non-null. readFrom reads all four tags as
 * optional, and a long keeps its prior value when its tag is missing.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CommonObject extends JceStruct
{

	public long id = 0L;
	public long createtime = 0L;
	public long uid = 0L;
	public String name = "";


	public CommonObject()
	{
	}

	public CommonObject(long id, long createtime, long uid, String name)
	{
		this.id = id;
		this.createtime = createtime;
		this.uid = uid;
		this.name = name;
	}



	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(id, 0);
		_os.write(createtime, 1);
		_os.write(uid, 2);
		if (null != name)
		{
			_os.write(name, 3);
		}
	}


	@Override
	public void readFrom(JceInputStream _is)
	{
		id = _is.read(id, 0, false);
		createtime = _is.read(createtime, 1, false);
		uid = _is.read(uid, 2, false);
		name = _is.readString(3, false);
	}

}
