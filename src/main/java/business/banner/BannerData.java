/*
 * Serializable holder for one banner's image, message, background, detail link and close flag,
 * filled with fixed default values on construction.
 */
package business.banner;

import java.io.Serializable;

public class BannerData implements Serializable {
    /**
     * A fixed id lets serialized banners still deserialize after fields are added.
     */
    private static final long serialVersionUID = -6032543473002327610L;

    public String bannerImage = "http://findicons.com/files/icons/1258/warcraft_volume_1/128/alliance_banner.png";

    public String bannerMessage = "This is a test banner.";

    public String bannerBackground = "http://images.example/misc_tests/gradient_tests/1grad.png";

    public String detailURL = "https://www.google.com.hk";

    public boolean canClose = true;
}
