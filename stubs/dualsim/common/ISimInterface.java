/*
 * Stand-in for the operator dual-SIM SDK's dualsim.common.ISimInterface (no registry serves this
 * SDK): the SIM cards' view that the SDK gives for a supported phone.
 */
package dualsim.common;

import android.content.Context;

import java.util.List;

public interface ISimInterface {
    /** Whether the SDK supports this phone's dual-SIM layer. */
    boolean isAdapter();

    String getGuid();

    List<Integer> getAvailableSimPosList(Context context);

    String getIMSI(int simPos, Context context);

    /** The slot carrying mobile data, or a negative number when none does. */
    int getActiveDataTrafficSimID(Context context);
}
