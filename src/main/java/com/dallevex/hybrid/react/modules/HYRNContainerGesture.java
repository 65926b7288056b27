/*
 * Offers JavaScript, under the name "ContainerGesture", a method that posts a
 * ContainerGestureEvent with the given disable flag on the default EventBus.
 */
package com.dallevex.hybrid.react.modules;

import androidx.annotation.NonNull;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.dallevex.hybrid.react.core.ReactInstanceManagerBaseJavaModule;
import com.dallevex.hybrid.react.event.ContainerGestureEvent;

import de.greenrobot.event.EventBus;

public class HYRNContainerGesture extends ReactInstanceManagerBaseJavaModule {

    public HYRNContainerGesture(@NonNull ReactApplicationContext reactContext, @NonNull ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @NonNull
    @Override
    public String getName() {
        return "ContainerGesture";
    }

    @ReactMethod
    public void disableContainerGesture(boolean disable) {
        ReactInstanceManager reactInstanceManager = getReactInstanceManager();
        // The instance manager's toString value serves as the key for the sending React instance;
        // it is null when no manager is attached.
        String instanceKey = reactInstanceManager == null ? null : reactInstanceManager.toString();
        EventBus.getDefault().post(new ContainerGestureEvent(instanceKey, disable));
    }

}
