/*
 * A status view implementation with no members, so it adds no behaviour.
 */
package com.duowan.biz.ui.statusview;

public class DefaultStatusView implements IStatusView
{


}
