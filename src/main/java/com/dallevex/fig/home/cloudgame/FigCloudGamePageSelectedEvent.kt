/*
 * Immutable value holding one page title; instances with equal titles compare equal.
 */
package com.dallevex.fig.home.cloudgame

data class FigCloudGamePageSelectedEvent(val pageTitle:String)
