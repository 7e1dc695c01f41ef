/*
 * MVP contract for daily sign-in. Each of the three presenter calls takes only the uid; the View
 * gets the detail entity, the sign-in result entity, or the voucher count as a plain int.
 */
package com.lanvitra.readerEx.ui.contract;

import com.lanvitra.readerEx.base.BaseContract;
import com.lanvitra.readerEx.entity.SigninDetailEntity;
import com.lanvitra.readerEx.entity.SigninResultEntity;

/**
 * The daily sign-in: its detail, signing in, and the user's vouchers.
 */
public interface SigninContract {
    interface View extends BaseContract.BaseView {
        void showSignInDetail(SigninDetailEntity signinDetail);

        void showSignInResult(SigninResultEntity signinResult);

        void showShuQuan(int shuQuan);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getSigninEntity(String uid);

        void signIn(String uid);

        void getShuQuan(String uid);
    }
}
