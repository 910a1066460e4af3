package pelmelix.common.module.applist;

import QQPIM.SoftList;

import android.content.Context;

import com.qq.taf.jce.JceInputStream;

import java.io.File;
import java.nio.file.Files;

import pelmelix.common.creator.BaseManagerC;
import pelmelix.common.tcc.TccCryptor;

/**
 * 读取下载的应用列表文件（应用私有目录applist下）：TccCryptor以key加密的JCE SoftList
 */
public final class AppListManagerImpl extends BaseManagerC {

	private static final String DIR = "applist";
	private static final String DEFAULT_CHARSET = "GBK";

	private Context mContext;

	@Override
	public void onCreate(Context context) {
		mContext = context;
	}

	/**
	 * 包名是否在id为fileNameId的列表文件中（文件不带密钥）
	 */
	@Deprecated
	public boolean contains(String pkgName, int fileNameId) {
		SoftList list = load(null, String.valueOf(fileNameId), DEFAULT_CHARSET);
		return list.vctPkgName != null && list.vctPkgName.contains(pkgName);
	}

	public SoftList loadAppList(String key, String filename) {
		return load(key, filename, DEFAULT_CHARSET);
	}

	public SoftList loadAppListWithUTF8(String key, String filename) {
		return load(key, filename, "UTF-8");
	}

	/**
	 * 没有文件或读不出时为空列表
	 */
	private SoftList load(String key, String filename, String charset) {
		File file = new File(mContext.getDir(DIR, Context.MODE_PRIVATE), filename);
		SoftList list = new SoftList();
		if (!file.exists()) {
			return list;
		}
		try {
			byte[] data = TccCryptor.decrypt(Files.readAllBytes(file.toPath()), key == null ? null : key.getBytes());
			JceInputStream is = new JceInputStream(data);
			is.setServerEncoding(charset);
			list.readFrom(is);
		} catch (Exception e) {
			list.vctPkgName = null;
		}
		return list;
	}
}
