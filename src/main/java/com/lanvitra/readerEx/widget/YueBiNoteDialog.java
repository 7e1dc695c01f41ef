/*
 * Shows a note dialog whose heading is the gold unit name followed by "说明" and whose body is the
 * given note. The close button is the only view with a listener and dismisses the dialog.
 */
package com.lanvitra.readerEx.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.utils.CommonDataUtils;
import com.lanvitra.readerEx.utils.NullUtil;

public class YueBiNoteDialog extends BaseDialog implements View.OnClickListener {
    /**
     * These initializers read view, which BaseDialog must have inflated from getLayoutId() by the
     * time subclass fields are set.
     */
    private Button btn_close = view.findViewById(R.id.btn_close);
    private TextView tv_note = view.findViewById(R.id.tv_note), tv_cao = view.findViewById(R.id.tv_cao);

    public YueBiNoteDialog(Context context, String note) {
        super(context);
        tv_cao.setText(CommonDataUtils.getGoldUnit()+"说明");
        btn_close.setOnClickListener(this);
        // A null or empty note leaves tv_note with whatever text the layout already holds.
        if(!NullUtil.isStringEmpty(note))
        tv_note.setText(note);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_yuebi_note;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                this.dismiss();
                break;
        }

    }

}
