/*
 * Click handler that asks the personal fragment to open the about page, passing no entry data.
 */
package business.personal.view;

import android.view.View;

import business.login.view.FragmentAbout;

class AboutClickListener implements View.OnClickListener {
  final FragmentPersonal personal;

  AboutClickListener(FragmentPersonal personal) {
    this.personal = personal;
  }

  @Override
  public void onClick(View v) {
    personal.openPage(null, FragmentAbout.class);
  }
}
