/*
 * Base class for state overlays: subclasses supply one view per state, and applyTo shows the
 * chosen view over a target view. On first use it swaps the target out of its parent for a
 * TipsContainer frame, at the same index and with the same layout params. It then puts the target
 * and the state view inside that frame, both filling it, and adds the state view last so it draws
 * on top. Each state view carries its type as an Integer tag, which is how both this class and
 * TipHelper find it again.
 */
package com.lanvitra.readerEx.utils.tips;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用于显示状态的抽象
 *
 */
public abstract class Tips {
    /**
     * The type codes run from 1 to 4 and also serve as the tags on state views; TipHelper's hide
     * loop relies on this unbroken range.
     */
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_EMPTY = 2;
    public static final int TYPE_NO_INTERNET = 3;
    public static final int TYPE_NO_DATA = 4;
    /**
     * Every tip view fills its container.
     */
    public final FrameLayout.LayoutParams mLayoutParams;

    View mTargetView;

    /**
     * 显示状态时是否隐藏被包裹的视图
     */
    public final boolean mHideTarget;

    public Tips() {
        // By default, showing a state hides the wrapped target.
        this(true);
    }

    public Tips(boolean hideTarget) {
        this.mHideTarget = hideTarget;
        mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    }

    /**
     * 将状态视图套用到目标视图上，必要时用TipsContainer包裹目标视图
     *
     * @param target
     * @param tipType
     * @return
     */
    public View applyTo(View target, @TipType int tipType) {
        this.mTargetView = target;
        View tipsView = null;
        final ViewGroup targetParent = (ViewGroup) target.getParent();

        // A target with no parent cannot be wrapped, so nothing is shown and null is returned.
        if (targetParent == null) {
        } else if (targetParent instanceof TipsContainer) {
            tipsView = addTipsViewToContainer(target, targetParent, tipType);
        } else {
            final TipsContainer tipsContainerView = new TipsContainer(target.getContext());
            final ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            final int index = targetParent.indexOfChild(target);
            targetParent.removeViewAt(index);
            // The container takes the target's slot and params so the surrounding layout is
            // unchanged; the target is added inside it further down.
            targetParent.addView(tipsContainerView, index, targetParams);
            Drawable background = target.getBackground();
            if (background != null) {
                // Copying the background keeps the area looking the same while the target is
                // invisible.
                tipsContainerView.setBackgroundDrawable(background);
            }
            tipsView = addTipsViewToContainer(target, tipsContainerView, tipType);

        }
        return tipsView;
    }


    /**
     * 添加状态视图到父容器中
     *
     * @param target
     * @param tipContainer
     * @param tipType
     * @return
     */
    private View addTipsViewToContainer(View target, final ViewGroup tipContainer, @TipType int tipType) {
        View tipsView;
        tipsView = findChildViewByTag(tipContainer, tipType);
        if (tipsView != null) {
            // An existing view for this state is only raised above its siblings, not added a
            // second time.
            tipsView.bringToFront();
        } else {
            switch (tipType) {
                case TYPE_LOADING:
                    tipsView = getViewLoading();
                    break;
                case TYPE_EMPTY:
                    tipsView = getViewEmpty();
                    break;
                case TYPE_NO_INTERNET:
                    tipsView = getViewNoInternet();
                    break;
                case TYPE_NO_DATA:
                    tipsView = getViewNoData();
                    break;
                default:
                    break;
            }

            // This tag is the Integer type code that findChildViewByTag here and in TipHelper
            // match against.
            tipsView.setTag(tipType);

            final FrameLayout.LayoutParams targetViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

            if (mHideTarget) {
                target.setVisibility(View.INVISIBLE);
            }
            // On the first wrap the target is not yet in the container; after that it only needs
            // its params reset so it fills the frame.
            if (tipContainer.indexOfChild(target) == -1) {
                tipContainer.addView(target, targetViewLayoutParams);
            } else {
                target.setLayoutParams(targetViewLayoutParams);
            }

            tipContainer.addView(tipsView, mLayoutParams);
        }
        return tipsView;
    }

    /**
     * 查找指定tag的view
     *
     * @param viewGroup
     * @param tag
     * @return
     */
    private View findChildViewByTag(ViewGroup viewGroup, int tag) {
        final int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childAt = viewGroup.getChildAt(i);
            final Object o = childAt.getTag();
            if (o != null && ((Integer) o).intValue() == tag) {
                return childAt;
            }
        }
        return null;
    }

    public abstract View getViewLoading();

    public abstract View getViewEmpty();

    public abstract View getViewNoInternet();

    public abstract View getViewNoData();

    /**
     * Source-only annotation with no members, so it documents intent but does not limit which ints
     * callers pass.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TipType {
    }
}
