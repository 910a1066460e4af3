/*
 * Holds one shared file reminder and converts it between its stored form, the server's messages
 * and a short text form. applyInfo reads a received reminder, applyShare writes an outgoing share,
 * and loadFromRecord and toRecord map it to and from a database row. getTitle and setSource read
 * and write the same "count,signature" text.
 */
package business.remindfile.data;

import business.common.RemindHandler;
import business.common.resource.RemindResource;

import common.fileshare.FileData.FileInfoStatus;

import smd.sharkauto.MESecure.CSESecureSmdCreateShare;
import smd.sharkauto.MESecure.CS_SignedFileId;
import smd.sharkauto.MESecure.CS_SmdCreateContext_FileSmd;
import smd.sharkauto.MESecure.SC_SmdGetContext_FileSmd;
import smd.sharkauto.MESecure.SC_SmdInfo;

import pelmelix.common.module.sdknetpool.sharknetwork.ConverterUtil;

/**
 * 文件提醒类对应的实体类
 * 
 * @see RemindHandler
 *
 */
public class RemindFileData implements RemindHandler{

	public long shareId = 0;
	
	public long fileId = 0;
	
	public String fileName = "";
	
	public String description = "";
	
	public long timestamp = 0;
	
	public long fileSize = 0;
	
	public String remark = "";
	
	public FileInfoStatus status = FileInfoStatus.UnDownload;
	
	public String extraId = "";
	
	public String ownerInfo = "";
	
	/**
	 * 文件本身的动态签名信息
	 */
	public String signature = "";
	
	/**
	 * smd的服务器下发的动态签名信息
	 */
	public String smdSignature = "";
	
	public int downloaderNum;
	
	/**
	 * Copies stored columns back into fields, so every column used here must match toRecord.
	 * shareId, downloaderNum and smdSignature are left unchanged.
	 */
	public void loadFromRecord(RemindResource resource){
		fileId = resource.remindResourceId;
		fileName = resource.resourceName;
		description = resource.resourceData;
		// The timestamp is kept in the downloadedSize column, and the local path (remark) is kept
		// in filePathOne.
		timestamp = resource.downloadedSize;
		fileSize = resource.resourceSize;
		remark = resource.filePathOne;
		status = FileInfoStatus.setStatusId(resource.statusId);
		extraId = resource.urlPathKey;
		ownerInfo = resource.md5Code;
		signature = resource.smdSignature;
	}
	
	/**
	 * The reverse of loadFromRecord. It also stores shareId as remindId, which the store uses as
	 * its lookup key.
	 */
	public RemindResource toRecord(){
		RemindResource resource = new RemindResource();
		resource.remindId = shareId;
		resource.remindResourceId = fileId;
		resource.resourceName = fileName;
		resource.resourceData = description;
		resource.downloadedSize = timestamp;
		resource.resourceSize = fileSize;
		resource.filePathOne = remark;
		resource.statusId = status.GetStatusId();
		resource.urlPathKey = extraId;
		resource.md5Code = ownerInfo;
		resource.smdSignature = signature;
		return resource;
	}
	
	@Override
	public String getSubtitle() {
		/**
		 * 显示文件描述
		 */
		return description;
	}

	@Override
	public void setSource(Long remindId,String source) {
		shareId = remindId;
		String[] segment = source.split(",");
		if(segment != null && segment.length >= 2){
			downloaderNum = Integer.valueOf(segment[0]);
			smdSignature = segment[1];
		}
	}

	@Override
	public void applyInfo(SC_SmdInfo smdInfo) {
		// respContext holds a serialized file context that is decoded into fileSmd before its
		// fields are copied.
		SC_SmdGetContext_FileSmd fileSmd = new SC_SmdGetContext_FileSmd();
		ConverterUtil.getJceStruct(smdInfo.respContext, fileSmd);
		shareId = smdInfo.shareId;
		fileId = fileSmd.fid;
		fileSize = fileSmd.fSize;
		fileName = fileSmd.fName;
		description = fileSmd.text;
		downloaderNum = fileSmd.downloaderNum;
		signature = fileSmd.fSignature;
		smdSignature = smdInfo.smdSignature;
	}
	
	@Override
	public void applyShare(CSESecureSmdCreateShare share) {
		// Builds the outgoing context from the file id, the file signature and the description,
		// and serializes it into the share request.
		CS_SmdCreateContext_FileSmd fileSmd = new CS_SmdCreateContext_FileSmd();
		fileSmd.fileId = new CS_SignedFileId();
		fileSmd.fileId.fileId = fileId;
		fileSmd.fileId.signature = signature;
		fileSmd.text = description;
		share.reqContext = ConverterUtil.serializable(fileSmd);
	}
	
	@Override
    public String getTitle() {
	    // Joins the count and signature with a comma, so setSource can read it back. For example,
	    // 3 and "abc" become "3,abc".
	    return String.valueOf(downloaderNum) +","+ smdSignature;
    }

	@Override
	public void bindSource(long shareId, String source) {
		this.shareId = shareId;
		smdSignature = source;
	}

}
