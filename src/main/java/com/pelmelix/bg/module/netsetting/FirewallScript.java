/*
 * Drives an external firewall shell script by building command lines of the form "<script_path>
 * <verb> <args>" and running them through ScriptHelper.runScript with -1 as the first argument.
 * Every method treats a null script result as failure. The query methods look only for the
 * substring "true" in the output. Rules travel as flat token lists: setRule flattens Rule objects
 * into "set-hosts" and "set-uids" argument lists, and getRules parses "list-rules" output lines
 * back into Rule objects. init depends on isInited, which also marks the script executable before
 * its first query.
 */
package com.pelmelix.bg.module.netsetting;

import java.util.ArrayList;
import java.util.List;

import pelmelix.common.module.netsetting.Rule;
import pelmelix.common.utils.ScriptHelper;

final class FirewallScript {
	
	/**
	 * 查询是否已经初始化
	 */
	public static boolean isInited(String script_path){
		
		// The chmod and the "is-chain-inited" query go in one runScript call. Any output
		// containing "true" counts as initialized, and a null result counts as not initialized.
		String script_exec_result = ScriptHelper.runScript(-1, "chmod 755 "+ script_path, script_path+" is-chain-inited");
		
		if( script_exec_result != null ){
			
			return script_exec_result.contains("true");
			
		}else{
			return false;
		}
	}
	
	/**
	 * 初始化防火墙
	 */
	public static boolean init(String script_path){
		
		boolean result = true;
		
		// "init-chain" runs only when the chain is not already initialized; an already initialized
		// chain returns true without running anything.
		if( !isInited(script_path) ){
			
			String script_exec_result = ScriptHelper.runScript(-1, script_path+" init-chain");
			
			if( script_exec_result == null ){
				result = false;
			}
		}
		
		return result;
	}
	
	/**
	 * 设置防火墙使能状态
	 */
	public static boolean setEnable(String script_path, boolean enable){
		
		String script_exec_result = ScriptHelper.runScript(-1, script_path+" set-enable "+enable);
			
		if( script_exec_result == null ){
			return false;
		}
		
		return true;
	}
	
	/**
	 * 获取防火墙使能状态
	 */
	public static boolean getEnable(String script_path){
		
		String script_exec_result = ScriptHelper.runScript(-1, script_path+" get-enable");
		
		if( script_exec_result != null ){
			
			 return script_exec_result.contains("true");
		}else{
			return false;
		}
	}
	
	/**
	 * 设置防火墙规则
	 */
	public static boolean setRule(String script_path, List<Rule> rules){
		
		// Each builder starts with a trailing space and each pair adds a leading space, so a host
		// rule gives "<path> set-hosts  a.com <verdict>". A type-1 rule can add one pair for
		// mobile and one for wifi. Types other than 1 and 2 are ignored, and an empty list still
		// sends both commands with no pairs.
		StringBuilder host_scriptBuilder = new StringBuilder(script_path+" set-hosts ");
		StringBuilder uid_scriptBuilder = new StringBuilder(script_path+" set-uids ");
		
		for(Rule rule:rules){
			
			switch(rule.type ){
			case 2:
				if(rule.hostVerdict != null)
					host_scriptBuilder.append(" "+rule.host+" "+rule.hostVerdict);
				break;
				
			case 1:
				if(rule.uidMobileVerdict != null)
					uid_scriptBuilder.append(" "+rule.uid+" "+"mobile"+" "+rule.uidMobileVerdict);
				if(rule.uidWifiVerdict != null)
					uid_scriptBuilder.append(" "+rule.uid+" "+"wifi"+" "+rule.uidWifiVerdict);
				break;
			}
		}
		
		// Host rules are sent first; if that command yields null, the uid command is never run and
		// false is returned.
		String script_exec_result1 = ScriptHelper.runScript(-1, host_scriptBuilder.toString());
		if( script_exec_result1 == null ){
			return false;
		}
		
		String script_exec_result2 = ScriptHelper.runScript(-1, uid_scriptBuilder.toString());
		if( script_exec_result2 == null ){
			return false;
		}
		
		return true;
	}
	
	/**
	 * 获取防火墙规则
	 */
	public static ArrayList<Rule> getRules(String script_path, int ruletype){
		
		ArrayList<Rule> rules;
		// Every rule type reads the same "list-rules" output. Each line is split on runs of
		// spaces, with the kind in token 0, the host or uid in token 1 and the verdict in token 2.
		String script_exec_result = ScriptHelper.runScript(-1, script_path+" list-rules ");
		
		if( script_exec_result != null ){
			
			rules = new ArrayList<Rule>();
			
			ArrayList<Rule> mobileRules = new ArrayList<Rule>();
			ArrayList<Rule> wifiRules = new ArrayList<Rule>();
			
			String[] script_exec_result_lines = script_exec_result.toString().split("\n");
			
			for(String line:script_exec_result_lines){
				
				String[] tokens = line.split("[ ]+");
				
				if( ruletype == 2 ){
					
					if(tokens[0].equals("host")){
						
						Rule rule = new Rule();
						rule.type = 2;
						rule.host = tokens[1];
						rule.hostVerdict = tokens[2];
						rules.add(rule);
					}
				}else if( ruletype == 1 ){
					
					boolean isMobile = tokens[0].equals("mobile");
					boolean isWifi = tokens[0].equals("wifi");
					
					if (isMobile || isWifi) {
						
						Rule rule = new Rule();
						rule.type = 1;
						rule.uid = Integer.valueOf(tokens[1]);
						
						if ( isMobile ) {
							rule.uidMobileVerdict = tokens[2];
							mobileRules.add(rule);
						} else {
							rule.uidWifiVerdict = tokens[2];
							wifiRules.add(rule);
						}
					}
				}
			}
			
			// Mobile and wifi lines arrive as separate Rule objects, so the wifi verdict is copied
			// onto the mobile rule with the same uid. For example, "mobile 10050 A" and "wifi
			// 10050 B" become one rule carrying both verdicts. Only mobile rules are returned, so
			// a uid with only a wifi line does not appear. A ruletype other than 1 or 2 gives an
			// empty list.
			if (ruletype == 1) 
			{
				
				// 将wifiRules的uidWifiVerdict合并到mobileRules中去，然后将mobileRules加入到数组中
				for (Rule wifi_rule : wifiRules) {
					for (Rule mobile_rule : mobileRules) {
						if (wifi_rule.uid == mobile_rule.uid) {
							mobile_rule.uidWifiVerdict = wifi_rule.uidWifiVerdict;
						}
					}
				}
				rules.addAll(mobileRules);
			}
		}else{
			rules = new ArrayList<Rule>();
		}
		
		return rules;
	}

}
