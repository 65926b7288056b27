/*
 * Static entry points for services not tied to business scenarios. The system info service comes
 * from ManagerCreatorC's cached manager lookup, while each preference request goes to
 * PreferenceFactory with the SDK application context and the given name.
 */
package pelmelix.common.dual;

import pelmelix.common.TMDUALSDKContext;
import pelmelix.common.dual.creator.ManagerCreatorC;

import tmsdkdual.IPreferenceService;
import tmsdkdual.ISystemInfoService;
import tmsdkdual.PreferenceFactory;
import tmsdkdual.SystemInfoManager;

/**
 * 跟业务场景无关的系统服务入口，比如：系统信息服务、配置文件服务
 *
 */
public final class TMServiceFactory {


	/**
	 * 获取系统信息服务对象
	 */
	public static ISystemInfoService getSystemInfoService() {
		// This compiles only because SystemInfoManager meets getManager's BaseManagerC bound;
		// whether the instance is shared depends on its getSingletonType.
		return ManagerCreatorC.getManager(SystemInfoManager.class);
	}

	/**
	 * 获取配置文件管理对象
	 */
	public static IPreferenceService getPreferenceService(String prefereceName) {
		return PreferenceFactory.create(TMDUALSDKContext.getApplicaionContext(), prefereceName);
	}

}
