package business.contact.view;

import java.util.ArrayList;

import business.contact.TagListListener;
import common.utils.FileTypeUtils;

class TagPickerSearchCallback implements TagListListener {
    final FragmentTagPicker fragment;

    TagPickerSearchCallback(FragmentTagPicker fragmentTagPicker) {
        this.fragment = fragmentTagPicker;
    }

    @Override // business.contact.TagListListener
    public void onTagListResult(String str, ArrayList arrayList) {
        // A non-blank message is an error and is only toasted. Only an error-free list reaches
        // FragmentTagPicker.fillTags.
        if (FileTypeUtils.isNotBlank(str)) {
            this.fragment.showToast(str);
        } else {
            this.fragment.fillTags(arrayList);
        }
    }
}
