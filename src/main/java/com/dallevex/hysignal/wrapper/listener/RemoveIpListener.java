/*
 * Single callback given a list of IP strings; returns a boolean.
 */
package com.dallevex.hysignal.wrapper.listener;

import java.util.ArrayList;

/**
 * @Description 通知服务器IP
 */

public interface RemoveIpListener {

    boolean removeIps(ArrayList<String> list);

}
