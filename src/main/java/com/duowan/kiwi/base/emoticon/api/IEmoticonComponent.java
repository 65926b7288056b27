/*
 * Component interface whose single method hands out an IEmoticonModule.
 */
package com.duowan.kiwi.base.emoticon.api;

public interface IEmoticonComponent {

    IEmoticonModule getEmoticonModule();

}
