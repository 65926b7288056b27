/*
 * Pairs the user-info data module with its UI entry point.
 */
package com.dallevex.fig.userinfo

interface IFigUserInfoComponent {
    val module: IFigUserInfoModule
    val ui: IFigUserInfoUI
}
