package pelmelix.common.module.netsetting;

import android.content.Context;

import com.pelmelix.bg.module.netsetting.NetSettingManagerImpl;

import pelmelix.bg.creator.ManagerCreatorB;
import pelmelix.common.creator.BaseManagerC;

/**
 * 网络开关（wifi、移动数据、蓝牙），交给后台模块NetSettingManagerImpl
 */
public final class NetSettingManager extends BaseManagerC {

	private NetSettingManagerImpl mImpl;

	@Override
	public void onCreate(Context context) {
		mImpl = ManagerCreatorB.getManager(NetSettingManagerImpl.class);
	}

	public boolean isWifiEnabled() {
		return mImpl.isWifiEnabled();
	}

	public boolean setWifiEnabled(boolean enabled) {
		return mImpl.setWifiEnabled(enabled);
	}

	public boolean getMobileDataConnectivity() {
		return mImpl.getMobileDataConnectivity();
	}

	public boolean setMobileDataConnectivity(boolean enabled) {
		return mImpl.setMobileDataConnectivity(enabled);
	}

	public boolean isBluetoothEnabled() {
		return mImpl.isBluetoothEnabled();
	}

	public boolean enableBluetooth() {
		return mImpl.enableBluetooth();
	}

	public boolean disableBluetooth() {
		return mImpl.disableBluetooth();
	}
}
