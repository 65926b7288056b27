/*
 * Protected constructor that passes a null name to AVTransportAction and adds no arguments.
 */
package com.dallevex.cast.action;

public class SeekAction extends AVTransportAction
{
    protected SeekAction()
    {
        super(null);
    }
}
