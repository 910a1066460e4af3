package pelmelix.common;

import com.pelmelix.common.DefaultSysDBService;
import com.pelmelix.common.DefaultPreferenceService;

import meri.service.IPreferenceService;
import meri.service.SysDBService;
import pelmelix.common.creator.ManagerCreatorC;
import pelmelix.common.module.systeminfoservice.DefaultSystemInfoServiceImpl;
import pelmelix.common.module.systeminfoservice.TmsSystemInfoService;

/**
 * SDK公共服务入口
 */
public final class TMServiceFactory {

	public static TmsSystemInfoService getSystemInfoService() {
		return ManagerCreatorC.getManager(DefaultSystemInfoServiceImpl.class);
	}

	public static SysDBService getSysDBService() {
		return new DefaultSysDBService(PELMELIXContext.getApplicaionContext());
	}

	/**
	 * @param name 存储名，同名共用一份
	 */
	public static IPreferenceService getPreferenceService(String name) {
		return new DefaultPreferenceService(PELMELIXContext.getApplicaionContext(), name);
	}
}
