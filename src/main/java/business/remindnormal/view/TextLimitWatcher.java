/*
 * Keeps an EditText within len characters and shows the count in counterView as "total/len".
 * onTextChanged stores the new text. afterTextChanged removes the excess near the cursor and
 * restores the selection.
 */
package business.remindnormal.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

//最大输入长度
/**
 * This class handle the maximum limit of the input.
 *
 */
class TextLimitWatcher implements TextWatcher {
    /**
     * the maximum limit
     */
    private int len;
    final FragmentRemindCreateVoice fragment;
    /**
     * TextView for show the current length and the limit.
     */
    private TextView counterView;
    /**
     * the watched input
     */
    private EditText editText;
    /**
     * Text as of the last onTextChanged; TextWatcher calls that before afterTextChanged, which
     * depends on it.
     */
    private CharSequence str;
    private int editSart;
    private int editEnd;

    public TextLimitWatcher(FragmentRemindCreateVoice fragment, int len, TextView counterView, EditText editText) {
        super();
        this.fragment = fragment;
        this.len = len;
        this.counterView = counterView;
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        str = s;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int total = s.length();
        // The count is written before any trimming; setText below re-enters this watcher, which
        // rewrites it with the trimmed length.
        this.counterView.setText(total + "/" + len);
        editSart = editText.getSelectionStart();
        editEnd = editText.getSelectionEnd();

        // Example: len 10, 10 characters, and 3 typed at the end: the length is 13 and the cursor
        // is at 13, so delete(10, 13) removes them. The second check, 3 >= 13, is false, and the
        // cursor is clamped to 10.
        if (str.length() > len) {
            if (editEnd >= (len)) {
                s.delete(len, editEnd);
            }
            if (str.length() - len >= editSart) {
                s.delete(editSart, str.length() - len);
            }
            int tempSelection = editEnd;
            // Re-triggers this watcher; the trimmed text is at most len long, so the nested pass
            // skips this branch.
            editText.setText(s);
            // min keeps the restored cursor inside the shortened text.
            editText.setSelection(Math.min(tempSelection, editText.getText().length()));
        }
    }
}
