/*
 * Builds server and WeChat URLs as plain strings. The host is chosen from AppConfig.channel, and
 * API calls go to its /node/api endpoint. Their query strings come from parameter maps filled with
 * the session's token, device id, corp and user ids, and a checksum of the token. Session.init
 * must have run before any method that reads session data. Pairs appear in HashMap iteration
 * order, which is unspecified.
 */
package common.config;

import common.utils.FileTypeUtils;

import java.net.URLEncoder;
import java.util.HashMap;

import smd.sharkauto.MESecure.CommonInput;

public class UrlBuilder {

	/**
	 * This path follows '#', so by the URL standard it stays with the client and is not sent to
	 * the server.
	 */
	public static String getEfficiencyUrl(long scoreId) {
		return getBaseUrl() + "/m/#v/me/efficiency/" + String.valueOf(scoreId);
	}

	public static String getBaseUrl() {
		// The host depends only on the channel read once in AppConfig, so it cannot change while
		// the process runs.
		switch (AppConfig.channel) {
		case 1:
			return "http://dev.server.example";
		case 2:
			return "http://test.server.example";
		default:
			return "http://www.server.example";
		}
	}

	private static String getApiUrl() {
		return new StringBuffer().append(getBaseUrl()).append("/node/api?").toString();
	}

	public static String getDownloadFileUrl(long fid, String signature) {
		String apiUrl = getApiUrl();
		// Starts from the avatar parameters, then overwrites _a with DownloadFile and adds _c, the
		// file id and the signature; put replaces the earlier value for a key.
		HashMap paramsMap = buildAvatarParams();
		paramsMap.put("fileid", String.valueOf(fid));
		paramsMap.put("_c", "File");
		paramsMap.put("_a", "DownloadFile");
		paramsMap.put("signature", signature);
		String paramStr = toQueryString(paramsMap);
		return new StringBuffer().append(apiUrl).append(paramStr).toString();
	}

	public static String getUploadFileUrl(int category, int key, String tmpid, long total, long start, String md5, String fileName) {
        HashMap paramsMap = buildUploadFileParams(fileName, category, key, tmpid, total, start, md5);
        
        StringBuffer sb  = new StringBuffer(getApiUrl());
        // A separator follows every pair except the last, giving a=1&b=2 for two pairs and an
        // empty query for none; toQueryString uses the same loop.
        int len = paramsMap.keySet().size();
        int idx = 0;
        for(Object paramName : paramsMap.keySet()){
        	sb.append(paramName).append("=").append(paramsMap.get(paramName));
        	if(idx < len - 1){
        		sb.append("&");
        	}
        	idx++;
        }

        return sb.toString();
    }

	public static String getUploadImageUrl(int category, int key) {
		HashMap paramsMap = buildUploadImageParams(category, key);
        
        StringBuffer sb  = new StringBuffer(getApiUrl());
        int len = paramsMap.keySet().size();
        int idx = 0;
        for(Object paramName : paramsMap.keySet()){
        	sb.append(paramName).append("=").append(paramsMap.get(paramName));
        	if(idx < len - 1){
        		sb.append("&");
        	}
        	idx++;
        }

        return sb.toString();
	}

	public static String getTargetUserFilesUrl(long targetUid) {
		HashMap paramsMap = buildAvatarParams();
		// _a stays Avatar from the base parameters; only the target user id and _c are added.
		paramsMap.put("target_uid", String.valueOf(targetUid));
		paramsMap.put("_c", "File");
		StringBuffer sb  = new StringBuffer(getApiUrl());
        int len = paramsMap.keySet().size();
        int idx = 0;
        for(Object key : paramsMap.keySet()){
        	sb.append(key).append("=").append(paramsMap.get(key));
        	if(idx < len - 1){
        		sb.append("&");
        	}
        	idx++;
        }

        return sb.toString();
	}

	public static String getSmdPageUrl(long scoreId, String signature) {
		return getBaseUrl() + "/m/smd/smd.html?sid=" + String.valueOf(scoreId) + "&signature=" + signature;
	}

	public static String getLicenseUrl() {
		String licenseUrl = "http://docs.server.example/m/license.html";
		return licenseUrl;
	}

	public static String getAppDownloadUrl() {
		String url = "http://appstore.example/o/simple.jsp?pkgname=com.example.app";
		return url;
	}

	/**
	 * The device id, user name and file name are URL-encoded, and token, tmpid and md5 are
	 * inserted as given. The timestamp in _ makes each call's URL differ.
	 */
	private static HashMap buildUploadFileParams(String fileName, int category, int key, String tmpid, long total, long start, String md5) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		AccountInfo accountInfo = Session.getInstance().getAccountInfo();
		CommonInput commonInput = Session.getInstance().getDeviceInfo().getCommonInput();

		paramMap.put("_smd_token", accountInfo.token);
        paramMap.put("_smd_device", URLEncoder.encode(commonInput.deviceId));
        paramMap.put("_smd_corpid", String.valueOf(accountInfo.corpId));
        paramMap.put("_smd_uid", String.valueOf(accountInfo.userId));
        paramMap.put("_gtk", String.valueOf(computeGtk(accountInfo.token)));
        paramMap.put("_a", "UploadFile");
        paramMap.put("_", String.valueOf(System.currentTimeMillis()));
        paramMap.put("_smd_username", URLEncoder.encode(accountInfo.userName));
        paramMap.put("_smd_role", "1");
        paramMap.put("_c", "File");
        paramMap.put("fileName", URLEncoder.encode(fileName));
        paramMap.put("key", String.valueOf(key));
        paramMap.put("category", String.valueOf(category));
        paramMap.put("mod", String.valueOf(2008));
        paramMap.put("preview", "1");
        paramMap.put("tmpid", tmpid);
        paramMap.put("total", String.valueOf(total));
        paramMap.put("start", String.valueOf(start));
        paramMap.put("md5", md5);
		return paramMap;
	}

	/**
	 * Holds the same fields as the file upload minus file name, chunk and preview entries, with _a
	 * set to UploadImage.
	 */
	private static HashMap buildUploadImageParams(int category, int key) {
		HashMap<String, String> paramMap = new HashMap<String, String>();
		AccountInfo accountInfo = Session.getInstance().getAccountInfo();
		CommonInput commonInput = Session.getInstance().getDeviceInfo().getCommonInput();

		paramMap.put("_smd_token", accountInfo.token);
		paramMap.put("_smd_device", URLEncoder.encode(commonInput.deviceId));
		paramMap.put("_smd_corpid", String.valueOf(accountInfo.corpId));
		paramMap.put("_smd_uid", String.valueOf(accountInfo.userId));
		paramMap.put("_gtk", String.valueOf(computeGtk(accountInfo.token)));
		paramMap.put("_a", "UploadImage");
		paramMap.put("_", String.valueOf(System.currentTimeMillis()));
		paramMap.put("_smd_username", URLEncoder.encode(accountInfo.userName));
		paramMap.put("_smd_role", "1");
		paramMap.put("_c", "File");
		paramMap.put("key", String.valueOf(key));
		paramMap.put("category", String.valueOf(category));
		paramMap.put("mod", String.valueOf(2008));
		return paramMap;
	}

	/**
	 * Serves as the shared base for the download and per-user file URLs. Without an account it
	 * sets only the device id, _a and the timestamp, and a blank user name is left out.
	 */
	private static HashMap buildAvatarParams() {
		HashMap paramsMap = new HashMap();
		AccountInfo accountInfo = Session.getInstance().getAccountInfo();
		CommonInput commonInput = Session.getInstance().getDeviceInfo().getCommonInput();
		
		paramsMap.put("_smd_device", URLEncoder.encode(commonInput.deviceId));
		paramsMap.put("_a", "Avatar");
		paramsMap.put("_", String.valueOf(System.currentTimeMillis()));
		if (accountInfo != null) {
			if (!FileTypeUtils.isBlank(accountInfo.userName)) {
				paramsMap.put("_smd_username", URLEncoder.encode(accountInfo.userName));
			}
			paramsMap.put("_smd_role", "1");
			paramsMap.put("_gtk", String.valueOf(computeGtk(accountInfo.token)));
			paramsMap.put("_smd_token", accountInfo.token);
			paramsMap.put("_smd_corpid", String.valueOf(accountInfo.corpId));
			paramsMap.put("_smd_uid", String.valueOf(accountInfo.userId));
		}
		return paramsMap;
	}

	/**
	 * For example, {fileid=7, _a=DownloadFile} yields fileid=7&_a=DownloadFile or the reverse,
	 * depending on hash order.
	 */
	private static String toQueryString(HashMap paramsMap) {
		StringBuffer sb = new StringBuffer();
		int len = paramsMap.keySet().size();
		int idx = 0;
        for(Object key : paramsMap.keySet()){
        	sb.append(key).append("=").append(paramsMap.get(key));
        	if(idx < len - 1){
        		sb.append("&");
        	}
        	idx++;
        }


		return sb.toString();
	}

	/**
	 * Starting at 5381, each character sets hash to hash*33 plus its code point, wrapping in 32
	 * bits, and the final mask clears the sign bit. For the token ab: 5381*33+97 = 177670, then
	 * 177670*33+98 = 5863208.
	 */
	private static int computeGtk(String safetyToken) {
		Integer hash = 5381;
		for (Integer i = 0, len = safetyToken.length(); i < len; ++i) {
			hash += (hash << 5) + safetyToken.codePointAt(i);
		}

		return hash & 0x7fffffff;
	}

    public static String getWeixinAccessTokenUrl(String code) {
        // Builds the OAuth request that trades an authorization code for an access token; the app
        // id and secret are fixed in the string.
        String weixinAccessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="+code+"&grant_type=authorization_code";
        return weixinAccessTokenUrl;
    }

    public static String getWeixinUserInfoUrl(String accessToken, String openId) {
        // Takes the access token and open id returned by the token request.
        String weixinUserInfoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid="+openId;
        return weixinUserInfoUrl;
    }

	public static String getScoreInfoUrl(long score_id , String signature){
		return getBaseUrl() + "/m/#v/smd/scoreinfo/" + score_id + "/" + signature;
	}
}
