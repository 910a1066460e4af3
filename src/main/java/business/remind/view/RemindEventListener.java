/*
 * Carries events from a remind's detail page back into the app: confirmations and deletions are
 * posted on the event center under fixed keys, and fetched reminds replace their row in the main
 * fragment's adapter.
 */
package business.remind.view;

import business.common.RemindActionListener;
import business.common.RemindDataListener;
import business.remind.data.RemindData;

import common.event.EventCenter;
import common.event.EventMessage;

class RemindEventListener implements RemindActionListener, RemindDataListener{
	final RemindItemClickListener parent;
	
	RemindEventListener(RemindItemClickListener p){
		this.parent = p;
	}

	@Override
	public void onConfirmed(long remindId, int score, String detail) {
		// Only id, score and detail are filled; every other field of this RemindData keeps its
		// default.
		RemindData data = new RemindData();
		data.remindId = remindId;
		data.totalScore = score;
		data.confirmDetail = detail;
		EventCenter.getInstance().post("EVENTKEY_REMINDCONFIRM", 
				new EventMessage(data));
	}

	@Override
	public void onRemindDeleted(long remindId) {
		EventCenter.getInstance().post("EVENTKEY_REMINDDELETE", new EventMessage(remindId));
	}
	/**
	 * The page's smdNew fetch: the fresh remind replaces its row in the list.
	 */
	@Override
	public void accept(RemindData data) {
		parent.fragment.remindAdapter.updateRemind(data);
	}
}
