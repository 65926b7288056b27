/*
 * Empty interface that declares no members or constants.
 */
package com.dallevex.fig.web.event;

public interface IWebShareConstants
{
}
