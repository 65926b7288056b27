/*
 * Adds nothing to AbsBaseFeature; it is a non-abstract feature using only the base lifecycle
 * forwarding.
 */
package com.duowan.kiwi.listframe.feature;

public class ListFeature extends AbsBaseFeature {
}
