/*
 * Keys pairing each contact or tag request with its reply handler.
 */
package business.contact;

enum ContactManager$ContactCallBackCmd {
	ContactListRead, TagListRead, TagAdd, TagUpdate, TagDelete;
}
