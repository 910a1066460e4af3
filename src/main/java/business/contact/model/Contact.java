/*
 * Represents one contact and converts it between a database row, insert values and the server's
 * last-contact response. Contacts order by contactName, which Tag.sortTags relies on to sort each
 * tag's contacts.
 */
package business.contact.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.tencent.esecuresdk.imagefetch.BitmapUtils;

import java.util.ArrayList;

import business.common.resource.RemindResourceBase;
import smd.sharkauto.MESecure.SCESecureSmdGetLastContact;
import smd.sharkauto.MESecure.SGLC_UserInfo;

public class Contact extends RemindResourceBase implements Comparable {

	public String contactId;
	public String contactName;
	public String portraitUrl;

	/**
	 * Throws ClassCastException when another is not a Contact.
	 */
	public int compareTo(Object another) {
		Contact s = (Contact) another;
		return this.compareByName(s);
	}

	public Contact() {

	}

	/**
	 * The cursor must include contactid, contactname and portraiturl, as getProjection lists.
	 */
	public Contact(Cursor c) {
		int index = c.getColumnIndex("contactid");
		this.contactId = c.getString(index);

		index = c.getColumnIndex("contactname");
		this.contactName = c.getString(index);

		index = c.getColumnIndex("portraiturl");
		this.portraitUrl = c.getString(index);
	}

	/**
	 * Adds the owner ids, which the row needs but the object does not hold.
	 */
	public ContentValues toContentValues(int localUserId, int localCorpId) {
		ContentValues cv = new ContentValues();
		cv.put("contactid", this.contactId);
		cv.put("contactname", this.contactName);
		cv.put("portraiturl", this.portraitUrl);
		cv.put("localuserid", localUserId);
		cv.put("localcorpid", localCorpId);
		return cv;
	}
	
	/**
	 * Unqualified names suit the plain contact table; the join query needs Tag.getProjection
	 * instead.
	 */
	public static String[] getProjection() {
		String[] projections = new String[] {
			"contactid",
			"contactname",
			"portraiturl",
		};
		return projections;
	}

	/**
	 * Never returns null: a null response or a null or empty list gives an empty list. Each
	 * portrait goes through BitmapUtils.toThumbnail96Url.
	 */
	public static ArrayList fromLastContact(
			SCESecureSmdGetLastContact lastContact) {

		ArrayList rtlist = new ArrayList();
		if (lastContact != null && lastContact.lastContact != null
				&& lastContact.lastContact.size() > 0) {
			for (SGLC_UserInfo userInfo : (ArrayList<SGLC_UserInfo>) lastContact.lastContact) {
				Contact contact = new Contact();
				contact.contactId = userInfo.sUserId;
				contact.portraitUrl = BitmapUtils.toThumbnail96Url(userInfo.portrait);
				contact.contactName = userInfo.name;
				rtlist.add(contact);
			}

		}

		return rtlist;

	}
	
	/**
	 * Equal names give 0. Both contactName values must be non-null.
	 */
	public int compareByName(Contact s) {
		return this.contactName.compareTo(s.contactName);
	}

}
