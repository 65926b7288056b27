/*
 * Holds the process-wide LaunchProxy, a LaunchProxyImp created when the class loads.
 */
package com.duowan.ark.launch;

public class LaunchProxyFactory {
    public static LaunchProxy instance = new LaunchProxyImp();

    public static LaunchProxy getInstance() {
        return instance;
    }
}
