/*
 * Feeds a RecyclerView with one image cell per NewsFrame. A tap stores the frame's position in
 * AppConstants.frameIndex and starts Second_Activity, which reads it from there. The adapter keeps
 * the caller's list and reads it on each bind, so the list's order must match
 * AppConstants.frameDrawables.
 */
package com.lorvera.newspaperphotos;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Frame grid cells; a tap opens the editor with the tapped frame.
 */
public class NewsFrameAdapter extends RecyclerView.Adapter<NewsFrameAdapter.FrameViewHolder> {

    Context context;
    /**
     * The list passed in is kept, not copied.
     */
    List<NewsFrame> frames;

    public NewsFrameAdapter(Context context, List<NewsFrame> frames) {
        this.context = context;
        this.frames = frames;
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public FrameViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.frame_image);
        }
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed
        // only for layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_frame, parent, false);
        return new FrameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FrameViewHolder holder, final int position) {
        // Each bind also replaces the click listener, so a recycled holder acts for its new
        // position.
        holder.image.setImageResource(frames.get(position).getImageRes());
        // The position is an index into AppConstants.frameDrawables, which lists the same frames
        // in the same order.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position was captured when the cell was bound; the editor reads the index
                // from this static field.
                AppConstants.frameIndex = position;
                context.startActivity(new Intent(context, Second_Activity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list size sets how many cells exist.
        return frames.size();
    }
}
