package com.dallevex.cast.control;

public class DeviceUtil {

    public static String extractHost(Device device){
        int start = device.getLocation().indexOf("//")+2;
        int end = device.getLocation().indexOf(":",start);
        if (end < 0) end = device.getLocation().indexOf("/",start);
        if (end < 0) end = device.getLocation().length();
        return device.getLocation().substring(start,end);
    }
}
