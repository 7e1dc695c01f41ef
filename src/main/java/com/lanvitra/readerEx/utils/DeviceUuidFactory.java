package com.lanvitra.readerEx.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * A stable id for this install, sent with the login. It is made once, from ANDROID_ID when the
 * device has one or at random otherwise, and kept in the "device_id" preferences file.
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_KEY = "device_id";
    private static UUID uuid;

    public DeviceUuidFactory(Context context) {
        if (uuid != null) {
            return;
        }
        synchronized (DeviceUuidFactory.class) {
            if (uuid != null) {
                return;
            }
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String id = prefs.getString(PREFS_KEY, null);
            if (id != null) {
                uuid = UUID.fromString(id);
            } else {
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                uuid = androidId != null && !androidId.isEmpty()
                        ? UUID.nameUUIDFromBytes(androidId.getBytes(Charset.forName("UTF-8")))
                        : UUID.randomUUID();
                prefs.edit().putString(PREFS_KEY, uuid.toString()).apply();
            }
        }
    }

    public String getDeviceUuid() {
        return uuid.toString();
    }
}
