/*
 * Handles a click on a ringtone row. It first gives the position to the adapter's
 * OnSongSelectListener and clears this row's highlight. It then switches the adapter to playback
 * mode 1 with this row as playingPosition and rebinds every row, so that onBindViewHolder starts
 * this song and highlights it again. The mode and the position must be set before
 * notifyDataSetChanged, otherwise the rebind would still use the old selection.
 */
package com.fendarel.iosclock.adapters;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.objects.SongIos;

final class SongClickListener implements View.OnClickListener {
   final RingtoneAdapter adapter;
   /**
    * Fixed when the row is bound, and because the adapter attaches a new listener on each bind, it
    * matches the row's position at that bind.
    */
   final int position;
   final RecyclerView.ViewHolder holder;
   final SongIos song;

   SongClickListener(RingtoneAdapter adapter, int position, RecyclerView.ViewHolder holder, SongIos song) {
      this.adapter = adapter;
      this.position = position;
      this.holder = holder;
      this.song = song;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.listener.onSongSelected(this.position);
      View itemView = this.holder.itemView;
      ((RelativeLayout)itemView.findViewById(R.id.item_song)).setBackgroundColor(Color.parseColor("#202020"));
      itemView = this.holder.itemView;
      ImageView checkView = (ImageView)itemView.findViewById(R.id.check);
      checkView.setVisibility(4);
      this.adapter.setPlaybackMode(1);
      this.adapter.setPlayingPosition(this.position);
      Log.i("xxxxxx", String.valueOf(this.song.getUri()));
      this.adapter.notifyDataSetChanged();
   }
}
