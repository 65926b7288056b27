/*
 * Static helper that returns a LifecycleRegistryOwner's Lifecycle by asking the owner itself,
 * adding no behaviour.
 */
package app.defaults;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public final class LifecycleRegistryOwnerDefaults {

    @NonNull
    public static Lifecycle getLifecycle(LifecycleRegistryOwner owner) {
        return owner.getLifecycle();
    }
}
