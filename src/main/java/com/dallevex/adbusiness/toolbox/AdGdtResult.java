package com.dallevex.adbusiness.toolbox;

import java.io.Serializable;

/**
 * data's type must stay Serializable or serializing this object fails.
 */
public class AdGdtResult implements Serializable {

    public int code;
    public String msg;
    public AdGdtUrl data;
}
