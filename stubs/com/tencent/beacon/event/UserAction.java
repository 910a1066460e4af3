// Stand-in for the analytics SDK's UserAction: no registry serves it. It has no device id to
// give, so getQIMEI answers an empty string and DeviceInfo falls back to its own hash.
package com.tencent.beacon.event;

public class UserAction {

    public static String getQIMEI() {
        return "";
    }
}
