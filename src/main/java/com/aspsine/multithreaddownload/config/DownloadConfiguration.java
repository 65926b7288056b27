/*
 * Holds the settings the download module runs with: thread pool sizes and keep-alive time, thread
 * factory, connection manager, database manager, thread-count adapter, debug flag and logger.
 * Instances come only from Builder.build, which starts from defaults derived from the processor
 * count and checks the pool sizes before copying every builder field into the configuration. The
 * null-checked builder setters keep the default connection manager or logger when given null;
 * other defaults are replaced by assigning the builder's public fields directly. The getters
 * return the stored fields as they are.
 */
package com.aspsine.multithreaddownload.config;

import com.aspsine.multithreaddownload.config.connect.ConnectManager;
import com.aspsine.multithreaddownload.config.connect.HttpURLConnectionManager;
import com.aspsine.multithreaddownload.db.DataBaseManager;
import com.aspsine.multithreaddownload.db.DefaultDataBaseManager;
import com.aspsine.multithreaddownload.util.PriorityThreadFactory;

import java.util.concurrent.ThreadFactory;

/**
 * 下载模块配置类
 */
public class DownloadConfiguration {

    /**
     * 核心线程池大小
     */
    public int corePoolSize;

    /**
     * 最大线程池大小
     */
    public int maximumPoolSize;

    /**
     * 线程存活时间
     */
    public long keepAliveTime;

    /**
     * 线程工厂
     */
    public ThreadFactory threadFactory;

    /**
     * @see ConnectManager
     */
    public ConnectManager connectManager;

    /**
     * @see DataBaseManager
     */
    public DataBaseManager dataBaseManager;

    /**
     * @see DownloadThreadCountAdapter
     */
    public DownloadThreadCountAdapter threadCountAdapter;

    /**
     * DEBUG 模式
     */
    public boolean debug;

    /**
     * Logger
     */
    public ILogger logger;

    public ConnectManager getConnectManager() {
        return connectManager;
    }

    public DataBaseManager getDataBaseManager() {
        return dataBaseManager;
    }

    public int getCorePoolSize() {
        return corePoolSize;
    }

    public long getKeepAliveTime() {
        return keepAliveTime;
    }

    public int getMaximumPoolSize() {
        return maximumPoolSize;
    }

    public DownloadThreadCountAdapter getThreadCountAdapter() {
        return threadCountAdapter;
    }

    public ThreadFactory getThreadFactory() {
        return threadFactory;
    }

    public ILogger getLogger() {
        return logger;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Private, so Builder.build is the only way to create a configuration and the pool-size check
     * cannot be skipped.
     */
    private DownloadConfiguration(int corePoolSize, int maximumPoolSize, long keepAliveTime, ThreadFactory threadFactory, ConnectManager connectManager, DownloadThreadCountAdapter threadCountAdapter, DataBaseManager dataBaseManager, boolean debug, ILogger logger) {
        this.corePoolSize = corePoolSize;
        this.maximumPoolSize = maximumPoolSize;
        this.keepAliveTime = keepAliveTime;
        this.threadFactory = threadFactory;
        this.connectManager = connectManager;
        this.threadCountAdapter = threadCountAdapter;
        this.dataBaseManager = dataBaseManager;
        this.debug = debug;
        this.logger = logger;
    }

    /**
     * Every default is set when the builder is constructed, so a new Builder creates its own
     * connection manager, thread factory, database manager, adapter and logger even if they are
     * later replaced.
     */
    public static class Builder {

        /**
         * The processor count is read once, when the class loads. With 8 processors the core size
         * is max(2, min(7, 4)) = 4 and the maximum is 8 * 2 + 1 = 17; with 1 processor the core
         * size is max(2, min(0, 4)) = 2 and the maximum is 3.
         */
        public static final int processorCount = Runtime.getRuntime().availableProcessors();

        /**
         * 默认核心线程池大小
         */
        public int corePoolSize = Math.max(2, Math.min(processorCount - 1, 4));//2 到 4 之间

        /**
         * 默认最大线程池大小：2 * CPU处理器数目 + 1
         */
        public int maximumPoolSize = processorCount * 2 + 1;

        /**
         * 默认线程存活时间
         */
        public long keepAliveTime = 30L;

        /**
         * 默认下载线程工厂
         */
        public ThreadFactory threadFactory = new PriorityThreadFactory(android.os.Process.THREAD_PRIORITY_BACKGROUND, "download");

        /**
         * 默认连接管理类
         */
        public ConnectManager connectManager = new HttpURLConnectionManager();

        /**
         * 默认下载线程数适配类
         */
        public DownloadThreadCountAdapter threadCountAdapter = new DefaultDownloadThreadCountAdapter();

        /**
         * 默认数据库管理类
         */
        public DataBaseManager dataBaseManager = new DefaultDataBaseManager();

        /**
         * DEBUG 模式
         */
        public boolean debug = false;

        /**
         * Defaults to the logger that prints only errors.
         */
        public ILogger logger = new DefaultLogger();

        public DownloadConfiguration build() {
            // Equal sizes pass; only a core size above the maximum is rejected, and the exception
            // is thrown before any configuration is created.
            if (corePoolSize > maximumPoolSize) {
                throw new IllegalArgumentException("downloadCorePoolSize must < downloadMaximumPoolSize");
            }

            return new DownloadConfiguration(
                    corePoolSize,
                    maximumPoolSize,
                    keepAliveTime,
                    threadFactory,
                    connectManager,
                    threadCountAdapter,
                    dataBaseManager,
                    debug,
                    logger
            );
        }

        public Builder setConnectManager(ConnectManager connectManager) {
            // A null argument leaves the default HttpURLConnectionManager in place rather than
            // clearing it.
            if (connectManager == null) {
                return this;
            }
            this.connectManager = connectManager;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setLogger(ILogger logger){
            // As with the connection manager, null keeps the current logger.
            if(logger == null){
                return this;
            }
            this.logger = logger;
            return this;
        }

    }
}
