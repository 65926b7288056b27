/*
 * Binds BaseViewParams to SmartRefreshLayout and adds no fields or behaviour.
 */
package com.duowan.kiwi.listframe.refresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartRefreshParams extends BaseViewParams<SmartRefreshLayout> {
}
