/*
 * Defines a singleton held in a nested Holder class. The JVM creates the instance when Holder is
 * first initialized, and the private constructor blocks other instantiation.
 */
package com.dallevex.hybrid.react.publish;

public class ReactPublishCenter {
    static final class Holder {
        private static final ReactPublishCenter INSTANCE = new ReactPublishCenter();

        private Holder() {
        }
    }

     private ReactPublishCenter() {

     }

}
