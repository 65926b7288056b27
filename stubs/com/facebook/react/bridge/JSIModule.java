package com.facebook.react.bridge;

/**
 * Stand-in for React Native's JSIModule, which no registry here serves: only the members this project
 * calls. A module bound through JSI.
 */
public interface JSIModule {
}
