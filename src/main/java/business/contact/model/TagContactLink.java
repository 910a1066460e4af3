/*
 * Pairs one tag id with one contact id and builds the matching contacttag row values.
 */
package business.contact.model;

import android.content.ContentValues;

public class TagContactLink {
	
	public String tagId;
	
	public String contactId;
	
	public ContentValues toContentValues() {
		ContentValues cv = new ContentValues();
		cv.put("tagid", this.tagId);
		cv.put("contactid", this.contactId);
		return cv;
	}

}
