package pelmelix.common.module.antitheft;

/**
 * 防盗服务号码：type 1 移动、2 联通、3 电信；priority越大越优先
 */
public final class WebServerNum {
    public int type;
    public int priority;
    public String serverNum;
}
