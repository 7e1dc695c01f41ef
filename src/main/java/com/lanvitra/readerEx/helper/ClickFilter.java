/*
 * Reports whether a call comes less than one second after the last accepted call, keeping that
 * time in one static field shared by all callers.
 */
package com.lanvitra.readerEx.helper;

public class ClickFilter {
    private static long lastClickTime;
    /**
     * Being static and synchronized, the method locks on the class, so the read, compare and write
     * of lastClickTime happen as one step across threads.
     */
    public synchronized static boolean isFastClick() {
        boolean flag = true;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) < 1000) {//两次点击间隔太短，认为是连续点击
            flag = true;
        }else {
            flag = false;
            // Only accepted calls move the timestamp, so a burst of fast calls never extends the
            // window: calls at T, T+600 ms and T+1100 ms give false, true, false.
            lastClickTime = currentTime;
        }
        return flag;
    }
}
