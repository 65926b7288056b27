/*
 * Checks that HySignalListener's push path reads the cast dispatcher's registered uris while it
 * holds the container's monitor. The test swaps in a map whose containsKey asserts the lock is
 * held. It registers a watcher for uri 7, then pushes a message with uri 7, which must reach the
 * watcher once.
 */
package com.dallevex.mtp.push.hychannellistener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HySignalListenerTest {

    /** A push reads the registered uris under the container's lock, as register and unregister change them. */
    @Test
    public void aPushReadsTheRegisteredUrisUnderTheContainersLock() {
        HySignalListener listener = new HySignalListener();
        DispatcherContainer<IPushWatcher, Integer, Class<? extends JceStruct>> container = listener.mCastDispatcher;
        // The replacement map is put in after construction, so the lock check runs on the lookups
        // made by regCastProto and onPush.
        container.extras = new HashMap<Integer, Class<? extends JceStruct>>() {
            @Override
            public boolean containsKey(Object key) {
                assertTrue("read outside the lock", Thread.holdsLock(container));
                return super.containsKey(key);
            }
        };
        List<Integer> received = new ArrayList<>();
        listener.regCastProto((uri, entity) -> received.add(uri), 7, null);

        listener.onPush(new NSLongLinkApi.HySignalMessage(7, "", new byte[0]));

        // One delivery shows that the uri lookup inside onPush found the registration.
        assertEquals(1, received.size());
    }
}
