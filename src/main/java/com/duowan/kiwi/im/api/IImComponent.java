/*
 * Exposes the IM UI module through a single accessor on this component.
 */
package com.duowan.kiwi.im.api;

public interface IImComponent {
    IImUiModule getUiModule();
}
