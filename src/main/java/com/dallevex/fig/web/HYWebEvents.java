/*
 * Groups web event types; Close is an empty class without fields.
 */
package com.dallevex.fig.web;

public class HYWebEvents {

    public static final class Close {}

}
