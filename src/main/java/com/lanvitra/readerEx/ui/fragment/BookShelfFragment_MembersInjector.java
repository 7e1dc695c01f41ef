/*
 * Fills the injected fields of BookShelfFragment for Dagger. The constructor keeps the base class
 * injector and one provider each for SigninPresenter and LueBookDetailPresenter. Its asserts
 * reject null only when assertions are enabled. injectMembers runs the base injector first and
 * then sets signinPresenter and detailPresenter from the providers. create is a static factory
 * that passes the three arguments to the constructor.
 */
package com.lanvitra.readerEx.ui.fragment;

import com.lanvitra.readerEx.base.BaseRVFragment;
import com.lanvitra.readerEx.bean.Recommend;
import com.lanvitra.readerEx.ui.presenter.BookShelfPresenter;
import com.lanvitra.readerEx.ui.presenter.LueBookDetailPresenter;
import com.lanvitra.readerEx.ui.presenter.SigninPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookShelfFragment_MembersInjector implements MembersInjector<BookShelfFragment> {
	private final MembersInjector<BaseRVFragment<BookShelfPresenter, Recommend.RecommendBooks>> supertypeInjector;
	private final Provider<SigninPresenter> signinPresenterProvider;
	private final Provider<LueBookDetailPresenter> detailPresenterProvider;

	public BookShelfFragment_MembersInjector(
			MembersInjector<BaseRVFragment<BookShelfPresenter, Recommend.RecommendBooks>> supertypeInjector,
			Provider<SigninPresenter> signinPresenterProvider,
			Provider<LueBookDetailPresenter> detailPresenterProvider) {
		assert supertypeInjector != null;
		this.supertypeInjector = supertypeInjector;
		assert signinPresenterProvider != null;
		this.signinPresenterProvider = signinPresenterProvider;
		assert detailPresenterProvider != null;
		this.detailPresenterProvider = detailPresenterProvider;
	}

	@Override
	public void injectMembers(BookShelfFragment instance) {
		if (instance == null) {
			// A null target fails here with an explicit message, before any injector runs.
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The base class is injected first, so inherited fields such as the shelf presenter are
		// set before the fragment's own.
		supertypeInjector.injectMembers(instance);
		// Each call asks the provider again. Whether that yields a new presenter depends on the
		// provider's binding.
		instance.signinPresenter = signinPresenterProvider.get();
		instance.detailPresenter = detailPresenterProvider.get();
	}

	public static MembersInjector<BookShelfFragment> create(
			MembersInjector<BaseRVFragment<BookShelfPresenter, Recommend.RecommendBooks>> supertypeInjector,
			Provider<SigninPresenter> signinPresenterProvider,
			Provider<LueBookDetailPresenter> detailPresenterProvider) {
		return new BookShelfFragment_MembersInjector(
				supertypeInjector, 
				signinPresenterProvider, 
				detailPresenterProvider);
	}
}
