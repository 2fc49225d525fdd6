/*
 * Feeds a RecyclerView with alarm rows built from the item_alarm_ios layout, showing each Alarm's
 * time, enabled switch, repeat text and labels. onBindViewHolder calls bindAlarmView for the time,
 * text colors and switch listeners, then sets which views are visible: the edit controls depend on
 * mode, and the delete label and divider depend on whether the row is last. The alarm list is the
 * caller's own ArrayList, held by reference. Row clicks go through AlarmFrameClickListener, which
 * reads itemListener and updates clickCount through this adapter.
 */
package com.fendarel.iosclock.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fendarel.iosclock.R;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.objects.Alarm;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.callback.ResultListener;

public final class AlarmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<Alarm> alarms;
    private final ResultListener callback;
    private int clickCount = 0; // incremented each time an alarm row is clicked
    final OnItemClickListener itemListener; // notified with the position of a clicked alarm
    // mode = 1 shows the edit controls, otherwise the switch is shown
    private int mode;

    private LinkedHashSet<Integer> selectedIds = new LinkedHashSet();

    public interface AlarmSwitchListener {

    }
    public static interface OnItemClickListener {
        public void onItemClick(int position);
    }
    /**
     * The list is stored, not copied, so edits the caller makes to it appear once refresh() is
     * called; mode 1 selects the edit layout in onBindViewHolder.
     */
    public AlarmAdapter(int mode, Context context, ArrayList<Alarm> listAlarm, ResultListener callback, OnItemClickListener listener, AlarmSwitchListener switchListener) {
        this.mode = mode;
        this.context = context;
        this.alarms = listAlarm;
        this.callback = callback;
        this.itemListener = listener;
    }

    /**
     * Writes the time text, AM/PM label and text colors, then sets the switch state and attaches
     * its listeners; the position argument is not read here.
     */
    private final void bindAlarmView(View itemView, Alarm alarm, int position) {
        this.selectedIds.contains(alarm.getId());

        // With 24-hour format the time goes to alarm_time_ios as one string; otherwise the day
        // splits at 720 minutes into AM and PM. Example: 810 is at least 720, so the label gets
        // pm2 and formatTime receives (810 - 720) * 60 = 5400.
        if (ContextExtensions.getAppPreferences(itemView.getContext()).is24HourFormat()) {
            TextView tvTimeAlarm = (TextView) itemView.findViewById(R.id.alarm_time_ios);

            Context context = itemView.getContext();
            tvTimeAlarm.setText(ContextExtensions.formatTime(context, alarm.getTimeInMinutes() * 60, false, false));
        } else {
            TextView tvAmPm = (TextView) itemView.findViewById(R.id.tv_am);
            tvAmPm.setVisibility(View.VISIBLE);
            int minutes = alarm.getTimeInMinutes();
            TextView alarmTimeText;
            if (minutes < 720) {

                tvAmPm.setText(itemView.getContext().getString(R.string.am2));
                alarmTimeText = (TextView) itemView.findViewById(R.id.alarm_time_ios);
                Context viewContext = itemView.getContext();
                alarmTimeText.setText(String.valueOf(ContextExtensions.formatTime(viewContext, minutes * 60, false, true)));

            } else {

                tvAmPm.setText(itemView.getContext().getString(R.string.pm2));
                alarmTimeText = (TextView) itemView.findViewById(R.id.alarm_time_ios);
                Context viewContext = itemView.getContext();
                alarmTimeText.setText(String.valueOf(ContextExtensions.formatTime(viewContext, (minutes - 720) * 60, false, true)));

            }
        }

        SwitchButton alarmSwitchButton = itemView.findViewById(R.id.alarm_switch_ios);
        // The switch state is set before this bind attaches its own listeners below, and the text
        // colors are chosen from that state.
        alarmSwitchButton.setChecked(alarm.isEnabled());

        // Enabled alarms get opaque white text; disabled ones get the same white with a lower
        // alpha, so the day, time and AM/PM texts dim together.
        if (alarmSwitchButton.isChecked()) {
            ((TextView) itemView.findViewById(R.id.tv_day_ios)).setTextColor(Color.parseColor("#FFFFFF"));
            ((TextView) itemView.findViewById(R.id.alarm_time_ios)).setTextColor(Color.parseColor("#FFFFFF"));
            ((TextView) itemView.findViewById(R.id.tv_am)).setTextColor(Color.parseColor("#FFFFFF"));
        } else {

            ((TextView) itemView.findViewById(R.id.tv_day_ios)).setTextColor(Color.parseColor("#73FFFFFF"));
            ((TextView) itemView.findViewById(R.id.alarm_time_ios)).setTextColor(Color.parseColor("#73FFFFFF"));
            ((TextView) itemView.findViewById(R.id.tv_am)).setTextColor(Color.parseColor("#73FFFFFF"));

        }

        SwitchButton setOnCheckedChangeListener = itemView.findViewById(R.id.alarm_switch_ios);

        // Both listeners hold this row's view, the adapter and the bound alarm, so each rebind
        // replaces them with ones for the alarm now shown.
        setOnCheckedChangeListener.setOnCheckedChangeListener(new AlarmCheckedChangeListener(itemView, this, alarm));
        ((SwitchButton) itemView.findViewById(R.id.alarm_switch_ios)).setOnClickListener(new AlarmToggleClickListener(itemView, this, alarm));
    }

    /**
     * notifyDataSetChanged rebinds every row, so this is the call to make after the shared list
     * changes.
     */
    public final void refresh() {
        this.notifyDataSetChanged();
    }


    public final int getClickCount() {
        return this.clickCount;
    }

    public final ResultListener getCallback() {
        return this.callback;
    }

    public final void onItemDeleted(int position) {
    }

    /**
     * AlarmFrameClickListener uses this with getClickCount to add one per row click.
     */
    public final void setClickCount(int value) {
        this.clickCount = value;
    }

    @Override
    public int getItemCount() {
        return this.alarms.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recycled rows keep visibility and text from their previous alarm, so each view touched
        // here is set explicitly in both branches.
        final Alarm alarm = this.alarms.get(position);
        Log.i("hjdsajdsjahdjs", String.valueOf(alarm));

        final View itemView = holder.itemView;

        // bind alarm item in view
        bindAlarmView(itemView, alarm, position);

        // The more icon is loaded through Glide with the adapter's context into the row's
        // ImageView on every bind.
        RequestBuilder<Drawable> load = Glide.with(context).load(R.drawable.ic_more);
        // load icon click image from resource drawable
        load.into((ImageView) itemView.findViewById(R.id.more));
        // Hidden first so a recycled row that was once last does not keep the delete label; the
        // edit branch shows it again only for the last position.
        itemView.findViewById(R.id.tv_delete).setVisibility(View.GONE);
        // Mode 1 hides the switch and shows the more icon and edit frame; any other mode hides the
        // icon and edit frame.
        if (mode == 1) { // edit alarm
            SwitchButton setUnVisible = (SwitchButton) itemView.findViewById(R.id.alarm_switch_ios);
            setUnVisible.setVisibility(View.GONE);

            ImageView setVisible = (ImageView) itemView.findViewById(R.id.more);
            setVisible.setVisibility(View.VISIBLE);

            FrameLayout boundBom = (FrameLayout) itemView.findViewById(R.id.img_edit);
            boundBom.setVisibility(View.VISIBLE);
            if (position == alarms.size() - 1) {
                TextView delete = (TextView) itemView.findViewById(R.id.tv_delete);
                delete.setVisibility(View.VISIBLE);
            }
        } else { // alarm
            ImageView setUnVisible = (ImageView) itemView.findViewById(R.id.more);
            setUnVisible.setVisibility(View.GONE);

            FrameLayout boundBom = (FrameLayout) itemView.findViewById(R.id.img_edit);
            boundBom.setVisibility(View.GONE);
        }
        // Rows whose alarm has checkRandom set show the tv_bed label; other rows hide it.
        if (alarm.getCheckRandom()) {
            TextView tvBed = (TextView) itemView.findViewById(R.id.tv_bed);
            tvBed.setVisibility(View.VISIBLE);
        } else {
            itemView.findViewById(R.id.tv_bed).setVisibility(View.GONE);
        }
        // A repeatOne alarm shows the nerver string in place of the days; otherwise the days int
        // is turned into text by ContextExtensions.getDaysText.
        if (alarm.getRepeatOne()) {
            TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_day_ios);
            tvTitle.setText(context.getString(R.string.nerver));
        } else {
            TextView tvDays = (TextView) itemView.findViewById(R.id.tv_day_ios);
            tvDays.setText(ContextExtensions.getDaysText(context, alarm.getDays()));
        }

        // view_first is shown only on the last row; findViewById returns null when the row has no
        // such view, so both branches check before touching it.
        if (position == alarms.size() - 1) {
            View lineView = itemView.findViewById(R.id.view_first);
            if (lineView != null) {
                lineView.setVisibility(View.VISIBLE);
            }
        } else if (itemView.findViewById(R.id.view_first) != null) {
            itemView.findViewById(R.id.view_first).setVisibility(View.GONE);
        }

        RelativeLayout alarmFrame = (RelativeLayout) itemView.findViewById(R.id.alarm_frame_ios);
        // The listener keeps the position from this bind; refresh() rebinds all rows and gives
        // every listener the current position again.
        alarmFrame.setOnClickListener(new AlarmFrameClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_alarm_ios, parent, false);

        return new AlarmViewHolder(view);
    }


    public final void clearSelection() {
    }

    /**
     * Plain holder; rows look views up with findViewById on every bind instead of caching them
     * here.
     */
    public static final class AlarmViewHolder extends RecyclerView.ViewHolder {
        public AlarmViewHolder(View alarm) {
            super(alarm);
        }
    }
}
