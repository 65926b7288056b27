/*
 * An empty marker interface for the remember-password feature.
 */
package com.dallevex.fig.gamingroom.autologin;

public interface IFigRememberPwdConst {
}
