/*
 * Casts a finished response to the efficiency type and delivers it at most once to the manager's
 * pending efficiency callback.
 */
package business.personal;

import smd.sharkauto.MESecure.SCSMDScoreGetEfficiency2;

class ScoreCallback implements common.shark.request.ResponseCallback {

    final PersonalManager manager;

    ScoreCallback(PersonalManager manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete(Object object, Object extra, String error) {
        deliverEfficiency((SCSMDScoreGetEfficiency2) object, extra, error);
    }

    public void deliverEfficiency(SCSMDScoreGetEfficiency2 response, Object extra, String error) {

        // Clearing the slot after the call means a repeated completion is dropped rather than
        // delivered twice.
        if (manager.efficiencyCallback != null) {
            manager.efficiencyCallback.onEfficiency(error, response);
            manager.efficiencyCallback = null;
        }
    }
}
