/*
 * Stand-in for the operator dual-SIM SDK's dualsim.common.DualSimManager (no registry serves this
 * SDK). The real one reads SIM slots through the phone maker's dual-SIM layer and the operator's
 * service, which is not rebuilt: this phone counts as one the SDK doesn't support, with no SIM
 * slot, no data SIM and no IMSI, so the app finds no free-flow card.
 */
package dualsim.common;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public final class DualSimManager implements ISimInterface {

    private static DualSimManager sInstance;

    private DualSimManager() {
    }

    public static synchronized ISimInterface getSinglgInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DualSimManager();
        }
        return sInstance;
    }

    @Override
    public boolean isAdapter() {
        return false;
    }

    @Override
    public String getGuid() {
        return "";
    }

    @Override
    public List<Integer> getAvailableSimPosList(Context context) {
        return Collections.emptyList();
    }

    @Override
    public String getIMSI(int simPos, Context context) {
        return null;
    }

    @Override
    public int getActiveDataTrafficSimID(Context context) {
        return -1;
    }
}
