/*
 * Popup of four seek bars for spacing values read from SettingManager. Each bar reports user drags
 * to OnPaiBanChangeListener with an index and the raw progress: 0 for sb_hang, 1 for sb_duan, 2
 * for sb_shangxia and 3 for sb_zuoyou. The bars are reloaded from SettingManager at construction
 * and on every show, so values changed while the popup was hidden appear when it reopens.
 */
package com.lanvitra.readerEx.ui.pop;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.manager.SettingManager;

public class PaiBanPopupWindow extends BasePopupWindow {

    private View view_dismiss;
    private SeekBar sb_hang, sb_duan, sb_shangxia, sb_zuoyou;

    /**
     * The listener may be null, since every bar callback checks it, and drags then change nothing
     * outside the popup.
     */
    public PaiBanPopupWindow(Context context, OnPaiBanChangeListener onPaiBanChangeListener) {
        super(context);
        view_dismiss = view.findViewById(R.id.view_dismiss);
        sb_hang = view.findViewById(R.id.sb_hang);
        sb_duan = view.findViewById(R.id.sb_duan);
        sb_shangxia = view.findViewById(R.id.sb_shangxia);
        sb_zuoyou = view.findViewById(R.id.sb_zuoyou);

        view_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs before the listeners are attached, and even later, setProgress calls report
        // fromUser as false, so syncing never fires the listener.
        initProgress();

        sb_hang.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are passed on: moving sb_hang to 7 calls onSeekBarChanged(0, 7).
                if (onPaiBanChangeListener != null && fromUser) {
                    onPaiBanChangeListener.onSeekBarChanged(0, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sb_duan.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onPaiBanChangeListener != null && fromUser) {
                    onPaiBanChangeListener.onSeekBarChanged(1, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sb_shangxia.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onPaiBanChangeListener != null && fromUser) {
                    onPaiBanChangeListener.onSeekBarChanged(2, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sb_zuoyou.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onPaiBanChangeListener != null && fromUser) {
                    onPaiBanChangeListener.onSeekBarChanged(3, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.popup_paiban;
    }

    /**
     * Each bar takes its setting value directly as progress, so a stored value above a bar's max
     * is clamped by SeekBar.
     */
    private void initProgress() {
        sb_hang.setProgress(SettingManager.getInstance().getLineSpace());
        sb_duan.setProgress(SettingManager.getInstance().getDuanSpace());
        sb_shangxia.setProgress(SettingManager.getInstance().getMarginVertical());
        sb_zuoyou.setProgress(SettingManager.getInstance().getMarginHorizontal());
    }

    @Override
    public void show(View anchor) {
        initProgress();
        super.show(anchor);
    }

    /**
     * which is 0 to 3 as set by the bar listeners, and progress is the bar's raw value.
     */
    public interface OnPaiBanChangeListener {
        void onSeekBarChanged(int which, int progress);
    }
}
