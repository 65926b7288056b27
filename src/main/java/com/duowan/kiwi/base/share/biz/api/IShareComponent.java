/*
 * Groups share access into a UI part and a module part that lists share types.
 */
package com.duowan.kiwi.base.share.biz.api;

import com.duowan.kiwi.base.share.biz.api.api.IShareModule;
import com.duowan.kiwi.base.share.biz.api.api.IShareUI;

public interface IShareComponent {
    IShareUI getShareUI();

    IShareModule getShareModule();
}
