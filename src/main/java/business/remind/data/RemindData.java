/*
 * Models one remind with its read and confirm state, health scores and creator details. It
 * converts a remind between the server's SC_SmdInfo list (parseShareInfos), local database rows
 * (Cursor constructor and toContentValues) and an outgoing create request (fillShareRequest). The
 * type-specific content lives in shareData, a RemindHandler that RemindDispatcher builds from
 * server data; it is not a column, so instances read from a Cursor have it null. resetShare,
 * addConfirmation and addScore change fields only, and the nested enums map stored integer ids to
 * health, share way and remind type.
 */
package business.remind.data;

import android.content.ContentValues;
import android.database.Cursor;

import business.common.RemindDispatcher;
import business.common.RemindHandler;
import business.contact.model.Contact;
import business.contact.model.Tag;
import business.member.MemberInfo;

import com.tencent.esecuresdk.imagefetch.BitmapUtils;

import common.config.AccountInfo;
import common.config.Session;
import common.utils.FileTypeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import smd.sharkauto.MESecure.CSESecureSmdCreateShare;
import smd.sharkauto.MESecure.CS_SmdInfo;
import smd.sharkauto.MESecure.SC_SmdHealthStatisticItem;
import smd.sharkauto.MESecure.SC_SmdInfo;
import smd.sharkauto.MESecure.SmdMemberItem;

public class RemindData {
	// 消息id
	public long remindId = 0;
	// 消息类型
	public int remindTypeId = 0;
	// 消息标题
	public String title = "";
	// 消息子类的文本
	public String remindChildStr = "";
	// 消息内容
	public RemindHandler shareData;
	// 消息确认人
	public ArrayList confirmMemberIds = new ArrayList();
	// 消息已读用户
	public ArrayList readedMemberIds = new ArrayList();
	// 是否确认看个人
	public boolean confirmedSelf = false;
	// 是否阅读个人
	public boolean readedSelf = false;
	// 是否备份
	public boolean backedUp = false;
	// 消息来源appId
	public int fromAppId = 0;
	// 消息来源数据
	public String fromDataStr = "";
	// 消息的健康度
	public RemindHealthType healthType = RemindHealthType.High;
	// 消息的总分
	public int totalScore = 0;
	// 高效的数量
	public int highNumber = 0;
	// 良好的数量
	public int normalNumber = 0;
	// 低效的数量
	public int lowNumber = 0;
	// 消息创建时间
	public long createTime = 0;
	// 消息创建用户id
	public long createUserId = 0;
	// 消息创建用户名
	public String createUserName = "";
	// 消息创建用户头像
	public String createUserPortrait = "";
	// 消息签名
	public String smdSignature = "";
	// 消息已确认数
	public int confirmedCount = 0;
	// 消息已阅读数
	public int readedCount = 0;
	// 消息的确认url
	public String confirmUrl = "";
	// 消息的详情url
	public String detailUrl = "";
	// 消息的确认详情
	public String confirmDetail = "";
	// 消息的分享方式，见RemindShareWay
	public int shareWayId = 0;
	// 消息的分享对象
	public String receivers = "";
	// 联系人的数据
	public ArrayList contactMembers;
	// 标签的数据
	public ArrayList groupMembers;
	
	public RemindData(){
		
	}
	
	/**
	 * Booleans are stored as integers and only 1 reads as true. The two member lists are stored as
	 * one joined string and rebuilt through FileTypeUtils.splitStrings and MemberInfo.fromIds.
	 * shareData, contactMembers and groupMembers are not columns, so they stay null here.
	 */
	public RemindData(Cursor reader){
		this.remindId = reader.getLong(reader.getColumnIndex("remindid"));
		this.remindTypeId = reader.getInt(reader.getColumnIndex("remindtypeid"));
		this.title = reader.getString(reader.getColumnIndex("title"));
		this.confirmedSelf = reader.getInt(reader.getColumnIndex("confirmself")) == 1;
		this.readedSelf = reader.getInt(reader.getColumnIndex("readedself")) == 1;
		this.backedUp = reader.getInt(reader.getColumnIndex("isbacked")) == 1;
		this.confirmMemberIds = MemberInfo.fromIds(FileTypeUtils.splitStrings(reader.getString(reader.getColumnIndex("wxconfirmmemberids"))));
		this.readedMemberIds = MemberInfo.fromIds(FileTypeUtils.splitStrings(reader.getString(reader.getColumnIndex("wxreadedmemberids"))));
		this.totalScore = reader.getInt(reader.getColumnIndex("totalscore"));
		this.healthType = RemindHealthType.getRemindType(reader.getInt(reader.getColumnIndex("healthtypeid")));
		this.highNumber = reader.getInt(reader.getColumnIndex("highnumber"));
		this.normalNumber = reader.getInt(reader.getColumnIndex("normalnumber"));
		this.lowNumber = reader.getInt(reader.getColumnIndex("lownumber"));
		this.fromAppId = reader.getInt(reader.getColumnIndex("fromappid"));
		this.fromDataStr = reader.getString(reader.getColumnIndex("fromdatastr"));
		this.remindChildStr = reader.getString(reader.getColumnIndex("RemindChildStr"));
		this.createTime = reader.getLong(reader.getColumnIndex("createtime"));
		this.createUserId = reader.getLong(reader.getColumnIndex("createuserId"));
		this.smdSignature = reader.getString(reader.getColumnIndex("smd_signature"));
		this.createUserName = reader.getString(reader.getColumnIndex("createusername"));
		this.createUserPortrait = reader.getString(reader.getColumnIndex("createuserportrait"));
		this.confirmedCount = reader.getInt(reader.getColumnIndex("confirmedcount"));
		this.readedCount = reader.getInt(reader.getColumnIndex("readedcount"));
		this.confirmUrl = reader.getString(reader.getColumnIndex("confirmurl"));
		this.detailUrl = reader.getString(reader.getColumnIndex("detailurl"));
		this.confirmDetail = reader.getString(reader.getColumnIndex("confirmdetail"));
		this.shareWayId = reader.getInt(reader.getColumnIndex("sharewayid"));
		this.receivers = reader.getString(reader.getColumnIndex("receivers"));
	}
	
	/**
	 * Mirrors the Cursor constructor: booleans become 1 or 0, and member lists are flattened with
	 * MemberInfo.toIds and FileTypeUtils.joinStrings. localuserid and localcorpid come from the
	 * arguments and are not read back by the constructor.
	 */
	public ContentValues toContentValues(int userid, int corpid) {
		ContentValues values = new ContentValues();
		values.put("remindid", Long.valueOf(remindId));
		values.put("remindtypeid", Integer.valueOf(remindTypeId));
		values.put("title", title);
		values.put("confirmself", Integer.valueOf(confirmedSelf ? 1 : 0));
		values.put("readedself", Integer.valueOf(readedSelf ? 1 : 0));
		values.put("isbacked", Integer.valueOf(backedUp ? 1 : 0));
		values.put("wxconfirmmemberids", FileTypeUtils.joinStrings(MemberInfo.toIds(confirmMemberIds)));
		values.put("wxreadedmemberids", FileTypeUtils.joinStrings(MemberInfo.toIds(readedMemberIds)));
		values.put("totalscore", Integer.valueOf(totalScore));
		values.put("healthtypeid", Integer.valueOf(healthType.getHealthTypeId()));
		values.put("highnumber", Integer.valueOf(highNumber));
		values.put("normalnumber", Integer.valueOf(normalNumber));
		values.put("lownumber", Integer.valueOf(lowNumber));
		values.put("fromappid", Integer.valueOf(fromAppId));
		values.put("fromdatastr", fromDataStr);
		values.put("RemindChildStr", remindChildStr);
		values.put("createtime", Long.valueOf(createTime));
		values.put("createuserId", Long.valueOf(createUserId));
		values.put("createusername", createUserName);
		values.put("createuserportrait", createUserPortrait);
		values.put("confirmedcount", Integer.valueOf(confirmedCount));
		values.put("readedcount", Integer.valueOf(readedCount));
		values.put("confirmurl", confirmUrl);
		values.put("detailurl", detailUrl);
		values.put("localuserid", Integer.valueOf(userid));
		values.put("localcorpid", Integer.valueOf(corpid));
		values.put("smd_signature", smdSignature);
		values.put("confirmdetail", confirmDetail);
		values.put("sharewayid", Integer.valueOf(shareWayId));
		values.put("receivers", receivers);
		return values;
	}
	
	/**
	 * Projection for queries that feed the Cursor constructor; any name the constructor reads but
	 * this list lacks makes getColumnIndex return -1 for it.
	 */
	public static String[] getColumns(){
		return new String[]{"remindid", "remindtypeid", "title", "RemindChildStr", "confirmself", "readedself", "readedself", "isbacked", "wxreadedmemberids","wxconfirmmemberids", 
				"totalscore", "highnumber", "normalnumber", "lownumber", "healthtypeid", "fromappid", "fromdatastr", "smd_signature", "confirmdetail","createtime", 
				"createuserId", "createusername", "createuserportrait", "confirmedcount", "readedcount", "confirmurl", "detailurl", "sharewayid", "receivers"};
	}
	
	/**
	 * Builds one RemindData per SC_SmdInfo and returns an empty list, never null, for null or
	 * empty input. selfUserId is compared with the creator id to decide confirmedSelf.
	 */
	public static ArrayList parseShareInfos(long selfUserId, AccountInfo about, List shareList) {
		ArrayList result = new ArrayList();
		if ((shareList == null) || (shareList.size() == 0))
			return result;
		for (Iterator iterator = shareList.iterator(); iterator.hasNext();) {
			SC_SmdInfo shareData = (SC_SmdInfo) iterator.next();
			RemindData data = new RemindData();
			data.remindId = shareData.shareId;
			data.remindTypeId = shareData.type;
			data.title = shareData.title;
			data.createTime = shareData.createTime;
			data.createUserId = shareData.createUId;
			data.createUserName = shareData.ownerName;
			data.createUserPortrait = BitmapUtils.toThumbnail96Url(shareData.ownerPortrait);
			data.fromAppId = shareData.appId;
			data.fromDataStr = shareData.data;
			data.smdSignature = shareData.smdSignature;
			data.confirmUrl = shareData.memberUrl;
			data.detailUrl = shareData.urlWhenUnsupported;
			// flag位：2为已确认，1为已读
			data.confirmedSelf = (shareData.flag & 2) == 2;
			data.readedSelf = (shareData.flag & 1) == 1;
			data.readedCount = shareData.readNum;
			data.confirmedCount = shareData.confirmNum;
			data.confirmDetail = shareData.memberBrief;
			// A member goes into the confirm list when bit 2 of memberFlag is set and into the
			// read list when bit 1 is set. With memberFlag 3 it lands in both, as two separate
			// fromSmdMemberItem results.
			if (shareData.member != null && shareData.member.size() > 0) {
				for (Iterator idIterator = shareData.member.iterator(); idIterator.hasNext();) {
					SmdMemberItem member = (SmdMemberItem) idIterator.next();
					if ((member.memberFlag & 2) == 2)
						data.confirmMemberIds.add(MemberInfo.fromSmdMemberItem(member));
					if ((member.memberFlag & 1) == 1)
						data.readedMemberIds.add(MemberInfo.fromSmdMemberItem(member));
				}
			}
			// The creator always counts as confirmed, whatever the flag says; for example, flag 1
			// with createUId equal to selfUserId still gives confirmedSelf true.
			if (data.createUserId == selfUserId)
				data.confirmedSelf = true;
			// Only shareStatus 2 marks the remind as backed up, which also makes isCreatedByMe
			// return false.
			data.backedUp = shareData.shareStatus == 2;
			data.totalScore = shareData.totalScore;
			data.healthType = RemindHealthType.getRemindType(shareData.health);
			// Each statistic item sets one counter by healthType 0, 1 or 2. Other types are
			// ignored, counters without an item stay 0, and a repeated type keeps the last num.
			if (shareData.healthStatistic != null && shareData.healthStatistic.size() > 0) {
				for (Iterator healthIterator = shareData.healthStatistic.iterator(); healthIterator.hasNext();) {
					SC_SmdHealthStatisticItem healthType = (SC_SmdHealthStatisticItem) healthIterator.next();
					switch (healthType.healthType) {
					case 0:
						data.highNumber = healthType.num;
						break;
					case 1:
						data.normalNumber = healthType.num;
						break;
					case 2:
						data.lowNumber = healthType.num;
						break;
					}
				}

			}
			data.shareWayId = shareData.shareWay;
			// Receivers are collected only for NOTICE and TOMEMBER; PUBLIC keeps the empty
			// default.
			if ((data.shareWayId == RemindShareWay.NOTICE.getShareWayId() || data.shareWayId == RemindShareWay.TOMEMBER
					.getShareWayId())) {
				// 拼接除创建者外的所有接收人
				StringBuilder builder = new StringBuilder();
				Iterator memberIterator = shareData.allMember.iterator();
				while (memberIterator.hasNext()) {
					SmdMemberItem item = (SmdMemberItem) memberIterator.next();
					// memberId is a string, so the numeric createUId is turned into text before
					// the case-insensitive comparison.
					if (!item.memberId.equalsIgnoreCase(String
							.valueOf(shareData.createUId)))
						builder.append(item.name + "、");
				}
				// Drops the trailing separator: for members A, B and the creator this gives "A、B".
				// With no other members the builder is empty and receivers stays empty.
				if (builder.length() > 0)
					data.receivers = builder.substring(0, builder.length() - 1);
			}
			// shareData must be assigned before the next line, because that line reads its title
			// into remindChildStr.
			data.shareData = RemindDispatcher.createRemind(shareData);
			data.remindChildStr = data.shareData.getTitle();
			result.add(data);
		}
		return result;
	}
	
	/**
	 * Fills createShare.shareInfo from this remind, with an empty fileIds list and appId fixed at
	 * 1. RemindDispatcher.applyShare then receives shareData, which is null for instances read
	 * from a Cursor.
	 */
	public void fillShareRequest(CSESecureSmdCreateShare createShare){
		CS_SmdInfo smdInfo = new CS_SmdInfo();
		smdInfo.title = this.title;
		smdInfo.shareWay = this.shareWayId;
		smdInfo.fileIds = new ArrayList();
		smdInfo.appId = 1;
		smdInfo.type = this.remindTypeId;
		// Explicit recipients are sent only for NOTICE. Contacts become items with memberType 4
		// and tags become items with memberType 5, contacts first. For other share ways, member is
		// not assigned.
		if (this.shareWayId == RemindShareWay.NOTICE.getShareWayId()) {
			smdInfo.member = new ArrayList();
			if (this.contactMembers != null && this.contactMembers.size()>0){
				for(Iterator items = this.contactMembers.iterator();items.hasNext();){
					Contact contact = (Contact)items.next();
					SmdMemberItem memberItem = new SmdMemberItem();
					memberItem.memberId = contact.contactId;
					memberItem.memberType = 4;
					smdInfo.member.add(memberItem);
				}
			}
			if (this.groupMembers != null && this.groupMembers.size()>0){
				for(Iterator items = this.groupMembers.iterator();items.hasNext();){
					Tag tag = (Tag) items.next();
					SmdMemberItem memberItem = new SmdMemberItem();
					memberItem.memberId = tag.tagId;
					memberItem.memberType = 5;
					smdInfo.member.add(memberItem);
				}
			}
		}
		// shareInfo is attached before applyShare runs, so the dispatcher receives a request that
		// already carries it.
		createShare.shareInfo = smdInfo;
		RemindDispatcher.applyShare(this.shareData, createShare);
	}
	
	/**
	 * Prepares the remind to be shared again under a new signature. createTime becomes the current
	 * time in seconds, and backedUp is cleared so isCreatedByMe can hold again. Read and confirm
	 * counts and member lists restart from zero.
	 */
	public void resetShare(String signature){
		this.createTime = System.currentTimeMillis() / 1000;
		this.backedUp = false;
		this.smdSignature = signature;
		this.readedCount = 0;
		this.confirmedCount = 0;
		this.confirmMemberIds.clear();
		this.readedMemberIds.clear();
	}
	
	/**
	 * True only when the remind is not backed up and its creator matches the session account; a
	 * backed-up remind made by this user returns false.
	 */
	public boolean isCreatedByMe(){
		return backedUp == false && createUserId == Session.getInstance().getAccountInfo().userId;
	}
	
	/**
	 * Depends on shareData, which parseShareInfos sets and the Cursor constructor leaves null.
	 */
	public String getShareDesc(){
		return shareData.getSubtitle();
	}
	
	/**
	 * Marks the self flags true and raises the score and confirmed count. readedCount drops by one
	 * but never below zero, so 3 becomes 2 and 0 stays 0. confirmedUser is appended even if
	 * already present.
	 */
	public void addConfirmation(int addScore, MemberInfo confirmedUser, String confirmedDetail){
		this.confirmedSelf = true;
		this.readedSelf = true;
		this.totalScore += addScore;
		this.confirmedCount++;
		this.readedCount = (this.readedCount - 1)>=0?this.readedCount - 1:0;
		this.confirmDetail = confirmedDetail;
		confirmMemberIds.add(confirmedUser);
	}
	
	/**
	 * Adds to totalScore; a negative score lowers it.
	 */
	public void addScore(int score){
		this.totalScore += score;
	}

	/**
	 * Each constant carries the id used by healthtypeid and the server health field, plus a
	 * display name.
	 */
	public enum RemindHealthType {
		High(0, "高效"), Normal(1, "良好"), Low(2, "低效");

		private int remindHealthTypeId;
		private String remindHealthTypeName;

		private RemindHealthType(int id, String name) {
			remindHealthTypeId = id;
			remindHealthTypeName = name;
		}

		public int getHealthTypeId() {
			return remindHealthTypeId;
		}

		public String getHealthTypeName() {
			return remindHealthTypeName;
		}

		/**
		 * Unknown ids fall back to High, so both 7 and -1 read as High.
		 */
		public static RemindHealthType getRemindType(int id) {
			RemindHealthType result;
			switch (id) {
			case 0:
				result = High;
				break;
			case 1:
				result = Normal;
				break;
			case 2:
				result = Low;
				break;
			default:
				result = High;
				break;
			}
			return result;
		}
	}

	public enum RemindSearchType {
		All, Sended, Received;
		
		/**
		 * Returns 127 for All, 5 for Sended and 26 for Received; the default branch shares the
		 * value for All.
		 */
		public int getJceTypeV2(){
			int jceType = 127;
			switch(this){
			case All:
			default:
				jceType = 127;
				break;
			case Sended:
				jceType = 5;
				break;
			case Received:
				jceType = 26;
				break;
			}
			return jceType;
		}
	}

	public enum RemindShareWay {
		PUBLIC(0), TOMEMBER(1), NOTICE(2);
		private int shareWay;
		
		private RemindShareWay(int shareWay){
			this.shareWay = shareWay;
		}
		
		public int getShareWayId(){
			return this.shareWay;
		}
		
		/**
		 * Ids other than 1 and 2 map to PUBLIC.
		 */
		public static RemindShareWay getShareWay(int shareWayId){
			RemindShareWay result;
			switch(shareWayId){
			case 0:
			default:
				result = PUBLIC;
				break;
			case 1:
				result = TOMEMBER;
				break;
			case 2:
				result = NOTICE;
				break;
			}
			return result;
		}
	}

	/**
	 * Ids are not in declaration order (CONTACT is 6, VOTE is 5), so compare by getRemindTypeId
	 * and not by ordinal.
	 */
	public enum RemindType {
		TEXTPIC(0), VOICE(1), FILE(2), CONTACT(6),VOTE(5),UNKNOWN(100);
		private int remindTypeId;

		private RemindType(int id) {
			remindTypeId = id;
		}

		public int getRemindTypeId() {
			return remindTypeId;
		}

		/**
		 * Any id outside 0, 1, 2, 5 and 6 yields UNKNOWN.
		 */
		public static RemindType getRemindType(int id) {
			RemindType result;
			switch (id) {
			case 0:
				result = TEXTPIC;
				break;
			case 1:
				result = VOICE;
				break;
			case 2:
				result = FILE;
				break;
			case 5:
				result = VOTE;
				break;
			case 6:
				result = CONTACT;
				break;
			default:
				result = UNKNOWN;
				break;
			}
			return result;
		}
		
		/**
		 * VOTE and UNKNOWN have no prefix and return the empty string.
		 */
		public String getRemindTitlePre(){
			String result;
			switch(this){
			case TEXTPIC:
				result = "[消息]";
				break;
			case VOICE:
				result = "[语音]";
				break;
			case FILE:
				result = "[文件]";
				break;
			case CONTACT:
				result = "[联系人]";
				break;
			default:result = "";
			}
			return result;
		}
	}
}
