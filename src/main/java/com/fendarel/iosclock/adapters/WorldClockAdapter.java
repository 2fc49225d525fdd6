/*
 * Binds a list of time zones to RecyclerView rows, each showing the zone's title, its current
 * local time, and either its date or a today label with the whole-hour gap to the device's zone.
 * The constructor captures the device's formatted date once, and bindItem compares each zone's
 * formatted date against it to choose the label. onCreateViewHolder inflates a plain row.
 * onBindViewHolder fills it through bindItem and then shows a separator view on the last row only.
 * Row selection comes from selectedZones, matched against each zone's id.
 */
package com.fendarel.iosclock.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.objects.MyTimeZone;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.TimeZone;

public final class WorldClockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<MyTimeZone> items;
    /**
     * Device date formatted once at construction; a row whose zone is on another calendar day
     * shows its own date instead of the today label.
     */
    private String today;
    /**
     * Ids of zones drawn in the selected state; keeps insertion order and starts empty.
     */
    private LinkedHashSet<Integer> selectedZones = new LinkedHashSet<>();

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
        }
    }

    public interface Listener {

    }

    public WorldClockAdapter(Context context, ArrayList<MyTimeZone> items, Listener listener) {
        this.context = context;
        this.items = items;
        Calendar calendar = Calendar.getInstance();
        this.today = ContextExtensions.getFormattedDate(context, calendar);
    }

    private final void bindItem(View view, MyTimeZone myTimeZone) {
        TimeZone timeZone = TimeZone.getTimeZone(myTimeZone.getZoneName());
        Calendar calendar = Calendar.getInstance(timeZone);
        // The raw offset plus DST savings when the zone is in daylight time now, e.g. 3600000 +
        // 3600000 = 7200000 for a one-hour zone in summer.
        int offset = timeZone.getRawOffset();
        if (timeZone.inDaylightTime(new Date())) {
            offset += timeZone.getDSTSavings();
        }
        // differenceRaw uses both current offsets, DST included. Integer division truncates
        // toward zero, so a +5:30 zone against a UTC device gives 5.
        TimeZone deviceZone = TimeZone.getDefault();
        int deviceOffset = deviceZone.getOffset(System.currentTimeMillis());
        // Whole hours between the zone's and the device's current offsets
        int differenceRaw = (offset - deviceOffset) / 3600000;

        long timeInMillis = calendar.getTimeInMillis();
        // Adding the zone's offset to the epoch millis gives that zone's wall-clock time, passed
        // to formatTime in seconds; e.g. at 00:00 UTC a +2:00 zone adds 7200 seconds, i.e. 02:00
        // local.
        long time = (timeInMillis + offset) / 1000L;
        String textTimeView = ContextExtensions.formatTime(context, (int) time, false, false);
        String date = ContextExtensions.getFormattedDate(context, calendar);
        // Set on every bind because RecyclerView reuses rows, so a recycled row must not keep a
        // previous zone's selected state.
        boolean selected = selectedZones.contains(myTimeZone.getId());
        RelativeLayout alarm_frame_world = (RelativeLayout) view.findViewById(R.id.alarm_frame_world);
        alarm_frame_world.setSelected(selected);

        TextView address = (TextView) view.findViewById(R.id.address);
        address.setText(myTimeZone.getTitle());

        TextView time_world = (TextView) view.findViewById(R.id.time_world);
        time_world.setText(textTimeView);

        // Shows the zone's date when it differs from the stored device date, and the to_day label
        // otherwise. A negative difference already carries its minus sign, so only zero or
        // positive values get "+".
        if (!date.equals(today)) {
            String hr_s = view.getContext().getString(R.string.hr_s);
            if (differenceRaw < 0) {
                TextView date2 = (TextView) view.findViewById(R.id.date);
                date2.setText(date + ", " + differenceRaw + hr_s);
            } else {
                TextView date2 = (TextView) view.findViewById(R.id.date);
                date2.setText(date + ", +" + differenceRaw + hr_s);
            }
        } else {
            String to_day = view.getContext().getString(R.string.to_day);

            String hr_s = view.getContext().getString(R.string.hr_s);
            if (differenceRaw < 0) {
                TextView date2 = (TextView) view.findViewById(R.id.date);
                date2.setText(to_day + ", " + differenceRaw + hr_s);
            } else {
                TextView date2 = (TextView) view.findViewById(R.id.date);
                date2.setText(to_day + ", +" + differenceRaw + hr_s);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Called for each visible position, including reused holders, so every view touched in
        // bindItem is rewritten each time.
        final MyTimeZone myTimeZone = items.get(position);
        bindItem(holder.itemView, myTimeZone);
        // Only the last position makes view_first_world visible; other positions hide it. The layout
        // may lack it, hence the null checks.
        if (position == items.size() - 1) {
            View view = holder.itemView;
            View view_first_world = view.findViewById(R.id.view_first_world);
            if (view_first_world != null) {
                view_first_world.setVisibility(View.VISIBLE);
            }
        } else if (holder.itemView.findViewById(R.id.view_first_world) != null) {
            holder.itemView.findViewById(R.id.view_first_world).setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_clock_world, viewGroup, false);
        return new ItemViewHolder(rootView);
    }

}
