/*
 * Gives callers access to the VIP user-info module.
 */
package com.dallevex.fig.userinfo

interface IFigVipUserInfoComponent {
    val module:IFigVipUserInfoModule
}
