/*
 * Runnable that holds one message from construction and hands it to FigApplicationProxy$2.c when
 * run, so the call is deferred to whatever executes the runnable.
 */
package app.defaults;

import com.dallevex.fig.FigApplicationProxy$2;

/**
 * Runnable that passes its message to FigApplicationProxy$2.
 */
    public final class FigLogRunnable implements Runnable {

        public final String message;

        public FigLogRunnable(String message) {
            this.message = message;
        }

        @Override
        public final void run() {
            FigApplicationProxy$2.c(this.message);
            throw null;
        }
}
