package com.dallevex.statistics.core;

/**
 * What the app reports under: the product id (pro), the channel it was installed from (from), the
 * app version (ver) and the data type (dty). Each report carries them as common fields.
 */
public class StatisticsOption {
    public final String pro;
    public final String from;
    public final String ver;
    public final String dty;

    public StatisticsOption(String pro) {
        this(pro, null, null, null);
    }

    public StatisticsOption(String pro, String from, String ver, String dty) {
        this.pro = pro;
        this.from = from;
        this.ver = ver;
        this.dty = dty;
    }
}
