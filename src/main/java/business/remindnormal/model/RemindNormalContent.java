/*
 * Model for a normal remind: a description, at most one voice clip and a list of attachments.
 * applyInfo fills it from a server SC_SmdInfo, and applyShare writes it back into a share-creation
 * request. The voiceinfo JSON in the data field carries the clip's duration and waveform both ways
 * as "duration;samples". RemindNormalSender later persists and reloads the voice and attachments
 * by remindId.
 */
package business.remindnormal.model;

import com.tencent.esecuresdk.cache.ImageCache;

import business.common.RemindHandler;
import common.config.AppConfig;
import common.utils.FileTypeUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import smd.sharkauto.MESecure.CSESecureSmdCreateShare;
import smd.sharkauto.MESecure.CS_SmdInfo;
import smd.sharkauto.MESecure.SC_SmdInfo;
import smd.sharkauto.MESecure.SC_Smd_File_ForShow;

public class RemindNormalContent implements RemindHandler {
    public long remindId = 0;
    public String description = "";
    public VoiceItem voiceItem = new VoiceItem();
    public ArrayList attachments = new ArrayList();

    @Override
    public String getTitle() {
        return description;
    }

    @Override
    public String getSubtitle() {
        // The subtitle is the description cut to its first 100 chars; a 150-char description
        // yields chars 0 to 99.
        if (description.length() > 100) {
            return description.substring(0, 100);
        }

        return description;
    }

    @Override
    public void setSource(Long _remindId, String _title) {
        // Unboxes the Long, so a null id throws NullPointerException.
        remindId = _remindId.longValue();
        description = _title;
    }

    @Override
    public void bindSource(long _remindId, String _title) {
        // Only the id is bound; the title argument is not used here.
        remindId = _remindId;
    }

    @Override
    public void applyInfo(SC_SmdInfo info) {

        if(info == null){
            return;
        }

        remindId = info.shareId;
        this.description = info.desc;

        if (info.files != null && info.files.size() > 0) {
            // Files with fType 2 become the single voice clip, and if there are several, the last
            // one wins. Any other type is appended to attachments, which are not cleared here, so
            // repeated calls add entries again.
            for (Object obj : info.files) {
                SC_Smd_File_ForShow file = (SC_Smd_File_ForShow) obj;

                if (file.fType == 2) {
                    this.voiceItem.resourceId = file.fid;
                    this.voiceItem.remindId = info.shareId;
                    this.voiceItem.signature = file.fSignature;

                    try {

                        if (FileTypeUtils.isNotBlank(info.data)) {
                            JSONObject obj2 = new JSONObject(info.data);
                            String voiceInfo = obj2.optString("voiceinfo");
                            String[] splits = voiceInfo.split(";");
                            // For voiceinfo "3.2;..." the duration rounds up to 4 seconds. A value
                            // without ';' or bad JSON throws, is caught below, and leaves duration
                            // and waveform as they were, though the ids are already set.
                            double duration = Double.parseDouble(splits[0]);
                            int durationSeconds = Double.valueOf(Math.ceil(duration)).intValue();
                            this.voiceItem.duration = durationSeconds;
                            this.voiceItem.waveform = FileTypeUtils.splitDoubles(splits[1]);
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }


                } else {
                    AudioItem item = new AudioItem();
                    item.remindResourceId = file.fid;
                    item.remindId = info.shareId;
                    item.smdSignature = file.fSignature;

                    if (FileTypeUtils.isNotBlank(file.fPath)) {
                        // Splits on a literal pipe: "a|b" keys by "b", and a path without a pipe
                        // keys by itself. A blank fPath leaves both the key and the local path
                        // empty.
                        String[] splitPaths = file.fPath.split("\\|");

                        if (splitPaths.length > 1) {
                            item.urlPathKey = splitPaths[1];
                        } else {
                            item.urlPathKey = file.fPath;
                        }

                        item.filePathOne = AppConfig.appImageCacheDir + "/" + ImageCache.hashKeyForDisk(item.urlPathKey);
                    }

                    this.attachments.add(item);
                }
            }
        }
    }

    @Override
    public void applyShare(CSESecureSmdCreateShare req) {
        CS_SmdInfo info = req.shareInfo;
        info.desc = this.description;
        // fileIds is rebuilt from scratch: the voice id comes first when present, then each
        // attachment id in list order.
        info.fileIds = new ArrayList();

        if (this.voiceItem.resourceId > 0) {
            info.fileIds.add(Long.valueOf(this.voiceItem.resourceId));
        }

        if (this.attachments != null && this.attachments.size() > 0) {
            for (Object obj : this.attachments) {
                AudioItem att = (AudioItem) obj;
                info.fileIds.add(Long.valueOf(att.remindResourceId));
            }
        }

        if (this.voiceItem.resourceId > 0) {
            // Duration is written in whole seconds, e.g. "4;" plus the joined waveform, matching
            // what applyInfo parses. Without a voice clip, info.data is left untouched.
            String voiceInfo = String.valueOf(this.voiceItem.duration) + ";";
            voiceInfo = voiceInfo + FileTypeUtils.joinDoubles(this.voiceItem.waveform);
            JSONObject obj = new JSONObject();

            try {
                obj.put("voiceinfo", voiceInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            info.data = obj.toString();
        }
    }
}
