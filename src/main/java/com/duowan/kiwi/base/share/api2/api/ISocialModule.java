/*
 * Service interface with no members; SocialModule implements it.
 */
package com.duowan.kiwi.base.share.api2.api;

public interface ISocialModule {

}
