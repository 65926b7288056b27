/*
 * Holds one discovered device's description fields, runtime bookkeeping (status, last-seen time,
 * signal level, retry count, an OkHttp Call) and its list of services. The service list is guarded
 * by locking on the list itself.
 */
package com.dallevex.cast.control;

import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

public class Device {
    public String name;
    public String manufacturer;
    public String uuid;
    public String location;
    public String model;
    public volatile int status = 0;
    public long lastSeen;
    public int signalLevel = 0;
    public int retryCount = 0;
    public Call call;

    public boolean selected = false;

    /**
     * Both addService and findService lock on this list; any other code that touches it should do
     * the same.
     */
    public List<Service> services = new LinkedList<Service>();

    public void addService(Service service) {
        if (service != null) synchronized (services) {
            services.add(service);
        }
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public Service findService(String qServiceId) {
        synchronized (services) {
            for (Service s : services) {
                // The first service whose serviceId matches ignoring case is returned, and null if
                // none matches. qServiceId must be non-null because it is the receiver of the
                // comparison.
                if (qServiceId.equalsIgnoreCase(s.serviceId)) {
                    return s;
                }
            }
            return null;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    @Override
    public String toString() {
        return name;
    }
}
