/*
 * Data holder for one device service's id, type, version and URLs.
 */
package com.dallevex.cast.control;

public class Service {
    public String serviceId;
    public String description;
    public String scpdUrl;
    public String controlUrl;
    public String eventUrl;
    public String serviceType;
    public int version;
}
