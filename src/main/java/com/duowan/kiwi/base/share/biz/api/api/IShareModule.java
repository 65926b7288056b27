/*
 * Supplies the list of share platform types, which can differ depending on the in-anchor flag.
 */
package com.duowan.kiwi.base.share.biz.api.api;

import com.brisaria.share.HYShareHelper;

import java.util.List;

public interface IShareModule {
    List<HYShareHelper.Type> getShareTypes(boolean inAnchor);
}
