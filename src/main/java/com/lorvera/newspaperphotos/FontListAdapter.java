/*
 * Grid adapter that shows a label for each font file, drawn in that font. Views are recycled
 * through a tag-held FontViewHolder. The typeface is loaded from assets on every bind, with no
 * cache across positions.
 */
package com.lorvera.newspaperphotos;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class FontListAdapter extends BaseAdapter {
    /**
     * Must be an Activity, since getView casts it to reach the layout inflater.
     */
    private Context context;
    private final String[] fontFiles;

    public FontListAdapter(Context context,
                           String[] fontFiles) {
        this.context = context;
        this.fontFiles = fontFiles;
    }

    @Override
    public int getCount() {
        return fontFiles.length;
    }

    @Override
    public Object getItem(int position) {
        // Always null and id 0, so click handlers must look fonts up by position rather than by
        // item.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FontViewHolder holder;
        // Inflates and tags a new row only when there is no recycled view; a recycled row reuses
        // its holder and is only re-styled.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.item_fontstyle, parent, false);
            holder = new FontViewHolder();
            holder.label = convertView.findViewById(R.id.img_grid_item);
            convertView.setTag(holder);
        } else {
            holder = (FontViewHolder) convertView.getTag();
        }
        // Re-created for every bind, because a recycled row may have shown a different font.
        holder.typeface = Typeface.createFromAsset(context.getAssets(), fontFiles[position]);
        holder.label.setTypeface(holder.typeface);
        return convertView;
    }

    static class FontViewHolder {
        TextView label;
        Typeface typeface;
    }
}
