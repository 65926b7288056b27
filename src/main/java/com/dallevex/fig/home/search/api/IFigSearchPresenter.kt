/*
 * Declares the search presenter contract: start with optional initial text, react to input edits,
 * and run a search.
 */
package com.dallevex.fig.home.search.api

interface IFigSearchPresenter {
    fun init(initContent: String?)
    fun searchContentChange(content: String, fromHistory: Boolean)
    fun searchContent(refresh: Boolean)
}
