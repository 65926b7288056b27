package com.dallevex.adbusiness.toolbox;

import java.io.Serializable;

/**
 * url's type must stay Serializable or serializing this object fails.
 */
public class AdGdtResult implements Serializable {

    public int code;
    public String message;
    public AdGdtUrl url;
}
