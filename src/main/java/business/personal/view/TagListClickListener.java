/*
 * Click handler that opens the contact tag list page from the personal fragment, passing no entry
 * data.
 */
package business.personal.view;

import android.view.View;

import business.contact.view.FragmentTagList;

class TagListClickListener implements View.OnClickListener {
  final FragmentPersonal personal;

  TagListClickListener(FragmentPersonal personal) {
    this.personal = personal;
  }

  @Override
  public void onClick(View v) {
    personal.openPage(null, FragmentTagList.class);
  }
}
