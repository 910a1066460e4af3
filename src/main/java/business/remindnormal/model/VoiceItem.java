/*
 * Voice clip record that converts to and from a RemindResource row of type 1. It packs the
 * duration and waveform samples into resourceData as one list of doubles, with the duration first.
 */
package business.remindnormal.model;

import business.common.resource.RemindResource;
import common.utils.FileTypeUtils;

import java.util.ArrayList;

public class VoiceItem {
    public long resourceId = 0;
    public long remindId = 0;
    public int duration = 0;
    public ArrayList waveform = new ArrayList();
    public String filePath = "";
    public String signature = "";

    public VoiceItem() {

    }

    public VoiceItem(RemindResource resource) {
        resourceId = resource.remindResourceId;
        remindId = resource.remindId;
        filePath = resource.filePathOne;
        ArrayList arr = FileTypeUtils.splitDoubles(resource.resourceData);
        signature = resource.smdSignature;

        // For data parsing to [3.7, 0.2, 0.5], the duration becomes 3 (truncated) and the waveform
        // [0.2, 0.5]. The parsed list itself becomes the waveform once its head is removed.
        if (arr != null && arr.size() > 0) {
            duration = ((Double)arr.remove(0)).intValue();
            waveform = arr;
        }
    }

    public RemindResource toResource() {
        RemindResource result = new RemindResource();
        result.remindResourceId = this.resourceId;
        result.remindId = this.remindId;
        result.resourceTypeId = 1;

        String voiceInfo = null;

        // Copies before prepending so the live waveform never gains a duration entry. With no
        // duration or no samples, resourceData is null.
        if (duration > 0 && waveform != null && waveform.size() > 0) {
            ArrayList myArray = new ArrayList();
            myArray.addAll(waveform);
            myArray.add(0, Double.valueOf(duration));
            voiceInfo = FileTypeUtils.joinDoubles(myArray);
        }

        result.resourceData = voiceInfo;
        result.filePathOne = this.filePath;
        result.smdSignature = this.signature;
        return result;
    }
}
