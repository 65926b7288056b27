/*
 * Contract for measuring one view type's surplus bitmap bytes and describing that view.
 */
package com.sysalio.imgchecker.factory;

import android.view.View;

public interface IVCProcessor<T extends View> {

    int measureOverhead(T target);

    String describe(T target);
}
