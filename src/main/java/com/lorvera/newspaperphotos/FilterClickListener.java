/*
 * On a filter thumbnail click, records the position in its FilterAdapter, redraws the list and
 * tells the adapter's listener.
 */
package com.lorvera.newspaperphotos;

import android.view.View;

class FilterClickListener implements View.OnClickListener {

    final FilterAdapter adapter;
    final int position;

    FilterClickListener(FilterAdapter filterAdapter, int position) {
        super();
        this.adapter = filterAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = String.valueOf(position);
        // Rebinds every row, so the old row hides its border and the clicked row shows it.
        adapter.notifyDataSetChanged();
        // Runs after the adapter has changed, so the listener sees the new selection already
        // stored.
        adapter.listener.onFilterSelected(position);
    }
}
