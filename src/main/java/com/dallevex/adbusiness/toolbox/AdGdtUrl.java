/*
 * Serializable holder pairing a click id string with a destination link string.
 */
package com.dallevex.adbusiness.toolbox;

import java.io.Serializable;

public class AdGdtUrl implements Serializable {

    public String clickId;
    public String dstLink;


}
