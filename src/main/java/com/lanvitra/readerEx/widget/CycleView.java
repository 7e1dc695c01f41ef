/*
 * A frame holds a ViewPager with a LinearLayout of dots drawn over it. setData fills the shared
 * images list, makes one dot per item, installs a fresh adapter and restarts the wheel. The wheel
 * is a single posted Runnable: each run moves to the next page, and the page listener, not the
 * Runnable, posts the next run, so turning goes on only while wheeling is true. setIsHasWheel has
 * to be called before setData or startWheel for it to have any effect.
 */
package com.lanvitra.readerEx.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.entity.FocusEntity;
import com.lanvitra.readerEx.utils.SizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: a ViewPager of focus images (loaded with Glide) with a row of dots centred at the
 * bottom. With the wheel on, it moves to the next image every WHEEL_DELAY ms and wraps to the
 * first. A tap on an image reports its position.
 */
public class CycleView extends FrameLayout {
    /**
     * Wait in milliseconds between automatic page turns, counted again after each manual turn.
     */
    private static final long WHEEL_DELAY = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * Filled by setData and read by ImageAdapter. The same ImageView objects are added to and
     * removed from the pager as pages come and go.
     */
    private final List<ImageView> images = new ArrayList<>();
    /**
     * Set by the caller; while it is false, startWheel never starts turning.
     */
    private boolean hasWheel;
    /**
     * True while turning runs; the page listener checks it before posting the next turn.
     */
    private boolean wheeling;
    /**
     * Page count that the wheel wraps at, set by startWheel.
     */
    private int wheelSize;

    private final Runnable wheelTask = new Runnable() {
        @Override
        public void run() {
            if (wheelSize > 1) {
                // Wraps at wheelSize; for example, with 4 images page 3 goes to (3+1)%4 = 0. The
                // move fires onPageSelected, which posts the next run. With one image or none,
                // nothing moves and no further run is posted.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % wheelSize);
            }
        }
    };

    public CycleView(Context context) {
        this(context, null);
    }

    public CycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        // Added after the pager, so the dots draw on top of the images.
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
                // A page change, by hand or by the wheel, restarts the wait for the next one.
                if (wheeling) {
                    // Removing the pending run first keeps only one waiting. A swipe during the
                    // wait therefore pushes the next turn back to a full WHEEL_DELAY.
                    removeCallbacks(wheelTask);
                    postDelayed(wheelTask, WHEEL_DELAY);
                }
            }
        });
    }

    /**
     * Keeps the dots centred at the bottom, marginDp above the bottom edge.
     */
    public void setAlignParentCenter(int marginDp) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        // Only the margin changes; the bottom-centre gravity comes from the constructor.
        lp.bottomMargin = SizeUtil.dp2px(getContext(), marginDp);
        indicator.setLayoutParams(lp);
    }

    public void setIsHasWheel(boolean hasWheel) {
        this.hasWheel = hasWheel;
    }

    public void setData(final List<FocusEntity.ResultBean> list, Context context, final CycleViewListener listener) {
        // Clears the previous images and dots, so a second call replaces the banner rather than
        // adding to it.
        images.clear();
        indicator.removeAllViews();
        // Dots are 6 dp squares with 3 dp of margin on each side, so their centres sit 12 dp
        // apart.
        int dot = SizeUtil.dp2px(getContext(), 6);
        for (int i = 0; i < list.size(); i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(list.get(i).getImage()).into(image);
            // Final copy of i for the click listener; the reported position is the index into
            // list.
            final int position = i;
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            images.add(image);

            View dotView = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dot, dot);
            lp.setMargins(dot / 2, 0, dot / 2, 0);
            indicator.addView(dotView, lp);
        }
        // A new adapter makes the pager read the rebuilt images list.
        viewPager.setAdapter(new ImageAdapter());
        // Dots get their colour only here and in onPageSelected; until then they have no
        // background.
        selectDot(0);
        // Restarts the wheel with the new count; a list of zero or one image leaves it stopped.
        startWheel(list.size());
    }

    /**
     * Starts turning pages over size images, when the wheel is on and there is more than one.
     */
    public void startWheel(int size) {
        // Clears any pending run first, so repeated calls never leave two timers running.
        cancelWheel();
        wheelSize = size;
        if (hasWheel && size > 1) {
            wheeling = true;
            postDelayed(wheelTask, WHEEL_DELAY);
        }
    }

    public void cancelWheel() {
        wheeling = false;
        removeCallbacks(wheelTask);
    }

    /**
     * Builds a fresh oval for each dot: the on colour at position and the off colour everywhere
     * else.
     */
    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(ContextCompat.getColor(getContext(), i == position ? R.color.dot_on : R.color.dot_off));
            indicator.getChildAt(i).setBackgroundDrawable(d);
        }
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Hands back the stored view itself. destroyItem has to remove it, because a view can
            // have only one parent when it is added again.
            ImageView image = images.get(position);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface CycleViewListener {
        void onItemClick(int position);
    }
}
