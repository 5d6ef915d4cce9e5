/*
 * Stand-in for an internal part of the JPush/JCore push SDK (not served by any registry; a push
 * service is not rebuilt here): a cache key, optionally with the
 * value to store under it.
 */
package cn.jiguang.cache;

public class CacheKey {

    final String name;
    final Object value;

    private CacheKey(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public static CacheKey deviceInfo() {
        return new CacheKey("device_info", null);
    }

    public static CacheKey locInfo() {
        return new CacheKey("loc_info", null);
    }

    public static CacheKey tcpLoggedIn() {
        return new CacheKey("tcp_logged_in", null);
    }

    public CacheKey withValue(Object value) {
        return new CacheKey(name, value);
    }
}
