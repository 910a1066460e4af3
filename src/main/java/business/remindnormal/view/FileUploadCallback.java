/*
 * Receives the result of a file upload started by ShareFileClickListener. A failure dismisses the
 * fragment's progress dialog and shows a message naming the file. A success builds a file remind
 * from the upload result and the fragment's inputs, addressed publicly or, when the contact toggle
 * is on, as a notice to the chosen contacts and tag members, and passes it to
 * RemindManager.addShare with a NormalRemindSaveCallback.
 */
package business.remindnormal.view;

import business.contact.model.Contact;
import business.contact.model.Tag;
import business.remind.RemindManager;
import business.remind.data.RemindData;
import business.remind.data.RemindData.RemindShareWay;
import business.remind.data.RemindData.RemindType;
import business.remindfile.data.RemindFileData;

import common.config.AccountInfo;
import common.config.Session;
import common.fileshare.FileData;
import common.fileshare.FileData.FileInfoStatus;
import common.fileshare.UploadListener;
import common.utils.FileUtils;

import java.util.ArrayList;
import java.util.HashSet;

class FileUploadCallback implements UploadListener {
    final ShareFileClickListener shareListener;

    FileUploadCallback(ShareFileClickListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onUploadStarted(FileData data) {
    }

    @Override
    public void onProgress() {

    }

    @Override
    public void onUploadFailed(FileData fileData) {
        // 上传失败
        shareListener.fragment.dismissProgress();
        shareListener.fragment.showMessage(fileData.fileName + "上传失败");
    }

    @Override
    public void onUploadSucceeded(FileData fileData) {
        // 上传成功
        AccountInfo account = Session.getInstance().getAccountInfo();
        RemindData remindData = new RemindData();
        RemindFileData fileShare = new RemindFileData();
        fileShare.fileId = fileData.fileId;
        fileShare.fileName = fileData.fileName;
        fileShare.fileSize = fileData.totalSize;
        // The local path of the uploaded file is kept in remark, next to the server fileId and the
        // token stored as signature.
        fileShare.remark = fileData.localPath;
        fileShare.status = FileInfoStatus.Downloaded;
        fileShare.description = shareListener.fragment.descInput.getText().toString();
        fileShare.signature = fileData.token;
        // The file name in the title comes from fragment.file, not from fileData.
        remindData.title = account.userName + "发送了文件: " + FileUtils.getFileName(shareListener.fragment.file.getAbsolutePath());
        remindData.createUserId = account.userId;
        remindData.createUserName = account.userName;
        remindData.createUserPortrait = account.portrait;
        remindData.remindTypeId = RemindType.FILE.getRemindTypeId();
        // createTime is in whole seconds, so 12345 ms becomes 12.
        remindData.createTime = System.currentTimeMillis() / 1000;
        remindData.confirmedSelf = true;
        remindData.shareData = fileShare;
        // PUBLIC is the default; it becomes NOTICE only when the contact toggle is checked, and
        // receivers are collected only in that case.
        remindData.shareWayId = RemindShareWay.PUBLIC.getShareWayId();
        if (shareListener.fragment.contactToggle.isChecked()) {
            remindData.shareWayId = RemindShareWay.NOTICE.getShareWayId();
            // 设置接收人姓名列表
            StringBuilder receiverNames = new StringBuilder();
            // ids removes duplicates by contactId across both loops: tag members are added first,
            // so a contact picked directly who is also in a selected tag is listed once, at the
            // tag's position.
            HashSet<String> ids = new HashSet<>();
            if (shareListener.fragment.selectedGroups != null && shareListener.fragment.selectedGroups.size() > 0) {
                // 设置标签联系人Id列表
                for (Tag group : (ArrayList<Tag>) shareListener.fragment.selectedGroups) {
                    for (Contact contact : (ArrayList<Contact>) group.contacts) {
                        if (!ids.contains(contact.contactId)) {
                            receiverNames.append(contact.contactName + "、");
                            ids.add(contact.contactId);
                        }
                    }
                }
            }
            if (shareListener.fragment.selectedContacts != null && shareListener.fragment.selectedContacts.size() > 0) {
                for (Contact receiver : (ArrayList<Contact>) shareListener.fragment.selectedContacts) {
                    if (!ids.contains(receiver.contactId)) {
                        // 设置接收人姓名列表
                        receiverNames.append(receiver.contactName + "、");
                        ids.add(receiver.contactId);
                    }
                }
            }
            if (receiverNames.length() > 0) {
                // Drops the trailing separator, so names A and B give "A、B". With no names,
                // receivers stays unset.
                remindData.receivers = receiverNames.substring(0, receiverNames.length() - 1);
            }
            // The raw selections are stored as well, even when null or empty.
            remindData.contactMembers = shareListener.fragment.selectedContacts;
            remindData.groupMembers = shareListener.fragment.selectedGroups;
        }
        RemindManager.getInstance().addShare(remindData, new NormalRemindSaveCallback(this));
    }
}
