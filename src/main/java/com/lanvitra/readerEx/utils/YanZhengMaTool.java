/*
 * Draws a random four-character image captcha on a fixed 200 by 80 bitmap and keeps its text, so a
 * screen can show the image and later compare input against getCode; one shared instance serves
 * every caller.
 */
package com.lanvitra.readerEx.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Local image captcha: createBitmap() draws a new random 4-character code with some noise lines,
 * and getCode() returns the code of the last bitmap drawn.
 */
public class YanZhengMaTool {
    private static final char[] CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz".toCharArray();
    private static final int WIDTH = 200, HEIGHT = 80, CODE_LENGTH = 4, FONT_SIZE = 50, LINES = 4;
    private static YanZhengMaTool instance;

    private final Random random = new Random();
    private String code = "";

    public static synchronized YanZhengMaTool getInstance() {
        if (instance == null) {
            instance = new YanZhengMaTool();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        // The code is stored before drawing, so getCode always matches the newest bitmap; before
        // the first call it is empty.
        code = sb.toString();

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        paint.setFakeBoldText(true);
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            // step is 200 / 5 = 40, so character i starts at 40i + 20 plus up to 19 px of jitter,
            // e.g. 140..159 for the last one.
            float x = step * i + step / 2 + random.nextInt(step / 2);
            // With integer division the baseline is 40 + 16 + 0..15 - 8, that is 48..63 px.
            float y = HEIGHT / 2 + FONT_SIZE / 3 + random.nextInt(HEIGHT / 5) - HEIGHT / 10;
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINES; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private int randomColor() {
        // Channels stay below 160 so text and lines are dark against the light gray background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
