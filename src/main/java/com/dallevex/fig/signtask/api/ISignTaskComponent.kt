/*
 * Pairs the sign-task data module with its panel UI.
 */
package com.dallevex.fig.signtask.api

interface ISignTaskComponent {
    val module: ISignTaskModule

    val ui: ISignTaskUI
}
