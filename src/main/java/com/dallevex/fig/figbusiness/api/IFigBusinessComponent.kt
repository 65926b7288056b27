/*
 * Service contract that hands out the business module and its UI entry points.
 */
package com.dallevex.fig.figbusiness.api

interface IFigBusinessComponent {
    fun getModule(): IFigBusinessModule
    fun getUI(): IFigBusinessUI
}
