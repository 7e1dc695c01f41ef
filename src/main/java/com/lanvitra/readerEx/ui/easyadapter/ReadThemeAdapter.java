/*
 * Shows each ReadTheme in the given list as one oval colour swatch, filled with the colour
 * ThemeManager gives for its theme. getView compares the stored selected value with each item's
 * theme field: the match gets a thick pink ring and every other swatch a thin border. select
 * changes that value and calls notifyDataSetChanged, so the grid binds all visible cells again and
 * the ring moves.
 */
package com.lanvitra.readerEx.ui.easyadapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvitra.readerEx.R;
import com.lanvitra.readerEx.bean.support.ReadTheme;
import com.lanvitra.readerEx.manager.ThemeManager;

import java.util.List;

/**
 * The reading themes as colour swatches in the settings grid; the chosen one is ringed.
 */
public class ReadThemeAdapter extends BaseAdapter {

    private final Context context;
    private final List<ReadTheme> list;
    /**
     * Compared with ReadTheme.theme, not with the row position; only the constructor and select
     * set it.
     */
    private int selected;

    public ReadThemeAdapter(Context context, List<ReadTheme> list, int selected) {
        this.context = context;
        this.list = list;
        this.selected = selected;
    }

    /**
     * Stores the argument as the value to ring, then has the grid call getView again for the
     * visible cells.
     */
    public void select(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ReadTheme getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the grid passes no recycled cell to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_read_theme, parent, false);
        }
        // A new drawable is built for each bind, so a recycled cell never keeps the stroke of the
        // theme it showed before.
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(ThemeManager.getThemeColor(getItem(position).theme));
        // Stroke widths are in dp scaled to pixels. At density 2.0 the ring is 6 px and the border
        // 2 px. The int cast truncates, so at 1.5 they are 4 px and 1 px.
        float density = context.getResources().getDisplayMetrics().density;
        if (getItem(position).theme == selected) {
            swatch.setStroke((int) (3 * density), ContextCompat.getColor(context, R.color.main_pink));
        } else {
            swatch.setStroke((int) density, ContextCompat.getColor(context, R.color.reader_theme_border));
        }
        convertView.findViewById(R.id.v_read_theme).setBackground(swatch);
        return convertView;
    }
}
