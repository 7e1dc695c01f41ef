// Stands for MobSDK (com.mob), not served by a registry: start-up of the ShareSDK stand-in, which
// needs nothing but the application context.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }
}
