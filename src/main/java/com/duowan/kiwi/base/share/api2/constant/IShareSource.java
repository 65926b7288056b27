/*
 * Source interface that declares no members.
 */
package com.duowan.kiwi.base.share.api2.constant;

public interface IShareSource {

}
