/*
 * Stores two hosts-monitor settings in the preference store named hst_conf through a lazily
 * created singleton. One is whether checking is switched off, which HostsMonitor reads before it
 * watches or fixes. The other is a long timer value that defaults to 0.
 */
package pelmelix.bg.module.hostmonitor;

import android.content.Context;

import meri.service.IPreferenceService;

import pelmelix.common.PELMELIXContext;
import pelmelix.common.TMServiceFactory;
import pelmelix.common.utils.Log;

public class HostsDao {
	
	private static final String HOSTS_CONFIG_PREFS = "hst_conf";
	
	/**
	 * 用于记录是否关闭了hosts检测
	 */
	private static final String CHECK_CLOSED = "a"; 
	
	private static final String TIMER_ALARMED = "b";
	/**
	 * volatile together with the double check in getInstance creates the instance once and
	 * publishes it fully to other threads.
	 */
	private static volatile HostsDao sInstance = null;
	private Context mContext = null;
	
	private HostsDao(Context context) {
		mContext = context;
	}
	
	public static HostsDao getInstance() {
		if (sInstance == null) {
			synchronized (HostsDao.class) {
				if (sInstance == null) {
					sInstance = new HostsDao(PELMELIXContext.getApplicaionContext());
				}
			}	
		}
		return sInstance;
	}
	
	/**
	 * Looks up the preference service on every call instead of keeping it.
	 */
	private IPreferenceService getSetting() {
		return TMServiceFactory
				.getPreferenceService(HOSTS_CONFIG_PREFS);
	}
	
	public boolean isCheckClosed() {
		boolean flag = getSetting().getBoolean(CHECK_CLOSED, false);
		Log.i(HostsMonitor.TAG, "is check closed? " + flag);
		return flag;
	}
	
	public void setCheckClosed(boolean flag) {
		Log.i(HostsMonitor.TAG, "set check closed: " + flag);
		getSetting().putBoolean(CHECK_CLOSED, flag);
	}
	
	public long getTimerAlarmed() {
		long time = getSetting().getLong(TIMER_ALARMED, 0);
		Log.i(HostsMonitor.TAG, "get timer alarmed: " + time);
		return time;
	}
	
	public void setTimerAlarmed(long time) {
		Log.i(HostsMonitor.TAG, "set timer alarmed: " + time);
		getSetting().putLong(TIMER_ALARMED, time);
	}
}
