package pelmelix.common.module.tools;

/**
 * 文件变化的监听接口。
 */
public interface IFileChangedListener {

	/**
	 * 通知事件发生
	 *
	 * @param event 文件事件
	 * @param path 文件路径
	 */
	public void onChanage(int event, String path);
}
