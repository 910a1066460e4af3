/*
 * Keeps the file description counter in step with the typed text, showing its length against a
 * fixed 800-character figure.
 */
package business.remindnormal.view;

import android.text.Editable;
import android.text.TextWatcher;

class FileDescriptionWatcher implements TextWatcher {
    final FragmentRemindCreateFile fragment;
    private CharSequence text;

    FileDescriptionWatcher(FragmentRemindCreateFile fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        text = s;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Relies on onTextChanged having run first, since text is null until then; 25 characters
        // show "25/800".
        fragment.descCount.setText(text.length() + "/800");
    }
}
