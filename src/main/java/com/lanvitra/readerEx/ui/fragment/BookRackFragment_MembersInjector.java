package com.lanvitra.readerEx.ui.fragment;

import com.lanvitra.readerEx.base.BaseRVFragment;
import com.lanvitra.readerEx.bean.Recommend;
import com.lanvitra.readerEx.ui.presenter.LueRecommendPresenter;
import com.lanvitra.readerEx.ui.presenter.SigninPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookRackFragment_MembersInjector implements MembersInjector<BookRackFragment> {
	private final MembersInjector<BaseRVFragment<LueRecommendPresenter, Recommend.RecommendBooks>> supertypeInjector;
	private final Provider<SigninPresenter> signinPresenterProvider;

	public BookRackFragment_MembersInjector(
			MembersInjector<BaseRVFragment<LueRecommendPresenter, Recommend.RecommendBooks>> supertypeInjector,
			Provider<SigninPresenter> signinPresenterProvider) {
		// These asserts run only when JVM assertions are enabled. Otherwise a null provider only
		// fails when it is first used.
		assert supertypeInjector != null;
		this.supertypeInjector = supertypeInjector;
		assert signinPresenterProvider != null;
		this.signinPresenterProvider = signinPresenterProvider;
	}

	@Override
	public void injectMembers(BookRackFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The base injector runs first, so the inherited fields are set before the subclass field.
		supertypeInjector.injectMembers(instance);
		instance.signinPresenter = signinPresenterProvider.get();
	}

	public static MembersInjector<BookRackFragment> create(
			MembersInjector<BaseRVFragment<LueRecommendPresenter, Recommend.RecommendBooks>> supertypeInjector,
			Provider<SigninPresenter> signinPresenterProvider) {
		return new BookRackFragment_MembersInjector(
				supertypeInjector, 
				signinPresenterProvider);
	}
}
