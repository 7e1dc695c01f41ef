/*
 * Pairs one TopUpEntity.ResultBean.MoneysBean with a choose flag, so a caller can mark an entry as
 * chosen without changing the bean itself.
 */
package com.lanvitra.readerEx.info;

import com.lanvitra.readerEx.entity.TopUpEntity;

public class TopUpInfo {
    private TopUpEntity.ResultBean.MoneysBean moneysBean;
    /**
     * Starts as false until setChoose is called.
     */
    private boolean choose;

    public TopUpEntity.ResultBean.MoneysBean getMoneysBean() {
        return moneysBean;
    }

    public void setMoneysBean(TopUpEntity.ResultBean.MoneysBean moneysBean) {
        this.moneysBean = moneysBean;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
