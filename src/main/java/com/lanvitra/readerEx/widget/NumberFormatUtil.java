/*
 * Splits the absolute value into four-digit sections for 亿, 万 and units, spells each section with
 * sectionText, and joins them. It adds 零 wherever a run of zeros lies between spoken digits. A
 * leading 一十 is cut to 十, and a negative number gets the prefix 负.
 */
package com.lanvitra.readerEx.widget;

/**
 * Writes an integer in Chinese numerals, e.g. 12 "十二", 105 "一百零五", 20030 "二万零三十".
 */
public class NumberFormatUtil {
    private static final char[] DIGITS = "零一二三四五六七八九".toCharArray();
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    public static String formatInteger(int num) {
        if (num == 0) {
            return "零";
        }
        // Widening to long before abs keeps Integer.MIN_VALUE positive.
        long n = Math.abs((long) num);
        StringBuilder sb = new StringBuilder();
        boolean needZero = false;
        for (int s = SECTIONS.length - 1; s >= 0; s--) {
            int section = (int) (n / (long) Math.pow(10000, s) % 10000);
            if (section == 0) {
                // An empty section after a spoken one marks a gap. For example, 100000005 gives
                // 一亿, then section 0, then 零五.
                needZero = sb.length() > 0;
                continue;
            }
            // A section under 1000 that follows a higher section also starts with zero; for
            // example, 10005 gives 一万零五.
            if (sb.length() > 0 && (needZero || section < 1000)) {
                sb.append(DIGITS[0]);
            }
            sb.append(sectionText(section)).append(SECTIONS[s]);
            needZero = false;
        }
        String text = sb.toString();
        if (text.startsWith("一十")) {
            text = text.substring(1);
        }
        return num < 0 ? "负" + text : text;
    }

    /**
     * 1..9999 without section unit, e.g. 1005 "一千零五".
     */
    private static String sectionText(int section) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int pos = 3; pos >= 0; pos--) {
            int d = section / (int) Math.pow(10, pos) % 10;
            if (d == 0) {
                // A zero counts only after a spoken digit and shows only before the next non-zero
                // digit, so 1005 gives 一千零五 and 1200 gives 一千二百.
                zero = sb.length() > 0;
            } else {
                if (zero) {
                    sb.append(DIGITS[0]);
                    zero = false;
                }
                sb.append(DIGITS[d]).append(UNITS[pos]);
            }
        }
        return sb.toString();
    }
}
