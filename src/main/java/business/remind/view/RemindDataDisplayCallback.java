package business.remind.view;

import common.utils.FileTypeUtils;
import business.remind.SpecGetCallback;
import business.remind.data.RemindData;

class RemindDataDisplayCallback implements SpecGetCallback {
	final FragmentRemindMain owner;

	RemindDataDisplayCallback(FragmentRemindMain owner) {
		this.owner = owner;
	}

	@Override
	public void onSpecLoaded(String error, int errCode,
                             String errMsg, RemindData data) {
		// A blank error passes non-null data to updateRemind. errCode and errMsg are not
		// read.
		if (FileTypeUtils.isNotBlank(error)) {
			owner.showToast(error);
		} else if (data != null) {
			owner.remindAdapter.updateRemind(data);
		}
	}
}
