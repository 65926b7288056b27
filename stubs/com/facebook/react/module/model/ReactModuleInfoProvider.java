package com.facebook.react.module.model;

import java.util.Map;

/**
 * Stand-in for React Native's ReactModuleInfoProvider, which no registry here serves: only the members this project
 * calls. Lists the modules a package offers.
 */
public interface ReactModuleInfoProvider {
    Map<String, ReactModuleInfo> getReactModuleInfos();
}
