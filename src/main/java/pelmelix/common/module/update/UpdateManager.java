package pelmelix.common.module.update;

import android.content.Context;

import java.util.ArrayList;

import pelmelix.common.creator.BaseManagerC;

/**
 * 云端更新文件的观察者登记；flags为关心的文件位
 */
public final class UpdateManager extends BaseManagerC {

	private final ArrayList<Long> mFlags = new ArrayList<Long>();
	private final ArrayList<IUpdateObserver> mObservers = new ArrayList<IUpdateObserver>();

	@Override
	public void onCreate(Context context) {
	}

	public synchronized void addObserver(long flags, IUpdateObserver observer) {
		mFlags.add(flags);
		mObservers.add(observer);
	}
}
