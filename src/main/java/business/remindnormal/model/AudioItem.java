/*
 * Attachment record that converts to and from a stored RemindResource row, tagging the rows it
 * produces with resource type 2.
 */
package business.remindnormal.model;

import android.text.TextUtils;

import com.tencent.esecuresdk.cache.ImageCache;

import business.common.resource.RemindResource;
import common.config.AppConfig;

public class AudioItem {
    public long remindResourceId = 0;
    public long remindId = 0;
    public String urlPathKey = "";
    public String filePathOne = "";
    public String filePathTwo = "";
    public String smdSignature = "";

    public AudioItem() {

    }

    public AudioItem(RemindResource resource) {
        remindResourceId = resource.remindResourceId;
        remindId = resource.remindId;
        urlPathKey = resource.urlPathKey;
        filePathOne = resource.filePathOne;

        // A stored row without a local path falls back to the image cache location built by
        // hashing urlPathKey, the same rule RemindNormalContent.applyInfo uses for attachments
        // from the server.
        if (TextUtils.isEmpty(filePathOne)) {
            filePathOne = AppConfig.appImageCacheDir + "/" + ImageCache.hashKeyForDisk(urlPathKey);
        }

        filePathTwo = resource.filePathTwo;
        smdSignature = resource.smdSignature;
    }

    public RemindResource toResource() {
        RemindResource result = new RemindResource();
        result.remindResourceId = this.remindResourceId;
        result.remindId = this.remindId;
        result.urlPathKey = this.urlPathKey;
        result.filePathOne = this.filePathOne;
        // Type 2 marks attachment rows; RemindNormalSender rebuilds AudioItem objects only from
        // rows of this type.
        result.resourceTypeId = 2;
        result.filePathTwo = filePathTwo;
        result.smdSignature = this.smdSignature;
        return result;
    }
}
