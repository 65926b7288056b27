package com.duowan.kiwi.base.emoticon.model;

/**
 * 表情包概念
 */
public class EmoticonPackage {
}
