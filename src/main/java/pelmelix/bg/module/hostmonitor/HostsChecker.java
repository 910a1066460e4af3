/*
 * Reads the device hosts file into a lowercase host-to-IP map, changes that map, and writes it
 * back through a root shell. fixHostsFile first removes entries that contain the built-in secure
 * names and entries that match cloud fix patterns. It then reports entries that match cloud
 * monitor patterns. If anything was removed, it saves the file and re-reads it through
 * checkFixResult to record which removals held. editHostsFile applies cloud delete patterns and
 * then add entries, saves, re-reads, and writes a status code into each element's data4. Every
 * write goes through saveHosts, which builds a temp file and replaces the hosts file only when
 * that file has the expected length.
 */
package pelmelix.bg.module.hostmonitor;

import QQPIM.CommElementInfo;
import QQPIM.CommList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pelmelix.common.PELMELIXContext;
import pelmelix.common.utils.Log;
import pelmelix.common.utils.ScriptHelper;

/**
 * 手机被篡改的域名修复模块
 *
 */
public class HostsChecker {
    private static final String TAG = "HostMonitor";

    /** hosts文件路径（设置pelmelix.hosts.file，默认为设备的/system/etc/hosts） */
    public static final String HOSTS_FILE_PATH = System.getProperty("pelmelix.hosts.file", "/system/etc/hosts");
    
    /** 编辑hosts时，添加（互斥）*/
	public static final int EDIT_TYPE_ADD = 0x1001;
	/** 编辑hosts时，删除（互斥）*/
	public static final int EDIT_TYPE_DELETE = 0x1002;

    /** 不再重复监控的域名范围 */
	private static final String[] sSecureHosts = {
		"mirror.vendor.example",
		"upload.vendor.example"
	};
	
	/** hosts文件修复类型 - 监控 */
	public static final int CHECK_TYPE_MONITOR = 1;
	/** hosts文件修复类型 - 修复*/
	public static final int CHECK_TYPE_FIX = 3;
	
	/** 检测发现异常，但是没有经过修复，异常仍然存在 */
	public static final int CHECK_RET_FOUND = 1;
	/** 经过修复，没有发现异常了 */
	public static final int CHECK_RET_FIX_OK = 0;
	/** 经过修复，异常仍然存在 */
	public static final int CHECK_RET_FIX_FAIL = -1;

    /**
     * 通过云端下发的域名列表，修复hosts<br>
     * 修复逻辑：<br>
     * 1. 删除包含安全域名的条目<br>
     * 2. 删除匹配修复项的域名，并记录匹配监控项的域名<br>
     * @param configList 云端下发的域名列表
     * @return <br>
     * 空 - 说明没有监控到异常<br>
     * 非空 - 修复结果<br>
     */
    public static List<HostsResult> fixHostsFile(CommList configList) {
    	List<HostsResult> hostsResults = new ArrayList<HostsResult>();
    	List<String> checkSuccessList = new ArrayList<String>();
    	Map<String, String> curHostMap = readHostsFile();
		Log.i(TAG, "read from file: " + curHostMap.size());
    	// Snapshot taken before any removal, so checkFixResult can still report the IP each
    	// removed host had.
    	Map<String, String> copyHostMap = new LinkedHashMap<String, String>(curHostMap);
    	// A smaller map is the only sign that something was removed and that the file must be
    	// rewritten.
    	int orgSize = curHostMap.size();
    	// 1.删除安全域名
    	for (String host : sSecureHosts) {
    		// Substring match, not a pattern: any entry whose name contains a secure name, e.g.
    		// cdn.mirror.vendor.example, is removed.
    		removeIfExist(curHostMap, host.toLowerCase(), checkSuccessList);
    	}
    	// 2.删除被篡改域名
    	// 2.1 修复项优先
    	Iterator<CommElementInfo> iter;
    	CommElementInfo elem;
    	if (configList != null && configList.vctCommList != null) {
    		iter = configList.vctCommList.iterator();
    		while (iter.hasNext()) {
    			elem = iter.next();
    			// data1 is parsed as an int, so a non-numeric value throws NumberFormatException
    			// out of this method, and a null data2 throws on toLowerCase.
    			if (Integer.parseInt(elem.data1) == CHECK_TYPE_FIX) {
    				removeIfMatch(curHostMap, elem.data2.toLowerCase(), checkSuccessList);
    			}
    		}
    	
	    	// 3.非修复项做监控项
	    	iter = configList.vctCommList.iterator();
	    	// Monitor patterns run on the already pruned map, so a host removed by a secure name
	    	// or a fix pattern is never also reported as found.
	    	while (iter.hasNext()) {
	    		elem = iter.next();
	    		if (Integer.parseInt(elem.data1) == CHECK_TYPE_MONITOR) {
	    			hostsResults.addAll(getMonitorResults(curHostMap, elem.data2.toLowerCase()));
	    		}
	    	}
    	}
    	// Example: 12 entries are read and 3 are removed, leaving 9 < 12, so the file is rewritten
    	// and each of the 3 names gets a FIX_OK or FIX_FAIL result after re-reading.
    	if (curHostMap.size() < orgSize) {
    		saveHosts(curHostMap);
    		List<HostsResult> checkResults = checkFixResult(checkSuccessList, copyHostMap);
    		hostsResults.addAll(checkResults);
    	}
		Log.i(TAG, "results - szie: " + hostsResults.size());
    	return hostsResults;
    }

    /**
     * 校验修复结果
     * @return
     */
    public static List<HostsResult> checkFixResult(List<String> checkHostList, Map<String, String> oldMap) {
    	// Re-reads the file from disk, so the result shows what the root write really produced. A
    	// host still present is FIX_FAIL and an absent one is FIX_OK. Both carry the IP from
    	// oldMap and a timestamp in seconds truncated to int.
    	List<HostsResult> hostsResults = new ArrayList<HostsResult>();
    	Map<String, String> curHostMap = readHostsFile();
    	Set<String> hostSet;
    	int curTime = (int) (System.currentTimeMillis() / 1000);
    	for (String host : checkHostList) {
    		hostSet = curHostMap.keySet();
    		if (hostSet.contains(host)) {
    			HostsResult result = new HostsResult(host, oldMap.get(host), curTime, CHECK_RET_FIX_FAIL);
    			hostsResults.add(result);
    		} else {
    			HostsResult result = new HostsResult(host, oldMap.get(host), curTime, CHECK_RET_FIX_OK);
    			hostsResults.add(result);
    		}
    	}
    	return hostsResults;
    }
    
    /**
     * 比较hosts列表和云端下发的域名列表<br>
     * 当发现本机被篡改的域名，仍然保留最原始的值
     * @param goodHostMap 基于云端下发的域名列表建立的hosts map
     * @return
     */
    public static List<ModifyModel> checkModify(Map<String, String> goodHostMap) {
		// Reports only hosts that are present in the file with a different IP; a host missing from
		// the file or mapped to the expected IP is skipped. Keys are lowercased because
		// readHostsFile lowercases every line, while the expected IP is compared exactly as given.
		List<ModifyModel> modifiedList = new ArrayList<ModifyModel>();
		Map<String, String> curHostMap = readHostsFile();
		for (Iterator<Map.Entry<String, String>> iter = goodHostMap.entrySet().iterator(); iter.hasNext();) {
			Map.Entry<String, String> e = iter.next();
			String host = e.getKey().toLowerCase();
			String goodIp = e.getValue();
			String curIp = curHostMap.get(host);
			if (curIp == null || curIp.equals(goodIp)) {
				continue;
			}
			ModifyModel model = new ModifyModel(host, goodIp, curIp);
			modifiedList.add(model);
		}
    	return modifiedList;
    }

    /**
     * hosts列表与配置项匹配，移除匹配的域名
     * @param hostMap
     * @param hostregex
     * @param checkSuccessList 记录移除的域名
     */
    public static void removeIfMatch(Map<String, String> hostMap, 
    		String hostregex, List<String> checkSuccessList) {
    	// Iterates over a copy of the key set so entries can be removed from hostMap without a
    	// ConcurrentModificationException.
    	Set<String> hostSet = new HashSet<String>(hostMap.keySet());
    	Iterator<String> iter = hostSet.iterator();
    	String host;
    	while (iter.hasNext()) {
    		host = iter.next();
			try {
				// String.matches needs the whole name to match: the pattern .*\.example\.com
				// matches ads.example.com but not example.com. An invalid pattern throws for each
				// key and is only logged, which leaves the map unchanged.
				if (host.matches(hostregex)) {
					hostMap.remove(host);
					checkSuccessList.add(host);
					Log.i(TAG, "remove one(cloud-fix): " + host);
				}
			} catch (Exception e) {
				Log.i(TAG, "removeIfMatch exception: " + e.getMessage());
			}
    	}
    }
    
    /**
     * hosts列表与配置项匹配
     * @param hostMap
     * @param hostregex
     * @return 监控域名列表
     */
    public static List<HostsResult> getMonitorResults(Map<String, String> hostMap, 
    		String hostregex) {
    	List<HostsResult> monitorResults = new ArrayList<HostsResult>();
    	// All results from one call share the same timestamp; the map is only read here, so its
    	// entry set is walked directly.
    	int curTime = (int) (System.currentTimeMillis() / 1000);
    	String host;
    	for (Iterator<Map.Entry<String, String>> iter = hostMap.entrySet().iterator(); iter.hasNext();) {
			Map.Entry<String, String> e = iter.next();
			try {
				host = e.getKey();
				if (host.matches(hostregex)) {
					monitorResults.add(new HostsResult(host, e.getValue(), curTime, CHECK_RET_FOUND));
					Log.i(TAG, "found one(cloud-monitor): " + host);
				}
			} catch (Exception ex) {
				Log.i(TAG, "getMonitorResults exception: " + ex.getMessage());
			}
    	}
    	return monitorResults;
    }
    
    /**
     * Removes every key that contains host as a substring and records each removed key in
     * checkSuccessList; iterating over a copy of the keys allows removal during the loop.
     */
    public static void removeIfExist(Map<String, String> hostMap, 
    		String host, List<String> checkSuccessList) {
    	Set<String> hostSet = new HashSet<String>(hostMap.keySet());
		Iterator<String> iter = hostSet.iterator();
    	String key;
    	while (iter.hasNext()) {
    		key = iter.next();
    		if (key.contains(host)) {
    			hostMap.remove(key);
    			checkSuccessList.add(key);
    			Log.i(TAG, "remove one(use by secure): " + key);
    		}
    	}
    }
    
    /**
     * 读取hosts文件
     * @return
     */
    public static Map<String, String> readHostsFile() {
		BufferedReader br = null;
		// LinkedHashMap keeps file order, which saveHosts reproduces when it rewrites the file.
		Map<String, String> hostMap = new LinkedHashMap<String, String>();
		File hostsFile = new File(HOSTS_FILE_PATH);
		if (hostsFile.exists()) {
			// chmod runs through a root shell before the file is opened for reading; a missing
			// file skips this step and yields an empty map.
			ScriptHelper.acquireRootAndRunScript(-1, null, "chmod 755 " + HOSTS_FILE_PATH);
			try {
				// Any read error ends parsing silently and returns the entries parsed so far.
				br = new BufferedReader(new FileReader(hostsFile));
				String line;
				while ((line = br.readLine()) != null) {
					line = line.trim();
					// Blank lines and whole-line comments are skipped, so the inline comment
					// position below is never 0.
					if ("".equals(line) || line.startsWith("#")) continue;
					int pos = line.indexOf("#");
					if (pos > 0) {
						line = line.substring(0, pos).trim();
					}
					String[] spStr = line.toLowerCase().split("\\s+");
					if (spStr.length >= 2) {
						hostMap.put(spStr[1], spStr[0]);
					}
				}
			} catch (Exception e) {
			} finally {
				try {
					if (br != null) {
						br.close();
					}
				} catch (Exception e) {
				}
			}
		}
		return hostMap;
    }

    /**
     * 保存hosts
     * @param hostMap
     */
    public static void saveHosts(Map<String, String> hostMap) {
		// The temp file lives in the app files dir and is deleted first because write2File appends
		// to it.
		String tempFileName = "temp_hosts";
        File dir = PELMELIXContext.getApplicaionContext().getFilesDir();
        File tempFile = new File(dir, tempFileName);
        tempFile.delete();
        
        String value;
        // Sum of the bytes each line should add, using the same default-charset getBytes as
        // write2File, so a write that failed silently shows up as a length mismatch.
        long expectedLength = 0;
		for (Iterator<Map.Entry<String, String>> iter = hostMap.entrySet().iterator(); iter.hasNext();) {
			Map.Entry<String, String> e = iter.next();
			// Each entry is written as "ip host" with a single space; comments and extra names
			// from the original file are not kept.
			value = e.getValue() + " " + e.getKey() + "\n";
			expectedLength += value.getBytes().length;
			write2File(tempFile, value);
		}
		
		if (tempFile.length() != expectedLength) {
			Log.i(TAG, "host temp file incomplete, hosts not replaced");
			tempFile.delete();
			return;
		}
		// The temp file is deleted after the root copy as well as on the mismatch path.
		replaceHostsFile(tempFile);
		tempFile.delete();
    }

    /**
     * 添加到新hosts
     * @param file
     * @param msg
     */
    private static void write2File(File file, String msg) {
		// Opens the file in append mode on each call and closes it in finally. Write errors are
		// logged rather than thrown, which leaves saveHosts's length check to detect them.
		FileOutputStream out = null;
		try {
			try {
				out = new FileOutputStream(file, true);
				out.write(msg.getBytes());
			} catch (Exception e) {
				Log.i(TAG, "host write2File err " + e.getMessage());
			}
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
    }
    
    /**
     * 替换hosts文件
     * @param newFile
     */
    private static void replaceHostsFile(File newFile) {
    	// /system is remounted read-write before rm. The rm followed by the cat redirect recreates
    	// the file, which HostsFileObserver sees as delete, create and close-write events in its
    	// directory.
    	List<String> cmdList = new ArrayList<String>();
    	cmdList.add("mount -o remount rw /system\n");
    	cmdList.add("rm " + HOSTS_FILE_PATH + "\n");
    	cmdList.add("cat " + newFile.getAbsolutePath() + " > " + HOSTS_FILE_PATH + "\n");
    	// The shell output is only logged and nothing is returned, so callers learn the outcome
    	// only by re-reading the file.
    	String ret = ScriptHelper.acquireRootAndRunScript(-1, cmdList);
		Log.i(TAG, "host replace ret: " + ret);
    }
    
    // edit hosts below

    /**
     * 编辑hosts
     * @param configList
     * @return
     */
	public static CommList editHostsFile(CommList configList) {
		try {
			List<String> checkSuccessList = new ArrayList<String>();
	    	Map<String, String> curHostMap = readHostsFile();
			Log.i(TAG, "read from file: " + curHostMap.size());
			// Set by any delete element, even one that matches nothing, and by any add element
			// with a non-empty name, so the file can be rewritten with unchanged content.
			boolean change = false;
			Iterator<CommElementInfo> iter;
			CommElementInfo elem;
			String url;
			String ip;
			if (configList != null && configList.vctCommList != null) {
				// Deletes run before adds, so an add whose name also matches a delete pattern in
				// the same list survives.
				iter = configList.vctCommList.iterator();
				while (iter.hasNext()) {
					elem = iter.next();
					if (Integer.parseInt(elem.data1) == EDIT_TYPE_DELETE) {
						removeIfMatch(curHostMap, elem.data2.toLowerCase(), checkSuccessList);
						if (!change) {
							change = true;
						}
					}
				}
				iter = configList.vctCommList.iterator();
				while (iter.hasNext()) {
					elem = iter.next();
					if (Integer.parseInt(elem.data1) == EDIT_TYPE_ADD) {
						url = elem.data2.toLowerCase();
						if (url == null || url.length() <= 0) {
							continue;
						}
						ip = elem.data3.toLowerCase();
						if (ip == null || ip.length() == 0) {
							ip = "127.0.0.1";
							elem.data3 = ip;
						}
						// put replaces the IP of an existing name in place; a new name is added at
						// the end of the rewritten file.
						curHostMap.put(url, ip);
						Log.i(TAG, "add to hosts: " + url + "  " + ip);
						if (!change) {
							change = true;
						}
					}
				}
			}
			if (change) {
				saveHosts(curHostMap);
	    		// Status codes come from a fresh read after saving: "0" means the request holds on
	    		// disk and "-1" means it does not.
	    		Map<String, String> newHostMap = readHostsFile();
				iter = configList.vctCommList.iterator();
	    		while (iter.hasNext()) {
	    			elem = iter.next();
	    			if (Integer.parseInt(elem.data1) == EDIT_TYPE_DELETE) {
	    				String hostregex = elem.data2.toLowerCase();
	    				// For a delete element, the first surviving key that still matches sets -1
	    				// and stops the scan; otherwise the last comparison leaves 0. With an
	    				// empty file no key is visited, so data4 keeps its incoming value.
	    				Iterator<String> iter2 = newHostMap.keySet().iterator();
	    				String host;
	    				while (iter2.hasNext()) {
	    					host = iter2.next();
	    					try{
			    				if (host.matches(hostregex)) {
			    					// 删除失败的域名仍在hosts中，结果不应被后续条目覆盖
			    					elem.data4 = "-1";
			    					break;
			    				} else {
									elem.data4 = "0";
			    				}
		    				} catch (Exception e) {
		    				}
	    				}
	    			}
	    		}
				iter = configList.vctCommList.iterator();
	    		while (iter.hasNext()) {
	    			elem = iter.next();
	    			if (Integer.parseInt(elem.data1) == EDIT_TYPE_ADD) {
	    				url = elem.data2.toLowerCase();
	    				// An add counts as done only if the name is present; the IP on disk is not
	    				// compared.
	    				if (newHostMap.keySet().contains(url)) {
	    					elem.data4 = "0";
	    				} else {
							elem.data4 = "-1";
	    				}
	    			}
	    		}
				return configList;
			}
		} catch (Exception e) {
			// Any exception, such as a non-numeric data1, is logged, and the list is returned with
			// whatever updates were already made to it.
			Log.e(TAG, "edit hosts file err: " + e.getMessage(), e);
		}
		
    	return configList;
    }
    
    /**
     * One mismatch found by checkModify: the expected IP and the IP currently in the hosts file.
     */
    private static class ModifyModel {
    	public String mHost;
    	public String mGoodIp;
    	public String mBadIp;
    	
    	public ModifyModel(String host, String good, String bad) {
    		mHost = host;
    		mGoodIp = good;
    		mBadIp = bad;
    	}
    	
        @Override
        public String toString() {
        	return "\n" + mHost + " " + mGoodIp + "->" + mBadIp;
        }
    }
}
