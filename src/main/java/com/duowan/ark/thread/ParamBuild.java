/*
 * Holds pool sizing defaults; processorCount is read once from the runtime when the class loads.
 */
package com.duowan.ark.thread;

public class ParamBuild {

    public static final int processorCount = Runtime.getRuntime().availableProcessors();

    public static class Params {
    }

    /**
     * Example: on a machine with four processors the default core size is 5.
     */
    private int corePoolSize = processorCount + 1;
    private int maxPoolSize = Integer.MAX_VALUE;
    private String threadName = null;
    private int queueCapacity = 10;
    private boolean allowCoreThreadTimeout = true;

}
