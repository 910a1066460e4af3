/*
 * Holds a record of twenty-seven fields, which writeTo serializes under tags 0 to 26 and readFrom
 * decodes from the same tags. Nested lists carry SmdMemberItem, SC_Smd_File_ForShow and
 * SC_SmdHealthStatisticItem elements, alongside a raw byte array. The raw ArrayList fields carry
 * no element type at run time, so the static initializers build template objects that give the JCE
 * reader a sample of each element type. Numeric fields are written on every call, while strings,
 * lists and the byte array are written only when they are not null.
 */
package smd.sharkauto.MESecure;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SC_SmdInfo extends JceStruct {

	static int appIdDefault = 0;
	static int shareWayDefault = 0;
	static int shareStatusDefault = 0;
	/**
	 * memberTemplate is a one-element list holding a blank SmdMemberItem, and readFrom passes it
	 * for tag 9 as the element sample.
	 */
	static ArrayList memberTemplate = new ArrayList();

	static {// 初始化
		int _cp_len0 = 1;
		SmdMemberItem tmpVar_0 = new SmdMemberItem();
		// With a count of 1 the loop adds one element, and only a single sample is needed; raising
		// the count would add the same instance again.
		for (int i = 0; i < _cp_len0; ++i)
			memberTemplate.add(tmpVar_0);
	}

	/**
	 * filesTemplate samples SC_Smd_File_ForShow for tag 10, so files is decoded with that
	 * ten-field layout rather than the SC_SmdGetContext_FileSmd layout.
	 */
	static ArrayList filesTemplate = new ArrayList();

	static {// 初始化
		int _cp_len1 = 1;
		SC_Smd_File_ForShow tmpVar_1 = new SC_Smd_File_ForShow();
		for (int i = 0; i < _cp_len1; ++i)
			filesTemplate.add(tmpVar_1);
	}

	static int healthDefault = 0;
	static int typeDefault = 0;
	/**
	 * healthStatisticTemplate samples SC_SmdHealthStatisticItem, the element type for tag 18.
	 */
	static ArrayList healthStatisticTemplate = new ArrayList();

	static {// 初始化
		int _cp_len1 = 1;
		SC_SmdHealthStatisticItem tmpVar_2 = new SC_SmdHealthStatisticItem();
		for (int i = 0; i < _cp_len1; ++i)
			healthStatisticTemplate.add(tmpVar_2);
	}

	/**
	 * respContextTemplate is a one-byte array passed to the reader for tag 19 so that the tag is
	 * read as byte data.
	 */
	static byte[] respContextTemplate;

	static {// 初始化
		int _cp_len1 = 1;
		respContextTemplate = new byte[_cp_len1];
		byte tmpVar_3 = 0;
		for (int i = 0; i < _cp_len1; i++) {
			respContextTemplate[i] = tmpVar_3;
		}
	}

	/**
	 * allMemberTemplate is built the same way as memberTemplate but is a separate list, and it
	 * serves tag 26.
	 */
	static ArrayList allMemberTemplate = new ArrayList();

	static {// 初始化
		int _cp_len0 = 1;
		SmdMemberItem tmpVar_0 = new SmdMemberItem();
		for (int i = 0; i < _cp_len0; ++i)
			allMemberTemplate.add(tmpVar_0);
	}

	public long shareId = 0;
	public String desc = "";
	public String data = "";
	public int appId = 0;
	public long createTime = 0;
	public long validTime = 0;
	public int createUId = 0;
	public int shareWay = 0;
	public int shareStatus = 0;
	/**
	 * The list and byte-array fields start as null rather than empty, so an instance made with the
	 * no-argument constructor writes none of tags 9, 10, 18, 19 or 26 until those fields are set.
	 */
	public ArrayList member = null;
	public ArrayList files = null;
	public String title = "";
	public String ownerName = "";
	public String ownerPortrait = "";
	public String smdSignature = "";
	public int totalScore = 0;
	public int health = 0;
	public int type = 0;
	public ArrayList healthStatistic = null;
	public byte[] respContext = null;
	public String urlWhenUnsupported = "";
	public int readNum = 0;
	public int confirmNum = 0;
	public int flag = 0;
	public String memberUrl = "";
	public String memberBrief = "";
	public ArrayList allMember = null;

	public SC_SmdInfo() {
	}

	public SC_SmdInfo(long shareId, String desc, String data, int appId,
			long createTime, long validTime, int createUId, int shareWay,
			int shareStatus, ArrayList member, ArrayList files, String title,
			String ownerName, String ownerPortrait, String smdSignature,
			int totalScore, int health, int type, ArrayList healthStatistic,
			byte[] respContext, String urlWhenUnsupported, int readNum,
			int confirmNum, int flag, String memberUrl, String memberBrief,
			ArrayList allMember) {
		this.shareId = shareId;
		this.desc = desc;
		this.data = data;
		this.appId = appId;
		this.createTime = createTime;
		this.validTime = validTime;
		this.createUId = createUId;
		this.shareWay = shareWay;
		this.shareStatus = shareStatus;
		this.member = member;
		this.files = files;
		this.title = title;
		this.ownerName = ownerName;
		this.ownerPortrait = ownerPortrait;
		this.smdSignature = smdSignature;
		this.totalScore = totalScore;
		this.health = health;
		this.type = type;
		this.healthStatistic = healthStatistic;
		this.respContext = respContext;
		this.urlWhenUnsupported = urlWhenUnsupported;
		this.readNum = readNum;
		this.confirmNum = confirmNum;
		this.flag = flag;
		this.memberUrl = memberUrl;
		this.memberBrief = memberBrief;
		this.allMember = allMember;
	}

	/**
	 * Fields are written in ascending tag order from 0 to 26, and any null-checked field that is
	 * null is simply left out.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(shareId, 0);
		if (null != desc) {
			_os.write(desc, 1);
		}
		if (null != data) {
			_os.write(data, 2);
		}
		_os.write(appId, 3);
		_os.write(createTime, 4);
		_os.write(validTime, 5);
		_os.write(createUId, 6);
		_os.write(shareWay, 7);
		_os.write(shareStatus, 8);
		if (null != member) {
			_os.write(member, 9);
		}
		if (null != files) {
			_os.write(files, 10);
		}
		if (null != title) {
			_os.write(title, 11);
		}
		if (null != ownerName) {
			_os.write(ownerName, 12);
		}
		if (null != ownerPortrait) {
			_os.write(ownerPortrait, 13);
		}
		if (null != smdSignature) {
			_os.write(smdSignature, 14);
		}
		_os.write(totalScore, 15);
		_os.write(health, 16);
		_os.write(type, 17);
		if (null != healthStatistic) {
			_os.write(healthStatistic, 18);
		}
		if (null != respContext) {
			_os.write(respContext, 19);
		}
		if (null != urlWhenUnsupported) {
			_os.write(urlWhenUnsupported, 20);
		}
		_os.write(readNum, 21);
		_os.write(confirmNum, 22);
		_os.write(flag, 23);
		if (null != memberUrl) {
			_os.write(memberUrl, 24);
		}
		if (null != memberBrief) {
			_os.write(memberBrief, 25);
		}
		if (null != allMember) {
			_os.write(allMember, 26);
		}
	}

	/**
	 * Each read names the same tag that writeTo used, so changing a tag on only one side would put
	 * a value into the wrong field or drop it.
	 */
	public void readFrom(JceInputStream _is) {
		shareId = _is.read(shareId, 0, false);
		desc = _is.readString(1, false);
		data = _is.readString(2, false);
		appId = _is.read(appId, 3, false);
		createTime = _is.read(createTime, 4, false);
		validTime = _is.read(validTime, 5, false);
		createUId = _is.read(createUId, 6, false);
		shareWay = _is.read(shareWay, 7, false);
		shareStatus = _is.read(shareStatus, 8, false);
		// The reader returns an untyped result, which is cast to a raw ArrayList; the element type
		// comes only from the template passed in.
		member = (ArrayList) _is.read(memberTemplate, 9, false);
		files = (ArrayList) _is.read(filesTemplate, 10, false);
		title = _is.readString(11, false);
		ownerName = _is.readString(12, false);
		ownerPortrait = _is.readString(13, false);
		smdSignature = _is.readString(14, false);
		totalScore = _is.read(totalScore, 15, false);
		health = _is.read(health, 16, false);
		type = _is.read(type, 17, false);
		healthStatistic = (ArrayList) _is.read(healthStatisticTemplate, 18,
				false);
		// The cast to byte[] relies on respContextTemplate marking tag 19 as a byte array.
		respContext = (byte[]) _is.read(respContextTemplate, 19, false);
		urlWhenUnsupported = _is.readString(20, false);
		readNum = _is.read(readNum, 21, false);
		confirmNum = _is.read(confirmNum, 22, false);
		flag = _is.read(flag, 23, false);
		memberUrl = _is.readString(24, false);
		memberBrief = _is.readString(25, false);
		allMember = (ArrayList) _is.read(allMemberTemplate, 26, false);
	}

}
