/*
 * Persists and restores a normal remind's voice clip and attachments as RemindResource rows keyed
 * by remindId. sendOne stores the resources of one remind, copying the voice file into the record
 * dir first. sendList attaches stored rows to already loaded models. sendListWithFlag merges
 * stored rows into the models and bulk-inserts whatever the models hold that the store lacks.
 * Voice rows carry type 1 and attachment rows type 2; the private helpers do the id joining,
 * grouping and conversion.
 */
package business.remindnormal.storage;

import android.content.Context;

import business.common.RemindHandler;
import business.common.RemindSender;
import business.common.database.RemindResourceDao;
import business.common.resource.RemindResource;
import business.remindnormal.model.AudioItem;
import business.remindnormal.model.RemindNormalContent;
import business.remindnormal.model.VoiceItem;
import business.remindnormal.view.AudioRecorderManager;
import common.utils.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class RemindNormalSender implements RemindSender {

    @Override
    public void sendOne(Context context, RemindHandler handler) {
        RemindNormalContent handlerObj = (RemindNormalContent) handler;

        // The clip gets the remind's id and its own copy of the audio under a random 32-hex-char
        // .amr name, so the stored row points at a file separate from the source path.
        if (handlerObj.voiceItem.resourceId > 0) {
            //reset ids
            handlerObj.voiceItem.remindId = handlerObj.remindId;
            String oldVoiceFilePath = handlerObj.voiceItem.filePath;
            String newVoiceFilePath = AudioRecorderManager.recordDir + "/" + UUID.randomUUID().toString().replace("-", "") + ".amr";
            FileUtils.copyFile(oldVoiceFilePath, newVoiceFilePath);
            handlerObj.voiceItem.filePath = newVoiceFilePath;
        }

        // Ids are reset before any toResource call so that the inserted rows carry the content's
        // remindId.
        if (handlerObj.attachments != null && handlerObj.attachments.size() > 0) {
            for (Object obj : handlerObj.attachments) {
                AudioItem attItem = (AudioItem) obj;
                attItem.remindId = handlerObj.remindId;
            }
        }

        if (handlerObj.voiceItem != null && handlerObj.voiceItem.resourceId > 0) {
            // Inserted as a new row, unlike saveVoice, which updates an existing one.
            insertVoice(context, handlerObj.voiceItem);
        }

        if (handlerObj.attachments != null && handlerObj.attachments.size() >= 0) {
            saveAttachments(context, handlerObj.attachments);
        }
    }

    @Override
    public void sendList(Context context, List items) {

        if (items == null || items.size() == 0) {
            return;
        }

        String remindIds = joinRemindIds(items);
        // Loads every stored row for all the items in one query. The map is keyed by boxed
        // remindId and holds a list of rows per key.
        HashMap dic = RemindResourceDao.queryByRemindIds(context, remindIds);

        for (Object item : items) {
            RemindNormalContent content = (RemindNormalContent) item;
            if (dic.containsKey(content.remindId)) {
                ArrayList resources = (ArrayList)dic.get(content.remindId);

                for (Object obj : resources) {
                    RemindResource res = (RemindResource) obj;

                    // A type 1 row replaces the model's voice clip, so with several such rows the
                    // last one wins. Type 2 rows are appended to whatever attachments the model
                    // already holds.
                    if (res.resourceTypeId == 1) {
                        VoiceItem voiceItem = new VoiceItem(res);
                        content.voiceItem = voiceItem;
                    } else if (res.resourceTypeId == 2) {
                        AudioItem att = new AudioItem(res);
                        content.attachments.add(att);
                    }
                }
            }
        }
    }

    @Override
    public void sendListWithFlag(Context context, boolean flag, List items) {
        if (items == null || items.size() == 0) {
            return;
        }
        String remindIds = joinRemindIds(items);
        final HashMap dicVoice = new HashMap();
        final HashMap dicAtt = new HashMap();

        //load data from db
        loadResources(context, remindIds, dicVoice, dicAtt);

        //apply data to model and save the items not yet stored
        ArrayList newVoices = new ArrayList();
        ArrayList newAttachments = new ArrayList();

        for (Object item : items) {
            RemindNormalContent content = (RemindNormalContent)item;

            // Stored data wins: a stored voice replaces the model's. Only a clip with an id and no
            // stored row is queued for insertion.
            if (dicVoice.containsKey(content.remindId)) {
                VoiceItem voiceItem = (VoiceItem)dicVoice.get(content.remindId);
                content.voiceItem = voiceItem;
            } else if (content.voiceItem != null && content.voiceItem.resourceId > 0) {
                newVoices.add(content.voiceItem);
            }

            // Stored attachments replace the whole model list; the model's own list is queued only
            // when the store has none for that remind.
            if(dicAtt.containsKey(content.remindId)) {
                ArrayList attachments = (ArrayList)dicAtt.get(content.remindId);
                content.attachments = attachments;
            }else if(content.attachments != null && content.attachments.size() > 0){
                newAttachments.addAll(content.attachments);
            }
        }

        // Both helpers return at once on empty lists, so a batch that is already fully stored
        // writes nothing.
        saveVoices(context, newVoices);
        saveAttachments(context, newAttachments);
    }

    //region private method
    private static String joinRemindIds(List items) {
        // Returns null for no items; for ids 5 and 7 it builds "5,7".
        if (items == null || items.size() == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();

        for (Object item : items) {
            RemindNormalContent content = (RemindNormalContent)item;
            sb.append(content.remindId);
            sb.append(",");
        }

        // This runs only after at least one id and comma were appended, since empty lists returned
        // above.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    private static void loadResources(Context context, String remindIds, HashMap dicVoice, HashMap dicAtt) {
        HashMap resDic = RemindResourceDao.queryByRemindIds(context, remindIds);

        for (Object key : resDic.keySet()) {
            ArrayList resources = (ArrayList)resDic.get(((Long) key).longValue());

            for(Object resObj : resources){
                RemindResource res = (RemindResource) resObj;

                // Voice rows map one clip per remind, with the last row winning. Attachment rows
                // are grouped into a list created on a remind's first attachment.
                if (res.resourceTypeId == 1) {
                    VoiceItem voiceItem = new VoiceItem(res);
                    dicVoice.put(res.remindId, voiceItem);
                } else if (res.resourceTypeId == 2) {
                    AudioItem att = new AudioItem(res);

                    ArrayList attList = null;

                    if (dicAtt.containsKey(att.remindId)) {
                        attList = (ArrayList)dicAtt.get(att.remindId);
                    } else {
                        attList = new ArrayList();
                        dicAtt.put(att.remindId, attList);
                    }

                    attList.add(att);
                }
            }
        }
    }

    private static void insertVoice(Context context, VoiceItem item) {
        RemindResource res = item.toResource();
        RemindResourceDao.insert(context, res);
    }

    public static void saveVoice(Context context, VoiceItem item) {
        RemindResource res = item.toResource();
        RemindResourceDao.update(context, res);
    }

    private static void saveVoices(Context context, ArrayList items) {
        if (items == null || items.size() == 0) {
            return;
        }
        ArrayList resources = new ArrayList();

        for (Object item : items) {
            RemindResource res = ((VoiceItem)item).toResource();;
            resources.add(res);
        }

        // All rows go to the store in one bulkInsert2 call.
        RemindResourceDao.bulkInsert2(context, resources);
    }

    private static void saveAttachments(Context context, ArrayList attachments) {
        if (attachments == null || attachments.size() == 0) {
            return;
        }

        ArrayList resources = new ArrayList();

        for (Object item : attachments) {
            AudioItem att = (AudioItem)item;
            RemindResource res = att.toResource();;
            resources.add(res);
        }

        RemindResourceDao.bulkInsert2(context, resources);
    }

    //endregion
}
