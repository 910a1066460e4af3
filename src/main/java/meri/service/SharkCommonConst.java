/*
 * Bit flags packed into one int to describe a request: transport, keep-alive and heartbeat
 * behaviour, forced profile push, send priority and which thread runs the callback. Helpers mask
 * each group back out. The named bits are 0x1, 0x2, 0x4, 0x8, 0x10, 0x20, 0x40, 0x80 and 0x100,
 * and none of them overlap, so any of them can be ORed together. DEFAULT, the low priority and the
 * run-on-calling-thread value are all 0.
 */
package meri.service;

/**
 * Shark中通讯使用的一些基础常量
 */
public class SharkCommonConst  {

	//默认值
	public final static int DEFAULT = 0x0;
	
	/**
	 * 通讯管道HTTP
	 */
	public final static int HTTP = 0x1;
	/**
	 * 通讯管道TCP
	 */
	public final static int TCP = 0x2;

	/**
	 * 等待数据回复时，发送心跳包
	 */
	public final static int HEARTBEAT_PACKET = 1 << 8;
	
	/**
	 * 保持请求的网络通道
	 */
	public final static int KEEP_CONNECTION = 1 << 2;

	/**
	 * 设置push强制到profile层显示,没设置的push按照正常流程处理
	 */
	public final static int FORCE_PROFILE_PUSH = 1 << 7;

    /**
     * 优先级级别 越大 优先级越高 越有可能优先发送
     */
    public final static int SEND_JCE_PRIORITY_LOW_1 = 0x0;
    /**
     * Bits 5 and 6 (0x20 and 0x40) form the priority group; with neither set, the request counts
     * as low priority.
     */
    public final static int SEND_JCE_PRIORITY_NORMAL = 1 << 5;
    public final static int SEND_JCE_PRIORITY_HIGH_1 = 1 << 6;

    //////////////////////////////////////////////////////////////////////////
	//以下是对上面的常量的反解析
	//////////////////////////////////////////////////////////////////////////
    /**
	 * @param flag
	 * @return 返回 CALLBACK_RUN_ON_NET_THREAD 或 CALLBACK_RUN_ON_UI 或CALLBACK_RUN_ON_THREAD <br>
	 */
	final public static int getCallbackRunType(int flag) {
		// Masks bits 3 and 4 (0x18). A flag with neither bit set yields 0, which equals
		// CALLBACK_RUN_ON_THREAD. Example: TCP|CALLBACK_RUN_ON_UI = 0x2|0x8 = 0xA, which masks to
		// 0x8.
		return flag & (CALLBACK_RUN_ON_NET_THREAD | CALLBACK_RUN_ON_UI);
	}
	
	/**
	 * @param flag
	 * @return 
	 * SEND_JCE_PRIORITY_LOW_1 || SEND_JCE_PRIORITY_NORMAL
	 * || SEND_JCE_PRIORITY_HIGH_1
	 */
	final public static int getPriority(int flag) {
		// The low priority adds no bits, so the mask is 0x60. Example: 0x22 gives 0x20, normal
		// priority; a flag with both bits set returns 0x60, which matches none of the three
		// constants.
		return flag & ( SEND_JCE_PRIORITY_LOW_1 |SEND_JCE_PRIORITY_HIGH_1|SEND_JCE_PRIORITY_NORMAL );
	}
	
	/**
	 * @param flag
	 * @return 判断该请求是否需要服务器强制push
	 */
	final public static boolean isForcePush(int flag) {
		// True whenever bit 7 (0x80) is set, whatever the other bits are.
		if((flag & FORCE_PROFILE_PUSH) !=0){			
			return true;
		}
		return false;
	}
	
	/////////////////////////////////////////////
	//以下部分是回调的时候使用
	/////////////////////////////////////////////
	/**
	 * UI线程回调
	 */
	final static public int CALLBACK_RUN_ON_UI         = 1 << 3;
	
	/**
	 * 网络请求线程回调，不要做复杂运算
	 */
	final static public int CALLBACK_RUN_ON_NET_THREAD = 1 << 4;
	
	/**
	 * 请求该请求的线程回调
	 */
	final static public int CALLBACK_RUN_ON_THREAD     = 0x0;
}
