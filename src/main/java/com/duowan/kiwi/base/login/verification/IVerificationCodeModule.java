/*
 * Declares an interface with no members, so implementers need no methods.
 */
package com.duowan.kiwi.base.login.verification;

public interface IVerificationCodeModule {
}
