/*
 * Models a tag with its member contacts and converts it to and from database rows, server
 * responses, and create or edit requests. The provider's join query reads through getProjection.
 * Tag rows come from toContentValues, and collectLinks or getLinks build contacttag rows from the
 * same contacts lists. sortTags orders tags and their contacts by name through both classes'
 * compareTo.
 */
package business.contact.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.tencent.esecuresdk.imagefetch.BitmapUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import smd.sharkauto.MESecure.CSSMDContactsCreateTag;
import smd.sharkauto.MESecure.CSSMDContactsEditTag;
import smd.sharkauto.MESecure.CS_ContactsTag;
import smd.sharkauto.MESecure.SCSMDContactsGetTag;
import smd.sharkauto.MESecure.SC_ContactInfo;
import smd.sharkauto.MESecure.SC_ContactsTag;

public class Tag implements Comparable {
	
	public String tagId;
	
	public String tagName;
	
	/**
	 * Starts empty, so contacts can be added at once; copyFrom may replace it with another tag's
	 * list or null.
	 */
	public ArrayList contacts = new ArrayList();
	
	/**
	 * Stored in the contactcount column; fromTagResponse and copyFrom set it from the contacts
	 * list size.
	 */
	public int contactCount;

	@Override
	public int compareTo(Object another) {
		Tag s = (Tag) another;
		return this.compareByName(s);
	}

	public Tag() {
		
	}
	
	/**
	 * Reads only the tag columns; contacts stays empty here.
	 */
	public Tag(Cursor c) {
		int index = c.getColumnIndex("tagid");
		this.tagId = c.getString(index);
		
		index = c.getColumnIndex("tagname");
		this.tagName = c.getString(index);
		
		index = c.getColumnIndex("contactcount");
		this.contactCount = c.getInt(index);
	}
	
	public ContentValues toContentValues(int localUserId, int localCorpId) {
		ContentValues cv = new ContentValues();
		cv.put("tagid", this.tagId);
		cv.put("tagname", this.tagName);
		cv.put("contactcount", this.contactCount);
		cv.put("localuserid", localUserId);
		cv.put("localcorpid", localCorpId);
		return cv;
	}
	
	/**
	 * Sorts tags by tagName, then each tag's contacts by contactName; a list of one contact is
	 * skipped as already ordered.
	 */
	public static void sortTags(List tags) {
		
		Collections.sort(tags);

		if (tags != null && tags.size() != 0) {
			Iterator iterator = tags.iterator();
			Tag tag;
			while (iterator.hasNext()) {
				tag = (Tag) iterator.next();
				if (tag.contacts != null && tag.contacts.size() > 1) {
					Collections.sort(tag.contacts);
				}
			}
		}

	}
	
	/**
	 * Qualified names such as "tag.tagid" and "contact.contactid", because the code 7 join holds
	 * tagid and contactid in two tables each.
	 */
	public static String[] getProjection() {
		String[] projections = new String[] {
			MessageFormat.format("{0}.{1}", "tag", "tagid"),
			MessageFormat.format("{0}.{1}", "tag", "tagname"),
			MessageFormat.format("{0}.{1}", "tag", "contactcount"),
			MessageFormat.format("{0}.{1}", "contact", "contactid"),
			MessageFormat.format("{0}.{1}", "contact", "contactname"),
			MessageFormat.format("{0}.{1}", "contact", "portraiturl"),
		};
		return projections;
	}
	
	/**
	 * One link per tag and contact pair, in list order: tags with 3 and 0 contacts give 3 links. A
	 * contact in two tags gives two links, with no deduplication.
	 */
	public static ArrayList collectLinks(List tags) {

		ArrayList links = new ArrayList();

		Iterator iterator = tags.iterator();
		Tag tag;
		while (iterator.hasNext()) {
			tag = (Tag) iterator.next();
			if (tag.contacts != null && tag.contacts.size() != 0) {
				TagContactLink link;
				Iterator iteratorContact = tag.contacts.iterator();
				Contact contact;
				while (iteratorContact.hasNext()) {
					contact = (Contact) iteratorContact.next();
					link = new TagContactLink();
					link.tagId = tag.tagId;
					link.contactId = contact.contactId;
					links.add(link);
				}
			}
		}

		return links;

	}
	
	/**
	 * Adds the same Contact objects, not copies; a contact shared by two tags appears twice.
	 */
	public static ArrayList flattenContacts(List tags) {

		ArrayList contacts = new ArrayList();

		Iterator iterator = tags.iterator();
		Tag tag;
		while (iterator.hasNext()) {
			tag = (Tag) iterator.next();
			if (tag.contacts != null && tag.contacts.size() != 0) {
				contacts.addAll(tag.contacts);
			}
		}

		return contacts;

	}
	
	/**
	 * Never returns null. contactCount is the number of contacts parsed for each tag, so a tag
	 * without contactInfo gets 0.
	 */
	public static ArrayList fromTagResponse(SCSMDContactsGetTag tagResponse) {
		
		ArrayList rtlist = new ArrayList();
		if (tagResponse != null && tagResponse.tagInfo != null && tagResponse.tagInfo.size() > 0) {
			Iterator iterator = tagResponse.tagInfo.iterator();
			
			while(iterator.hasNext()) {
				SC_ContactsTag contactsTag = (SC_ContactsTag) iterator.next();
				Tag tag = new Tag();
				tag.tagId = contactsTag.sTagId;
				tag.tagName = contactsTag.tagName;
				if (contactsTag.contactInfo != null && contactsTag.contactInfo.size() > 0) {
					Iterator contactInfoIt = contactsTag.contactInfo.iterator();
					
					while (contactInfoIt.hasNext()) {
						SC_ContactInfo contactInfo = (SC_ContactInfo) contactInfoIt.next();
						Contact contact = new Contact();
						contact.contactId = contactInfo.sUserId;
						contact.portraitUrl = BitmapUtils.toThumbnail96Url(contactInfo.portrait);
						contact.contactName = contactInfo.name;
						tag.contacts.add(contact);
					}
				}
				
				tag.contactCount = tag.contacts.size();
				rtlist.add(tag);
			}
		}
		
		return rtlist;

	}
	
	/**
	 * Replaces createRequest.tagInfo; sUserId stays unset when there are no contacts.
	 */
	public void fillCreateRequest(CSSMDContactsCreateTag createRequest) {
		CS_ContactsTag contactsTag = new CS_ContactsTag();
		createRequest.tagInfo = contactsTag;
		
		contactsTag.tagName = this.tagName;

		if (this.contacts != null && this.contacts.size() > 0) {
			contactsTag.sUserId = new java.util.ArrayList();
			Iterator iterator = this.contacts.iterator();
			while(iterator.hasNext()) {
				Contact contact = (Contact) iterator.next();
				contactsTag.sUserId.add(contact.contactId);
			}
		}

	}
	
	/**
	 * Like fillCreateRequest, but also sets the tag id, and sets editMask to 3 on every call.
	 */
	public void fillEditRequest(CSSMDContactsEditTag editRequest) {
		editRequest.sTagId = this.tagId;
		CS_ContactsTag contactsTag = new CS_ContactsTag();
		editRequest.tagInfo = contactsTag;
		
		contactsTag.tagName = this.tagName;

		if (this.contacts != null && this.contacts.size() > 0) {
			contactsTag.sUserId = new java.util.ArrayList();
			Iterator iterator = this.contacts.iterator();
			while(iterator.hasNext()) {
				Contact contact = (Contact) iterator.next();
				contactsTag.sUserId.add(contact.contactId);
			}
		}
		
		editRequest.editMask = 3;

	}
	
	/**
	 * Single-tag form of collectLinks; empty when contacts is null or empty.
	 */
	public ArrayList getLinks(){
		
		ArrayList links = new ArrayList();
		if (this.contacts != null && this.contacts.size() != 0) {
			TagContactLink link;
			Iterator iterator = this.contacts.iterator();
			Contact contact;
			while (iterator.hasNext()) {
				contact = (Contact) iterator.next();
				link = new TagContactLink();
				link.tagId = this.tagId;
				link.contactId = contact.contactId;
				links.add(link);
			}
		}
		
		return links;

	}
	
	/**
	 * Shares other's contacts list instead of copying it, so later edits to that list show in both
	 * tags.
	 */
	public void copyFrom(Tag other) {
		this.tagId = other.tagId;
		this.tagName = other.tagName;
		this.contacts = other.contacts;
		this.contactCount = this.contacts != null ? this.contacts.size() : 0;
	}

	/**
	 * Both tagName values must be non-null, or this throws NullPointerException.
	 */
	public int compareByName(Tag tag) {
		return this.tagName.compareTo(tag.tagName);
	}
	
	

}
