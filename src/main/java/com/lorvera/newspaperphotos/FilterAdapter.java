package com.lorvera.newspaperphotos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Horizontal list of filter previews with a single highlighted selection.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    FilterSelectionListener listener;
    Context context;
    ArrayList<FilterItem> items;
    /**
     * Must always hold an integer string, or parseInt in onBindViewHolder will throw.
     */
    String selectedPosition = "0"; // keep track of currently selected pos

    //FilterAdapter constructor, contains <list> items and context
    //Context required for all related operations.
    public FilterAdapter(Context context, ArrayList<FilterItem> items) {
        this.context = context;
        this.items = items;
        // The context must implement FilterSelectionListener, or this cast throws
        // ClassCastException at construction.
        this.listener = (FilterSelectionListener) context;
    }

    // Viewholder class remembers each view const'd by adapter.
    public class FilterViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout border;
        ImageView image;
        TextView nameLabel;

        public FilterViewHolder(View itemView) {
            super(itemView);
            border = itemView.findViewById(R.id.border);
            image = itemView.findViewById(R.id.imgFilter);
            nameLabel = itemView.findViewById(R.id.txtName);
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_filter, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, final int position) {

        holder.image.setImageResource(items.get(position).getImageRes());
        holder.nameLabel.setText(items.get(position).getName());

        // Show selected FX images in a bordered layout
        if (position == Integer.parseInt(selectedPosition)) {
            holder.border.setVisibility(View.VISIBLE);
        } else {
            holder.border.setVisibility(View.INVISIBLE);
        }

        // selection event listener
        holder.image.setOnClickListener(new FilterClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Interface to notify the hosting activity of the selected filter
    public static interface FilterSelectionListener {
        public void onFilterSelected(int position);
    }
}
