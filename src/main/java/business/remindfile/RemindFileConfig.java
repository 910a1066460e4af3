/*
 * Configures the file reminder type by supplying its data handler, list item view, detail view and
 * storage sender to the shared reminder framework. Each call to the handler or view factories
 * builds a new object, while the sender is one instance for each config.
 */
package business.remindfile;

import android.content.Context;

import business.common.RemindChildBaseConfig;
import business.common.RemindChildBaseConfig.RemindChildBaseView;
import business.common.RemindChildBaseConfig.RemindChildDetailBaseView;
import business.common.RemindHandler;
import business.common.RemindOptionConfig;
import business.common.RemindSender;
import business.remindfile.data.RemindFileData;
import business.remindfile.store.RemindFileStore;
import business.remindfile.view.RemindFileDetailView;
import business.remindfile.view.RemindFileItemView;

/**
 * 文件落地或文件下载落地 提醒数据配置类
 */
public class RemindFileConfig extends RemindChildBaseConfig{
	
	/**
	 * Created once with the config, so every getSender call on this config returns the same store.
	 */
	private RemindSender dataStore = new RemindFileStore();
	/**
	 * 消息提醒选项的配置类
	 * 
	 * @param remindOptionConfig
	 */
	public RemindFileConfig(RemindOptionConfig remindOptionConfig) {
		super(remindOptionConfig);
	}

	@Override
	public RemindHandler getHandler() {
		// Returns a new, empty handler on each call; its fields are filled later by applyInfo,
		// setSource or the store.
		return new RemindFileData();
	}

	@Override
	public RemindChildBaseView createBaseView(Context context) {
		return new RemindFileItemView(context);
	}

	@Override
	public RemindChildDetailBaseView createDetailView(Context context) {
		return new RemindFileDetailView(context);
	}
	
	/**
	 * 返回本提醒类型采用的数据容器对象
	 */
	@Override
	public RemindSender getSender() {
		return dataStore;
	}
}
