package pelmelix.common.module.update;

/**
 * 云端更新文件变化的观察者
 */
public interface IUpdateObserver {
	void onChanged(UpdateInfo updateInfo);
}
