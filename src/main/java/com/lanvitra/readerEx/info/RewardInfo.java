package com.lanvitra.readerEx.info;

/**
 * One preset reward amount (price, digits only) with its selection state. choose starts false.
 */
public class RewardInfo {
    private String price;
    private boolean choose;

    public String getPrice() {
        return price;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
