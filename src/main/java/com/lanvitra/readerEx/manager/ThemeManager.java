package com.lanvitra.readerEx.manager;

import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.ReaderApplication;
import com.lanvitra.readerEx.bean.support.ReadTheme;

import java.util.ArrayList;
import java.util.List;

/**
 * Reading themes 0..5 (page colours) and 6, night.
 */
public class ThemeManager {

    public static final int NIGHT = 6;

    private static final int[] COLORS = {R.color.reader_theme_0, R.color.reader_theme_1, R.color.reader_theme_2,
            R.color.reader_theme_3, R.color.reader_theme_4, R.color.reader_theme_5, R.color.reader_theme_night};

    public static int getThemeColor(int theme) {
        if (theme < 0 || theme >= COLORS.length) theme = 0;
        return ContextCompat.getColor(ReaderApplication.getsInstance(), COLORS[theme]);
    }

    /** Paints the reader's root view in the theme's colour. */
    public static void setReaderTheme(int theme, View view) {
        if (view != null) {
            view.setBackgroundColor(getThemeColor(theme));
        }
    }

    /** A small bitmap of the theme's colour; the page factory stretches it over the page. */
    public static Bitmap getThemeBitmap(int theme) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(getThemeColor(theme));
        return bitmap;
    }

    /** The day themes offered in the settings grid. */
    public static List<ReadTheme> getReaderThemeData(int curTheme) {
        List<ReadTheme> list = new ArrayList<>();
        for (int i = 0; i < NIGHT; i++) {
            ReadTheme theme = new ReadTheme();
            theme.theme = i;
            list.add(theme);
        }
        return list;
    }
}
