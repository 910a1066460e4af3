/*
 * Opens the execution page in the in-app web launcher. The URL comes from the fragment's
 * emptyValue field, which the score callback fills from the efficiency response.
 */
package business.personal.view;

import android.view.View;

import common.utils.FileTypeUtils;
import view.webview.FragmentAppLauncher;
import view.webview.JsHandlerEntry;

class ExecutionUrlClickListener implements View.OnClickListener {

    final FragmentPersonal personal;

    ExecutionUrlClickListener(FragmentPersonal personal) {
        this.personal = personal;
    }

    @Override
    public void onClick(View v) {
        // A blank URL makes the click do nothing.
        if(FileTypeUtils.isNotBlank(personal.emptyValue))
        {
            JsHandlerEntry entry = new JsHandlerEntry();
            entry.callbackName = personal.emptyValue;
            personal.openPage(entry, FragmentAppLauncher.class);
        }
    }
}
