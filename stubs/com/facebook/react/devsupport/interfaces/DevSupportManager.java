package com.facebook.react.devsupport.interfaces;

/**
 * Stand-in for React Native's DevSupportManager, which no registry here serves: only the members this project
 * calls. The developer menu of an instance.
 */
public interface DevSupportManager {
    boolean getDevSupportEnabled();

    void showDevOptionsDialog();
}
