/*
 * Keeps one RemoteEquipment per host for devices found on the network and drops those no longer
 * seen. init must run before getInstance. The constructor starts a watchdog that removes equipment
 * idle for over a minute. onDeviceFound and the watchdog both lock the equipments map, so each
 * check-then-change step is atomic.
 */
package com.dallevex.cast.control.install;

import android.app.Application;

import com.dallevex.cast.control.Device;
import com.dallevex.cast.control.DeviceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 远程设备管理者
 */
public class EquipmentManager {
    public static final String TAG = "EquipmentManager";

    public volatile static EquipmentManager instance;
    public final Application application;
    public final OkHttpClient httpClient;
    /**
     * Checked in insertion order, and every matcher that matches is applied, not only the first;
     * the catch-all UnKnowMatcher therefore goes last.
     */
    public static final List<EquipmentMatcher> matchers = new ArrayList<>();
    /**
     * Keyed by the host from DeviceUtil.extractHost.
     */
    public final ConcurrentHashMap<String, RemoteEquipment> equipments = new ConcurrentHashMap<>();


    //添加更多的匹配器
    static {
        matchers.add(new EquipmentMatcher.XiaomiMatcher());
        matchers.add(new EquipmentMatcher.WhaleyMatcher());
        //未知
        matchers.add(new EquipmentMatcher.UnKnowMatcher());
    }

    public EquipmentManager(Application context, OkHttpClient httpClient) {
        this.application = context;
        this.httpClient = httpClient;
        startWatchdog();
    }

    /**
     * Synchronized and null-checked, so later calls keep the first instance and its client.
     */
    public static synchronized void init(Application context) {
        if (instance == null) {
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false)
                    .build();
            instance = new EquipmentManager(context, httpClient);
        }
    }

    public static EquipmentManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("未初始化");
        }
        return instance;
    }

    public List<RemoteEquipment> getEquipmentList() {
        return new ArrayList<>(equipments.values());
    }

    public final void startWatchdog() {
        //看门狗
        Thread mEquipmentGuardThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs for the life of the process; an interrupt is only printed and the loop goes
                // on.
                while (true) {
                    try {
                        Thread.sleep(1000 * 10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    synchronized (equipments) {
                        // Expired keys are collected first and removed after the scan. isExpired
                        // also recomputes each equipment's alive flag, so this 10-second pass
                        // refreshes it.
                        List<String> keys = new ArrayList<>();
                        for (String key : equipments.keySet()) {
                            RemoteEquipment equipment = equipments.get(key);
                            if (equipment.isExpired()) {
                                keys.add(key);
                            }
                        }
                        new StringBuilder().append("mRemoteEquipments remove = ").append(keys.toString());
                        for (String key : keys) {
                            equipments.remove(key);
                        }
                    }

                }
            }
        });
        mEquipmentGuardThread.setName("equipment_watch_dog_thread");
        mEquipmentGuardThread.start();
    }

    public void onDeviceFound(Device device) {
        for (EquipmentMatcher matcher : matchers) {
            synchronized (equipments) {
                // Example: a Xiaomi device at a new host gets a XiaomiTv from the first matcher.
                // UnKnowMatcher then matches because it finds that entry with the same location,
                // but the loop below only marks the entry active, so nothing replaces it.
                if (matcher.matches(equipments.values(), device)) {
                    boolean isAlive = false;
                    //同一个设备
                    for (RemoteEquipment equipment : equipments.values()) {
                        // A location already held anywhere in the map is the same device, so only
                        // its activity time is refreshed.
                        if (equipment.getLocation().equals(device.getLocation())) {
                            equipment.markActive();
                            isAlive = true;
                            break;
                        }
                    }
                    if (!isAlive) {
                        //同IP地址的设备，以最新的为准
                        String host = DeviceUtil.extractHost(device);
                        // A different location on a host that is already held replaces the old
                        // equipment, which is disposed first.
                        if (equipments.containsKey(host)) {
                            equipments.get(host).dispose();
                        }
                        equipments.put(host, matcher.createEquipment(application, device, httpClient));
                    }
                }
            }
        }
    }
}
