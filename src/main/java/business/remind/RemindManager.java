/*
 * Singleton that sends share requests. Each public method stores the caller's callback, builds a
 * request around getCommonInput and sends it with a command number and a RequestKey pairing a
 * RemindCallBackCmd with a hint. Replies reach onResult, which passes each one to nine
 * handleResult calls, one per command except RemindCommentDelete. Each handler reads its hint,
 * updates RemindRepository on success and answers the stored callback. Callbacks are stored before
 * sendRequest, so they are already in place when the reply is handled.
 */
package business.remind;

import android.util.LongSparseArray;

import business.remind.data.RemindComment;
import business.remind.data.RemindData;
import business.remind.data.RemindData.RemindSearchType;
import business.remind.database.RemindRepository;
import common.config.AppConfig;
import common.shark.callback.CallbackResult;
import common.shark.request.RequestKey;
import common.shark.request.SharkRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import smd.sharkauto.MESecure.CSESecureSmdComment;
import smd.sharkauto.MESecure.CSESecureSmdCreateShare;
import smd.sharkauto.MESecure.CSESecureSmdDelShare;
import smd.sharkauto.MESecure.CSESecureSmdDisableShare;
import smd.sharkauto.MESecure.CSESecureSmdGetComment;
import smd.sharkauto.MESecure.CSESecureSmdGetShare;
import smd.sharkauto.MESecure.CSESecureSmdGetShareList;
import smd.sharkauto.MESecure.CSESecureSmdUpdateMemberFlag;
import smd.sharkauto.MESecure.SCESecureSmdComment;
import smd.sharkauto.MESecure.SCESecureSmdCreateShare;
import smd.sharkauto.MESecure.SCESecureSmdDelShare;
import smd.sharkauto.MESecure.SCESecureSmdDisableShare;
import smd.sharkauto.MESecure.SCESecureSmdGetComment;
import smd.sharkauto.MESecure.SCESecureSmdGetShare;
import smd.sharkauto.MESecure.SCESecureSmdGetShareList;
import smd.sharkauto.MESecure.SCESecureSmdRecoverShare;
import smd.sharkauto.MESecure.SCESecureSmdUpdateMemberFlag;

public class RemindManager extends SharkRequest {
    /**
     * Created eagerly with the class, so getInstance never returns null and every caller shares
     * the listener fields below.
     */
    private static final RemindManager instance = new RemindManager();

    public static RemindManager getInstance() {
        return instance;
    }

    /**
     * Each of these slots holds one listener. A later request replaces the stored one, and the
     * handler that fires next uses whatever is stored; most of those handlers then clear it.
     */
    ShareListCallback listListener;
    CommentListCallback commentListener;
    RemindAddCallback addListener;
    RemindRecoverCallback recoverListener;
    // Pending callbacks keyed by share id, removed once the response arrives
    LongSparseArray confirmCallbacks = new LongSparseArray();
    LongSparseArray disableCallbacks = new LongSparseArray();
    LongSparseArray deleteCallbacks = new LongSparseArray();
    SpecGetCallback specListener = null;
    // Pending comment callbacks keyed by a per-request id
    HashMap commentAddCallbacks = new HashMap();

    /**
     * The Boolean hint false reaches SpecGetShareHandler as its flag for replaceReminds, and the
     * reply goes to specListener.
     */
    public void fetchShare(long remindId, SpecGetCallback callback) {
        specListener = callback;
        CSESecureSmdGetShare getShare = new CSESecureSmdGetShare();
        getShare.comInput = getCommonInput();
        getShare.shareId = remindId;
        sendRequest(1003, new RequestKey(RemindCallBackCmd.RemindSpecGet, Boolean.valueOf(false)), getShare);
    }

    // Returns the cached reminds; the fresh first page arrives through the callback
    public ArrayList listShares(RemindSearchType type, int pageSize, ShareListCallback callback) {
        listListener = callback;
        ArrayList result = RemindRepository.loadReminds(AppConfig.application);
        CSESecureSmdGetShareList getShareList = new CSESecureSmdGetShareList();
        getShareList.comInput = getCommonInput();
        getShareList.getType = type.getJceTypeV2();
        // Always page 0; the hint true marks this first page for ShareListHandler, while
        // requestShareList sends false.
        getShareList.pageIndex = 0;
        getShareList.pageSize = pageSize;
        sendRequest(1004, new RequestKey(RemindCallBackCmd.RemindListRead, Boolean.valueOf(true)), getShareList);
        return result;
    }

    public void requestShareList(RemindSearchType type, int start, int pageSize, ShareListCallback callback) {
        listListener = callback;
        CSESecureSmdGetShareList getShareList = new CSESecureSmdGetShareList();
        getShareList.comInput = getCommonInput();
        getShareList.getType = type.getJceTypeV2();
        // Turns an item offset into a page number, rounding up. The double cast keeps the fraction
        // that integer division would drop. Start 25 with pageSize 10 gives ceil(2.5) = 3, start
        // 20 gives 2 and start 0 gives 0. pageSize must be above zero.
        getShareList.pageIndex = (int) Math.ceil((double) start / pageSize);
        getShareList.pageSize = pageSize;
        sendRequest(1004, new RequestKey(RemindCallBackCmd.RemindListRead, Boolean.valueOf(false)), getShareList);
    }

    public void addShare(RemindData info, RemindAddCallback callback) {
        addListener = callback;
        CSESecureSmdCreateShare object = new CSESecureSmdCreateShare();
        object.comInput = getCommonInput();
        // The RemindData fills in its own share fields and then travels as the hint, so
        // CreateShareHandler updates this same object.
        info.fillShareRequest(object);
        sendRequest(1002, new RequestKey(RemindCallBackCmd.RemindAdd, info), object);
    }

    public void confirmShare(RemindData info, RemindConfirmCallback callback) {
        if (callback != null) {
            // Keyed by the remind id, as ConfirmHandler looks it up. Appending an existing key
            // replaces the earlier callback, so only the latest caller for an id is answered.
            confirmCallbacks.append(info.remindId, callback);
        }
        CSESecureSmdUpdateMemberFlag object = new CSESecureSmdUpdateMemberFlag();
        object.comInput = getCommonInput();
        object.shareId = info.remindId;
        object.memberFlag = 3;
        // The whole RemindData is the hint, so ConfirmHandler adds the confirmation to the
        // caller's own object.
        sendRequest(1005, new RequestKey(RemindCallBackCmd.RemindConfirm, info), object);
    }

    /**
     * The id travels as a Long hint. The callback is keyed by the id, matching the lookup in
     * DisableShareHandler.
     */
    public void disableShare(long remindId, RemindBackCallback callback) {
        if (callback != null) {
            disableCallbacks.append(remindId, callback);
        }
        CSESecureSmdDisableShare object = new CSESecureSmdDisableShare();
        object.comInput = getCommonInput();
        object.shareId = remindId;
        sendRequest(1015, new RequestKey(RemindCallBackCmd.RemindBack, Long.valueOf(remindId)), object);
    }

    /**
     * Follows the same pattern as disableShare. A non-null callback is kept under the id, which
     * also travels as a Long hint for DeleteShareHandler. A second delete of the same id before
     * the reply replaces the first callback.
     */
    public void deleteShare(long remindId, RemindDeleteCallback callback) {
        if (callback != null) {
            deleteCallbacks.append(remindId, callback);
        }
        CSESecureSmdDelShare object = new CSESecureSmdDelShare();
        object.comInput = getCommonInput();
        object.shareId = remindId;
        sendRequest(1014, new RequestKey(RemindCallBackCmd.RemindDelete, Long.valueOf(remindId)), object);
    }

    public ArrayList loadComments(long remindId, CommentListCallback callback) {
        commentListener = callback;
        // The cached comments return at once, while the server's list reaches the callback later.
        ArrayList result = RemindRepository.loadRemindComments(AppConfig.application, remindId);
        CSESecureSmdGetComment object = new CSESecureSmdGetComment();
        object.comInput = getCommonInput();
        object.shareId = remindId;
        sendRequest(1007, new RequestKey(RemindCallBackCmd.RemindCommentListRead, Long.valueOf(remindId)), object);
        return result;
    }

    public void addComment(RemindData info, RemindComment comment, CommentAddCallback callback) {
        // A dashless random UUID names this request, so several comments on one remind each keep
        // their own callback entry.
        String commonId = UUID.randomUUID().toString().replace("-", "");
        // Without a callback no entry is made, and CommentAddHandler then skips the notification.
        if (callback != null) {
            commentAddCallbacks.put(commonId, callback);
        }
        CSESecureSmdComment object = new CSESecureSmdComment();
        object.comInput = getCommonInput();
        // The share id is taken from the comment's remindId, not from info.
        object.shareId = comment.remindId;
        object.content = comment.content;
        // The request id, remind and comment ride together as the hint, so the handler can update
        // both objects and find the callback.
        PendingComment pendingComment = new PendingComment(commonId, info, comment);
        sendRequest(1006, new RequestKey(RemindCallBackCmd.RemindCommentAdd, pendingComment), object);
    }

    /**
     * Writes only to local storage; no request is sent.
     */
    public void saveSignature(long remindId, String signature) {
        RemindRepository.updateChildStr(AppConfig.application, remindId, signature);
    }

    /**
     * Deletes the local copy without telling the server, unlike deleteShare.
     */
    public void removeLocal(long remindId) {
        RemindRepository.deleteRemind(AppConfig.application, remindId);
    }

    /**
     * Each on* helper pairs one command with an empty response object to fill and a fresh handler
     * bound to this manager.
     */
    private void onCommentListRead(CallbackResult result) {
        handleResult(result, RemindCallBackCmd.RemindCommentListRead, new SCESecureSmdGetComment(), new CommentListReadHandler(this));
    }

    private void onCommentAdded(CallbackResult result) {
        handleResult(result, RemindCallBackCmd.RemindCommentAdd, new SCESecureSmdComment(), new CommentAddHandler(this));
    }

    private void onConfirmed(CallbackResult result) {
        handleResult(result, RemindCallBackCmd.RemindConfirm, new SCESecureSmdUpdateMemberFlag(), new ConfirmHandler(this));
    }

    private void onDisabled(CallbackResult result) {
        handleResult(result, RemindCallBackCmd.RemindBack, new SCESecureSmdDisableShare(), new DisableShareHandler(this));
    }

    private void onDeleted(CallbackResult result) {
        handleResult(result, RemindCallBackCmd.RemindDelete, new SCESecureSmdDelShare(), new DeleteShareHandler(this));
    }

    private void onRecovered(CallbackResult result) {
        handleResult(result, RemindCallBackCmd.RemindRecover, new SCESecureSmdRecoverShare(), new RecoverShareHandler(this));
    }

    private void onCreated(CallbackResult result) {
        handleResult(result, RemindCallBackCmd.RemindAdd, new SCESecureSmdCreateShare(), new CreateShareHandler(this));
    }

    private void onListRead(CallbackResult result) {
        handleResult(result, RemindCallBackCmd.RemindListRead, new SCESecureSmdGetShareList(), new ShareListHandler(this));
    }

    private void onSpecRead(CallbackResult result) {
        handleResult(result, RemindCallBackCmd.RemindSpecGet, new SCESecureSmdGetShare(), new SpecGetShareHandler(this));
    }

    @Override
    public void onResult(CallbackResult result) {
        // The same result is offered to each of the nine registrations in turn, in this order.
        onListRead(result);
        onCreated(result);
        onConfirmed(result);
        onCommentAdded(result);
        onCommentListRead(result);
        onSpecRead(result);
        onDisabled(result);
        onDeleted(result);
        onRecovered(result);
    }

    /**
     * Tags each RequestKey; the same tag is given to the matching handleResult call in onResult.
     */
    enum RemindCallBackCmd {
        RemindListRead,
        RemindAdd,
        RemindConfirm,
        RemindBack,
        RemindDelete,
        RemindRecover,
        RemindCommentListRead,
        RemindCommentAdd,
        /**
         * Has no request method or handler in this class.
         */
        RemindCommentDelete,
        RemindSpecGet;
    }
}
