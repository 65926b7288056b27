/*
 * Contract the share list presenter reports to; it adds nothing to IFigNoISBNShareListFragment.
 */
package com.dallevex.fig.home.noisbn.presenter

import com.dallevex.fig.home.noisbn.view.IFigNoISBNShareListFragment

interface IFigNoISBNShareListPresenter: IFigNoISBNShareListFragment {
}
