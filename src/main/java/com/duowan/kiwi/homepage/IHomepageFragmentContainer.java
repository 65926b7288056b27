/*
 * Groups one empty nested interface and three empty nested classes under one type.
 */
package com.duowan.kiwi.homepage;

public interface IHomepageFragmentContainer {
    interface BarItemObserver {

    }

    class UpdateBottomBarRedDot {
    }

    class BottomBarSelectedChange {
    }

    class HomePageFragmentBarItem {
    }
}
