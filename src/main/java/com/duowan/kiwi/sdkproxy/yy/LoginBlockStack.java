/*
 * Holds deferred runnables under the object's lock and later runs them all on the calling thread.
 * flush2 pops the stack, so tasks run last-in first-out: enqueue A then B, and flush2 runs B
 * before A.
 */
package com.duowan.kiwi.sdkproxy.yy;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

import java.util.Stack;

public class LoginBlockStack {
    public final Stack<Operation> operations = new Stack<Operation>();

    public synchronized void flush2(){
        KLog.info("LoginBlockStack", "flush() called with: push = [" + FP.size(operations) + "]");
        while (!operations.isEmpty()){
            Operation.getRunnable(operations.pop()).run();
        }
    }

    public synchronized void enqueue(Runnable runnable){
        operations.push(new Operation(runnable));
    }

    public class Operation {
        public final Runnable runnable;

        public Operation(Runnable r){
            runnable = r;
        }

        public static Runnable getRunnable(Operation operation) {
            return operation.runnable;
        }
    }
}
