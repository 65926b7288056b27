/*
 * Declares an abstract subclass of BaseAnimFragment with no members of its own.
 */
package com.duowan.kiwi.ui.channelpage.fragment;

import android.view.animation.Animation;

public abstract class BaseSlideUpFragment extends BaseAnimFragment implements Animation.AnimationListener {
}
