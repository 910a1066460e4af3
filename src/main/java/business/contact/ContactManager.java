/*
 * Sends contact and tag requests to the server and routes the replies to per-operation callbacks.
 * Each public method stores the caller's listener in a field and builds a request stamped with the
 * common input. It then calls sendRequest with a command number and a RequestKey, whose second
 * value returns to the callback as its cookie. onResult passes every result to all five handlers,
 * each paired with its command key, reply object and callback. The callbacks save successful
 * results to ContactDatabase, notify the stored listener, then clear it.
 */
package business.contact;

import java.util.ArrayList;

import business.contact.database.ContactDatabase;
import business.contact.model.Tag;
import common.config.AppConfig;
import common.shark.callback.CallbackResult;
import common.shark.request.RequestKey;
import common.shark.request.SharkRequest;
import smd.sharkauto.MESecure.CSESecureSmdGetLastContact;
import smd.sharkauto.MESecure.CSSMDContactsCreateTag;
import smd.sharkauto.MESecure.CSSMDContactsDelTag;
import smd.sharkauto.MESecure.CSSMDContactsEditTag;
import smd.sharkauto.MESecure.CSSMDContactsGetTag;
import smd.sharkauto.MESecure.SCESecureSmdGetLastContact;
import smd.sharkauto.MESecure.SCSMDContactsCreateTag;
import smd.sharkauto.MESecure.SCSMDContactsDelTag;
import smd.sharkauto.MESecure.SCSMDContactsEditTag;
import smd.sharkauto.MESecure.SCSMDContactsGetTag;

public class ContactManager extends SharkRequest {
	/**
	 * There is one shared instance, so every caller of getInstance shares the listener fields.
	 */
	private static final ContactManager INSTANCE = new ContactManager();
	/**
	 * Only one listener per operation is held. A second call before the reply replaces the first,
	 * and the first is then never notified.
	 */
	ContactListListener contactListListener;
	TagListListener tagListListener;
	TagAddListener tagAddListener;
	TagUpdateListener tagUpdateListener;
	TagDeleteListener tagDeleteListener;
	
	public static ContactManager getInstance(){
		return INSTANCE;
	}
	
	/**
	 * <br>
	 * <b>功能：</b>读取联系人列表，先从数据库读取，然后从服务器读取 <br>
	 */
	public ArrayList loadContactList(int pageSize, ContactListListener cl) {
		contactListListener = cl;
		// The cached contacts are returned at once while the server request is pending; newer data
		// arrives later through the listener.
		ArrayList contacts = ContactDatabase.loadContacts(AppConfig.application);

		CSESecureSmdGetLastContact request = new CSESecureSmdGetLastContact();
		request.comInput = getCommonInput();
		request.pageIdx = 0;
		request.pageSize = pageSize;
		// The true cookie marks this as the first-page reload for the callback.
		this.sendRequest(1018,
				new RequestKey(ContactManager$ContactCallBackCmd.ContactListRead, true),
				request);
		return contacts;
	}

	public void loadContactPage(int start, int pageSize, ContactListListener cl) {
		contactListListener = cl;
		CSESecureSmdGetLastContact request = new CSESecureSmdGetLastContact();
		request.comInput = getCommonInput();
		// Converts an item offset to a page number, rounding up: start 40 with pageSize 20 gives
		// page 2, and start 45 gives ceil(2.25) = 3. pageSize must be positive, since 0 makes the
		// double division infinite or NaN.
		int pageIndex = (int) Math.ceil((double)start/pageSize);
		request.pageIdx = pageIndex;
		request.pageSize = pageSize;
		this.sendRequest(1018,
				new RequestKey(ContactManager$ContactCallBackCmd.ContactListRead, false),
				request);
	}

	/**
	 * <br>
	 * <b>功能：</b>读取联系人标签列表，先从数据库读取，然后从服务器读取 <br>
	 */
	public ArrayList loadTagList(TagListListener tl) {
		tagListListener = tl;
		ArrayList tags = ContactDatabase.loadContactTags(AppConfig.application);
		CSSMDContactsGetTag request = new CSSMDContactsGetTag();
		request.comInput = getCommonInput();
		this.sendRequest(1901, new RequestKey(
				ContactManager$ContactCallBackCmd.TagListRead, true), request);
		return tags;
	}

	public void addTag(Tag tag, TagAddListener al) {
		tagAddListener = al;
		CSSMDContactsCreateTag request = new CSSMDContactsCreateTag();
		request.comInput = getCommonInput();
		tag.fillCreateRequest(request);
		// The tag itself is the cookie, so TagAddCallback can store the id the server assigns to
		// it.
		this.sendRequest(1900, new RequestKey(
				ContactManager$ContactCallBackCmd.TagAdd, tag), request);
	}

	public void updateTag(Tag tag, TagUpdateListener ul) {
		tagUpdateListener = ul;
		CSSMDContactsEditTag request = new CSSMDContactsEditTag();
		request.sTagId = tag.tagId;
		request.comInput = getCommonInput();
		tag.fillEditRequest(request);
		this.sendRequest(1902, new RequestKey(
				ContactManager$ContactCallBackCmd.TagUpdate, tag), request);
	}

	public void deleteTag(String tagId, TagDeleteListener dl) {
		tagDeleteListener = dl;
		CSSMDContactsDelTag request = new CSSMDContactsDelTag();
		request.comInput = getCommonInput();
		request.sTagId = tagId;
		// The tag id is the cookie, so the callback can delete that tag locally.
		this.sendRequest(1903, new RequestKey(
				ContactManager$ContactCallBackCmd.TagDelete, tagId), request);
	}

	private void sendContactListRequest(CallbackResult result) {
		this.handleResult(result,
				ContactManager$ContactCallBackCmd.ContactListRead,
				new SCESecureSmdGetLastContact(), new ContactListReadCallback(
						this));
	}

	private void sendTagListRequest(CallbackResult result) {
		this.handleResult(result, ContactManager$ContactCallBackCmd.TagListRead,
				new SCSMDContactsGetTag(),
				new TagListReadCallback(this));
	}

	private void sendTagAddRequest(CallbackResult result) {
		this.handleResult(result, ContactManager$ContactCallBackCmd.TagAdd,
				new SCSMDContactsCreateTag(),
				new TagAddCallback(this));
	}

	private void sendTagUpdateRequest(CallbackResult result) {
		this.handleResult(result, ContactManager$ContactCallBackCmd.TagUpdate,
				new SCSMDContactsEditTag(),
				new TagEditCallback(this));
	}

	private void sendTagDeleteRequest(CallbackResult result) {
		this.handleResult(result, ContactManager$ContactCallBackCmd.TagDelete,
				new SCSMDContactsDelTag(),
				new TagDeleteCallback(this));
	}

	@Override
	public void onResult(CallbackResult result) {
		sendContactListRequest(result);
		sendTagListRequest(result);
		sendTagAddRequest(result);
		sendTagUpdateRequest(result);
		sendTagDeleteRequest(result);
	}
}
