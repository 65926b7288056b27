package com.duowan.kiwi.listframe.component;

/**
 * Description:LineItem制造工厂
 */

@Deprecated
public class LineItemFactory {
}
