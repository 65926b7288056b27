/*
 * Runnable that holds a message and a throwable from construction and passes both to
 * FigApplicationProxy$2.d when run, so the call can be deferred to whatever executes it.
 */
package app.defaults;

import com.dallevex.fig.FigApplicationProxy$2;

/**
 * Runnable that passes its message and throwable to FigApplicationProxy$2.
 */
    public final class FigErrorLogRunnable implements Runnable {

        public final String message;
        public final Throwable cause;

        public FigErrorLogRunnable(String msg, Throwable th) {
            this.message = msg;
            this.cause = th;
        }

        @Override
        public final void run() {
            FigApplicationProxy$2.d(this.message, this.cause);
            throw null;
        }
}
