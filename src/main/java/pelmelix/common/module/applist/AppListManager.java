package pelmelix.common.module.applist;

import QQPIM.SoftList;

import android.content.Context;

import pelmelix.common.creator.BaseManagerC;

/**
 * Every query short-circuits once isExpired() holds, returning false or a new empty SoftList
 * instead of reaching the implementation.
 */
public class AppListManager extends BaseManagerC {
	private AppListManagerImpl mImpl;

	@Override
	public void onCreate(Context context) {
		// mImpl stays null until onCreate runs, so queries must not come earlier.
		mImpl = new AppListManagerImpl();
		mImpl.onCreate(context);
		setImpl(mImpl);
	}

	@Deprecated
	public boolean contains(String pkgName, int eFileNameId) {
		return (isExpired()) ? false : mImpl.contains(pkgName, eFileNameId);
	}

	public SoftList loadAppList(String key, String filename) {
		return (isExpired()) ? new SoftList() : mImpl.loadAppList(key,
				filename);
	}
	public SoftList loadAppListWithUTF8(String key, String filename){
		return (isExpired()) ? new SoftList() : mImpl.loadAppListWithUTF8(key,filename);
	}
}
