/*
 * Click handler for one alarm row's frame: calls the adapter's onItemDeleted, reports the bound
 * position to its item listener, adds one to its click count, then calls clearSelection.
 */
package com.fendarel.iosclock.adapters;

import android.view.View;

final class AlarmFrameClickListener implements View.OnClickListener {

    final AlarmAdapter adapter;
    final int position;


    AlarmFrameClickListener(AlarmAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.onItemDeleted(this.position);
        this.adapter.itemListener.onItemClick(this.position);
        this.adapter.setClickCount(this.adapter.getClickCount() + 1);
        this.adapter.clearSelection();
    }
}
