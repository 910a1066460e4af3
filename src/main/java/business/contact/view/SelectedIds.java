/*
 * Plain holder for a set of contact ids and a set of tag ids.
 */
package business.contact.view;

import java.util.HashSet;

public class SelectedIds {
    public HashSet contactIds;
    public HashSet tagIds;

    public SelectedIds() {
    }
}
