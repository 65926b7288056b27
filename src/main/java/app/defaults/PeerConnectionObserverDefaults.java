/*
 * Empty static bodies for four PeerConnection.Observer callbacks marked as called from native
 * code. Each takes the observer plus the event argument and ignores both.
 */
package app.defaults;

import org.hmwebrtc.CalledByNative;
import org.hmwebrtc.CandidatePairChangeEvent;
import org.hmwebrtc.PeerConnection;
import org.hmwebrtc.RtpTransceiver;

/**
 * Default method implementations for PeerConnection.Observer.
 */
public final class PeerConnectionObserverDefaults {

    /**
     * Connection-state changes are dropped here, so an observer relying on this body sees no state
     * updates.
     */
    @CalledByNative("Observer")
    public static void onConnectionChange(PeerConnection.Observer observer,
                PeerConnection.PeerConnectionState newState) {
    }

    @CalledByNative("Observer")
    public static void onStandardizedIceConnectionChange(PeerConnection.Observer observer,
                PeerConnection.IceConnectionState newState) {
    }

    @CalledByNative("Observer")
    public static void onSelectedCandidatePairChanged(PeerConnection.Observer observer,
                CandidatePairChangeEvent event) {
    }

    @CalledByNative("Observer")
    public static void onTrack(PeerConnection.Observer observer, RtpTransceiver transceiver) {
    }
}
