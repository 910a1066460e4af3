/*
 * Holds one remind id in an object with no other state.
 */
package business.remind.data;

public class RemindKey {
	public long remindId = 0;

	public RemindKey(long remindId) {
		this.remindId = remindId;
	}
}
