/*
 * Stand-in for the operator dual-SIM SDK's entry, pelmelix.common.TMDUALSDKContext (no registry
 * serves this SDK; the parts of it in src/main/java/pelmelix are the app's copy). The real SDK
 * talks to the phone's dual-SIM layer and the operator's card service; that device/operator
 * service is not rebuilt. init accepts the app's context, config and system delegate and answers
 * that the SDK is ready; the SIM side (dualsim.common.DualSimManager) then reports a device the SDK
 * doesn't support, so the app finds no free-flow card.
 */
package pelmelix.common;

import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

import pelmelix.common.dual.ITMSApplicaionConfig;

public final class TMDUALSDKContext {

    /** What the SDK asks of the host app: its installed packages, and posting a notification. */
    public interface SystemInterfaceDelegate {
        List<PackageInfo> getInstalledPackages(int flags);

        void notify(int id, Notification notification);
    }

    private TMDUALSDKContext() {
    }

    public static void setPELMELIXLogEnable(boolean enable) {
    }

    public static void setAutoConnectionSwitch(boolean on) {
    }

    /** Returns true: the SDK is ready, with no device service behind it. */
    public static boolean init(Context context, ITMSApplicaionConfig config, SystemInterfaceDelegate delegate) {
        return true;
    }
}
