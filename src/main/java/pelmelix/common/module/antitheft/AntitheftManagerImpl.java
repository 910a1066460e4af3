/*
 * Serves the antitheft settings and the list of web server numbers to callers. onCreate stores the
 * context, creates the settings store and registers an update observer. Each update notice makes
 * reloadConfigSetting rebuild the number list from the saved configuration file. The list is built
 * lazily: each number getter runs initWebServerNum under a lock the first time, or after a reload,
 * and then reads the volatile list. When the file is absent or empty, three priority-0 entries for
 * types 1, 2 and 3 all point at the default number.
 */
package pelmelix.common.module.antitheft;

import QQPIM.CommElementInfo;
import QQPIM.CommList;

import android.content.Context;

import java.util.ArrayList;

import pelmelix.bg.module.antitheft.AntitheftCommandParser;
import pelmelix.common.creator.BaseManagerC;
import pelmelix.common.creator.ManagerCreatorC;
import pelmelix.common.internal.utils.WupUtil;
import pelmelix.common.module.update.IUpdateObserver;
import pelmelix.common.module.update.UpdateConfig;
import pelmelix.common.module.update.UpdateInfo;
import pelmelix.common.module.update.UpdateManager;
import pelmelix.common.utils.Log;

/**
 * 防盗对外管理器
 */
public final class AntitheftManagerImpl extends BaseManagerC implements AntitheftCommand.IAntitheftCommandObserver {

    private final static String TAG = "AntitheftManagerImpl";
    /**
     * Mutable and shared by every instance. onCreate may swap it for the debug number. It is both
     * the fallback answer of the getters and the number put into the entries built when no
     * configuration file is found.
     */
    public static String DEFAULT_WEB_PHONE_NUM = "1069070008";
    private final static long sObserverFlags = 17592186044416L;
    private final static Object mLock = new Object();
    private Context mContext;
    private AntitheftProperty mProperty;
    private boolean mIsDebugModel = false; // 防盗调试模式
    /**
     * Cleared by onCreate and reloadConfigSetting, and set at the end of initWebServerNum.
     * Together with lock, it lets the getters build the list at most once per reset.
     */
    private boolean isInitWebServerNumFinish = false;
    private Object lock = new Object();
    /**
     * Null until the first build. The shown code builds each list locally and only then assigns
     * it, so a reader that copies the reference once sees one consistent list.
     */
    private volatile ArrayList<WebServerNum> mWebServerNum = null;

    @Override
    public void onCreate(Context context) {
        isInitWebServerNumFinish = false;
        mContext = context;
        mProperty = new AntitheftProperty();
        // The debug default must be chosen before the list is first built, because the fallback
        // entries copy whichever value DEFAULT_WEB_PHONE_NUM holds at build time.
        if (isDebugModel()) {
            DEFAULT_WEB_PHONE_NUM = "10657525744413";
        }

        Log.v("UpdateManagerImpl", "addObserver");
        UpdateManager updatemanager = ManagerCreatorC.getManager(UpdateManager.class);
        // mUpdateObserver is a field initializer, so it already exists when onCreate registers it
        // here.
        updatemanager.addObserver(sObserverFlags, mUpdateObserver);
    }

    private IUpdateObserver mUpdateObserver = new IUpdateObserver() {
        @Override
        public void onChanged(UpdateInfo updateInfo) {
            Log.v(TAG, "onChanged");
            reloadConfigSetting();
        }
    };

    /**
     * Each element's data1 and data2 must parse as integers (type and priority), and data3 is the
     * number. An element that fails to parse is logged and skipped, so a file whose every element
     * is bad yields an empty list rather than the defaults.
     */
    private void initWebServerNum() {
        // 尝试读取服务号码设置
        CommList webServerNum = (CommList) WupUtil.loadWupObjectFromFileWithHeader(mContext, UpdateConfig.ANTITHEFT_WEB_SERVER_NUM,
                UpdateConfig.intToString(40008), new CommList(), "UTF-8");

        if (webServerNum != null && webServerNum.vctCommList != null && webServerNum.vctCommList.size() > 0) {
            ArrayList<WebServerNum> list = new ArrayList<WebServerNum>();
            for (CommElementInfo webServerNumItem : webServerNum.vctCommList) {
                Log.f(TAG, webServerNumItem.data1 + " " + webServerNumItem.data2 + " " + webServerNumItem.data3);
                try {
                    int type = Integer.parseInt(webServerNumItem.data1);
                    int priority = Integer.parseInt(webServerNumItem.data2);
                    WebServerNum n = new WebServerNum();
                    n.type = type;
                    n.priority = priority;
                    n.serverNum = webServerNumItem.data3;
                    list.add(n);
                } catch (Throwable t) {
                    Log.e(TAG, t);
                }
            }
            mWebServerNum = list;
        } else {
            ArrayList<WebServerNum> list = new ArrayList<WebServerNum>();

            WebServerNum n1 = new WebServerNum();
            n1.priority = 0;
            n1.type = 1;
            n1.serverNum = DEFAULT_WEB_PHONE_NUM;
            list.add(n1);

            WebServerNum n2 = new WebServerNum();
            n2.priority = 0;
            n2.type = 3;
            n2.serverNum = DEFAULT_WEB_PHONE_NUM;
            list.add(n2);

            WebServerNum n3 = new WebServerNum();
            n3.priority = 0;
            n3.type = 2;
            n3.serverNum = DEFAULT_WEB_PHONE_NUM;
            list.add(n3);
            mWebServerNum = list;

            // 没找到就使用本地默认设置
            Log.w(TAG, "not found 40008.dat");
        }
        isInitWebServerNumFinish = true;
    }

    @Override
    public int getSingletonType() {
        return 1;
    }

    public AntitheftProperty getProperty() {
        return mProperty;
    }

    public void reloadConfigSetting() {
        Log.v(TAG, "reloadConfigSetting()");
        // Clearing the flag first forces the check below to rebuild, so each update notice rereads
        // the file. The lock keeps a getter on another thread from building at the same time.
        isInitWebServerNumFinish = false;
        if (!isInitWebServerNumFinish) {
            synchronized (lock) {
                if (!isInitWebServerNumFinish) {
                    initWebServerNum();
                }
            }
        }
    }

    /**
     * 解析短信命令
     *
     * @param phoneNum
     * @param smsContent
     */
    public AntitheftCommand parseSmsCommand(String phoneNum, String smsContent) {
        // A fresh parser is made for each message, using this manager and the context set in
        // onCreate, so onCreate must run first.
        AntitheftCommandParser parser = new AntitheftCommandParser(this, mContext);
        return parser.parseSmsCommand(phoneNum, smsContent);
    }

    /**
     * 设置调试模式
     *
     * @param enabled
     */
    public void setDebugModel(boolean enabled) {
        mIsDebugModel = enabled;
    }

    @Override
    public String[] getMainChinaMobileWebServerNumber() {
        return getMainWebServerNumber(1);
    }

    @Override
    public String[] getMainChinaUnicomWebServerNumber() {
        return getMainWebServerNumber(2);
    }

    @Override
    public String[] getMainChinaTelecomWebServerNumber() {
        return getMainWebServerNumber(3);
    }

    /**
     * Returns every number of the given type that shares the highest priority. For example, type 1
     * entries with priorities 0, 2 and 2 give the two priority-2 numbers, because arr is cleared
     * at the first 2. Priorities below -1 are never chosen, since maxPriority starts at -1.
     */
    private String[] getMainWebServerNumber(int type) {
        if (!isInitWebServerNumFinish) {
            synchronized (lock) {
                if (!isInitWebServerNumFinish) {
                    initWebServerNum();
                }
            }
        }

        if (mWebServerNum != null) {
            ArrayList<String> arr = new ArrayList<String>();
            int maxPriority = -1;
            for (WebServerNum n : mWebServerNum) {
                if (n.type == type) {
                    if (n.priority > maxPriority) {
                        arr.clear();
                        maxPriority = n.priority;
                        arr.add(n.serverNum);
                    } else if (n.priority == maxPriority) {
                        arr.add(n.serverNum);
                    }
                }
            }
            // No entry of this type, which includes an empty list, falls back to the single
            // default number.
            if (arr.size() == 0) {
                return new String[]{DEFAULT_WEB_PHONE_NUM};
            }
            return arr.toArray(new String[0]);
        }

        return new String[]{DEFAULT_WEB_PHONE_NUM};
    }

    @Override
    public String[] getAllWebServerNumber() {
        if (!isInitWebServerNumFinish) {
            synchronized (lock) {
                if (!isInitWebServerNumFinish) {
                    initWebServerNum();
                }
            }
        }

        // Copying the volatile field once keeps a concurrent reload from swapping lists between
        // the size read and the loop.
        ArrayList<WebServerNum> list = mWebServerNum;
        if (list == null) {
            return new String[]{DEFAULT_WEB_PHONE_NUM};
        }

        // Unlike the per-type getters, an empty list here yields an empty array, not the default
        // number.
        String[] ret = new String[list.size()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = list.get(i).serverNum;
        }

        return ret;
    }

    @Override
    public String getBindQQNum() {
        // mProperty is created in onCreate, so this and the other settings getters need onCreate
        // first.
        return mProperty.getBindQQNum();
    }

    @Override
    public String getPassword(boolean isEncrypted) {
        return mProperty.getPassword(isEncrypted);
    }

    @Override
    public String getHelperNumber() {
        return mProperty.getHelperNumber();
    }

    @Override
    public boolean isDebugModel() {
        return mIsDebugModel;
    }

    public ArrayList<WebServerNum> getAllWebServerNum() {
        if (!isInitWebServerNumFinish) {
            synchronized (lock) {
                if (!isInitWebServerNumFinish) {
                    initWebServerNum();
                }
            }
        }

        // Returns the shared list object itself, so any change a caller makes to it is seen by
        // every other getter until the next rebuild.
        return mWebServerNum;
    }
}
