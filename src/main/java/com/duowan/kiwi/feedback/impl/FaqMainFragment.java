/*
 * Fragment for the FAQ main screen. Its presenter is a FaqMainPresenter built around this
 * fragment, and its back handlers only report an analytics event.
 */
package com.duowan.kiwi.feedback.impl;

import android.os.Bundle;
import android.view.View;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.common.base.fragment.BaseMvpFragment;
import com.duowan.kiwi.common.base.presenter.BasePresenter;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class FaqMainFragment extends BaseMvpFragment {

	@Override
	public BasePresenter createPresenter() {
		// Delegates to newPresenter, so a subclass can supply a different presenter.
		return newPresenter();
	}

	/**
	 * An empty Bundle is still set, so getArguments returns a non-null bundle.
	 */
	public static FaqMainFragment newInstance() {
		Bundle args = new Bundle();
		FaqMainFragment fragment = new FaqMainFragment();
		fragment.setArguments(args);
		return fragment;
	}

	protected FaqMainPresenter newPresenter() {
		return new FaqMainPresenter(this);
	}

	/**
	 * Only reports the Click/FAQ/Back event; it does not navigate.
	 */
	public void clickUIBack(View view) {
		ServiceCenter.getService(IReportModule.class).event(
				"Click/FAQ/Back",
				BaseApp.gContext.getString(R.string.FAQ_CLICK_FAQ_BACK));
	}

	public void clickBack() {
		// Passes null because clickUIBack never reads its view.
		clickUIBack(null);
	}

}
