/*
 * Shows time zones with checkboxes and keeps the checked ones as a set of ids. The constructor
 * fills that set from AppPreferences.getSelectedTimeZones, which holds the ids as strings, and
 * reads the text and background colours from the same preferences. A row click goes from
 * TimeZoneClickListener to the holder's onRowClicked, which calls toggleChecked with the zone's
 * current membership. toggleChecked adds or removes the id and rebinds only that row, and bind
 * reads the checkbox state back from the set. getCheckedIds returns the live set, from which the
 * owner reads the final choice.
 */
package com.fendarel.iosclock.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.objects.MyTimeZone;
import com.fendarel.iosclock.settings.AppPreferences;
import com.simplemobiletools.commons.views.MyAppCompatCheckbox;
import com.simplemobiletools.commons.views.MyTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class TimeZoneAdapter extends RecyclerView.Adapter<TimeZoneAdapter.TimeZoneViewHolder> {
   /**
    * The ids are Integers while the stored selection holds strings, so a stored "5" matches a zone
    * whose getId() is 5 through String.valueOf.
    */
   private HashSet<Integer> checkedIds = new HashSet<>();
   private final AppCompatActivity activity;
   private final ArrayList<MyTimeZone> timeZones;
   private final AppPreferences settings;
   private final int textColor;
   private int pageColor;
   private int accentColor;

   public TimeZoneAdapter(AppCompatActivity activity, ArrayList<MyTimeZone> timeZones) {
      this.activity = activity;
      this.timeZones = timeZones;
      this.settings = ContextExtensions.getAppPreferences(activity);
      this.textColor = this.settings.getTextColor();
      Set<String> selectedIds = this.settings.getSelectedTimeZones();

      for(int index = 0; index < timeZones.size(); ++index) {
         MyTimeZone timeZone = timeZones.get(index);
         // Null entries in the list are skipped, and stored ids with no matching zone are not
         // added.
         if (timeZone != null && selectedIds.contains(String.valueOf(timeZone.getId()))) {
            this.checkedIds.add(timeZone.getId());
         }
      }

      this.pageColor = this.settings.getBackgroundColor();
      this.accentColor = e.e.b.m.g_2.g(this.activity);
   }

   private void toggleChecked(boolean wasChecked, int position) {
      // getOrNull returns null for a position outside the list, such as the -1 that
      // getAdapterPosition gives while a layout is pending, and the click is then ignored.
      MyTimeZone timeZone = kotlin.collections.CollectionsKt.getOrNull(this.timeZones, position);
      if (timeZone != null) {
         int id = timeZone.getId();
         // wasChecked is the state before the click: false adds the id and true removes it.
         if (!wasChecked) {
            this.checkedIds.add(id);
         } else {
            this.checkedIds.remove(id);
         }

         this.notifyItemChanged(position);
      }

   }

   /**
    * Returns the set itself, so any change a caller makes to it alters which rows show as checked.
    */
   public final HashSet<Integer> getCheckedIds() {
      return this.checkedIds;
   }

   @Override
   public void onBindViewHolder(TimeZoneAdapter.TimeZoneViewHolder holder, int position) {
      // The colours are read once at construction, so later preference changes only show in a new
      // adapter.
      holder.bind(this.timeZones.get(position), this.textColor, this.accentColor, this.pageColor);
   }

   @Override
   public TimeZoneAdapter.TimeZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = this.activity.getLayoutInflater().inflate(R.layout.item_add_time_zone, parent, false);
      return new TimeZoneAdapter.TimeZoneViewHolder(this, view);
   }

   @Override
   public int getItemCount() {
      return this.timeZones.size();
   }

   public final class TimeZoneViewHolder extends RecyclerView.ViewHolder {
      final TimeZoneAdapter adapter;

      public TimeZoneViewHolder(TimeZoneAdapter adapter, View view) {
         super(view);
         this.adapter = adapter;
      }

      public final View bind(MyTimeZone timeZone, int textColor, int accentColor, int pageColor) {
         // The checkbox state comes from the set and not from the recycled view, so a reused row
         // shows its own zone's state.
         boolean isChecked = this.adapter.getCheckedIds().contains(timeZone.getId());
         View itemView = this.itemView;
         ((MyAppCompatCheckbox)itemView.findViewById(R.id.add_time_zone_checkbox)).setChecked(isChecked);
         ((MyTextView)itemView.findViewById(R.id.add_time_zone_title)).setText(timeZone.getTitle());
         ((MyTextView)itemView.findViewById(R.id.add_time_zone_title)).setTextColor(textColor);
         ((MyAppCompatCheckbox)itemView.findViewById(R.id.add_time_zone_checkbox)).b(textColor, accentColor, pageColor);
         ((RelativeLayout)itemView.findViewById(R.id.add_time_zone_holder)).setOnClickListener(new TimeZoneClickListener(this, isChecked, timeZone, textColor, accentColor, pageColor));
         return this.itemView;
      }

      public final void onRowClicked(MyTimeZone timeZone) {
         TimeZoneAdapter adapter = this.adapter;
         // The position is read when the click happens rather than captured at bind time.
         adapter.toggleChecked(adapter.getCheckedIds().contains(timeZone.getId()), this.getAdapterPosition());
      }
   }
}
