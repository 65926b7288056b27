package com.facebook.react.turbomodule.core.interfaces;

/**
 * Stand-in for React Native's TurboModule, which no registry here serves: only the members this project
 * calls. Marks a module bound lazily through JSI.
 */
public interface TurboModule {
}
