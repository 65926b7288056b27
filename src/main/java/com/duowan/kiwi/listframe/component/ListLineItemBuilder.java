package com.duowan.kiwi.listframe.component;

import android.os.Parcelable;

/**
 * Description:设计简单的item组件类，用来存储和框架相关的viewType，extraObj以及lineEvent
 */

@Deprecated
public class ListLineItemBuilder<VO extends Parcelable,E extends BaseLineEvent> {
}
