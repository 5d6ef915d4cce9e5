/*
 * Tags cross-process messages with a run id and a message id, queues them per target process, and
 * lets the receiver drop repeats. RunIdGenerator.attachIds writes both ids into a Bundle.
 * MessageQueueManager.addMessage accepts only Bundles that carry a message id and appends them to
 * a bounded per-process queue. sendByProvider or sendByAidl then drains that queue in order; on
 * failure they put the message back at the front and stop. On receipt,
 * MessageProcessor.isAlreadyProcessed uses the run-and-message-id pair to recognise a repeat. The
 * run id is loaded, incremented and saved when the generator is created, so message ids, which
 * restart at 1, are told apart across runs.
 */
package cn.jiguang.messenger;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import cn.jiguang.android.IDataShare;
import cn.jiguang.log.Logger2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 消息传递的辅助工具类，提供消息ID、运行ID的生成、解析及消息缓存队列管理功能。
 * <p>
 * 主要功能包括：
 * - 生成和管理消息ID和运行ID。
 * - 消息ID和运行ID的提取方法。
 * - 基于进程的消息缓存队列管理。
 * - 消息发送机制（支持ContentProvider和AIDL两种方式）。
 * <p>
 * 适用于多进程间的消息传递场景。
 */
public class MessengerHelper {

    /**
     * Both keys are written by attachIds and read by getMessageId, getRunId and hasMessageId.
     */
    static final String RUN_ID_KEY = "jpush_JMessenger_run_id";
    static final String MESSAGE_ID_KEY = "jpush_JMessenger_message_id";

    /**
     * 从Bundle中提取消息ID
     */
    public static long getMessageId(Bundle bundle) {
        // Returns -1 for a null bundle or a missing key; isAlreadyProcessed treats -1 as untagged.
        // Generated message ids start at 1, so they never equal -1.
        return bundle != null ? bundle.getLong(MESSAGE_ID_KEY, -1) : -1;
    }

    /**
     * 从Bundle中提取运行ID
     */
    public static long getRunId(Bundle bundle) {
        return bundle != null ? bundle.getLong(RUN_ID_KEY, -1) : -1;
    }

    /**
     * 消息队列管理器
     * <p>
     * 为每个进程维护独立的消息队列，提供消息的入队、出队和发送功能。
     * 支持基于ContentProvider和AIDL两种发送方式，按顺序传递消息。
     * 使用线程安全的数据结构，支持多线程并发访问。
     */
    public static class MessageQueueManager {

        // 单例实例，使用volatile确保线程安全
        private static volatile MessageQueueManager instance;
        // 按进程名称存储消息队列的映射表，使用线程安全的ConcurrentHashMap
        private final ConcurrentHashMap<String, LinkedBlockingQueue<QueuedMessage>> queuesByProcess = new ConcurrentHashMap<>();

        /**
         * 私有构造函数，防止外部直接实例化
         */
        private MessageQueueManager() {
        }

        /**
         * 获取MessageQueueManager单例实例
         * 使用双重检查锁定模式确保线程安全
         *
         * @return MessageQueueManager实例
         */
        public static MessageQueueManager getInstance() {
            if (instance == null) {
                synchronized (MessageQueueManager.class) {
                    if (instance == null) {
                        instance = new MessageQueueManager();
                    }
                }
            }
            return instance;
        }

        /**
         * 获取指定进程的消息队列
         * 如果队列不存在，则创建新的队列
         *
         * @param toProcess 目标进程名称
         * @return 该进程对应的消息队列
         */
        private LinkedBlockingQueue<QueuedMessage> getQueue(String toProcess) {
            // Lock-free lookup first; the synchronized recheck stops two threads from each
            // installing their own queue for the same process.
            LinkedBlockingQueue<QueuedMessage> queue = queuesByProcess.get(toProcess);
            if (queue == null) {
                synchronized (queuesByProcess) {
                    queue = queuesByProcess.get(toProcess);
                    if (queue == null) {
                        // offer fails once 1000 messages are held, which makes addMessage return
                        // false.
                        queue = new LinkedBlockingQueue<>(1000); // 限制队列大小
                        queuesByProcess.put(toProcess, queue);
                    }
                }
            }
            return queue;
        }

        /**
         * 将消息重新添加到队列头部
         * 用于在消息发送失败时将消息重新放入队列
         *
         * @param message 需要重新入队的消息
         * @param toProcess 目标进程名称
         */
        private void requeueMessage(QueuedMessage message, String toProcess) {
            try {
                LinkedBlockingQueue<QueuedMessage> queue = getQueue(toProcess);
                if (queue != null) {
                    // 由于 LinkedBlockingQueue 不直接支持添加到头部，我们需要创建一个新队列
                    LinkedBlockingQueue<QueuedMessage> tempQueue = new LinkedBlockingQueue<>(1000);
                    tempQueue.offer(message); // 将这条消息放到第一位

                    // 将原队列中的所有消息添加到临时队列
                    QueuedMessage msg;
                    while ((msg = queue.poll()) != null) {
                        tempQueue.offer(msg);
                    }

                    // 替换原队列
                    queuesByProcess.put(toProcess, tempQueue);
                }
            } catch (Exception e) {
                Logger2.info("MessageQueueManager", "\u91cd\u65b0\u5165\u961f\u5931\u8d25: " + e.getMessage());
            }
        }

        /**
         * 从队列头部获取并移除一条消息
         *
         * @param toProcess 目标进程名称
         * @return 队列中的第一条消息，如果队列为空则返回null
         */
        private QueuedMessage pollMessage(String toProcess) {
            QueuedMessage message = null;
            try {
                // Uses get rather than getQueue, so polling a process with no queue returns null
                // without creating one.
                LinkedBlockingQueue<QueuedMessage> queue = queuesByProcess.get(toProcess);
                if (queue != null) {
                    message = queue.poll(); // 从队列头部获取并移除一条消息
                }
            } catch (Exception e) {
                Logger2.warn("MessageQueueManager", "\u4ece\u961f\u5217\u83b7\u53d6\u6d88\u606f\u5931\u8d25: " + e.getMessage());
            }
            return message;
        }

        /**
         * 通过ContentProvider发送队列中的所有消息
         * <p>
         * 按照添加顺序依次发送消息。
         * 如果发送过程中出现异常，会将消息重新放回队列。
         *
         * @param context 应用上下文，用于获取ContentResolver
         * @param uri ContentProvider的URI
         * @param toProcess 目标进程名称
         * @return 最后一次发送的返回结果
         */
        public synchronized Bundle sendByProvider(Context context, Uri uri, String toProcess) {
            if (context == null || toProcess == null) {
                Logger2.warn("MessageQueueManager", "callMessage: context\u6216toProcess\u4e3a\u7a7a");
                return null;
            }

            Bundle response = null;
            try {
                // Each message is removed before it is sent; on success the next one is polled, so
                // the loop ends only when the queue is empty or a call throws.
                QueuedMessage message = pollMessage(toProcess);
                while (message != null) {
                    try {
                        Logger2.debug("MessageQueueManager", "sendByProvider, uri=" + MessengerHelper.getMessageId(message.getBundle()) +
                                "," + uri + ", componentCls=" + message.getComponentCls() + ", action=" + message.getAction());
                        // ContentResolver.call(uri, method, arg, extras) receives componentCls as
                        // the method and action as the arg.
                        response = context.getContentResolver().call(uri, message.getComponentCls(),
                                message.getAction(), message.getBundle());
                        // 成功发送后，获取下一条消息
                        message = pollMessage(toProcess);
                    } catch (Exception e) {
                        Logger2.warn("MessageQueueManager", "\u53d1\u9001\u6d88\u606f\u5931\u8d25: " + e.getMessage());
                        // 将消息重新放回队列头部，确保顺序性
                        requeueMessage(message, toProcess);
                        // Rethrowing leaves the loop, and the outer catch returns null even when
                        // earlier messages in this pass were delivered.
                        throw e; // 重新抛出异常以便外层捕获
                    }
                }
            } catch (Exception e) {
                Logger2.info("MessageQueueManager", "callMessage\u53d1\u751f\u5f02\u5e38: " + e.getMessage());
                response = null;
            }
            // On success this is the reply to the last message sent, or null when the queue was
            // empty.
            return response;
        }

        /**
         * 通过AIDL接口发送队列中的所有消息
         * <p>
         * 与sendByProvider类似，按照添加顺序依次发送消息。
         * 支持RemoteException异常处理和消息重新入队。
         *
         * @param aidl AIDL接口代理对象
         * @param toProcess 目标进程名称
         * @throws RemoteException 当AIDL调用发生远程异常时抛出
         */
        public synchronized void sendByAidl(IDataShare aidl, String toProcess) throws RemoteException {
            if (aidl == null || toProcess == null) {
                Logger2.warn("MessageQueueManager", "sendMessage: aidl\u6216toProcess\u4e3a\u7a7a");
                return;
            }

            // Same draining order as sendByProvider; only a RemoteException puts the message back,
            // and it then reaches the caller.
            QueuedMessage message = pollMessage(toProcess);
            while (message != null) {
                try {
                    Logger2.debug("MessageQueueManager", "sendByAidl queue, " + MessengerHelper.getMessageId(message.getBundle()) +
                            "," + message.getComponentCls() + "," + message.getAction());
                    aidl.onAction(message.getComponentCls(), message.getAction(), message.getBundle());
                    // 成功发送后，获取下一条消息
                    message = pollMessage(toProcess);
                } catch (RemoteException e) {
                    Logger2.warn("MessageQueueManager", "sendMessage RemoteException: " + e.getMessage());
                    // 将消息重新放回队列头部，确保顺序性
                    requeueMessage(message, toProcess);
                    throw e;
                }
            }
        }

        /**
         * 向指定进程的消息队列中添加消息
         * <p>
         * 在添加消息前会验证消息的有效性，包括非空检查和ID检查。
         * 如果队列已满，会打印日志但不会抛出异常。
         *
         * @param context 应用上下文
         * @param componentCls 组件类名
         * @param action 操作类型
         * @param bundle 消息数据包
         * @param toProcess 目标进程名称
         * @return true表示消息成功添加到队列，false表示添加失败
         */
        public synchronized boolean addMessage(Context context, String componentCls, String action, Bundle bundle, String toProcess) {
            try {
                Logger2.debug("MessageQueueManager", "\u5f00\u59cb\u6dfb\u52a0\u6d88\u606f\u5230\u961f\u5217 - componentCls: " + componentCls + ", action: " + action + ", toProcess: " + toProcess);

                // Bundles without a message id are rejected, so a Bundle must pass through
                // attachIds before it can be queued.
                if (!hasMessageId(bundle, toProcess)) {
                    return false;
                }


                QueuedMessage queuedMessage = new QueuedMessage(context, componentCls, action, bundle, toProcess);
                LinkedBlockingQueue<QueuedMessage> queue = getQueue(toProcess);

                // offer does not block; a full queue gives false right away.
                boolean offered = queue.offer(queuedMessage);
                if (!offered) {
                    Logger2.warn("MessageQueueManager", "\u6d88\u606f\u6dfb\u52a0\u5230\u961f\u5217\u5931\u8d25 - \u961f\u5217\u53ef\u80fd\u5df2\u6ee1:" + queue.size());
                }
                return offered;
            } catch (Exception e) {
                Logger2.warn("MessageQueueManager", "\u6dfb\u52a0\u6d88\u606f\u5230\u961f\u5217\u5931\u8d25: " + e.getMessage());
                return false;
            }
        }

        /**
         * Checks only that the message-id key is present, not its value; a null bundle or target
         * process counts as missing.
         */
        public boolean hasMessageId(Bundle bundle, String toProcess) {
            if (bundle == null || toProcess == null) {
                return false;
            }

            if (!bundle.containsKey(MESSAGE_ID_KEY)) {
                Logger2.warn("MessageQueueManager", "\u6d88\u606f\u7f3a\u5c11ID\uff0c\u4e0d\u662f\u8981\u5904\u7406\u7684\u4fe1\u606f\uff0c\u4e0d\u6dfb\u52a0\u5230\u961f\u5217");
                return false;
            }

            return true;
        }

        /**
         * 队列消息封装类
         * <p>
         * 封装了消息的所有必要信息，包括上下文、组件类名、操作类型、数据包和目标进程。
         * 提供了便捷的getter方法来访问消息内容。
         */
        public static class QueuedMessage {
            private Context context;                    // 应用上下文
            private String componentCls;               // 组件类名
            private String action;                      // 操作类型
            private Bundle bundle;                      // 消息数据包
            private String toProcess;                   // 目标进程名称

            /**
             * 构造函数
             *
             * @param context 应用上下文
             * @param componentCls 组件类名
             * @param action 操作类型
             * @param bundle 消息数据包
             * @param toProcess 目标进程名称
             */
            public QueuedMessage(Context context, String componentCls, String action, Bundle bundle, String toProcess) {
                this.context = context;
                this.componentCls = componentCls;
                this.action = action;
                this.bundle = bundle;
                this.toProcess = toProcess;
            }

            /**
             * 获取组件类名
             *
             * @return 组件类名字符串
             */
            public String getComponentCls() {
                return componentCls;
            }

            /**
             * 获取操作类型
             *
             * @return 操作类型字符串
             */
            public String getAction() {
                return action;
            }

            /**
             * 获取消息数据包
             *
             * @return 包含消息数据的Bundle对象
             */
            public Bundle getBundle() {
                return bundle;
            }
        }
    }

    /**
     * 消息处理器
     * <p>
     * 负责管理已处理消息的ID集合，防止重复处理相同的消息。
     * 使用线程安全的数据结构，支持多线程并发访问。
     * 维护一个固定大小的已处理消息ID队列。
     */
    public static class MessageProcessor {
        // 单例实例，使用volatile确保线程安全
        private static volatile MessageProcessor instance;
        // 已处理消息ID的线程安全集合，用于防止重复处理
        private final ConcurrentLinkedQueue<String> processedIds = new ConcurrentLinkedQueue<>();

        /**
         * 私有构造函数，防止外部直接实例化
         */
        private MessageProcessor() {
        }

        /**
         * 获取MessageProcessor单例实例
         * 使用双重检查锁定模式确保线程安全
         *
         * @return MessageProcessor实例
         */
        public static MessageProcessor getInstance() {
            if (instance == null) {
                synchronized (MessageProcessor.class) {
                    if (instance == null) {
                        instance = new MessageProcessor();
                    }
                }
            }
            return instance;
        }

        /**
         * 检查消息是否已经被处理过
         * 如果消息未被处理，会将其ID添加到已处理集合中
         *
         * @param bundle 包含消息ID和RunId的数据包
         * @return true表示消息已被处理过，false表示消息未被处理过
         */
        public boolean isAlreadyProcessed(Bundle bundle) {
            // Check and insert happen under one lock, so of two threads with the same key only one
            // gets false. The key joins run and message id; for example, run 3 and message 17 give
            // "3_17".
            if (bundle != null) {
                // 从bundle中提取消息ID和RunId
                long msgId = MessengerHelper.getMessageId(bundle);
                long runId = MessengerHelper.getRunId(bundle);
                Logger2.debug("MessageProcessor", "isMessageProcessed Message " + msgId + " from run " + runId);
                // Bundles missing either id are never recorded and always count as new.
                if (msgId != -1 && runId != -1) {
                    // 检查该消息是否已经被处理
                        String key = runId + "_" + msgId;
                    synchronized (this) {
                    if (processedIds.contains(key)) {
                        Logger2.debug("MessageProcessor", "Message " + msgId + " from run " + runId + " has been processed before");
                        return true;
                    } else {
                        // 将该消息ID标记为"已处理"
                        synchronized (this) {
                            // 控制processedIds的大小
                            if (processedIds.size() >= 1000) {
                                processedIds.poll();
                            }

                            processedIds.offer(key);
                        }
                    }
                    }
                }
            }
            return false;
        }
    }

    /**
     * MessageId / RunId 生成类，运行ID用于标识应用实例的运行期次
     * <p>
     * 提供线程安全的消息ID和运行ID生成功能。
     * 使用原子操作保证多线程环境下的ID生成安全性。
     */
    public static class RunIdGenerator {

        /**
         * The generator is a per-process singleton; its runId is fixed when it is created.
         */
        private static volatile RunIdGenerator sInstance;
        // 消息ID计数器，使用原子操作保证线程安全
        private final AtomicLong messageIdCounter = new AtomicLong(0);
        // 运行ID标识当前应用实例的运行期次
        private long runId;

        private RunIdGenerator(Context context) {
            // A null context is rejected because loadRunId needs it for SharedPreferences.
            if (context == null) {
                throw new IllegalArgumentException("context cannot be null");
            }

            this.runId = loadRunId(context);
        }

        /**
         * 获取运行隔离ID计算器实例
         * 使用双重检查锁定模式确保线程安全的单例
         */
        public static RunIdGenerator getInstance(Context context) {
            // The context is used only on the first call; later calls ignore it and return the
            // existing instance.
            if (sInstance == null) {
                synchronized (RunIdGenerator.class) {
                    if (sInstance == null) {
                        sInstance = new RunIdGenerator(context);
                    }
                }
            }
            return sInstance;
        }

        /**
         * 从SharedPreferences加载运行ID
         *
         * @param context 应用上下文
         * @return 新的运行ID
         */
        private long loadRunId(Context context) {
            SharedPreferences preferences = context.getSharedPreferences("cn.jiguang.helper.jpush_messenger", Context.MODE_PRIVATE);
            // Starts at 1 when nothing is stored. Past Integer.MAX_VALUE it wraps to 0; for
            // example, a stored 2147483647 gives 2147483648, which is saved as 0. A run id of 0 is
            // still valid because only -1 means absent.
            long newRunId = preferences.getLong("run_id", 0) + 1;
            if (newRunId > Integer.MAX_VALUE) {
                newRunId = 0;
            }
            // commit writes synchronously, so the new run id is saved before any message carries
            // it.
            preferences.edit().putLong("run_id", newRunId).commit();
            return newRunId;
        }

        /**
         * 生成下一个消息ID
         * <p>
         * 使用原子操作确保线程安全，自动处理溢出情况。
         * 当接近Long最大值时，会将计数器重置为100后继续生成。
         */
        public synchronized long nextMessageId() {
            // The counter starts at 0, so the first id is 1.
            long id = messageIdCounter.incrementAndGet();

            // 检查是否接近Long最大值，防止溢出
            if (id >= (Long.MAX_VALUE - 1000)) {
                messageIdCounter.set(100);
                id = messageIdCounter.incrementAndGet();
            }

            return id;
        }

        /**
         * 为消息附加ID信息
         * <p>
         * 如果传入的bundle为null，会创建一个新的Bundle。
         *
         * @param bundle 要附加ID信息的Bundle，如果为null则创建新的
         * @return 包含ID信息的Bundle
         */
        public Bundle attachIds(Bundle bundle) {
            if (bundle == null) {
                bundle = new Bundle();
            }

            // Every call takes a fresh id, so tagging the same Bundle twice overwrites its earlier
            // message id.
            long msgId = nextMessageId();
            bundle.putLong(MESSAGE_ID_KEY, msgId);

            bundle.putLong(RUN_ID_KEY, runId);

            return bundle;
        }
    }
}
