/*
 * Callback for a disable request, with the reply's signature and both URLs.
 */
package business.remind;

public interface RemindBackCallback {
    void onDisabled(String error, long remindId, String signature, String detailUrl, String confirmUrl);
}
