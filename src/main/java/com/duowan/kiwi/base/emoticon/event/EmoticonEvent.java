/*
 * Namespace for two empty nested event classes that carry no data.
 */
package com.duowan.kiwi.base.emoticon.event;

public class EmoticonEvent {

    public static class DynamicEmoticonNotice {}

    public static class EmoticonPackageFinish {}

}
