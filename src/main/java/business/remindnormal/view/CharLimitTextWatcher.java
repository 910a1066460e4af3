/*
 * Caps an EditText at maxLength characters and keeps a counter view showing "current/max". Each
 * edit stores the text in onTextChanged; afterTextChanged then trims any excess and puts the text
 * back with the cursor restored.
 */
package business.remindnormal.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

class CharLimitTextWatcher implements TextWatcher {
    final FragmentRemindCreate fragment;
    private int maxLength;
    private TextView counterView;
    private CharSequence previousText;
    private int selectionStart;
    private int selectionEnd;
    private EditText editText;

    public CharLimitTextWatcher(FragmentRemindCreate create, int maxLength, TextView counterView, EditText editText) {
        this.fragment = create;
        this.maxLength = maxLength;
        this.counterView = counterView;
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        previousText = s;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable e) {
        int number = e.length();
        counterView.setText(number + "/" + maxLength);
        selectionStart = editText.getSelectionStart();
        selectionEnd = editText.getSelectionEnd();
        // Example with maxLength 10 and 13 characters: a cursor at 13 deletes 10..13, while a
        // cursor at 0 instead deletes 0..3, the first three characters.
        if (previousText.length() > maxLength) {
            if (selectionEnd >= maxLength) {
                e.delete(maxLength, selectionEnd);
            }
            if ((previousText.length() - maxLength) >= selectionStart) {
                e.delete(selectionStart, previousText.length() - maxLength);
            }

            int tempSelection = selectionEnd;
            // setText runs this watcher again; the text is then within the limit, so the counter
            // is refreshed and no trimming repeats.
            editText.setText(e);
            editText.setSelection(Math.min(tempSelection, editText.length()));
        }
    }
}
