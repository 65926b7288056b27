/*
 * Declares an empty interface for subscription constants; it has no members.
 */
package com.duowan.kiwi.basesubscribe.api.constants;

public interface ISubscribeConstants {
}
