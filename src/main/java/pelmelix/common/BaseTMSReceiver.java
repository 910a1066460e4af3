package pelmelix.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * SDK广播接收器基类，收到的广播交给doOnRecv
 */
public abstract class BaseTMSReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		doOnRecv(context, intent);
	}

	public abstract void doOnRecv(Context context, Intent intent);
}
