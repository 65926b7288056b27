/*
 * Concrete WidgetManager subclass that adds nothing of its own.
 */
package com.dallevex.android.support.widget;

public class WidgetManagerImpl extends WidgetManager{

}
