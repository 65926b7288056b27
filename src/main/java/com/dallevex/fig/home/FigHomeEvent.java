/*
 * Holds event classes for the home module. FigHomeKillApp has no fields, so an instance carries
 * nothing beyond its type.
 */
package com.dallevex.fig.home;

public class FigHomeEvent {

    public static final class FigHomeKillApp {}

}
