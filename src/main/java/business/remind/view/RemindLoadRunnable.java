package business.remind.view;

import business.remind.RemindManager;

/**
 * Fetches the remind of FragmentConfirmer; RemindUpdateCallback takes its readers and confirmers.
 */
class RemindLoadRunnable implements Runnable {
	final FragmentConfirmer confirmer;

	RemindLoadRunnable(FragmentConfirmer confirmer) {
		this.confirmer = confirmer;
	}

	@Override
	public void run() {
		RemindManager.getInstance().fetchShare(confirmer.remindData.remindId, new RemindUpdateCallback(this));
	}
}
