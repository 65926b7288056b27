/*
 * Holds one priority's tasks in order, head first. Tasks insert and remove themselves through
 * getTasks, and takeTask weights the queue by its priority value.
 */
package com.dallevex.mtp.push.ark.httpservice;

import java.util.ArrayList;

public class YyTaskQueue {

    private ArrayList<YyHttpTaskBase> tasks = null;
    private YyHttpRequestWrapper.YyHttpRequestPriority priority = null;

    public YyTaskQueue(YyHttpRequestWrapper.YyHttpRequestPriority priority) {
        this.priority = priority;
        this.tasks = new ArrayList<YyHttpTaskBase>(8);
    }

    YyHttpRequestWrapper.YyHttpRequestPriority getPriority() {
        return priority;
    }

    ArrayList<YyHttpTaskBase> getTasks() {
        return this.tasks;
    }
}
