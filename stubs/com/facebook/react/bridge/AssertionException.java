package com.facebook.react.bridge;

/**
 * Stand-in for React Native's AssertionException, which no registry here serves: only the members this project
 * calls. Thrown when a bridge assertion fails.
 */
public class AssertionException extends RuntimeException {
    public AssertionException(String message) {
        super(message);
    }
}
