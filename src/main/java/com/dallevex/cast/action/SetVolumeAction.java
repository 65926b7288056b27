/*
 * Protected constructor that passes a null name to RenderingControlAction and adds no arguments.
 */
package com.dallevex.cast.action;

public class SetVolumeAction extends RenderingControlAction
{
    protected SetVolumeAction()
    {
        super(null);
    }
}
