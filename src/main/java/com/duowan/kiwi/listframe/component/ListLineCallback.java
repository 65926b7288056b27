/*
 * Click callback for row components: onClick receives a parameter object that carries no fields
 * and returns a boolean result.
 */
package com.duowan.kiwi.listframe.component;

import java.util.ArrayList;

/**
 * Description: LineStrategy内部的回调
 */

@Deprecated
public interface ListLineCallback {
    class ClickCallBackParamBuilder {
        public ClickCallBackParamBuilder() {
            new ArrayList<ClickCallBackParam>();
        }
    }

    class ClickCallBackParam {

    }

    /**
     * @param paramBuilder 参数
     * @return
     */
    boolean onClick(ClickCallBackParam paramBuilder);
}
