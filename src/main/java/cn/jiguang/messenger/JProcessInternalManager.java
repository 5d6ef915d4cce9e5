/*
 * Keeps this process's copies of connection state, device info and location info, which another
 * process supplies over the messenger channel, and mirrors each copy into CacheStore. getData maps
 * a numeric type to an action string. Each read returns the in-memory value when there is one.
 * Otherwise it schedules a background refresh through requestBundle and returns the persisted
 * copy, so a first read can return old data or null. handleRequest is the receiving side: in the
 * process named after the package it stores pushed values (onDataCallback), and in the process
 * named by CurrentProcess.getName it answers from JCore (fillBundleFromJcore). The cache map and
 * hasConnected are shared state across these paths.
 */
package cn.jiguang.messenger;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.bridge.JCoreBridge;
import cn.jiguang.cache.CacheKey;
import cn.jiguang.cache.CacheStore;
import cn.jiguang.bz.ContextHolder;
import cn.jiguang.bz.ProcessNameUtils;
import cn.jiguang.connection.ConnectionManager;
import cn.jiguang.executor.TaskExecutor;
import cn.jiguang.log.Logger2;
import cn.jiguang.reconnect.ReconnectManager;

import com.wiseapm.agent.android.instrumentation.Instrumented;
import com.wiseapm.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 进程内部管理器，负责管理进程内部的缓存数据、连接状态和设备信息
 * <p>
 * 该类提供了跨进程数据同步的核心功能，包括：
 * - 缓存管理：使用ConcurrentHashMap进行内存缓存，并进行持久化存储
 * - 数据请求：向其他进程请求数据
 * - 数据发送：向指定进程发送数据更新
 * - 连接状态管理：管理TCP连接状态的同步
 * - 设备信息管理：处理设备信息和位置信息的获取与更新
 * <p>
 * 使用单例模式确保进程内只有一个实例，支持线程安全的数据访问。
 */
@Instrumented
public class JProcessInternalManager {

    // 缓存映射表，使用线程安全的ConcurrentHashMap
    private ConcurrentHashMap<String, Object> cache;
    private String logTag = "JProcessInternalManager";
    private Context context;
    /**
     * Set to true by the first callback whose state is true, and nowhere in this class set back to
     * false, so ReconnectManager.onConnected is reached at most once per instance.
     */
    private boolean hasConnected;

    /**
     * 私有构造函数，防止外部直接实例化
     * 初始化缓存和上下文引用
     */
    private JProcessInternalManager() {
        cache = new ConcurrentHashMap<>();
        // Captured once when the singleton is built; every IPC call and CacheStore access in this
        // class uses this context.
        context = ContextHolder.getAppContext();
    }

    /**
     * 获取JProcessInternalManager单例实例
     * 使用静态内部类实现线程安全的延迟初始化
     *
     * @return JProcessInternalManager的单例实例
     */
    public static JProcessInternalManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 获取通用数据，支持从内存缓存和持久化存储中获取
     * <p>
     * 首先尝试从内存缓存中获取数据，如果内存中没有数据，则异步更新缓存并从持久化存储中返回。
     *
     * @param action 数据操作类型标识符
     * @param cacheKey 用于持久化存储的缓存键
     * @return 获取到的数据对象，如果获取失败则返回null
     */
    private Object getGenericData(String action, CacheKey cacheKey) {
        try {
            Logger2.info(logTag, "get action=" + action);
            // The cache is keyed by action string and holds either a JSONObject (device and
            // location info) or a Boolean (connection state); the instanceof check lets a missing
            // or differently typed entry fall through to the slow path.
            Object cachedData = cache.get(action);
            if (cachedData instanceof JSONObject) {
                Logger2.info(logTag, "get from memory cachedData=" + cachedData);
                return cachedData;
            }

            // 异步更新缓存
            TaskExecutor.execute("AIDL_TASK", new Runnable() {
                @Override
                public void run() {
                    refreshGenericData(action, cacheKey);
                }
            });

            // The cast expects CacheStore to hold a String for this key; a ClassCastException or
            // malformed JSON text lands in the catch below and the method returns null.
            String data = (String) CacheStore.get(context, cacheKey);
            Logger2.info(logTag, "get from sp cachedData=" + data);
            if (!TextUtils.isEmpty(data)) {
                return new JSONObject(data);
            }
        } catch (Throwable e) {
            Logger2.error(logTag, "Error in getGenericData", e);
        }
        return null;
    }

    /**
     * 请求Bundle数据
     * <p>
     * 这是一个内部方法，内部会调用requestFromProcess方法，传入目标进程名称。
     *
     * @param action 数据操作类型标识符
     * @return 包含请求数据的Bundle对象
     */
    private Bundle requestBundle(String action) {
        // Requests always go to the process CurrentProcess.getName names, which is the process
        // where handleRequest answers from JCore.
        return requestFromProcess(action, CurrentProcess.getName(context));
    }

    /**
     * 从指定进程请求数据
     * <p>
     * 向指定进程发起数据请求。
     * 请求失败时记录日志并返回null。
     *
     * @param action 数据操作类型标识符
     * @param processName 目标进程名称
     * @return 包含请求数据的Bundle对象，请求失败或无数据时返回null
     */
    private Bundle requestFromProcess(String action, String processName) {
        try {
            // The extra bundle is null, so the request carries only the action and the target
            // fills a fresh Bundle in fillBundleFromJcore.
            Bundle b = MessengerSender.getInstance().send(context, "INTERNAL_API", action, null, processName);
            // Any failure or empty answer gives null, so callers keep their cached data.
            return b != null && !b.isEmpty() ? b : null;
        } catch (Throwable e) {
            Logger2.error(logTag, "Failed to get data from process: " + processName, e);
            return null;
        }
    }

    /**
     * 刷新通用数据
     * <p>
     * 从指定进程获取最新数据并更新缓存。
     *
     * @param action 数据操作类型标识符
     * @param cacheKey 用于持久化存储的缓存键
     */
    private void refreshGenericData(String action, CacheKey cacheKey) {
        try {
            // When the request fails, requestBundle returns null and cacheGenericData does
            // nothing, so the previous memory and stored values stay in place.
            cacheGenericData(action, requestBundle(action), cacheKey);
        } catch (Throwable e) {
            Logger2.error(logTag, "Error updating generic data cache", e);
        }
    }

    /**
     * 获取连接状态信息
     * <p>
     * 优先从内存缓存中获取TCP连接状态，如果缓存中没有则启动异步任务更新缓存，
     * 并返回持久化存储中的值。出错时返回false。
     *
     * @param action 数据操作类型标识符
     * @return TCP连接状态，true表示已连接，false表示未连接
     */
    private boolean getConnectionState(String action) {
        boolean state = false;
        try {
            Object cachedData = cache.get(action);
            if (cachedData instanceof Boolean) {
                state = (Boolean) cachedData;
                Logger2.debug(logTag, "return state memory: " + state);
                return state;
            }

            // 异步更新缓存
            TaskExecutor.execute("AIDL_TASK", new Runnable() {
                @Override
                public void run() {
                    refreshConnectionState(action);
                }
            });

            // If the stored value is null, unboxing it at the assignment below throws, and the
            // catch turns that into false.
            Boolean spState = (Boolean) CacheStore.get(context, CacheKey.tcpLoggedIn());
            Logger2.debug(logTag, "return state sp: " + spState);
            state = spState;
        } catch (Throwable e) {
            Logger2.error(logTag, "Error in getConnectionState", e);
            state = false;
        }
        return state;
    }

    /**
     * 刷新连接状态信息
     * <p>
     * 从目标进程请求最新的连接状态数据，并更新到内存缓存和持久化存储中。
     *
     * @param action 数据操作类型标识符
     */
    private void refreshConnectionState(String action) {
        try {
            Bundle bundle = requestBundle(action);
            Logger2.debug(logTag, "Updated connection state bundle: " + bundle);
            if (bundle != null) {
                // A reply without a "state" key counts as not logged in.
                boolean state = bundle.getBoolean("state", false);
                cache.put(action, state);
                // Persisting the value lets a later memory miss, for example in a newly started
                // process, return the last known state.
                CacheStore.put(context, new CacheKey[]{CacheKey.tcpLoggedIn().withValue(Boolean.valueOf(state))});
                Logger2.debug(logTag, "Updated connection state cache: " + state);
            }
        } catch (Throwable e) {
            Logger2.error(logTag, "Error updating connection state cache", e);
        }
    }

    /**
     * 填充Bundle数据从JCore服务
     * <p>
     * 直接从当前进程的JCore服务获取数据。
     * 支持连接状态、位置信息和设备信息的获取。
     *
     * @param action 数据操作类型标识符
     * @param bundle 要填充的Bundle对象，如果为null则创建新对象
     * @return 填充了数据的Bundle对象
     */
    private Bundle fillBundleFromJcore(String action, Bundle bundle) {
        // Requests from requestFromProcess carry a null bundle, so a new one is created here.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Reply layout: "state" as a boolean for the TCP action, the location Bundle copied key by
        // key, and device info serialized under "de_inf". An unknown action returns the bundle
        // unchanged, and an empty reply becomes null on the requesting side.
        switch (action) {
            case "isTcpLoggedIn":
                boolean isLoggedIn = ConnectionManager.getInstance().isLoggedIn();
                Logger2.debug(logTag, "from jcore isLoggedIn=" + isLoggedIn);
                bundle.putBoolean("state", isLoggedIn);
                break;
            case "get_loc_info":
                Object locBundle = JCoreBridge.call(context, "get_loc_info", null);
                Logger2.debug(logTag, "from  jcore LOC_INFO bundle=" + locBundle);
                if (locBundle instanceof Bundle) {
                    bundle.putAll((Bundle) locBundle);
                }
                break;
            case "deviceinfo":
                Object deviceInfo = JCoreBridge.call(context, "deviceinfo", null);
                Logger2.debug(logTag, "from jcore DEVICE_INFO bundle=" + deviceInfo);
                if (deviceInfo instanceof JSONObject) {
                    bundle.putString("de_inf", deviceInfo.toString());
                }
                break;
            default:
                break;
        }

        return bundle;
    }

    /**
     * 缓存通用数据，将Bundle转换为JSONObject并存储到内存和持久化存储中
     *
     * @param action 数据操作类型标识符
     * @param bundle 要缓存的数据包
     * @param cacheKey 用于持久化存储的缓存键
     */
    private void cacheGenericData(String action, Bundle bundle, CacheKey cacheKey) {
        if (bundle != null) {
            try {
                JSONObject json = new JSONObject();
                // Flattens one level. Each Bundle key becomes a top-level JSON field; for example,
                // a device-info reply {de_inf: "<text>"} becomes {"de_inf":"<text>"}, with the
                // value kept as a string.
                for (String key : bundle.keySet()) {
                    json.put(key, bundle.get(key));
                }
                // Memory and persistent store are written together, so getGenericData's fallback
                // and fast path return the same content after a successful update.
                cache.put(action, json);
                CacheStore.put(context, new CacheKey[]{cacheKey.withValue(JSONObjectInstrumentation.toString(json))});
                Logger2.debug(logTag, "Updated generic data cache: " + JSONObjectInstrumentation.toString(json));
            } catch (Throwable e) {
                Logger2.error(logTag, "Error updating generic data cache", e);
            }
        }
    }

    /**
     * 向指定进程发送数据
     * <p>
     * 在后台线程中执行，支持向任意目标进程发送数据更新。
     * 发送失败时记录日志。
     *
     * @param action 数据操作类型标识符
     * @param bundle 要发送的数据包
     * @param toProcess 目标进程名称
     */
    private void sendDataToProcess(final String action, final Bundle bundle, final String toProcess) {
        try {
            // Sending runs later on the executor; this try only covers scheduling, so a failure
            // inside send is not caught or logged here.
            TaskExecutor.execute("AIDL_TASK", new Runnable() {
                @Override
                public void run() {
                    MessengerSender.getInstance().send(context, "INTERNAL_API", action, bundle, toProcess);
                }
            });
        } catch (Throwable e) {
            Logger2.error(logTag, "Failed to send data to process: " + toProcess, e);
        }
    }

    /**
     * 静态内部类，用于实现线程安全的单例模式
     * <p>
     * 使用静态内部类实现延迟初始化。
     */
    private static final class InstanceHolder {
        // 单例实例
        private static final JProcessInternalManager INSTANCE = new JProcessInternalManager();
    }

    /**
     * 获取设备信息缓存
     * 取deviceInfo IPC数据
     *
     * @param action 数据操作类型标识符
     * @return 设备信息对象，如果获取失败则返回null
     */
    private Object getDeviceInfo(String action) {
        return getGenericData(action, CacheKey.deviceInfo());
    }

    /**
     * 获取位置信息缓存
     * 取LocInfo IPC数据
     *
     * @param action 数据操作类型标识符
     * @return 位置信息对象，如果获取失败则返回null
     */
    private Object getLocInfo(String action) {
        return getGenericData(action, CacheKey.locInfo());
    }


    /**
     * 根据类型获取相应的IPC数据
     * <p>
     * 作为IPC数据获取的统一入口，根据传入的类型参数，调用相应的获取方法。
     *
     * @param type IPC数据类型标识符：91 位置信息，68/94 设备信息，67 连接状态
     * @return IPC数据对象，如果获取失败或类型不支持则返回null
     */
    public Object getData(int type) {
        // Types 94 and 68 both yield device info; any other unlisted type returns null. Type 67
        // returns a boxed Boolean.
        switch (type) {
            case 91:
                return getLocInfo("get_loc_info");
            case 94:
            case 68:
                return getDeviceInfo("deviceinfo");
            case 67:
                return getConnectionState("isTcpLoggedIn");
            default:
                return null;
        }
    }


    /**
     * 发送数据到当前应用进程
     * <p>
     * 向以当前应用包名命名的进程发送数据。
     *
     * @param action 数据操作类型标识符
     * @param data 要发送的数据包
     */
    public void sendData(String action, Bundle data) {
        // The target is the process named after the package, which handleRequest routes to
        // onDataCallback, so this pushes fresh values into that process's cache.
        sendDataToProcess(action, data, context.getPackageName());
    }


    /**
     * 处理跨进程请求，支持连接状态、设备信息和位置信息等类型的请求
     * <p>
     * 根据当前进程类型，采用不同的处理策略：
     * - 主进程：用回调数据更新缓存
     * - 当前进程是数据来源进程：从JCore服务获取最新数据
     * - 其他情况：返回null
     *
     * @param action 请求的操作类型标识符
     * @param data 请求携带的数据包
     * @return 根据请求类型返回相应的数据包，如果无法处理则返回null
     */
    public Bundle handleRequest(String action, Bundle data) {
        Logger2.debug(logTag, "action=" + action);
        // Despite its name, fromProcess is the name of the process running this handler; toProcess
        // is the designated data-source process.
        String fromProcess = ProcessNameUtils.getProcessName(context);
        String toProcess = CurrentProcess.getName(context);

        //主进程内用回调数据更新缓存
        if (context.getPackageName().equals(fromProcess)) {
            return onDataCallback(action, data);
        } else if (!TextUtils.isEmpty(fromProcess) && fromProcess.equals(toProcess)) {
            //当前进程就是数据来源，当前进程拿到数据
            return fillBundleFromJcore(action, data);
        }
        //拿不到数据就返回null
        return null;
    }



    /**
     * 分发数据到相应的处理方法
     * 根据请求类型分发到对应的处理方法
     *
     * @param action 数据操作类型标识符
     * @param data 数据包
     * @return 始终返回null
     */
    private Bundle onDataCallback(String action, Bundle data) {
        // Always returns null, so a push sent to this process gets no reply payload.
        switch (action) {
            case "isTcpLoggedIn":
                if (data != null) {
                    boolean state = data.getBoolean("state", false);

                    // Only the first true value triggers onConnected; later true values, and true
                    // after false, just update the cache.
                    if (state && !hasConnected) {
                        hasConnected = true;
                        ReconnectManager.getInstance().onConnected();
                    }

                    cache.put(action, state);
                    CacheStore.put(context, new CacheKey[]{CacheKey.tcpLoggedIn().withValue(Boolean.valueOf(state))});
                    Logger2.debug(logTag, "Updated connection state cache from callback: " + state);
                }
                break;
            case "deviceinfo":
                cacheGenericData(action, data, CacheKey.deviceInfo());
                break;
            case "get_loc_info":
                cacheGenericData(action, data, CacheKey.locInfo());
                break;
            default:
                break;
        }

        return null;
    }
}
