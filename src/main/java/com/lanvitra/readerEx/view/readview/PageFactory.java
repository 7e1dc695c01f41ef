/*
 * Reads one cached chapter, normalises its line breaks, converts it to Traditional characters when
 * that setting is on, and splits it into pages of lines by adding up cached character widths
 * against the space inside the margins. onDraw then paints the page at pageIndex. openChapter must
 * succeed first: until then pages is null, and the page queries return defaults while onDraw draws
 * only the background. Text, pages and pageIndex are shared by layout, drawing and the selection
 * methods. offsetAt, getRects and the note highlights use the same x and line-height arithmetic as
 * onDraw, so hits and boxes line up with the drawn glyphs.
 */
package com.lanvitra.readerEx.view.readview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;

import com.lanvitra.readerEx.bean.support.BookMark;
import com.lanvitra.readerEx.entity.ChaptersEntity;
import com.lanvitra.readerEx.manager.CacheManager;
import com.lanvitra.readerEx.manager.SettingManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lays one chapter's text (the chapter file from CacheManager) out in pages and draws a page:
 * background, chapter title, text with note highlights, battery, time and page number.
 * Positions are character offsets into the chapter's text.
 */
public class PageFactory {

    /** One line: the text from start to end, indented when it opens a paragraph. */
    static class Line {
        /**
         * start is inclusive and end exclusive, both offsets into text; paraEnd marks a
         * paragraph's last line, so lineHeight adds the paragraph spacing after it.
         */
        int start, end;
        boolean indent, paraEnd;
    }

    /**
     * start and end come from the first and last line in addPage; an empty page keeps both at 0.
     */
    static class Page {
        final List<Line> lines = new ArrayList<>();
        int start, end;
    }

    /** What a page turn may have to undo. */
    static class State {
        /**
         * Holds references, not copies: the pages list in a saved State is the same object the
         * factory was using.
         */
        int chapter, pageIndex;
        String raw, text, title;
        List<Page> pages;
    }

    private final String bookId;
    private final float density;
    private int width, height;
    /**
     * All in pixels; duanSpace is the extra gap after a paragraph and indent is the first-line
     * indent.
     */
    private float fontSize, lineSpace, duanSpace, marginH, marginV, statusSize, indent;
    /**
     * The slider positions are kept because both spacings scale with fontSize and must be worked
     * out again whenever the font size changes.
     */
    private int lineProgress, duanProgress;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint notePaint = new Paint();
    private Bitmap bgBitmap;
    private int bgColor = Color.WHITE;
    /**
     * Per-character width cache; applyFontSize clears it because every width scales with the text
     * size.
     */
    private final Map<Character, Float> widths = new HashMap<>();

    private int chapter;
    /**
     * raw is the chapter after line-break normalisation; text is raw after conversion, and every
     * offset in Line, Page and the notes indexes text.
     */
    private String raw, text = "", title = "";
    private List<Page> pages;
    private int pageIndex;
    private int chapterCount;
    /**
     * Keyed by chapterorder; used for titles and for telling a locked next chapter from one that
     * is merely not cached.
     */
    private final Map<Integer, ChaptersEntity.ResultBeanX.ResultBean> chapters = new HashMap<>();
    private List<BookMark> notes = new ArrayList<>();
    private int battery = 50;
    private String time = "";
    private boolean isFan;

    public PageFactory(Context context, String bookId, int width, int height) {
        this.bookId = bookId;
        this.density = context.getResources().getDisplayMetrics().density;
        this.width = width;
        this.height = height;
        statusSize = 12 * density;
        titlePaint.setTextSize(statusSize);
        SettingManager sm = SettingManager.getInstance();
        isFan = sm.getIsFan();
        // lineProgress and duanProgress must be set before applyFontSize, which recomputes both
        // spacings from them.
        lineProgress = sm.getLineSpace();
        duanProgress = sm.getDuanSpace();
        applyFontSize(sm.getReadFontSize());
        applyMarginVertical(sm.getMarginVertical());
        applyMarginHorizontal(sm.getMarginHorizontal());
    }

    // ---------------------------------------------------------------- settings

    /** size 20..80 is in half dp. */
    void applyFontSize(int size) {
        // Example: size 32 at density 2 gives a 32 px font and a 64 px indent, two character
        // widths.
        fontSize = size * density / 2f;
        indent = 2 * fontSize;
        textPaint.setTextSize(fontSize);
        widths.clear();
        applyLineSpace(lineProgress);
        applyDuanSpace(duanProgress);
    }

    /** progress 0..100: extra space between lines, 0.2 to 1 times the text size. */
    void applyLineSpace(int progress) {
        lineProgress = progress;
        // Example: progress 50 gives 0.2 + 0.4 = 0.6 times the font size.
        lineSpace = fontSize * (0.2f + 0.8f * progress / 100f);
    }

    /** progress 0..100: extra space after a paragraph, 0 to 1.5 times the text size. */
    void applyDuanSpace(int progress) {
        duanProgress = progress;
        // Example: progress 100 gives 1.5 times the font size; progress 0 adds no paragraph gap.
        duanSpace = fontSize * 1.5f * progress / 100f;
    }

    /** progress 0..100: top and bottom margin, 8 to 48 dp. */
    void applyMarginVertical(int progress) {
        // Example: progress 100 gives 8 + 40 = 48 dp.
        marginV = (8 + 0.4f * progress) * density;
    }

    /** progress 0..100: left and right margin, 8 to 38 dp. */
    void applyMarginHorizontal(int progress) {
        marginH = (8 + 0.3f * progress) * density;
    }

    void setFan(boolean fan) {
        // Converting from raw rather than text lets switching back restore the original
        // characters.
        isFan = fan;
        if (raw != null) {
            text = convert(raw);
        }
    }

    public void setBgBitmap(Bitmap bg) {
        bgBitmap = bg;
        if (bg != null) {
            // The top-left pixel stands for the page colour; LuePageWidget tints the folded flap
            // with it.
            bgColor = bg.getPixel(0, 0);
        }
    }

    int getBgColor() {
        return bgColor;
    }

    void setTextColor(int content, int title) {
        textPaint.setColor(content);
        titlePaint.setColor(title);
    }

    void setBattery(int battery) {
        this.battery = battery;
    }

    void setTime(String time) {
        this.time = time;
    }

    /**
     * Only stores the size; layout reads it the next time openChapter or relayout runs.
     */
    void setSize(int w, int h) {
        width = w;
        height = h;
    }

    void setChapterCount(int count) {
        chapterCount = count;
    }

    void putChapter(ChaptersEntity.ResultBeanX.ResultBean bean) {
        chapters.put(bean.getChapterorder(), bean);
        // Refreshes the shown title when the entry belongs to the chapter already open.
        if (bean.getChapterorder() == chapter && pages != null) {
            title = titleOf(chapter);
        }
    }

    // ---------------------------------------------------------------- chapters and pages

    boolean isLoaded() {
        return pages != null;
    }

    int getChapter() {
        return chapter;
    }

    int getPageIndex() {
        return pageIndex;
    }

    int getPageStart() {
        return pages == null ? 0 : pages.get(pageIndex).start;
    }

    int getPageEnd() {
        return pages == null ? 0 : pages.get(pageIndex).end;
    }

    /**
     * Opens a cached chapter at the page holding {@code position}.
     *
     * @return false (and nothing changed) when the chapter is not cached
     */
    boolean openChapter(int chapter, int position) {
        // When there is no file or nothing can be read, this returns false before any field
        // changes.
        File file = CacheManager.getInstance().getChapterFile(bookId, chapter);
        String content = file == null ? null : CacheManager.read(file);
        if (content == null) {
            return false;
        }
        this.chapter = chapter;
        // Turning \r\n and then a lone \r into \n lets layout split paragraphs on \n alone.
        raw = content.replace("\r\n", "\n").replace('\r', '\n');
        text = convert(raw);
        title = titleOf(chapter);
        // Notes and layout must come before pageOf, which walks the new pages list.
        loadNotes();
        layout();
        // prePage passes Integer.MAX_VALUE, which lands on the last page because every page starts
        // at or before it.
        pageIndex = pageOf(position);
        return true;
    }

    /** Lays the text out again (after a size, spacing or margin change), keeping the page's start. */
    void relayout() {
        if (pages == null) return;
        int start = getPageStart();
        layout();
        // Keeps the first character of the old page on screen under the new layout.
        pageIndex = pageOf(start);
    }

    void lastPage() {
        if (pages != null) pageIndex = pages.size() - 1;
    }

    BookStatus nextPage() {
        if (pages == null) return BookStatus.NEXT_CHAPTER_LOAD_FAILURE;
        if (pageIndex < pages.size() - 1) {
            pageIndex++;
            return BookStatus.LOAD_SUCCESS;
        }
        // Chapters count from 1; with a count of 0, chapter 1 is treated as the last.
        if (chapter >= Math.max(chapterCount, 1)) return BookStatus.NO_NEXT_PAGE;
        if (openChapter(chapter + 1, 0)) return BookStatus.LOAD_SUCCESS;
        ChaptersEntity.ResultBeanX.ResultBean next = chapters.get(chapter + 1);
        // Metadata marked unreadable gives NEXT_PAGE_CANNOT_READ; with no metadata, or readable
        // but uncached, the caller is asked to fetch it.
        if (next != null && !next.canRead()) return BookStatus.NEXT_PAGE_CANNOT_READ;
        return BookStatus.NEED_REQUEST_NEXT_CHAPTER;
    }

    BookStatus prePage() {
        if (pages == null) return BookStatus.PRE_CHAPTER_LOAD_FAILURE;
        if (pageIndex > 0) {
            pageIndex--;
            return BookStatus.LOAD_SUCCESS;
        }
        // Chapter 1 is the first, so there is nothing before its first page.
        if (chapter <= 1) return BookStatus.NO_PRE_PAGE;
        if (openChapter(chapter - 1, Integer.MAX_VALUE)) return BookStatus.LOAD_SUCCESS;
        return BookStatus.NEED_REQUEST_PRE_CHAPTER;
    }

    State saveState() {
        State s = new State();
        s.chapter = chapter;
        s.pageIndex = pageIndex;
        s.raw = raw;
        s.text = text;
        s.title = title;
        s.pages = pages;
        return s;
    }

    void restoreState(State s) {
        // Notes are filtered by chapter, so they are reloaded only when the restored chapter
        // differs.
        if (s.chapter != chapter) {
            chapter = s.chapter;
            loadNotes();
        }
        pageIndex = s.pageIndex;
        raw = s.raw;
        text = s.text;
        title = s.title;
        pages = s.pages;
    }

    /** The current page's first line, for a bookmark's summary. */
    String getHeadLine() {
        if (pages == null || pages.get(pageIndex).lines.isEmpty()) return "";
        Line line = pages.get(pageIndex).lines.get(0);
        return text.substring(line.start, line.end);
    }

    String getText(int start, int end) {
        // Both ends are clamped into the text and end never falls below start; for example (5, 2)
        // gives an empty string.
        start = Math.max(0, Math.min(start, text.length()));
        end = Math.max(start, Math.min(end, text.length()));
        return text.substring(start, end);
    }

    void loadNotes() {
        notes = new ArrayList<>();
        for (BookMark note : SettingManager.getInstance().getBookNotes(bookId)) {
            // Only the open chapter's notes are kept, since their positions are offsets into this
            // chapter's text.
            if (note.chapter == chapter) notes.add(note);
        }
    }

    private String titleOf(int chapter) {
        ChaptersEntity.ResultBeanX.ResultBean bean = chapters.get(chapter);
        String t = null;
        if (bean != null) {
            // The chapter name is preferred, then the article name, then the cached title, and
            // finally an empty string.
            t = bean.getChaptername() != null ? bean.getChaptername() : bean.getArticlename();
        }
        if (t == null) t = CacheManager.getInstance().getChapterTitle(bookId, chapter);
        return t == null ? "" : convert(t);
    }

    private String convert(String s) {
        // Conversion only runs on API 29 and later, where android.icu.text.Transliterator exists;
        // below that the string is returned unchanged.
        if (!isFan || Build.VERSION.SDK_INT < 29) return s;
        return android.icu.text.Transliterator.getInstance("Simplified-Traditional").transliterate(s);
    }

    /**
     * Pages are in increasing start order, so this finds the last page starting at or before
     * position; a position before the first page gives 0.
     */
    private int pageOf(int position) {
        int index = 0;
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).start <= position) index = i;
        }
        return index;
    }

    private static boolean isBlank(char c) {
        return c == ' ' || c == '\t' || c == '\u3000' || c == '\u00a0';
    }

    private float charWidth(char c) {
        Float w = widths.get(c);
        if (w == null) {
            w = textPaint.measureText(String.valueOf(c));
            // A non-positive width is replaced by the font size, so every character takes up room
            // on a line.
            if (w <= 0) w = fontSize;
            widths.put(c, w);
        }
        return w;
    }

    private float textWidth(int start, int end) {
        float w = 0;
        for (int i = start; i < end; i++) {
            w += charWidth(text.charAt(i));
        }
        return w;
    }

    private float contentTop() {
        // Two status-text heights are reserved above the text for the title, and contentBottom
        // reserves the same below for the battery row.
        return marginV + statusSize * 2;
    }

    private float contentBottom() {
        return height - marginV - statusSize * 2;
    }

    private float lineHeight(Line line) {
        return fontSize + lineSpace + (line.paraEnd ? duanSpace : 0);
    }

    /**
     * Each \n-separated paragraph is trimmed of blanks at both ends, and a blank paragraph yields
     * no lines. Lines are then filled greedily; the first line is narrower by indent. Example:
     * with a 300 px width, 64 px indent and 32 px characters, the first line takes 7 (224 <= 236)
     * and later lines take 9 (288 <= 300).
     */
    private void layout() {
        pages = new ArrayList<>();
        float contentWidth = width - 2 * marginH;
        float available = contentBottom() - contentTop();
        Page page = new Page();
        float used = 0;
        int pos = 0;
        int n = text.length();
        while (pos < n) {
            int paraEnd = text.indexOf('\n', pos);
            if (paraEnd < 0) paraEnd = n;
            int s = pos;
            int e = paraEnd;
            while (s < e && isBlank(text.charAt(s))) s++;
            while (e > s && isBlank(text.charAt(e - 1))) e--;
            boolean first = true;
            while (s < e) {
                float lineWidth = contentWidth - (first ? indent : 0);
                float w = 0;
                int end = s;
                while (end < e && w + charWidth(text.charAt(end)) <= lineWidth) {
                    w += charWidth(text.charAt(end));
                    end++;
                }
                // A character wider than the whole line still goes on a line of its own, so the
                // loop always advances.
                if (end == s) end = s + 1; // a line holds at least one character
                Line line = new Line();
                line.start = s;
                line.end = end;
                line.indent = first;
                line.paraEnd = end >= e;
                // Only the glyph height has to fit, not the trailing spacing, and a page with no
                // lines never breaks, so each page holds at least one line.
                if (used + fontSize > available && !page.lines.isEmpty()) {
                    addPage(page);
                    page = new Page();
                    used = 0;
                }
                page.lines.add(line);
                used += lineHeight(line);
                s = end;
                first = false;
            }
            pos = paraEnd + 1;
        }
        // An empty text still gets one empty page, so pages is never empty and pageIndex 0 stays
        // valid.
        if (!page.lines.isEmpty() || pages.isEmpty()) {
            addPage(page);
        }
    }

    private void addPage(Page page) {
        if (!page.lines.isEmpty()) {
            page.start = page.lines.get(0).start;
            page.end = page.lines.get(page.lines.size() - 1).end;
        }
        pages.add(page);
    }

    // ---------------------------------------------------------------- drawing

    public synchronized void onDraw(Canvas canvas) {
        if (bgBitmap != null) {
            // The background bitmap is scaled to fill the whole page.
            canvas.drawBitmap(bgBitmap, null, new Rect(0, 0, width, height), null);
        } else {
            canvas.drawColor(bgColor);
        }
        if (pages == null) return;
        Page page = pages.get(pageIndex);

        // chapter title
        canvas.drawText(title, marginH, marginV + statusSize, titlePaint);

        // text, with the notes of this chapter underlaid
        float y = contentTop();
        for (Line line : page.lines) {
            float x = marginH + (line.indent ? indent : 0);
            for (BookMark note : notes) {
                // The note is intersected with this line's span; only the overlap is filled,
                // starting at the overlap's first character.
                int s = Math.max(line.start, note.startPos);
                int e = Math.min(line.end, note.endPos);
                if (s < e) {
                    notePaint.setColor(noteColor(note.color));
                    canvas.drawRect(x + textWidth(line.start, s), y, x + textWidth(line.start, e),
                            y + fontSize + lineSpace / 2, notePaint);
                }
            }
            // The baseline sits half a descent above the line's glyph box, and the x matches the
            // highlight and selection boxes.
            canvas.drawText(text, line.start, line.end, x, y + fontSize - textPaint.descent() / 2, textPaint);
            y += lineHeight(line);
        }

        // battery, time and page number
        float base = height - marginV;
        float bw = 20 * density, bh = 10 * density;
        Paint outline = new Paint(titlePaint);
        outline.setStyle(Paint.Style.STROKE);
        canvas.drawRect(marginH, base - bh, marginH + bw, base, outline);
        canvas.drawRect(marginH + bw, base - bh * 0.7f, marginH + bw + 2 * density, base - bh * 0.3f, titlePaint);
        // The battery level is clamped to 0..100 and fills the outline's inner width, 2 px inside
        // each edge.
        canvas.drawRect(marginH + 2, base - bh + 2, marginH + 2 + (bw - 4) * Math.max(0, Math.min(100, battery)) / 100f,
                base - 2, titlePaint);
        canvas.drawText(time, marginH + bw + 8 * density, base, titlePaint);
        String pageText = (pageIndex + 1) + "/" + pages.size();
        // Measuring the string right-aligns the page number against the right margin.
        canvas.drawText(pageText, width - marginH - titlePaint.measureText(pageText), base, titlePaint);
    }

    private static int noteColor(String color) {
        int c;
        try {
            // A colour Color.parseColor cannot read falls back to yellow.
            c = Color.parseColor(color);
        } catch (RuntimeException e) {
            c = Color.YELLOW;
        }
        // Alpha is forced to 0x66, so the highlight stays see-through over the text.
        return (c & 0x00FFFFFF) | 0x66000000;
    }

    // ---------------------------------------------------------------- selection geometry

    /** The offset of the character at (x, y) on the current page, or -1 when there is no text. */
    int offsetAt(float x, float y) {
        if (pages == null || pages.get(pageIndex).lines.isEmpty()) return -1;
        List<Line> lines = pages.get(pageIndex).lines;
        float top = contentTop();
        // The line chosen is the first whose bottom lies below y; a y below every line falls to
        // the last line.
        Line hit = lines.get(lines.size() - 1);
        for (Line line : lines) {
            hit = line;
            top += lineHeight(line);
            if (y < top) break;
        }
        float cx = marginH + (hit.indent ? indent : 0);
        // An x left of the text gives the line's first character, and an x past its end gives its
        // last.
        for (int i = hit.start; i < hit.end; i++) {
            cx += charWidth(text.charAt(i));
            if (x < cx) return i;
        }
        return hit.end - 1;
    }

    /** The sentence around {@code offset}, kept to the current page: {start, end}. */
    int[] sentenceAt(int offset) {
        // Scans back to just after a terminator or to the page start, and forward until just after
        // a terminator or to the page end. It then trims blanks and newlines, and always returns
        // at least one character. Example: in "Hi. 好吗？", an offset on 好 gives the span of "Hi.
        // 好吗？", because '.' is not in the terminator list.
        Page page = pages.get(pageIndex);
        int s = offset;
        while (s > page.start && "。！？!?\n".indexOf(text.charAt(s - 1)) < 0) s--;
        int e = offset + 1;
        while (e < page.end && "。！？!?\n".indexOf(text.charAt(e - 1)) < 0) e++;
        while (s < e && (isBlank(text.charAt(s)) || text.charAt(s) == '\n')) s++;
        while (e > s && (isBlank(text.charAt(e - 1)) || text.charAt(e - 1) == '\n')) e--;
        return new int[]{s, Math.max(e, s + 1)};
    }

    /** Boxes of the text from start to end on the current page, one per line. */
    List<RectF> getRects(int start, int end) {
        // Uses the same x and height arithmetic as the note highlights in onDraw, so a selection
        // box covers exactly the drawn glyphs.
        List<RectF> rects = new ArrayList<>();
        if (pages == null) return rects;
        float y = contentTop();
        for (Line line : pages.get(pageIndex).lines) {
            int s = Math.max(line.start, start);
            int e = Math.min(line.end, end);
            if (s < e) {
                float x = marginH + (line.indent ? indent : 0);
                rects.add(new RectF(x + textWidth(line.start, s), y, x + textWidth(line.start, e), y + fontSize + lineSpace / 2));
            }
            y += lineHeight(line);
        }
        return rects;
    }
}
