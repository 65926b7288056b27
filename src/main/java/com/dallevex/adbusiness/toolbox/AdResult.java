package com.dallevex.adbusiness.toolbox;

import java.io.Serializable;

/**
 * Platform result code and message text; no serialVersionUID, so field changes affect compatibility.
 */
public class AdResult implements Serializable {

    public String code;
    public String data;
}
