/*
 * Plain holder for a list of contacts, with no behavior.
 */
package business.contact.view;

import java.util.List;

public class SelectedContacts {
    public List contacts;
}
