/*
 * Plain holder for two public id sets, disabled and selected, with no logic of its own.
 */
package business.contact.view;

import java.util.HashSet;

public class ContactSelection {
    public HashSet disabledIds;
    public HashSet selectedIds;
}
