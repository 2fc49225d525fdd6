/*
 * Lists laps in a RecyclerView with the newest first. setLaps copies the given laps into the
 * adapter's own list and reverses it, so row 0 shows the last element of the input. Each row shows
 * the lap's time, filled by the holder, and a label made of the R.string.lap text and the lap
 * number, filled by the adapter.
 */
package com.fendarel.iosclock.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.objects.Lap;

import java.util.ArrayList;
import java.util.Collections;

public final class LapAdapter extends RecyclerView.Adapter<LapAdapter.LapViewHolder> {
   /**
    * Owned by the adapter: setLaps only clears and refills this list and never replaces it.
    */
   private ArrayList<Lap> laps = new ArrayList<>();
   private Context context;

   public LapAdapter(Context context) {
      this.context = context;
   }

   @Override
   public void onBindViewHolder(LapAdapter.LapViewHolder holder, int position) {
      if (this.laps != null) {
         Lap boundLap = this.laps.get(position);
         holder.bind(boundLap);
         // The label is the resource text, a space and the number, so lap 3 is shown as "<label>
         // 3".
         Lap lap = this.laps.get(position);
         String lapLabel = this.context.getString(R.string.lap);
         View itemView = holder.itemView;
         TextView numberView = (TextView)itemView.findViewById(R.id.tv_lap_number);
         numberView.setText(lapLabel + " " + String.valueOf(lap.getNumber()));
      }

   }

   @Override
   public LapAdapter.LapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lap, parent, false);
      return new LapAdapter.LapViewHolder(rootView);
   }

   /**
    * Refills the same list object, so the adapter keeps its reference. A null argument just leaves
    * the list empty, and nothing is reversed.
    */
   public final void setLaps(ArrayList<Lap> newLaps) {
      // This method does not notify the adapter, so the caller must trigger a refresh for the rows
      // to change.
      this.laps.clear();
      if (newLaps != null) {
         this.laps.addAll(newLaps);
         // Input [1, 2, 3] is stored as [3, 2, 1], so the newest lap comes first.
         Collections.reverse(this.laps);
      }

   }

   @Override
   public int getItemCount() {
      ArrayList<Lap> laps = this.laps;
      return laps != null ? laps.size() : 0;
   }

   public static final class LapViewHolder extends RecyclerView.ViewHolder {
      public LapViewHolder(View view) {
         super(view);
      }

      public final void bind(Lap lap) {
         View itemView = this.itemView;
         TextView timeView = (TextView)itemView.findViewById(R.id.tv_lap_time);
         timeView.setText(lap.getTime());
      }
   }
}
