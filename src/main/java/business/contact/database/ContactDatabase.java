/*
 * Reads and writes the current user's contacts, tags and tag-contact links through a
 * ContentResolver. Contact and tag rows are scoped by localuserid and localcorpid, which come from
 * the session's CommonInput. Link rows are matched only by tagid, or not filtered at all.
 * saveContactTags replaces whole tag sets and can seed the contact table, while insertContactTag,
 * updateContactTag and deleteContactTag change one tag and its links. Selections are built as SQL
 * text, and tag ids pass through escapeQuotes first.
 */
package business.contact.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import business.contact.model.Contact;
import business.contact.model.Tag;
import business.contact.model.TagContactLink;

import common.config.Session;
import common.utils.FileTypeUtils;

import java.util.ArrayList;
import java.util.HashMap;

import smd.sharkauto.MESecure.CommonInput;

public class ContactDatabase {

    /**
     * Returns one Contact per row for the current user and corp, or an empty list when the query
     * finds no rows.
     */
    public static ArrayList loadContacts(Context context) {
        ArrayList contacts = new ArrayList();
        Uri uri = Uri.withAppendedPath(ContactColumns.CONTENT_URI, "");
        String[] projection = Contact.getProjection();
        CommonInput in = Session.getInstance().getDeviceInfo().getCommonInput();
        String selection = "localuserid=" + in.userId + " AND localcorpid=" + in.corpId;
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return contacts;
        }
        do {
            contacts.add(new Contact(cursor));
        } while (cursor.moveToNext());
        cursor.close();
        return contacts;
    }


    public static void saveContacts(Context context, boolean updateAll, ArrayList list) {
        // A null or empty list returns before the delete, so updateAll with nothing to save keeps
        // the stored rows.
        if (list == null || list.size() == 0) return;
        ContentResolver resolver = context.getContentResolver();
        CommonInput in = Session.getInstance().getDeviceInfo().getCommonInput();
        // With updateAll, the user's existing rows are deleted first so the bulk insert replaces
        // them; without it, the new rows are added alongside the old ones.
        if (updateAll) {
            String selection = "localuserid=" + in.userId + " AND localcorpid=" + in.corpId;
            resolver.delete(ContactColumns.CONTENT_URI, selection, null);
        }
        int count = list.size();
        ContentValues[] valuesArray = new ContentValues[count];
        for (int i = 0; i < count; i++) {
            Contact contact = (Contact) list.get(i);
            valuesArray[i] = contact.toContentValues(in.userId, in.corpId);
        }
        resolver.bulkInsert(ContactColumns.CONTENT_URI, valuesArray);
    }


    /**
     * Counts the current user's contact rows with a count(*) projection. The query yields one row,
     * so the loop leaves that row's value, and 0 comes back when there is no row. saveContactTags
     * uses it to decide whether to seed contacts.
     */
    private static int countContacts(Context context) {
        CommonInput in = Session.getInstance().getDeviceInfo().getCommonInput();
        String selection = "localuserid=" + in.userId + " AND localcorpid=" + in.corpId;
        Uri uri = Uri.withAppendedPath(ContactColumns.CONTENT_URI, "");
        String[] projection = {"count(*) AS count"};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, null, null);

        int count = 0;
        if (!cursor.moveToFirst()) {
            cursor.close();
            return count;
        }
        do {
            count = cursor.getInt(0);
        } while (cursor.moveToNext());
        cursor.close();
        return count;
    }


    public static ArrayList loadContactTags(Context context) {
        ArrayList tags = new ArrayList();
        Uri uri = Uri.withAppendedPath(ContactByTagUriHolder.contactByTagUri, "");
        String[] projection = Tag.getProjection();
        CommonInput in = Session.getInstance().getDeviceInfo().getCommonInput();
        String tagselection = "(tag.localuserid=" + in.userId + " AND tag.localcorpid=" + in.corpId + ")";
        // The contact part also admits rows whose contact.localuserid is null, so a tag with no
        // linked contact still produces a row.
        String contactselection = "((contact.localuserid=" + in.userId + " AND contact.localcorpid=" + in.corpId + ")" + " OR contact.localuserid is null)";
        String selection = tagselection + " AND " + contactselection;
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, null, null);

        HashMap tagmap = new HashMap();
        if (!cursor.moveToFirst()) {
            // no tags saved
            cursor.close();
            return tags;
        }

        // Each row pairs one tag with one contact. The first Tag seen for a tagId is kept, and
        // later rows only add their contact to it. For rows (t1,c1), (t1,c2) and (t2, blank
        // contact id), the result is t1 holding c1 and c2 and t2 holding no contacts, which
        // Tag.sortTags then orders.
        do {
            Tag tag = new Tag(cursor);
            Contact contact = new Contact(cursor);

            if (tagmap.containsKey(tag.tagId) == false) {
                tagmap.put(tag.tagId, tag);
                tags.add(tag);
            }

            // Rows with a blank contact id are tags without contacts, so no Contact is attached.
            if (FileTypeUtils.isNotBlank(contact.contactId))
                ((Tag) tagmap.get(tag.tagId)).contacts.add(contact);

        } while (cursor.moveToNext());
        cursor.close();
        Tag.sortTags(tags);

        return tags;
    }


    /**
     * Replaces the user's tags and all link rows with the given list. The link delete has no
     * selection, so it clears every link row, not just this user's.
     */
    public static void saveContactTags(Context context, ArrayList tags) {
        ContentResolver resolver = context.getContentResolver();

        CommonInput in = Session.getInstance().getDeviceInfo().getCommonInput();
        String selection = "localuserid=" + in.userId + " AND localcorpid=" + in.corpId;
        resolver.delete(ContactByTagUriHolder.tagUri, selection, null);
        resolver.delete(ContactTagUriHolder.contactTagUri, null, null);

        // The deletes run before this check, so a null or empty list leaves the user with no tags
        // and no links.
        if (tags == null || tags.size() == 0) return;

        int count = tags.size();
        ContentValues[] valuesArray = new ContentValues[count];
        for (int i = 0; i < count; i++) {
            Tag tag = (Tag) tags.get(i);
            valuesArray[i] = tag.toContentValues(in.userId, in.corpId);
        }
        resolver.bulkInsert(ContactByTagUriHolder.tagUri, valuesArray);

        resolver.delete(ContactTagUriHolder.contactTagUri, null, null);
        {
            // Links come from Tag.collectLinks over all tags and are inserted after the tag rows.
            ArrayList links = Tag.collectLinks(tags);
            int linkCount = links.size();
            ContentValues[] linkValues = new ContentValues[linkCount];
            for (int i = 0; i < linkCount; i++) {
                TagContactLink link = (TagContactLink) links.get(i);
                linkValues[i] = link.toContentValues();
            }
            resolver.bulkInsert(ContactTagUriHolder.contactTagUri, linkValues);
        }

        // when no contacts are stored yet, fill them from the contacts of the tags
        if (countContacts(context) == 0) {
            // Tag.flattenContacts turns the tags' contact lists into one list, written with the
            // same user and corp scope that saveContacts uses.
            ArrayList contacts = Tag.flattenContacts(tags);
            count = contacts.size();
            valuesArray = new ContentValues[count];
            for (int i = 0; i < count; i++) {
                Contact contact = (Contact) contacts.get(i);
                valuesArray[i] = contact.toContentValues(in.userId, in.corpId);
            }
            resolver.bulkInsert(ContactColumns.CONTENT_URI, valuesArray);
        }

    }

    /**
     * Adds one tag row for the current user and corp, then its link rows when the tag has
     * contacts; no existing rows are removed first.
     */
    public static void insertContactTag(Context context, Tag tag) {
        CommonInput in = Session.getInstance().getDeviceInfo().getCommonInput();

        ContentValues values = tag.toContentValues(in.userId, in.corpId);
        ContentResolver resolver = context.getContentResolver();
        resolver.insert(ContactByTagUriHolder.tagUri, values);

        if (tag.contacts != null && tag.contacts.size() > 0) {
            ArrayList links = tag.getLinks();
            int linkCount = links.size();
            ContentValues[] linkValues = new ContentValues[linkCount];
            for (int i = 0; i < linkCount; i++) {
                TagContactLink link = (TagContactLink) links.get(i);
                linkValues[i] = link.toContentValues();
            }
            resolver.bulkInsert(ContactTagUriHolder.contactTagUri, linkValues);
        }
    }


    /**
     * Rewrites one tag. The tag row is updated in place, matched by id, user and corp. Its links
     * are deleted by tagid alone and rebuilt from tag.getLinks, so a tag whose contacts are null
     * or empty ends with no links.
     */
    public static void updateContactTag(Context context, Tag tag) {
        CommonInput in = Session.getInstance().getDeviceInfo().getCommonInput();

        ContentValues values = tag.toContentValues(in.userId, in.corpId);
        ContentResolver resolver = context.getContentResolver();
        String tagSelection = "tagid='" + escapeQuotes(tag.tagId) + "' AND localuserid=" + in.userId + " AND localcorpid=" + in.corpId;
        resolver.update(ContactByTagUriHolder.tagUri, values, tagSelection, null);

        String selection = "tagid='" + escapeQuotes(tag.tagId) + "'";
        resolver.delete(ContactTagUriHolder.contactTagUri, selection, null);

        if (tag.contacts != null && tag.contacts.size() > 0) {
            ArrayList links = tag.getLinks();
            int linkCount = links.size();
            ContentValues[] linkValues = new ContentValues[linkCount];
            for (int i = 0; i < linkCount; i++) {
                TagContactLink link = (TagContactLink) links.get(i);
                linkValues[i] = link.toContentValues();
            }
            resolver.bulkInsert(ContactTagUriHolder.contactTagUri, linkValues);
        }
    }


    /**
     * Deletes the tag row for this user and corp, then every link row with that tagid.
     */
    public static void deleteContactTag(Context context, String tagId) {
        ContentResolver resolver = context.getContentResolver();
        CommonInput in = Session.getInstance().getDeviceInfo().getCommonInput();
        String tagSelection = "tagid='" + escapeQuotes(tagId) + "' AND localuserid=" + in.userId + " AND localcorpid=" + in.corpId;
        resolver.delete(ContactByTagUriHolder.tagUri, tagSelection, null);

        String selection = "tagid='" + escapeQuotes(tagId) + "'";
        resolver.delete(ContactTagUriHolder.contactTagUri, selection, null);
    }

    // doubles single quotes so the value stays inside its SQL string literal
    private static String escapeQuotes(Object value) {
        // For a tag id ab'c this yields ab''c; a null value becomes the text null through
        // String.valueOf.
        return String.valueOf(value).replace("'", "''");
    }

}
