/*
 * Shows content on virtual displays that draw into surfaces handed in by callers, keeping one
 * entry per model id in surfaceWrappers. The first prepare for an id creates a VirtualDisplay on
 * model.surface, opens an HPresentation on it and stores both in a wrapper; a later prepare for
 * the same id moves the display to the new surface, pushes the bundle and shows the presentation
 * again. createBridge returns a binder stub whose calls go through the singleton to prepare, touch
 * dispatch and the bundle and callback methods, mostly by posting to mainHandler. setContext must
 * run before a bridged prepare, since dispatchPrepare passes the stored context and prepare does
 * nothing when it is null.
 */
package com.dallevex.sm.presentation;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.view.Display;
import android.view.MotionEvent;

import com.dallevex.sm.bridge.HPresentationBridge;
import com.dallevex.sm.bridge.IPresentationBridgeCallback;
import com.dallevex.sm.config.ApiDelegate;
import com.dallevex.sm.model.HSurfaceModel;
import com.dallevex.sm.model.HSurfaceModelWrapper;
import com.dallevex.sm.util.Singleton;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class HRemotePresentationManager {

    /**
     * Lazily held shared manager; create only builds a new instance, and getInstance returns
     * whatever sInstance.get() yields.
     */
    public static final Singleton<HRemotePresentationManager> sInstance
            = new Singleton<HRemotePresentationManager>() {

        @Override
        public HRemotePresentationManager create() {
            return new HRemotePresentationManager();
        }
    };

    /**
     * Read only by dispatchPrepare; stays null until setContext, and while null every bridged
     * prepare is dropped.
     */
    public Context context;
    /**
     * Keyed by model.id with one wrapper per id; getBundle reads it on the calling binder thread
     * while the posted calls write it on the main thread, so it must tolerate concurrent access.
     */
    public Map<String, HSurfaceModelWrapper> surfaceWrappers = new ConcurrentHashMap<>();

    /**
     * Bound to the main looper, so the presentation work posted from binder threads runs on the UI
     * thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * These static forwarders let the anonymous stub reach the instance methods of the manager
     * passed to them, which the stub always takes from getInstance().
     */
    public static Handler getMainHandler(HRemotePresentationManager manager) {
        return manager.mainHandler;
    }

    public static void handleUpdateBundle(HRemotePresentationManager manager, HSurfaceModel model) {
        manager.updateBundle(model);
    }

    public static Bundle fetchBundle(HRemotePresentationManager manager, HSurfaceModel model) {
        return manager.getBundle(model);
    }

    public static void registerCallbackFor(HRemotePresentationManager manager, HSurfaceModel model,
            IPresentationBridgeCallback callback) {
        manager.registerCallback(model, callback);
    }

    public static HRemotePresentationManager getInstance() {
        return sInstance.get();
    }

    public void prepare(HSurfaceModel model, Context context) {
        if (context == null) {
            return;
        }

        // No wrapper yet for this id means the display and presentation must be built from
        // scratch.
        if (surfaceWrappers.get(model.id) == null) {
            DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            if (displayManager == null) {
                return;
            }

            ApiDelegate.getInstance().getLogger().error("HLocalPresentationManager", "prepare" + model);

            // Uses the device's dpi so content on the virtual display is laid out at the same
            // density as the real screen.
            int density = context.getResources().getDisplayMetrics().densityDpi;
            // Sized by model.width and model.height and rendering into model.surface; a flags
            // value of 0 asks for none of the optional display flags.
            VirtualDisplay virtualDisplay
                    = displayManager.createVirtualDisplay(model.surface + "hservice-vd", model.width, model.height,
                    density, model.surface, 0);
            // The display list only feeds the log line below.
            Display[] displays = displayManager.getDisplays();
            ApiDelegate.getInstance().getLogger().debug("HLocalPresentationManager", "displays:" + displays.length);

            HPresentation hPresentation
                    = new HPresentation(context, virtualDisplay.getDisplay(), model.contentType, model.bundle);
            hPresentation.show();

            // Stored only after show(), so every later prepare with the same id takes the update
            // branch.
            surfaceWrappers.put(model.id, new HSurfaceModelWrapper(model, virtualDisplay, hPresentation));
        } else {
            ApiDelegate.getInstance().getLogger().debug("HLocalPresentationManager", "prepare");

            // VirtualDisplay.setSurface exists from API 20; below that the display keeps its first
            // surface while the bundle update and show still run.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                surfaceWrappers.get(model.id)
                        .getVirtualDisplay().setSurface(model.surface);
            }

            surfaceWrappers.get(model.id)
                    .getPresentation().updateBundle(model.bundle);

            surfaceWrappers.get(model.id)
                    .getPresentation().show();
        }
    }

    /**
     * Runs on the main thread when posted by the bridge and uses the context set through
     * setContext.
     */
    public void dispatchPrepare(HSurfaceModel model) {
        ApiDelegate.getInstance().getLogger().error("HRemote", "dispatchOnPrepare");
        prepare(model, context);
    }

    /**
     * Returns false for a null model, an unknown id or a wrapper without a presentation; otherwise
     * returns whatever the presentation's own touch dispatch reports.
     */
    public boolean dispatchTouch(HSurfaceModel model, MotionEvent event) {
        if (model == null
                || surfaceWrappers.get(model.id) == null
                || surfaceWrappers.get(model.id).getPresentation() == null) {
            return false;
        }

        return surfaceWrappers.get(model.id).getPresentation().dispatchTouchEvent(event);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * updateBundle, registerCallback and prepare are posted to the main thread and return before
     * they run. A getBundle sent right after them can still find no entry; dispatchTouchEvent
     * runs on the main thread and waits there for its result, so it comes after them.
     * Every call goes to the singleton, not to the manager that built this bridge.
     */
    public IBinder createBridge() {
        return new HPresentationBridge.Stub() {
            @Override
            public void updateBundle(final HSurfaceModel model) throws RemoteException {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleUpdateBundle(HRemotePresentationManager.getInstance(), model);
                    }
                });
            }

            @Override
            public Bundle getBundle(HSurfaceModel model) throws RemoteException {
                return fetchBundle(HRemotePresentationManager.getInstance(), model);
            }

            @Override
            public void registerCallback(final HSurfaceModel model, final IPresentationBridgeCallback callback) throws RemoteException {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        registerCallbackFor(HRemotePresentationManager.getInstance(), model, callback);
                    }
                });
            }

            @Override
            public void prepare(final HSurfaceModel model) throws RemoteException {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        HRemotePresentationManager.getInstance().dispatchPrepare(model);
                    }
                });
            }

            @Override
            public boolean dispatchTouchEvent(final HSurfaceModel model, final MotionEvent event) throws RemoteException {
                // Already on the main thread, so the call runs directly; posting and then waiting
                // here would block the looper that has to run the task, and it would never finish.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    return HRemotePresentationManager.getInstance().dispatchTouch(model, event);
                }
                // Wrapping the call in a FutureTask lets the binder thread block in get() until
                // the main thread has run it and then hand back its boolean.
                FutureTask<Boolean> task = new FutureTask<>(new Callable<Boolean>() {
                    @Override
                    public Boolean call() {
                        return HRemotePresentationManager.getInstance().dispatchTouch(model, event);
                    }
                });
                mainHandler.post(task);
                try {
                    return task.get();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag for the caller and reports the touch as
                    // unhandled.
                    Thread.currentThread().interrupt();
                    return false;
                } catch (ExecutionException e) {
                    // An exception thrown inside dispatchTouch reaches here and is reported as an
                    // unhandled touch.
                    return false;
                }
            }
        };
    }

    /**
     * model must not be null, since model.id is read first; an id without a wrapper is ignored.
     */
    public final void updateBundle(HSurfaceModel model) {
        if (surfaceWrappers.get(model.id) != null) {
            surfaceWrappers.get(model.id).getPresentation().updateBundle(model.bundle);
        }
    }

    /**
     * Returns null when no wrapper exists for the id, otherwise the bundle held by the
     * presentation.
     */
    public final Bundle getBundle(HSurfaceModel model) {
        Bundle bundle = null;
        if (surfaceWrappers.get(model.id) != null) {
            bundle = surfaceWrappers.get(model.id).getPresentation().getBuddle();
        }

        return bundle;
    }

    /**
     * Because prepare and registerCallback both post to the same main handler, a registerCallback
     * posted after prepare runs after it and finds the entry; one that runs first is silently
     * dropped.
     */
    public final void registerCallback(HSurfaceModel model, IPresentationBridgeCallback callback) {
        if (surfaceWrappers.get(model.id) != null) {
            surfaceWrappers.get(model.id).getPresentation().registCallback(callback);
        }
    }
}
