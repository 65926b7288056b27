package com.facebook.react.bridge;

/**
 * Stand-in for React Native's ReactModuleWithSpec, which no registry here serves: only the members this project
 * calls. Marks a module generated from a JS spec.
 */
public interface ReactModuleWithSpec {
}
