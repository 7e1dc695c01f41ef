/*
 * Binds the recommendation list header held by BookCityFragment.HeaderViewHolder: the ad carousel,
 * a tab strip layout, three featured-book slots each with a title, subtitle, cover and container,
 * and five shortcut labels. bind looks up each id under source, casts the view to the field's
 * declared type and stores it on the holder, and unbind sets all nineteen fields back to null.
 * Every lookup is required, so a header layout missing any of these ids fails during binding and
 * not later, when the fragment first touches the field.
 */
package com.lanvitra.readerEx.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.widget.CycleView;

public class BookCityFragment$HeaderViewHolder$$ViewBinder<T extends BookCityFragment.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The carousel that BookCityFragment fills in showBookFocus, stops in onStop and restarts
		// in onResume.
		view = (View) finder.findRequiredView(source, R.id.cycleview_ads, "field 'cycleviewAds'");
		target.cycleviewAds = (CycleView) finder.castView(view, R.id.cycleview_ads, "field 'cycleviewAds'");
		view = (View) finder.findRequiredView(source, R.id.book_city_main_five_tab, "field 'bookCityMainFiveTab'");
		target.bookCityMainFiveTab = (LinearLayout) finder.castView(view, R.id.book_city_main_five_tab, "field 'bookCityMainFiveTab'");
		// Slot 1 title, subtitle and cover; the fragment loads this cover from the first entry of
		// the middle recommendation list.
		view = (View) finder.findRequiredView(source, R.id.recommended_title_1, "field 'recommendedTitle1'");
		target.recommendedTitle1 = (TextView) finder.castView(view, R.id.recommended_title_1, "field 'recommendedTitle1'");
		view = (View) finder.findRequiredView(source, R.id.recommended_subtitle_1, "field 'recommendedSubtitle1'");
		target.recommendedSubtitle1 = (TextView) finder.castView(view, R.id.recommended_subtitle_1, "field 'recommendedSubtitle1'");
		view = (View) finder.findRequiredView(source, R.id.recommended_img_1, "field 'recommendedImg1'");
		target.recommendedImg1 = (ImageView) finder.castView(view, R.id.recommended_img_1, "field 'recommendedImg1'");
		// Slot 2 follows the same three-view pattern and is fed from the list's second entry.
		view = (View) finder.findRequiredView(source, R.id.recommended_title_2, "field 'recommendedTitle2'");
		target.recommendedTitle2 = (TextView) finder.castView(view, R.id.recommended_title_2, "field 'recommendedTitle2'");
		view = (View) finder.findRequiredView(source, R.id.recommended_subtitle_2, "field 'recommendedSubtitle2'");
		target.recommendedSubtitle2 = (TextView) finder.castView(view, R.id.recommended_subtitle_2, "field 'recommendedSubtitle2'");
		view = (View) finder.findRequiredView(source, R.id.recommended_img_2, "field 'recommendedImg2'");
		target.recommendedImg2 = (ImageView) finder.castView(view, R.id.recommended_img_2, "field 'recommendedImg2'");
		// Slot 3 likewise, from the third entry.
		view = (View) finder.findRequiredView(source, R.id.recommended_title_3, "field 'recommendedTitle3'");
		target.recommendedTitle3 = (TextView) finder.castView(view, R.id.recommended_title_3, "field 'recommendedTitle3'");
		view = (View) finder.findRequiredView(source, R.id.recommended_subtitle_3, "field 'recommendedSubtitle3'");
		target.recommendedSubtitle3 = (TextView) finder.castView(view, R.id.recommended_subtitle_3, "field 'recommendedSubtitle3'");
		view = (View) finder.findRequiredView(source, R.id.recommended_img_3, "field 'recommendedImg3'");
		target.recommendedImg3 = (ImageView) finder.castView(view, R.id.recommended_img_3, "field 'recommendedImg3'");
		// Shortcut labels whose click listeners the fragment sets in configViews to open the new,
		// free, special-offer, monthly and category screens.
		view = (View) finder.findRequiredView(source, R.id.new_book_item, "field 'newBookItem'");
		target.newBookItem = (TextView) finder.castView(view, R.id.new_book_item, "field 'newBookItem'");
		view = (View) finder.findRequiredView(source, R.id.free_book_item, "field 'freeBookItem'");
		target.freeBookItem = (TextView) finder.castView(view, R.id.free_book_item, "field 'freeBookItem'");
		view = (View) finder.findRequiredView(source, R.id.special_offer_books_item, "field 'specialOfferBooksItem'");
		target.specialOfferBooksItem = (TextView) finder.castView(view, R.id.special_offer_books_item, "field 'specialOfferBooksItem'");
		view = (View) finder.findRequiredView(source, R.id.monthly_book_item, "field 'monthlyBookItem'");
		target.monthlyBookItem = (TextView) finder.castView(view, R.id.monthly_book_item, "field 'monthlyBookItem'");
		view = (View) finder.findRequiredView(source, R.id.classification_book_item, "field 'classificationBookItem'");
		target.classificationBookItem = (TextView) finder.castView(view, R.id.classification_book_item, "field 'classificationBookItem'");
		// Containers of the three slots; tapping one opens the detail of the matching list entry,
		// indexes 0 to 2.
		view = (View) finder.findRequiredView(source, R.id.recommended_1, "field 'recommended1'");
		target.recommended1 = (RelativeLayout) finder.castView(view, R.id.recommended_1, "field 'recommended1'");
		view = (View) finder.findRequiredView(source, R.id.recommended_2, "field 'recommended2'");
		target.recommended2 = (RelativeLayout) finder.castView(view, R.id.recommended_2, "field 'recommended2'");
		view = (View) finder.findRequiredView(source, R.id.recommended_3, "field 'recommended3'");
		target.recommended3 = (RelativeLayout) finder.castView(view, R.id.recommended_3, "field 'recommended3'");
	}

	@Override
	public void unbind(T target) {
		target.cycleviewAds = null;
		target.bookCityMainFiveTab = null;
		target.recommendedTitle1 = null;
		target.recommendedSubtitle1 = null;
		target.recommendedImg1 = null;
		target.recommendedTitle2 = null;
		target.recommendedSubtitle2 = null;
		target.recommendedImg2 = null;
		target.recommendedTitle3 = null;
		target.recommendedSubtitle3 = null;
		target.recommendedImg3 = null;
		target.newBookItem = null;
		target.freeBookItem = null;
		target.specialOfferBooksItem = null;
		target.monthlyBookItem = null;
		target.classificationBookItem = null;
		target.recommended1 = null;
		target.recommended2 = null;
		target.recommended3 = null;
	}
}
