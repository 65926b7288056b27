package com.dallevex.fig.home

import com.dallevex.fig.fragment.FigBaseFragment

/**
 * Base of the home page's tab fragments: a FigBaseFragment, whose visibility callbacks the tabs
 * override.
 */
open class FigHomePageFragment : FigBaseFragment()
