/*
 * Click handler that opens the personal details page from the personal fragment, passing no entry
 * data.
 */
package business.personal.view;

import android.view.View;

class PersonalDetailsClickListener implements View.OnClickListener {
    final FragmentPersonal personal;

    PersonalDetailsClickListener(FragmentPersonal personal) {
        this.personal = personal;
    }

    @Override
    public void onClick(View v) {
        personal.openPage(null, FragmentPersonalDetails.class);
    }
}
