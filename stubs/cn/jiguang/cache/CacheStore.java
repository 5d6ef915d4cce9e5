/*
 * Stand-in for an internal part of the JPush/JCore push SDK (not served by any registry; a push
 * service is not rebuilt here): keeps cached values in memory for
 * the life of the process.
 */
package cn.jiguang.cache;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public class CacheStore {

    private static final ConcurrentHashMap<String, Object> VALUES = new ConcurrentHashMap<>();

    public static Object get(Context context, CacheKey key) {
        return VALUES.get(key.name);
    }

    public static void put(Context context, CacheKey[] keys) {
        for (CacheKey key : keys) {
            if (key.value == null) {
                VALUES.remove(key.name);
            } else {
                VALUES.put(key.name, key.value);
            }
        }
    }
}
