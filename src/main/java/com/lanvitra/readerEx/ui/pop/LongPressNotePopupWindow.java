/*
 * Popup for a long-pressed note, in which one shared click listener serves the delete, copy, note
 * and share views, and getColorString turns the checked color button into a color string.
 */
package com.lanvitra.readerEx.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanvitra.readerEx.R;

public class LongPressNotePopupWindow extends BasePopupWindow {
    private RadioGroup rg_note_color;
    private ImageButton ib_delete_note;
    private TextView tv_copy, tv_note, tv_share;

    public LongPressNotePopupWindow(Context context, View.OnClickListener onClickListener) {
        super(context, onClickListener);
        rg_note_color = view.findViewById(R.id.rg_note_color);
        ib_delete_note = view.findViewById(R.id.ib_delete_note);
        tv_copy = view.findViewById(R.id.tv_copy);
        tv_note = view.findViewById(R.id.tv_note);
        tv_share = view.findViewById(R.id.tv_share);
        // The caller's listener must tell these four views apart by their ids.
        ib_delete_note.setOnClickListener(onClickListener);
        tv_copy.setOnClickListener(onClickListener);
        tv_note.setOnClickListener(onClickListener);
        tv_share.setOnClickListener(onClickListener);
    }

    @Override
    protected int getLayout() {
        return R.layout.popup_note_long;
    }

    /**
     * Maps the checked button to an index into the note_color array, which needs at least four
     * entries. With nothing checked, getCheckedRadioButtonId returns -1, so like any unknown id it
     * falls to index 0, the first color.
     */
    public String getColorString() {
        int checkedRadioButtonId = rg_note_color.getCheckedRadioButtonId();
        int index = 0;
        switch (checkedRadioButtonId) {
            case R.id.rb_color_1:
                index = 0;
                break;
            case R.id.rb_color_2:
                index = 1;
                break;
            case R.id.rb_color_3:
                index = 2;
                break;
            case R.id.rb_color_4:
                index = 3;
                break;
        }
        return mContext.getResources().getStringArray(R.array.note_color)[index];
    }

}
