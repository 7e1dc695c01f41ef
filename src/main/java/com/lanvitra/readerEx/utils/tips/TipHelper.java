/*
 * Drives a Tips instance for one target view. showTip first clears every state view and then lets
 * Tips insert the requested one, and hideTip removes them again. Hiding finds state views by their
 * Integer tag inside the TipsContainer that wraps the target, and sets the target's visibility
 * from the children that remain. Once only the target is left, it puts the target back into its
 * original parent, in the container's place and with the container's layout.
 */
package com.lanvitra.readerEx.utils.tips;

import android.view.View;
import android.view.ViewGroup;

/**
 *
 * 对外提供显示和隐藏的帮助类
 *
 */

public class TipHelper {
    private Tips tips;
    private View targetView;

    public TipHelper(View targetView, Tips tips) {
        this.targetView = targetView;
        this.tips = tips;
    }

    /**
     * 展示状态
     *
     * @param tipType 1:加载中 2:空页面 3:无网络 4:无数据
     */
    public void showTip(int tipType) {
        // A helper built with a null target does nothing.
        if (null != targetView) {
            //为了防止多种状态同时显示的问题，这里需要先隐藏
            hideTip();
            tips.applyTo(targetView, tipType);
        }
    }

    /**
     * 隐藏所有状态
     */
    public void hideTip() {
        // Walks tag values 1 through 4, from TYPE_LOADING to TYPE_NO_DATA, which covers every type
        // Tips defines.
        for (int i = Tips.TYPE_LOADING; i <= Tips.TYPE_NO_DATA; i++) {
            hideTip(i);
        }
    }

    /**
     * 隐藏指定状态
     *
     * @param tipType
     */
    private void hideTip(int tipType) {
        if (null == targetView) {
            return;
        }
        // Only a TipsContainer parent means the target is currently wrapped; any other parent has
        // no state views to remove.
        final ViewGroup tipsContainerView = (ViewGroup) targetView.getParent();
        if (tipsContainerView instanceof TipsContainer) {
            final View tipsView = findChildViewByTag(tipsContainerView, tipType);
            if (tipsView != null) {
                hideTipsInternal(tipsView);
            }
        }
    }

    private void hideTipsInternal(final View tipsView) {
        if (null == targetView) {
            return;
        }
        final ViewGroup tipsContainerView = (ViewGroup) targetView.getParent();
        if (tipsContainerView instanceof TipsContainer) {
            tipsContainerView.removeView(tipsView);
            boolean hideTarget = false;
            // 遍历所有的提示view，查询是否还有一个提示view要隐藏原始view的
            for (int i = 0; i < tipsContainerView.getChildCount(); i++) {
                final Tips tips = (Tips) tipsContainerView.getChildAt(i).getTag();
                if (tips == null) {
                    continue;
                }
                hideTarget = tips.mHideTarget;
                if (hideTarget) {
                    break;
                }
            }
            // INVISIBLE rather than GONE keeps the target's layout space while a tip covers it.
            targetView.setVisibility(hideTarget ? View.INVISIBLE : View.VISIBLE);

            // A count of one means only the target remains, so the wrapper is no longer needed.
            if (tipsContainerView.getChildCount() == 1) {
                removeContainerView(tipsContainerView);
            }
        }
    }

    private void removeContainerView(ViewGroup tipsContainerView) {
        if (null == targetView) {
            return;
        }
        final ViewGroup originalParentView = (ViewGroup) tipsContainerView.getParent();
        final ViewGroup.LayoutParams targetParams = tipsContainerView.getLayoutParams();
        // Reusing the container's index and layout params puts the target back exactly where it
        // sat before Tips wrapped it.
        final int index = originalParentView.indexOfChild(tipsContainerView);
        originalParentView.removeViewAt(index);
        // A view can have only one parent, so the target must leave the container before it is
        // added to the original parent.
        if (targetView.getParent() != null) {
            final ViewGroup tipsViewParent = (ViewGroup) targetView.getParent();
            tipsViewParent.removeView(targetView);
        }
        originalParentView.addView(targetView, index, targetParams);
    }

    private View findChildViewByTag(ViewGroup viewGroup, int tag) {
        final int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childAt = viewGroup.getChildAt(i);
            final Object o = childAt.getTag();
            // Non-null tags are cast to Integer and compared with the state type, and untagged
            // children are skipped.
            if (o != null && ((Integer) o).intValue() == tag) {
                return childAt;
            }
        }
        return null;
    }
}
