/*
 * Singleton request that collects BannerListener objects and, on any shark result, hands each of
 * them a new default BannerData.
 */
package business.banner;

import common.shark.callback.CallbackResult;
import common.shark.request.SharkRequest;
import common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerManager extends SharkRequest {

    private static BannerManager instance = new BannerManager();

    public static BannerManager getInstance() {
        return instance;
    }

    /**
     * Adding the same listener twice makes it fire twice per result.
     */
    public void onResult(BannerListener listener) {
        listeners.add(listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(CallbackResult callback) {
        // The callback's content is not read, and each listener gets its own fresh BannerData
        // holding the default values.
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (BannerListener listener : (List<BannerListener>) listeners) {
                listener.onBannerData(new BannerData());
            }
        }
    }

    private BannerManager() {}

    /**
     * Raw list that onResult casts to List<BannerListener>; only onResult(BannerListener) adds to
     * it.
     */
    private List listeners = new ArrayList();
}
