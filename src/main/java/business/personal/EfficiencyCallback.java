/*
 * Receives an efficiency request's outcome: an error string and the score response.
 */
package business.personal;

import smd.sharkauto.MESecure.SCSMDScoreGetEfficiency2;

public interface EfficiencyCallback {
    void onEfficiency(String error, SCSMDScoreGetEfficiency2 response);
}
