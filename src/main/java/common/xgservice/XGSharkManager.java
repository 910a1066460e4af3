/*
 * Singleton that builds and sends the push token report and logout requests through the
 * SharkRequest base class. reportToken stores the caller's listener in a field before sending.
 * When a reply arrives, onResult has the base class decode it as a device-init response, and
 * SharkDevInitCallback reads that field to report the outcome. Only one listener is held, so a
 * second reportToken call before the first reply replaces the listener that the reply reaches.
 */
package common.xgservice;

import common.shark.callback.CallbackResult;
import common.shark.request.RequestKey;
import common.shark.request.SharkRequest;

import smd.sharkauto.MESecure.CSESecureDevInit;
import smd.sharkauto.MESecure.CSESecureSmdLogout;
import smd.sharkauto.MESecure.SCESecureDevInit;

/**
 * 信鸽相关的Shark请求管理
 */
public class XGSharkManager extends SharkRequest {

    //单例
    private static XGSharkManager instance;

    //请求命令
    enum XGReportCmd{
        reportToken,
        logout
    }

    //临时存放真正外部回调的地方
    ReportListener reportListener;

    //私有化构造方法
    private XGSharkManager(){
    }

    /**
     * 获取Shark管理对象单例，未初始化过的话初始化这个对象，然后返回这个成员变量
     */
    public static XGSharkManager getInstance(){
        // Created on the first call; later calls return the same object.
        if(instance == null){
            instance = new XGSharkManager();
        }
        return instance;
    }

    @Override
    public void onResult(CallbackResult callbackResult) {
        //两个状态码都为0时才处理上报Token的结果
        if(callbackResult.errorCode == 0 && callbackResult.flag == 0){
            // Replies with a non-zero error code or a non-zero flag are dropped here, so the
            // stored listener is not called for them.
            handleResult(callbackResult, XGReportCmd.reportToken, new SCESecureDevInit(), new SharkDevInitCallback(this));
        }
    }

    /**
     * 发给服务器注销信息
     */
    public void logout(){
        //封装请求包
        CSESecureSmdLogout outData = new CSESecureSmdLogout();
        //设置公共信息
        outData.comInput = getCommonInput();
        //发送请求
        sendRequest(1017, new RequestKey(XGReportCmd.logout, null), outData);
    }

    /**
     * 给服务器发送pushToken用作数据保存
     * @param pushToken 信鸽推送Token
     */
    public void reportToken(final String pushToken, ReportListener listener){
        //封装请求包
        CSESecureDevInit outData = new CSESecureDevInit();
        //设置公共信息
        outData.comInput = getCommonInput();
        //设置pushToken
        outData.pushToken = pushToken;
        //请求标识
        RequestKey key = new RequestKey(XGReportCmd.reportToken, pushToken);
        //保存回调并发送请求
        this.reportListener = listener;
        // The listener is stored before sending so that it is already in place when the reply is
        // handled.
        sendRequest(1013, key, outData);
    }
}
