/*
 * Text watcher that keeps an EditText within maxLength characters and writes a "length/max"
 * counter into a separate TextView after each change. onTextChanged stores the text and
 * afterTextChanged reads it back to decide whether to trim, which relies on TextWatcher calling
 * onTextChanged before afterTextChanged.
 */
package business.remindnormal.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

class TextLengthWatcher implements TextWatcher {
    final FragmentRemindCreateText owner;
    private CharSequence previousText;
    private int maxLength;
    private int selectionStart;
    private int selectionEnd;
    private EditText editor;

    private TextView counterView;

    public TextLengthWatcher(FragmentRemindCreateText fragmentRemindCreateText, int maxLength, TextView counterView, EditText et) {
        this.owner = fragmentRemindCreateText;
        this.maxLength = maxLength;
        this.counterView = counterView;
        this.editor = et;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        previousText = s;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = s.length();
        // The counter shows the length before trimming, for example "105/100" after an oversized
        // paste; editor.setText below triggers this watcher again, and that pass writes the
        // trimmed length.
        counterView.setText(length + "/" + maxLength);
        selectionStart = editor.getSelectionStart();
        selectionEnd = editor.getSelectionEnd();
        // For example, with maxLength 100 and the cursor at the end of 105 characters,
        // selectionEnd 105 is at least 100, so delete(100, 105) drops the last 5 characters and
        // the second check, 5 >= 105, is skipped.
        if (previousText.length() > maxLength) {
            if (selectionEnd >= maxLength) {
                s.delete(maxLength, selectionEnd);
            }
            if (previousText.length() - maxLength >= selectionStart) {
                s.delete(selectionStart, previousText.length() - maxLength);
            }
            // setText moves the cursor, so the end position captured before trimming is applied
            // again afterwards, kept within the trimmed text.
            int tempSelection = selectionEnd;
            editor.setText(s);
            editor.setSelection(Math.min(tempSelection, editor.length()));
        }
    }
}
