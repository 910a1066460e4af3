/*
 * Handles taps on the voice and text tabs of FragmentRemindCreate. Tapping the tab that is already
 * active does nothing. Switching to voice with text typed, or to text while a recording file
 * exists, asks first through a dialog whose VoiceSwitchConfirmListener or
 * TextSwitchConfirmListener sets voiceMode and calls updateTabs. Otherwise the switch happens at
 * once.
 */
package business.remindnormal.view;

import android.view.View;

import common.utils.FileTypeUtils;

//图标的按下函数封装
class TypeSwitchClickListener implements android.view.View.OnClickListener {
    final FragmentRemindCreate fragment;

    TypeSwitchClickListener(FragmentRemindCreate fragmentremindcreate) {
        fragment = fragmentremindcreate;
    }
    @Override
    public void onClick(View view) {
        // Any other view id reaches the final return without a change.
        int i = view.getId();
        //改前、后相同时的两种状况直接返回
        if(i == com.tencent.smd.R.id.layer_voice_selected && fragment.voiceMode
                || i == com.tencent.smd.R.id.layer_text_selected && !fragment.voiceMode)
            return;
         //点击语音选项
        if(i == com.tencent.smd.R.id.layer_voice_selected) {
                    //如果文字有输入，弹出确认窗口，确认后设置为语音
            if(FileTypeUtils.isNotBlank(fragment.contentInput.getText().toString().trim())) {
                // Returns at once; the mode changes later, only if the dialog is confirmed. Input
                // made only of spaces is trimmed away and switches without asking.
                fragment.showConfirmDialog("\u5207\u6362\u8BED\u97F3", "\u5207\u6362\u5230\u8BED\u97F3\u5C06\u653E\u5F03\u5DF2\u8F93\u5165\u7684\u6587\u5B57\u5185\u5BB9\uFF0C\u662F\u5426\u7EE7\u7EED\uFF1F", null, null, new VoiceSwitchConfirmListener(this));
                return;
            } else {
                //否则设置为语音
                fragment.voiceMode = true;
                fragment.updateTabs();
                return;
            }
        }
            //如果是文字选择，且存在语音则提示确认窗口，是则设置为文字
        if(i == com.tencent.smd.R.id.layer_text_selected) {
            // hasRecording checks the file on disk, so a file left from an earlier take also
            // brings up the dialog.
            if(fragment.voiceRecorder.hasRecording()) {
                fragment.showConfirmDialog("\u5207\u6362\u8BED\u97F3", "\u5207\u6362\u5230\u6587\u5B57\u5C06\u653E\u5F03\u5DF2\u8F93\u5165\u7684\u8BED\u97F3\u5185\u5BB9\uFF0C\u662F\u5426\u7EE7\u7EED\uFF1F", null, null, new TextSwitchConfirmListener(this));
                return;
            } else {
                fragment.voiceMode = false;
                fragment.updateTabs();
                return;
            }
        } else {
            return;
        }
    }
}
