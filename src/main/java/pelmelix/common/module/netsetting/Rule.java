package pelmelix.common.module.netsetting;

/**
 * 防火墙规则：type 1 按应用（uid，移动网络/wifi各一个处理），type 2 按主机
 */
public class Rule {
	public int type;
	public String host;
	public String hostVerdict;
	public int uid;
	public String uidMobileVerdict;
	public String uidWifiVerdict;
}
