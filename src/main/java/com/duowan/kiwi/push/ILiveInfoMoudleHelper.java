/*
 * Empty marker interface in the push package that declares no methods.
 */
package com.duowan.kiwi.push;

public interface ILiveInfoMoudleHelper {
}
