package pelmelix.common.module.wupsession;

import android.content.Context;

import com.pelmelix.common.PELMELIXContextInternal;

import pelmelix.common.creator.BaseManagerC;
import pelmelix.common.module.sdknetpool.sharknetwork.ISharkOutlet;

/**
 * 与服务器会话的标识
 */
public final class WupSessionManager extends BaseManagerC {

	@Override
	public void onCreate(Context context) {
	}

	/**
	 * @return 服务器分配的guid，尚未注册时为null
	 */
	public String getGuid() {
		ISharkOutlet outlet = PELMELIXContextInternal.sSharkOutlet;
		return outlet == null ? null : outlet.onGetGuidFromPhone();
	}
}
