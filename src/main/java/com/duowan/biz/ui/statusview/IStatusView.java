/*
 * A marker interface with no methods; implementers share only the type.
 */
package com.duowan.biz.ui.statusview;

public interface IStatusView
{
}
