/*
 * Carries the contacts and tags picked on the tag choice page and can render a comma-separated
 * summary of them.
 */
package business.contact.view;

import business.contact.model.Contact;
import business.contact.model.Tag;

import java.util.ArrayList;
import java.util.Iterator;

public class SelectionResult {
    public ArrayList contacts;
    public ArrayList tags;

    public SelectionResult() {
    }

    /**
     * The first argument is tags and the second is contacts. Each tag adds name(count) and each
     * contact adds its name, each followed by a comma; the final comma is cut off. Example: tag
     * Work with 3 contacts plus contact Amy gives "Work(3),Amy". Returns null when both lists are
     * null or empty.
     */
    public static String buildSummary(ArrayList arraylist, ArrayList arraylist1) {
        StringBuilder stringbuilder = new StringBuilder();
        if (arraylist != null && arraylist.size() > 0) {
            Tag tag;
            // The append sits in the loop's update clause, so it runs after each next() and uses
            // the tag just read.
            for (Iterator iterator = arraylist.iterator(); iterator.hasNext(); stringbuilder
                    .append((new StringBuilder(String.valueOf(tag.tagName)))
                            .append("(")
                            .append(String.valueOf(tag.contactCount)).append(
                                    "),").toString()))
                tag = (Tag) iterator.next();

        }
        if (arraylist1 != null && arraylist1.size() > 0) {
            Contact contact;
            for (Iterator iterator1 = arraylist1.iterator(); iterator1
                    .hasNext(); stringbuilder
                    .append((new StringBuilder(String
                            .valueOf(contact.contactName))).append(",")
                            .toString()))
                contact = (Contact) iterator1.next();

        }
        String s = null;
        if (stringbuilder.length() > 0)
            s = stringbuilder.substring(0, -1 + stringbuilder.length());
        return s;
    }
}
