/*
 * An IRouteNode implementation that adds no fields or methods of its own.
 */
package com.duowan.huyareporter;

public class RouteNode implements IRouteNode {
    
}
