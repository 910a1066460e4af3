/*
 * Keeps the wx login button enabled only while the agreement check box is checked, re-reading the
 * box on every tap.
 */
package business.login.view;

import android.view.View;

class AgreedCheckListener implements View.OnClickListener {
    final FragmentLoginFill fill;

    AgreedCheckListener(FragmentLoginFill fill) {
        this.fill = fill;
    }

    @Override
    public void onClick(View v) {
        fill.wxLoginButton.setEnabled(fill.agreeCheckBox.isChecked());
    }
}
