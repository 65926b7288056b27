package com.duowan.kiwi.listframe.feature;

/**
 * IRefreshFeature
 */
public interface IRefreshFeature {

}
