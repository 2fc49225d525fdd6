/*
 * Forwards a click on a time zone row to the holder's onRowClicked, passing the zone captured when
 * the row was bound.
 */
package com.fendarel.iosclock.adapters;

import android.view.View;

import com.fendarel.iosclock.objects.MyTimeZone;

final class TimeZoneClickListener implements View.OnClickListener {
   /**
    * The holder looks up the row's current position itself at click time.
    */
   final TimeZoneAdapter.TimeZoneViewHolder holder;
   final MyTimeZone timeZone;

   TimeZoneClickListener(TimeZoneAdapter.TimeZoneViewHolder holder, boolean isChecked, MyTimeZone timeZone, int textColor, int accentColor, int pageColor) {
      this.holder = holder;
      this.timeZone = timeZone;
   }

   @Override
   public final void onClick(View view) {
      this.holder.onRowClicked(this.timeZone);
   }
}
