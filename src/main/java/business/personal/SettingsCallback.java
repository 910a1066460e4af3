/*
 * Casts a finished response to the settings type and passes its options list, at most once, to the
 * manager's pending options callback.
 */
package business.personal;

import smd.sharkauto.MESecure.SCESecureSysGetMeTabOption;

class SettingsCallback implements common.shark.request.ResponseCallback {

    final PersonalManager manager;

    SettingsCallback(PersonalManager manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete(Object object, Object extra, String error) {
        deliverSettings((SCESecureSysGetMeTabOption) object, extra, error);
    }

    public void deliverSettings(SCESecureSysGetMeTabOption response, Object extra, String error) {

        if (manager.optionsCallback != null) {
            // A null response still notifies the caller, with a null list alongside the error.
            manager.optionsCallback.onOptions(error, response != null ? response.options : null);
            manager.optionsCallback = null;
        }
    }
}
