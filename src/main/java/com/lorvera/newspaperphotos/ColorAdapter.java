/*
 * Shows each palette entry as a blank square cell of its colour for Text_Activity's colour grid.
 * Cell size comes from the static Text_Activity.thumbnailSize.
 */
package com.lorvera.newspaperphotos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class ColorAdapter extends ArrayAdapter<Integer> {

    final Text_Activity activity;
    final ArrayList<Integer> colors;

    /**
     * objects backs the ArrayAdapter and colors supplies the colours. Text_Activity passes the
     * same list for both so positions line up.
     */
    ColorAdapter(Text_Activity activity, Context applicationContext, int resource, List<Integer> objects, ArrayList<Integer> colors) {
        super(applicationContext, resource, objects);
        this.activity = activity;
        this.colors = colors;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // simple_list_item_1 inflates to a TextView, which is what makes this cast hold.
        TextView tv = (TextView) super.getView(position, convertView, parent);
        tv.setBackgroundColor(colors.get(position));
        // Clears the text ArrayAdapter put there, which would otherwise be the Integer's number,
        // so only the colour shows.
        tv.setText("");

        // Setting AbsListView params first makes the cast on the next line hold, whatever params
        // the recycled view had before. The MATCH_PARENT sizes are then overwritten with
        // thumbnailSize in pixels, 80 by 80 by default.
        tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) tv.getLayoutParams();
        params.width = Text_Activity.thumbnailSize;
        params.height = Text_Activity.thumbnailSize;
        tv.setLayoutParams(params);
        tv.requestLayout();
        return tv;
    }
}
