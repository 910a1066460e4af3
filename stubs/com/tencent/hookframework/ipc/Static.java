// Stand-in for the hook framework (binder call interception, not served by any registry): the
// hooked services' interface descriptors and transaction codes, read from this platform's AIDL stubs.
// A service whose stub is missing has a null DESCRIPTOR; a method the platform lacks has id -1.
// Where this platform renamed a method, the id is that of its current name.
package com.tencent.hookframework.ipc;

import java.lang.reflect.Field;

public final class Static {

    static String descriptor(String iface) {
        try {
            Class.forName(iface + "$Stub");
            return iface;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    static int code(String iface, String method) {
        try {
            Field f = Class.forName(iface + "$Stub").getDeclaredField("TRANSACTION_" + method);
            f.setAccessible(true);
            return f.getInt(null);
        } catch (ReflectiveOperationException e) {
            return -1;
        }
    }

    public static final class ActivityManagerService {
        private static final String I = "android.app.IActivityManager";
        public static final String DESCRIPTOR = descriptor(I);
        public static final int getContentProvider = code(I, "getContentProvider");
        public static final int startActivity = code(I, "startActivity");
        public static final int startService = code(I, "startService");
        public static final int forceStopPackage = code(I, "forceStopPackage");
    }

    public static final class LocationManagerService {
        private static final String I = "android.location.ILocationManager";
        public static final String DESCRIPTOR = descriptor(I);
        public static final int getAllProviders = code(I, "getAllProviders");
        public static final int getProviders = code(I, "getProviders");
        public static final int getBestProvider = code(I, "getBestProvider");
        public static final int requestLocationUpdates = code(I, "registerLocationListener");
        public static final int requestLocationUpdatesPI = code(I, "registerLocationPendingIntent");
        public static final int getLastKnownLocation = code(I, "getLastLocation");
        public static final int isProviderEnabled = code(I, "isProviderEnabledForUser");
        public static final int addGpsStatusListener = code(I, "registerGnssStatusCallback");
    }

    public static final class NotificationManagerService {
        private static final String I = "android.app.INotificationManager";
        public static final String DESCRIPTOR = descriptor(I);
        public static final int enqueueNotificationWithTag = code(I, "enqueueNotificationWithTag");
    }

    public static final class PhoneManagerService {
        private static final String I = "com.android.internal.telephony.ITelephony";
        public static final String DESCRIPTOR = descriptor(I);
        public static final int call = code(I, "call");
        public static final int dial = code(I, "dial");
        public static final int getCellLocation = code(I, "getCellLocation");
        public static final int getNeighboringCellInfo = code(I, "getNeighboringCellInfo");
        public static final int updateServiceLocation = code(I, "updateServiceLocation");
    }

    public static final class PhoneSubInfoManagerService {
        private static final String I = "com.android.internal.telephony.IPhoneSubInfo";
        public static final String DESCRIPTOR = descriptor(I);
        public static final int getDeviceId = code(I, "getDeviceId");
        public static final int getIccSerialNumber = code(I, "getIccSerialNumber");
        public static final int getLine1Number = code(I, "getLine1Number");
        public static final int getSubscriberId = code(I, "getSubscriberId");
    }

    public static final class SmsManagerService {
        private static final String I = "com.android.internal.telephony.ISms";
        public static final String DESCRIPTOR = descriptor(I);
        public static final int sendData = code(I, "sendDataForSubscriber");
        public static final int sendMultipartText = code(I, "sendMultipartTextForSubscriber");
        public static final int sendText = code(I, "sendTextForSubscriber");
        public static final int sendTextwithOptions = code(I, "sendTextForSubscriberWithOptions");
    }

    public static final class TelephonyRegistryService {
        private static final String I = "com.android.internal.telephony.ITelephonyRegistry";
        public static final String DESCRIPTOR = descriptor(I);
        public static final int listen = code(I, "listenWithEventList");
    }
}
