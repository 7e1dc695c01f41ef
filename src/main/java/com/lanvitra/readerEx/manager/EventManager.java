/*
 * Posts data-free marker events on the default EventBus, one for the collection list and one for
 * the collection icon, for any subscriber to react to.
 */
package com.lanvitra.readerEx.manager;

import com.lanvitra.readerEx.bean.support.RefreshCollectionIconEvent;
import com.lanvitra.readerEx.bean.support.RefreshCollectionListEvent;

import org.greenrobot.eventbus.EventBus;

public class EventManager {

    public static void refreshCollectionList() {
        EventBus.getDefault().post(new RefreshCollectionListEvent());
    }

    public static void refreshCollectionIcon() {
        EventBus.getDefault().post(new RefreshCollectionIconEvent());
    }
}
