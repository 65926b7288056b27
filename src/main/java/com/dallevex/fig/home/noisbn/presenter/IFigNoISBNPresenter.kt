/*
 * Presenter-side contract that adds nothing beyond IFigNoISBNFragment's members.
 */
package com.dallevex.fig.home.noisbn.presenter

import com.dallevex.fig.home.noisbn.view.IFigNoISBNFragment

interface IFigNoISBNPresenter: IFigNoISBNFragment {
}
