package com.dallevex.data;

import java.util.ArrayList;

/**
 * One monitor metric as the MTP SDKs hand it to {@link com.dallevex.mtp.api.MonitorApi}: a name, a
 * time stamp, string dimensions, numeric fields and extra log entries.
 */
public class MonitorReqData {
    public String sMetricName = "";
    public long iTS = System.currentTimeMillis();
    public ArrayList<DimensionWrapper> vDimension = new ArrayList<>();
    public ArrayList<FieldWrapper> vField = new ArrayList<>();
    public ArrayList<DimensionWrapper> vExLog = new ArrayList<>();

    public static class DimensionWrapper {
        public String sName;
        public String sValue;

        public DimensionWrapper(String sName, String sValue) {
            this.sName = sName;
            this.sValue = sValue;
        }
    }

    public static class FieldWrapper {
        public String sName;
        public double fValue;

        public FieldWrapper(String sName, double fValue) {
            this.sName = sName;
            this.fValue = fValue;
        }
    }
}
