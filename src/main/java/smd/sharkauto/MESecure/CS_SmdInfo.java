/*
 * Encodes an item's description, data, app id, lifetime, share mode, members, related file ids,
 * title and type as JCE tags 0 to 8. The int and long fields are always written, while the strings
 * and the two lists are written only when they are non-null. readFrom reads every tag as optional.
 * The numeric fields pass their current value as the fallback, and the lists are decoded against
 * the static prototypes cache_member and cache_fileIds.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 魔耳信息数据结构
 */
public final class CS_SmdInfo extends JceStruct
{

	static int cache_appId = 0;
	static int cache_shareWay = 0;
	/**
	 * A single SmdMemberItem prototype tells the decoder what element type the tag 5 list holds.
	 */
	static ArrayList cache_member = new ArrayList();
	static
	{
		SmdMemberItem tmp = new SmdMemberItem();
		cache_member.add(tmp);
	}
	/**
	 * Prototype for tag 6: its one Long element makes the decoder read the list items as longs.
	 */
	static ArrayList cache_fileIds;
	static
	{
		Long tmp = 0L;
		cache_fileIds = new ArrayList();
		cache_fileIds.add(tmp);
	}
	static int cache_type = 0;

	public String desc = "";
	public String data = "";
	public int appId = 0;
	/**
	 * 生命周期
	 */
	public long validTime = 0L;
	/**
	 * 共享方式
	 */
	public int shareWay = 0;
	/**
	 * 成员
	 */
	public ArrayList member = null;
	/**
	 * 魔耳关联的文件id
	 */
	public ArrayList fileIds = null;
	/**
	 * 魔耳标题
	 */
	public String title = "";
	/**
	 * 魔耳类型
	 */
	public int type = 0;


	public CS_SmdInfo()
	{
	}

	public CS_SmdInfo(String desc, String data, int appId, long validTime, int shareWay, ArrayList member, ArrayList fileIds, String title, int type)
	{
		this.desc = desc;
		this.data = data;
		this.appId = appId;
		this.validTime = validTime;
		this.shareWay = shareWay;
		this.member = member;
		this.fileIds = fileIds;
		this.title = title;
		this.type = type;
	}



	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != desc)
		{
			_os.write(desc, 0);
		}
		if (null != data)
		{
			_os.write(data, 1);
		}
		_os.write(appId, 2);
		_os.write(validTime, 3);
		_os.write(shareWay, 4);
		if (null != member)
		{
			_os.write(member, 5);
		}
		if (null != fileIds)
		{
			_os.write(fileIds, 6);
		}
		if (null != title)
		{
			_os.write(title, 7);
		}
		_os.write(type, 8);
	}


	@Override
	public void readFrom(JceInputStream _is)
	{
		desc = _is.readString(0, false);
		data = _is.readString(1, false);
		appId = _is.read(appId, 2, false);
		validTime = _is.read(validTime, 3, false);
		shareWay = _is.read(shareWay, 4, false);
		member = (ArrayList) _is.read(cache_member, 5, false);
		fileIds = (ArrayList) _is.read(cache_fileIds, 6, false);
		title = _is.readString(7, false);
		type = _is.read(type, 8, false);
	}

}
