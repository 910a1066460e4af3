/*
 * Callback that receives banner data from BannerManager.
 */
package business.banner;

public interface BannerListener {
    void onBannerData(BannerData data);
}
