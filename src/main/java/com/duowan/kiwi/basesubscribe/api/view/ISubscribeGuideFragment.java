/*
 * Declares an empty guide-fragment interface holding an empty nested status listener.
 */
package com.duowan.kiwi.basesubscribe.api.view;

public interface ISubscribeGuideFragment {

    public interface OnSubscribeStatusListener{

    }

}
