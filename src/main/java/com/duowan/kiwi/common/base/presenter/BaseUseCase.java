/*
 * Generic class over T that declares no members.
 */
package com.duowan.kiwi.common.base.presenter;

public class BaseUseCase<T> {
}
