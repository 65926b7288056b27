/*
 * Reuses the game circle view's methods as the presenter contract and adds no members.
 */
package com.dallevex.fig.home.circle.inner

public interface IFigGameCirclePresenter : IFigGameCircleFragment
