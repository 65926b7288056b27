package com.duowan.kiwi.base.transmit.base;

/**
 * Holds the settings of the network tests (see {@link NetworkTest}); the guid that a test run is
 * reported under is set from TransmitService.
 */
public class NetworkTestModule {

    private static final NetworkTestModule INSTANCE = new NetworkTestModule();

    private volatile String guid;

    public static NetworkTestModule getInstance() {
        return INSTANCE;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }
}
