package pelmelix.common.spi;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

/**
 * 双卡机型适配，由接入方设置到PELMELIXContextInternal.sDualSimAdapter
 */
public interface IDualSimAdpter {

	void setMobileDataConnectivityOnHighSDKVersionEx(ConnectivityManager manager, boolean enabled);

	boolean isMobileDataConnectivityActiveEx(NetworkInfo info);

	/** 电话服务名，null时用默认名 */
	List<String> getTelephonyServiceNames();

	boolean isQualComm();
}
