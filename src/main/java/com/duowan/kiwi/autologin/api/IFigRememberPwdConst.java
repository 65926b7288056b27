/*
 * Declares nothing: an interface with no constants and no methods.
 */
package com.duowan.kiwi.autologin.api;

public interface IFigRememberPwdConst {
}
