/*
 * Handles the efficiency score response for the personal fragment. An error message only shows a
 * toast and leaves the chart as it is. Otherwise the callback writes the summed score into the
 * subtitle and stores the execution URL for the redirect click handler. It then shows or hides the
 * redirect view depending on that URL and hands the response to the chart view.
 */
package business.personal.view;

import android.view.View;

import business.personal.EfficiencyCallback;
import common.utils.CollectionUtils;
import common.utils.FileTypeUtils;
import smd.sharkauto.MESecure.SCSMDScoreGetEfficiency2;
import smd.sharkauto.MESecure.sScorePoint;

class PersonalScoreCallback implements EfficiencyCallback {
    final FragmentPersonal personal;

    PersonalScoreCallback(FragmentPersonal personal) {
        this.personal = personal;
    }

    @Override
    public void onEfficiency(String errorMessage, SCSMDScoreGetEfficiency2 response) {
        if (FileTypeUtils.isNotBlank(errorMessage)) {
            personal.activity.showToast(errorMessage);
        } else {
            // An empty or missing score list shows 0.
            if (CollectionUtils.isEmpty(response.vscores)) {
                personal.chartSubTitle.setText(String.valueOf(0));
            } else {
                long score = 0;
                for (sScorePoint scorePoint : (java.util.List<sScorePoint>) response.vscores) {
                    // Only positive points add to the total; for example, scores of 3, -2 and 5
                    // give 8.
                    score = scorePoint.score > 0 ? score + scorePoint.score : score;
                }
                personal.chartSubTitle.setText(String.valueOf(score));
            }
            // ExecutionUrlClickListener reads this field when clicked, so the redirect view is
            // made visible only after the field has been set.
            personal.emptyValue = response.execution_url;
            if (FileTypeUtils.isNotBlank(personal.emptyValue)) {
                personal.chartRedirectView.setVisibility(View.VISIBLE);
            } else {
                personal.chartRedirectView.setVisibility(View.GONE);
            }
            personal.chartView.setEfficiency(response);
        }
    }
}
