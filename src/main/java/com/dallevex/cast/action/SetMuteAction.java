/*
 * Protected constructor that passes a null name to RenderingControlAction and adds no arguments.
 */
package com.dallevex.cast.action;

public class SetMuteAction extends RenderingControlAction
{
    protected SetMuteAction()
    {
        super(null);
    }
}
