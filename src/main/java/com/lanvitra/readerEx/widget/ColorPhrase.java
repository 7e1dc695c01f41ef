package com.lanvitra.readerEx.widget;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a phrase in two colours: the parts between the two separator characters get the inner
 * colour, the rest the outer one, and the separators themselves are dropped. For example
 * "价格：{30阅币}" with separator "{}" shows "价格：30阅币" with "30阅币" in the inner colour.
 */
public class ColorPhrase {
    private final CharSequence pattern;
    private char open = '{', close = '}';
    private int innerColor = Color.RED, outerColor = Color.BLACK;

    private ColorPhrase(CharSequence pattern) {
        this.pattern = pattern;
    }

    public static ColorPhrase from(CharSequence pattern) {
        return new ColorPhrase(pattern);
    }

    /**
     * separator holds the opening and the closing character, e.g. "{}".
     */
    public ColorPhrase withSeparator(String separator) {
        open = separator.charAt(0);
        close = separator.charAt(separator.length() - 1);
        return this;
    }

    public ColorPhrase innerColor(int color) {
        innerColor = color;
        return this;
    }

    public ColorPhrase outerColor(int color) {
        outerColor = color;
        return this;
    }

    public CharSequence format() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        boolean inner = false;
        int start = 0;
        for (int i = 0; i <= pattern.length(); i++) {
            boolean end = i == pattern.length();
            char c = end ? 0 : pattern.charAt(i);
            if (end || (!inner && c == open) || (inner && c == close)) {
                append(sb, pattern.subSequence(start, i), inner ? innerColor : outerColor);
                inner = !end && c == open;
                start = i + 1;
            }
        }
        return sb;
    }

    private static void append(SpannableStringBuilder sb, CharSequence part, int color) {
        if (part.length() == 0) {
            return;
        }
        int from = sb.length();
        sb.append(part);
        sb.setSpan(new ForegroundColorSpan(color), from, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
