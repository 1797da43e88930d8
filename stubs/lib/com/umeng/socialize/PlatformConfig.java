// Stand-in for PlatformConfig of the Umeng social SDK (no registry serves it): keeps the app keys.
package com.umeng.socialize;

public class PlatformConfig {
    public static String weixinId;
    public static String weixinSecret;
    public static String qqZoneId;
    public static String qqZoneKey;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setQQZone(String id, String key) {
        qqZoneId = id;
        qqZoneKey = key;
    }
}
