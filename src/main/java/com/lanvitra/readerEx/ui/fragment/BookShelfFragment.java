/*
 * Shows the user's bookshelf from BookShelfPresenter and handles removing books, the daily
 * check-in and opening a book. getBookShelfList results arrive in showShelfList, which refills the
 * adapter and appends a placeholder entry with id "0" that leads to the first tab. A visible
 * tvDelete marks batch mode, in which taps toggle selection. The delete button confirms through a
 * dialog that removes books locally and on the server. Tapping a real book first fetches its
 * details through LueBookDetailPresenter and opens the reader from showBookDetail. EventBus
 * download messages are shown as tip text on the list.
 */
package com.lanvitra.readerEx.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.base.BaseRVFragment;
import com.lanvitra.readerEx.bean.Recommend;
import com.lanvitra.readerEx.bean.support.DownloadMessage;
import com.lanvitra.readerEx.bean.support.DownloadProgress;
import com.lanvitra.readerEx.component.AppComponent;
import com.lanvitra.readerEx.component.DaggerMainComponent;
import com.lanvitra.readerEx.entity.BookDetailsCommentsEntity;
import com.lanvitra.readerEx.entity.BookDetailsEntity;
import com.lanvitra.readerEx.entity.ChaptersEntity;
import com.lanvitra.readerEx.entity.ShareInfoEntity;
import com.lanvitra.readerEx.entity.SigninDetailEntity;
import com.lanvitra.readerEx.entity.SigninResultEntity;
import com.lanvitra.readerEx.entity.TuijianEntity;
import com.lanvitra.readerEx.helper.T;
import com.lanvitra.readerEx.manager.CollectionsManager;
import com.lanvitra.readerEx.ui.activity.LueReadActivity;
import com.lanvitra.readerEx.ui.activity.MainActivity;
import com.lanvitra.readerEx.ui.contract.BookShelfContract;
import com.lanvitra.readerEx.ui.contract.LueBookDetailContract;
import com.lanvitra.readerEx.ui.contract.SigninContract;
import com.lanvitra.readerEx.ui.easyadapter.BookShelfAdapter;
import com.lanvitra.readerEx.ui.presenter.BookShelfPresenter;
import com.lanvitra.readerEx.ui.presenter.LueBookDetailPresenter;
import com.lanvitra.readerEx.ui.presenter.SigninPresenter;
import com.lanvitra.readerEx.ui.signin.MyShuQuanActivity;
import com.lanvitra.readerEx.ui.signin.SigninDetailDialog;
import com.lanvitra.readerEx.ui.signin.SigninResultDialog;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.LoginUtil;
import com.lanvitra.readerEx.utils.NullUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookShelfFragment extends BaseRVFragment<BookShelfPresenter, Recommend.RecommendBooks>
		implements BookShelfContract.View, SigninContract.View, LueBookDetailContract.View {

	@Bind(R.id.tvDelete) TextView tvDelete;
	@Bind(R.id.main_title_right) TextView mainTitleRight;
	private boolean isSelectAll = false;


	/**
	 * Set by the injection in setupActivityComponent and attached to this view in attachView, so
	 * their results come back through the show callbacks here.
	 */
	@Inject SigninPresenter signinPresenter;
	@Inject LueBookDetailPresenter detailPresenter;
	/**
	 * Set in onItemClick and read when the detail request answers in showBookDetail, so it must be
	 * set before that request is made.
	 */
	private Recommend.RecommendBooks selectBook;
	private List<ChaptersEntity.ResultBeanX.ResultBean>chaptersList = new ArrayList<>();

	/**
	 * Created on first use and then reused for later check-ins.
	 */
	private SigninDetailDialog signinDetailDialog;
	private SigninResultDialog signinResultDialog;

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_recommend;
	}

	@Override
	public void initDatas() {
		// Paired with the unregister in onDestroyView.
		EventBus.getDefault().register(this);
	}


	@Override
	public void configViews() {
		initAdapter(BookShelfAdapter.class, true, false, 3);
		onRefresh();
	}

	@Override
	protected void setupActivityComponent(AppComponent appComponent) {
		// Fills mPresenter and the two presenter fields above through
		// BookShelfFragment_MembersInjector.
		DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
	}


	@Override
	public void attachView() {
		// Each presenter is attached only if injection has supplied it.
		if(signinPresenter != null){
			signinPresenter.attachView(this);
		}
		if(mPresenter != null){
			mPresenter.attachView(this);
		}
		if(detailPresenter != null){
			detailPresenter.attachView(this);
		}
	}


	/**
	 * Runs on the main thread because it changes the list's tip view.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void downloadMessage(DownloadMessage msg) {
		mRecyclerView.setTipViewText(msg.message);
		// Only a finished download schedules the tip to hide; progress messages leave it on
		// screen.
		if (msg.isComplete) {
			mRecyclerView.hideTipView(2200);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void showDownProgress(DownloadProgress progress) {
		mRecyclerView.setTipViewText(progress.message);
	}


	@Override
	public void onItemClick(int position) {
		// In batch mode a tap only flips the item's selection, which delete later collects.
		if (isVisible(tvDelete)) {
			mAdapter.getItem(position).isSeleted = !mAdapter.getItem(position).isSeleted;
			mAdapter.notifyDataSetChanged();
		} else if ("0".equals(mAdapter.getItem(position)._id)) {
			// placeholder entry with id "0": switch to the first tab
			((MainActivity)activity).setCurrentItem(0);
		} else {
			selectBook = mAdapter.getItem(position);
			// Shelf items are collected by definition. The id must be numeric, since parseInt
			// throws on any other text.
			selectBook.isCollected = true;
			detailPresenter.getBookDetail(Integer.parseInt(mAdapter.getItem(position)._id), CommonDataUtils.getUserId(mContext));
		}
	}





	/**
	 * Asks whether to also delete local cached data, checked by default. On confirm it removes the
	 * listed books and tells the server.
	 */
	private void showDeleteCacheDialog(final List<Recommend.RecommendBooks> removeList) {
		// A one-slot array lets the anonymous listener record the checkbox state that the confirm
		// handler reads later.
		final boolean[] selected = {true};
		new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle)
				.setTitle(activity
						.getString(R.string.remove_selected_book))
				.setMultiChoiceItems(new String[]{activity.getString(R.string.delete_local_cache)}, selected, new DialogInterface
						.OnMultiChoiceClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which, boolean isChecked) {
						selected[0] = isChecked;
					}
				})
				.setPositiveButton(activity.getString(R.string.confirm),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Books 12 and 34 give ids "12,34". The trailing comma is cut off
								// after the loop.
								String ids = "";
								String commends = "";
								for (Recommend.RecommendBooks bean : removeList) {
									ids += bean._id;
									ids += ",";
									commends += bean.isCommend;
									commends += ",";
									// The books always leave the adapter, but CollectionsManager
									// drops them only when the cache box is checked.
									if (selected[0]) {
										CollectionsManager.getInstance().remove(bean._id);
									}
									mAdapter.remove(bean);
								}
								if (ids.length() > 0) ids = ids.substring(0, ids.length() - 1);
								if (commends.length() > 0)
									commends = commends.substring(0, commends.length() - 1);
								dialog.dismiss();
								// When the shelf is now empty, batch mode ends, the placeholder
								// returns and the title button is hidden.
								if (!NullUtil.isListEmpty(mAdapter.getAllData())) {
									mAdapter.notifyDataSetChanged();
								}else{
									goneBatchManagementAndRefreshUI();
									mainTitleRight.setVisibility(View.GONE);

								}
								// The server call is made after the local list has already
								// changed.
								mPresenter.deleteBooks(ids, commends);

							}
						})
				.setNegativeButton(activity.getString(R.string.cancel), null).create().show();
	}

	/**
	 * Leaves batch mode: the title reads "整理", tvDelete is hidden and the id "0" placeholder is
	 * appended again.
	 */
	public void goneBatchManagementAndRefreshUI(){
		mainTitleRight.setText("整理");
		if(mAdapter != null){
			gone(tvDelete);
			Recommend.RecommendBooks book = new Recommend.RecommendBooks();
			book._id = "0";
			mAdapter.add(book);
			mAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Enters batch mode: the title reads "完成", tvDelete is shown and the adapter is asked to
	 * remove an id "0" entry.
	 */
	private void showBatchManagementLayout(){
		mainTitleRight.setText("完成");
		this.visible(tvDelete);
		Recommend.RecommendBooks book = new Recommend.RecommendBooks();
		book._id = "0";
		mAdapter.remove(book);
		mAdapter.notifyDataSetChanged();
	}




	@OnClick(R.id.tvDelete)
	public void delete() {
		List<Recommend.RecommendBooks> removeList = new ArrayList<>();
		for (Recommend.RecommendBooks bean : mAdapter.getAllData()) {
			if (bean.isSeleted) {
				removeList.add(bean);
			}
		}
		// With nothing selected, a tip is shown and no dialog opens.
		if (removeList.isEmpty()) {
			mRecyclerView.showTipViewAndDelayClose(activity
					.getString(R.string.has_not_selected_delete_book));
		} else {
			showDeleteCacheDialog(removeList);
		}
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		// A refresh always returns to normal mode before reloading. The placeholder comes back
		// when showShelfList runs.
		mainTitleRight.setText("整理");
		this.gone(tvDelete);
		mPresenter.getBookShelfList();
	}

	@Override
	public void showError() {
		loaddingError();
		dismissDialog();
	}

	@Override
	public void complete() {
		mRecyclerView.setRefreshing(false);
	}


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Leaving the tab ends batch mode (only if it is on); coming back reloads the shelf.
		if (!getUserVisibleHint() && tvDelete != null && isVisible(tvDelete)) {
			goneBatchManagementAndRefreshUI();
		} else if (getUserVisibleHint() && isResumed()) {
			mPresenter.getBookShelfList();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The root view needs focus to receive key events, which the back handler below depends
		// on.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();


		getView().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Acting only on ACTION_UP handles each back press once. The press is consumed
				// only to leave batch mode; otherwise false lets the activity handle it.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
					if (isVisible(tvDelete)) {
						goneBatchManagementAndRefreshUI();
						return true;
					}
				}
				return false;
			}
		});

		// The shelf is reloaded on every resume.
		mPresenter.getBookShelfList();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
		ButterKnife.unbind(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Binds the @Bind fields and @OnClick methods to the view that the base class created.
		ButterKnife.bind(this, view);
		return view;
	}

	@OnClick(R.id.main_title_right)
	public void onViewClicked() {
		if(isVisible(tvDelete)){
			goneBatchManagementAndRefreshUI();
		}else if(!isVisible(tvDelete)){
			// Batch mode needs a login; otherwise the login prompt is shown.
			if(LoginUtil.isLogin(mContext)){
				showBatchManagementLayout();
			}else{
				showLoginInfo();
			}
		}
	}

	@OnClick(R.id.iv_check_in)
	public void checkIn(){
		if(LoginUtil.isLogin(mContext)){
			// The server's answer arrives in showSignInDetail.
			signinPresenter.getSigninEntity(CommonDataUtils.getUserId(mContext));
		}else{
			showLoginInfo();
		}
	}

	@Override
	public void showSignInDetail(SigninDetailEntity signinDetail) {
		// Code 1 with a result counts as success; any other answer shows the server's message as a
		// toast.
		if(signinDetail.getCode() == 1 && signinDetail.getResult() != null){
			if(signinDetailDialog == null){
				signinDetailDialog = new SigninDetailDialog(mContext, signinPresenter);
			}
			signinDetailDialog.setSigninDetail(signinDetail.getResult());
			signinDetailDialog.show(mainTitleRight);
		}else{
			T.showShort(mContext, signinDetail.getMsg());
		}
	}

	@Override
	public void showSignInResult(SigninResultEntity signinResult) {
		// signinDetailDialog stays null until showSignInDetail has run, so this callback must come
		// after it.
		signinDetailDialog.dismiss();
		if(signinResult.getCode() == 1 && signinResult.getResult() != null){
			// An inner result of 1 opens the reward dialog and 3 means already signed in today.
			// Other values show nothing.
			if(signinResult.getResult().getResult() == 1){
				if(signinResultDialog == null){
					signinResultDialog = new SigninResultDialog(mContext, signinPresenter);
				}
				signinResultDialog.setSigninResult(signinResult.getResult());
				signinResultDialog.show(mainTitleRight);
			}else if(signinResult.getResult().getResult() == 3){
				T.showShort(mContext, "今日已签到");
			}
		}else{
			T.showShort(mContext, signinResult.getMsg());
		}
	}

	@Override
	public void showShuQuan(int shuQuan) {
		// Expects signinResultDialog to exist, which needs an earlier showSignInResult with inner
		// result 1.
		signinResultDialog.dismiss();
		Intent intent = new Intent(mContext, MyShuQuanActivity.class);
		intent.putExtra("shuquan", shuQuan);
		startActivity(intent);
	}


	@Override
	public void showMsg(String msg) {

	}


	@Override
	public void showHotReview(List<BookDetailsCommentsEntity.ResultBean> list) {

	}

	@Override
	public void showRecommendBookList(List<TuijianEntity.ResultBean> list) {

	}

	@Override
	public void showShelfList(List<Recommend.RecommendBooks> list) {
		mAdapter.clear();
		if (!NullUtil.isListEmpty(list)) {
			mAdapter.addAll(list);
		}
		// The placeholder is appended even to an empty shelf, but not in batch mode. The title
		// button shows only when real books exist.
		Recommend.RecommendBooks book = new Recommend.RecommendBooks();
		book._id = "0";
		if (!isVisible(tvDelete)) mAdapter.add(book);
		mAdapter.notifyDataSetChanged();
		// The button depends on the server list, not the adapter, because the placeholder is
		// always counted in the adapter.
		mainTitleRight.setVisibility(NullUtil.isListEmpty(list) ? View.GONE : View.VISIBLE);
	}

	/**
	 * 书籍 详情
	 */
	@Override
	public void showBookDetail(BookDetailsEntity data) {
		// Copies the chapter count from the fetched details onto the book chosen in onItemClick
		// before opening the reader.
		selectBook.chaptersCount = data.getResult().getChapters();
		LueReadActivity.startActivity(activity, selectBook, selectBook.isFromSD, true);
	}

	@Override
	public void showShareImageUrl(ShareInfoEntity.ResultBean shareInfo) {

	}
}
