package pelmelix.common.module.tools;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

import pelmelix.common.BaseTMSReceiver;
import pelmelix.common.creator.BaseManagerC;

/**
 * 监听应用安装、卸载和覆盖安装的广播，按优先级（大者先）通知监听者
 */
public final class PackageChangedManagerImpl extends BaseManagerC {

	private static final int DEFAULT_PRIORITY = 0;

	private final ArrayList<IPackageChangedListener> mListeners = new ArrayList<IPackageChangedListener>();
	private final ArrayList<Integer> mPriorities = new ArrayList<Integer>();

	private final BaseTMSReceiver mReceiver = new BaseTMSReceiver() {
		@Override
		public void doOnRecv(Context context, Intent intent) {
			String pkg = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
			boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
			String action = intent.getAction();
			for (IPackageChangedListener l : listeners()) {
				if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
					if (replacing) {
						l.onPackageReinstall(pkg);
					} else {
						l.onPackageAdded(pkg);
					}
				} else if (Intent.ACTION_PACKAGE_REMOVED.equals(action) && !replacing) {
					l.onPackageRemoved(pkg);
				}
			}
		}
	};

	@Override
	public void onCreate(Context context) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		filter.addDataScheme("package");
		context.registerReceiver(mReceiver, filter);
	}

	public IPackageChangedListener addListener(IPackageChangedListener listener) {
		return addListener(listener, DEFAULT_PRIORITY);
	}

	public synchronized IPackageChangedListener addListener(IPackageChangedListener listener, int priority) {
		int index = 0;
		while (index < mPriorities.size() && mPriorities.get(index) >= priority) {
			index++;
		}
		mListeners.add(index, listener);
		mPriorities.add(index, priority);
		return listener;
	}

	public synchronized IPackageChangedListener removeListener(IPackageChangedListener listener) {
		int index = mListeners.indexOf(listener);
		if (index < 0) {
			return null;
		}
		mPriorities.remove(index);
		return mListeners.remove(index);
	}

	private synchronized ArrayList<IPackageChangedListener> listeners() {
		return new ArrayList<IPackageChangedListener>(mListeners);
	}
}
