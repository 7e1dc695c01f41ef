/*
 * setNoteDetail fills the dialog before it is shown: it shows the selected text, checks the radio
 * button of the given colour and loads a note already saved at the same chapter, start and end.
 * Confirm builds a BookMark from the selection, chapter name, typed note, checked colour and
 * current time and adds it through SettingManager; both buttons dismiss the dialog. deleteNote
 * removes notes at that same position and shows a toast saying whether any were removed. Colours
 * come from R.array.note_color and are matched to the four radio buttons by index.
 */
package com.lanvitra.readerEx.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jaeger.library.SelectionInfo;
import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.bean.support.BookMark;
import com.lanvitra.readerEx.manager.SettingManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes a note on the selected text, in one of the note colours, and keeps it in SettingManager.
 */
public class BookNoteDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Index i of this array pairs with colors[i], both for setting swatches and for reading the
     * checked colour.
     */
    private static final int[] COLOR_IDS = {R.id.rb_note_dialog_color_1, R.id.rb_note_dialog_color_2,
            R.id.rb_note_dialog_color_3, R.id.rb_note_dialog_color_4};

    private final TextView tvContent;
    private final EditText etNote;
    private final RadioGroup rgColor;
    private final String[] colors;

    private SelectionInfo selectionInfo;
    private String chapterName;
    /**
     * Only pos[0], the chapter, is used; with the selection's start and end it keys the note.
     */
    private int[] pos;
    private String bookId;

    public BookNoteDialog(Context context) {
        super(context);
        tvContent = view.findViewById(R.id.tv_note_content);
        etNote = view.findViewById(R.id.et_note);
        rgColor = view.findViewById(R.id.rg_note_dialog_color);
        colors = context.getResources().getStringArray(R.array.note_color);
        // Turns the 3 dp ring into pixels, e.g. density 2 gives a 6 px stroke.
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < COLOR_IDS.length; i++) {
            GradientDrawable swatch = new GradientDrawable();
            swatch.setColor(Color.parseColor(colors[i]));
            RadioButton rb = view.findViewById(COLOR_IDS[i]);
            rb.setBackground(swatch);
            // Each listener holds its own swatch, so checking a button rings only its colour and
            // unchecking sets the stroke width back to 0.
            final GradientDrawable s = swatch;
            final int ring = (int) (3 * density);
            rb.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(android.widget.CompoundButton button, boolean checked) {
                    s.setStroke(checked ? ring : 0, Color.DKGRAY);
                }
            });
        }
        view.findViewById(R.id.btn_note_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_note_confirm).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_book_note;
    }

    /**
     * @param color       the colour picked in the selection menu, "" for none
     * @param pos         {chapter, start, end} of the page the text is on
     */
    public void setNoteDetail(SelectionInfo selectionInfo, String color, String chapterName, int[] pos, String bookId) {
        this.selectionInfo = selectionInfo;
        this.chapterName = chapterName;
        this.pos = pos;
        this.bookId = bookId;
        tvContent.setText(selectionInfo.mSelectionContent);
        int index = 0;
        // No match, including "", leaves index 0, so the first colour is checked; case is ignored,
        // so hex strings differing only in letter case still match.
        for (int i = 0; i < colors.length && i < COLOR_IDS.length; i++) {
            if (colors[i].equalsIgnoreCase(color)) index = i;
        }
        rgColor.check(COLOR_IDS[index]);
        // Cleared first so a note from an earlier selection does not stay when nothing matches; if
        // several notes match, the last one's text is shown.
        etNote.setText("");
        for (BookMark note : SettingManager.getInstance().getBookNotes(bookId)) {
            if (note.chapter == pos[0] && note.startPos == selectionInfo.mStart && note.endPos == selectionInfo.mEnd) {
                etNote.setText(note.note);
            }
        }
    }

    /** Removes the notes on the selected text. */
    public void deleteNote() {
        // Uses the same key as setNoteDetail: chapter from pos and the selection's start and end.
        boolean removed = SettingManager.getInstance().removeBookNote(bookId, pos[0], selectionInfo.mStart, selectionInfo.mEnd);
        Toast.makeText(context, removed ? R.string.reader_note_deleted : R.string.reader_note_none, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_note_confirm) {
            BookMark note = new BookMark();
            note.chapter = pos[0];
            note.startPos = selectionInfo.mStart;
            note.endPos = selectionInfo.mEnd;
            note.title = chapterName;
            note.desc = selectionInfo.mSelectionContent;
            note.note = etNote.getText().toString();
            // Falls back to the first colour if the checked id matches none of the four.
            int checked = 0;
            for (int i = 0; i < COLOR_IDS.length; i++) {
                if (rgColor.getCheckedRadioButtonId() == COLOR_IDS[i]) checked = i;
            }
            note.color = colors[checked];
            // Stored as text to the minute in the device's default locale.
            note.time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
            SettingManager.getInstance().addBookNote(bookId, note);
            Toast.makeText(context, R.string.reader_note_saved, Toast.LENGTH_SHORT).show();
        }
        // Runs for both buttons; on confirm only after the note is saved.
        dismiss();
    }
}
