package com.dallevex.adbusiness.toolbox;

import java.io.Serializable;

/**
 * Plain name/value pair; no serialVersionUID, so field changes affect compatibility.
 */
public class AdResult implements Serializable {

    public String name;
    public String value;
}
