package pelmelix.common.userlog;

import android.content.Context;

import pelmelix.common.PELMELIXContext;

/**
 * 实现日志系统的存取日志、管理日志、识别日志的功能。
 */
class AbsLog {

	/**
	 * Read once when the class is initialised and shared by every instance. RealLog uses it for
	 * encrypted file writes and the package lookup.
	 */
	public static Context appContext = PELMELIXContext.getApplicaionContext();
	protected BaseUserLogStrategry strategry;

	public AbsLog() {
		// Subclasses replace this after super() returns, so a base strategy is built and then
		// discarded. Its Handler field needs the application context's main looper.
		strategry = new BaseUserLogStrategry();
	}

	/**
	 * 删除日志相关文件
	 */
	public void deleteExtraFileTask() {

		// This only schedules the cleanup, which runs later on the main thread.
		strategry.deleteExtraFileTask();

	}

	/**
	 * 规定详细的记录异常信息
	 * 
	 * @param tag
	 *            标记日志的高八位用来标记记录日志的模块使用时要采用 UserLogTag 中定义的标记
	 *            标记日志第二个八位位用来标记该日志属于哪一模块的哪块功能，需要报名+日志提供者指定。 不同位代表不同用户日志级别
	 *            0000xxxx000000000xxxx000yyyyyyyy x:标记日志所属模块 y:标记日志所属功能
	 * @param datas
	 *            用户自定义数据
	 */
	public void v(int tag, Object... datas) {

	}

	/**
	 * 规定详细的记录关键信息
	 * 
	 * @param tag
	 *            标记日志的高八位用来标记记录日志的模块使用时要采用 UserLogTag 中定义的标记
	 *            标记日志第二个八位位用来标记该日志属于哪一模块的哪块功能，需要报名+日志提供者指定。 不同位代表不同用户日志级别
	 *            0000xxxx000000000xxxx000yyyyyyyy x:标记日志所属模块 y:标记日志所属功能
	 * @param datas
	 *            用户自定义数据
	 */
	public void i(int tag, Object... datas) {

	}

	/**
	 * 记录错误异常的日志
	 * 
	 * @param tag
	 *            标记日志的高八位用来标记记录日志的模块使用时要采用 UserLogTag 中定义的标记
	 *            标记日志第二个八位位用来标记该日志属于哪一模块的哪块功能，需要报名+日志提供者指定。 不同位代表不同用户日志级别
	 *            0000xxxx000000000xxxx000yyyyyyyy x:标记日志所属模块 y:标记日志所属功能
	 * @param datas
	 *            用户自定义数据
	 */
	public void e(int tag, Object... datas) {

	}

	/**
	 * 用于调试阶段的日志
	 * 
	 * @param tag
	 *            标记日志的高八位用来标记记录日志的模块使用时要采用 UserLogTag 中定义的标记
	 *            标记日志第二个八位位用来标记该日志属于哪一模块的哪块功能，需要报名+日志提供者指定。 不同位代表不同用户日志级别
	 *            0000xxxx000000000xxxx000yyyyyyyy x:标记日志所属模块 y:标记日志所属功能
	 * @param datas
	 *            用户自定义数据
	 */
	public void d(int tag, Object... datas) {

	}

	/**
	 * 表明一个错误几乎不会发生
	 * 
	 * @param tag
	 *            标记日志的高八位用来标记记录日志的模块使用时要采用 UserLogTag 中定义的标记
	 *            标记日志第二个八位位用来标记该日志属于哪一模块的哪块功能，需要报名+日志提供者指定。 不同位代表不同用户日志级别
	 *            0000xxxx000000000xxxx000yyyyyyyy x:标记日志所属模块 y:标记日志所属功能
	 * @param datas
	 *            用户自定义数据
	 */
	public void w(int tag, Object... datas) {

	}

	/**
	 * 针对一类日志开放
	 * 
	 * @param tag
	 *            标记日志的高八位用来标记记录日志的模块使用时要采用 UserLogTag 中定义的标记
	 *            标记日志第二个八位位用来标记该日志属于哪一模块的哪块功能，需要报名+日志提供者指定。 不同位代表不同用户日志级别
	 *            0000xxxx000000000xxxx000yyyyyyyy x:标记日志所属模块 y:标记日志所属功能
	 */
	public void openTag(int tag) {

	}

	/**
	 * 关闭一类日志
	 * 
	 * @param tag
	 *            标记日志的高八位用来标记记录日志的模块使用时要采用 UserLogTag 中定义的标记
	 *            标记日志第二个八位位用来标记该日志属于哪一模块的哪块功能，需要报名+日志提供者指定。 不同位代表不同用户日志级别
	 *            0000xxxx000000000xxxx000yyyyyyyy x:标记日志所属模块 y:标记日志所属功能
	 */
	public void closeTag(int tag) {

	}

	/**
	 * 判断一类日志是否开放 注意：日志模块的或默认标记
	 * 
	 * @param tag
	 *            标记日志的高八位用来标记记录日志的模块使用时要采用 UserLogTag 中定义的标记
	 *            标记日志第二个八位位用来标记该日志属于哪一模块的哪块功能，需要报名+日志提供者指定。 不同位代表不同用户日志级别
	 *            0000xxxx000000000xxxx000yyyyyyyy x:标记日志所属模块 y:标记日志所属功能
	 * @return
	 */
	public boolean isTagOpen(int tag) {

		// The base class records nothing. All level methods are empty and every tag reports
		// closed.
		return false;
	}

	/**
	 * 测试用例
	 */
	public void test() {

	}

}
