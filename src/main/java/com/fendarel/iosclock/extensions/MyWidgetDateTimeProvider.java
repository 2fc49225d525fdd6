/*
 * Draws the home-screen date-and-time widget with the current time, the date and the next alarm,
 * themed from app preferences. onUpdate and onAppWidgetOptionsChanged call updateAllWidgets. It
 * rebuilds a RemoteViews for every placed instance by picking a layout, filling the texts,
 * applying colors and the icon, and attaching a click that opens the app. onEnabled and onUpdate
 * also call ContextExtensions.scheduleWidgetUpdate.
 */
package com.fendarel.iosclock.extensions;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.fendarel.iosclock.MainActivity;
import com.fendarel.iosclock.R;
import com.fendarel.iosclock.settings.AppPreferences;
import com.fendarel.iosclock.settings.TimeFormat;

import e.e.b.m.g_2;
import e.e.b.m.o;

import java.util.Calendar;

import vendor.common.util.version.VersionUtils;

public final class MyWidgetDateTimeProvider extends AppWidgetProvider {

    private ComponentName getWidgetComponent(Context context) {
        return new ComponentName(context, MyWidgetDateTimeProvider.class);
    }


    /**
     * An empty result stays empty; bindTimeAndDate relies on that length to hide the alarm row.
     */
    private String getNextAlarmText(Context context) {
        String nextAlarm = ContextExtensions.nextAlarmText(context);

        if (nextAlarm.length() == 0) {
            nextAlarm = "";
        } else {
            ContextExtensions.getAppPreferences(context).is24HourFormat();
        }

        return nextAlarm;
    }


    private Bitmap tintBitmap(int drawableId, int color, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A mutable bitmap is required because the Canvas below draws into it, and Canvas rejects
        // immutable bitmaps.
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId, options);
        Paint paint = new Paint();
        // MULTIPLY scales each pixel by the color, so white areas take the text color and
        // transparent areas stay transparent.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
        paint.setColorFilter(colorFilter);
        // Redraw the bitmap onto itself through the multiply filter to tint it
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        return bitmap;
    }


    private int getLayoutId(Context context) {
        // One of four layouts, picked by the text-shadow preference and by VersionUtils.isOreoPlus().
        return ContextExtensions.getAppPreferences(context).isUseTextShadow() ? (VersionUtils.isOreoPlus() ? R.layout.widget_date_time_with_shadow : R.layout.widget_date_time_with_shadow_pre_oreo) : (VersionUtils.isOreoPlus() ? R.layout.widget_date_time : R.layout.widget_date_time_pre_oreo);
    }


    private void updateAllWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // All placed instances are redrawn, not only the ids the framework passed in; with none
        // placed the loop does nothing.
        int[] widgetIds = manager.getAppWidgetIds(this.getWidgetComponent(context));

        for (int widgetId : widgetIds) {
            // A fresh RemoteViews is filled completely for each instance because updateAppWidget
            // replaces the whole widget view.
            RemoteViews views = new RemoteViews(context.getPackageName(), this.getLayoutId(context));
            this.bindTimeAndDate(context, views);
            this.applyTheme(context, views);
            this.bindClickIntent(context, views);
            manager.updateAppWidget(widgetId, views);
        }

    }


    private void bindClickIntent(Context context, RemoteViews views) {
        Intent launchIntent = g_2.p(context);
        // When that call returns null, the click opens MainActivity directly; either way the
        // "open_tab" extra of 0 is added.
        Intent clickIntent = launchIntent != null ? launchIntent : new Intent(context, MainActivity.class);
        clickIntent.putExtra("open_tab", 0);
        // Every instance shares request code 9998, so they share one PendingIntent whose extras
        // FLAG_UPDATE_CURRENT refreshes; a mutability flag such as FLAG_IMMUTABLE is required on
        // Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 9998, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.widget_date_time_holder, pendingIntent);
    }


    private void applyTheme(Context context, RemoteViews views) {
        AppPreferences prefs = ContextExtensions.getAppPreferences(context);
        int textColor = prefs.getWidgetTextColor2();
        // The background view is tinted by calling its setColorFilter method by name with the
        // background color preference.
        views.setInt(R.id.widget_background, "setColorFilter", prefs.getWidgetBgColor2());
        views.setTextColor(R.id.widget_time, textColor);
        views.setTextColor(R.id.widget_date, textColor);
        views.setTextColor(R.id.widget_next_alarm, textColor);
        // The clock icon follows the same shadow preference as the layout: the shadow variant is a
        // raster tinted by tintBitmap, and the plain one is the vector drawable passed with the
        // text color to o.a.
        if (ContextExtensions.getAppPreferences(context).isUseTextShadow()) {
            Bitmap clockBitmap = this.tintBitmap(R.drawable.ic_clock_shadowed, textColor, context);
            views.setImageViewBitmap(R.id.widget_next_alarm_image, clockBitmap);
        } else {
            Resources resources = context.getResources();
            Bitmap clockBitmap = o.a(resources, R.drawable.ic_clock_vector, textColor);
            views.setImageViewBitmap(R.id.widget_next_alarm_image, clockBitmap);
        }
    }


    private void bindTimeAndDate(Context context, RemoteViews views) {
        String timeText = ContextExtensions.formatTime(context, TimeFormat.getTimeFormat(), false, false).toString();

        String nextAlarmText = this.getNextAlarmText(context);

        views.setTextViewText(R.id.widget_time, timeText);

        Calendar today = Calendar.getInstance();
        views.setTextViewText(R.id.widget_date, ContextExtensions.getFormattedDate(context, today));

        views.setTextViewText(R.id.widget_next_alarm, nextAlarmText);

        // For example, an empty next-alarm text gives length 0, so the alarm holder is GONE and
        // takes no space.
        boolean hasNextAlarm = nextAlarmText.length() > 0;
        views.setViewVisibility(R.id.widget_alarm_holder, hasNextAlarm ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // A resize or other option change on one instance redraws every instance.
        updateAllWidgets(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        ContextExtensions.scheduleWidgetUpdate(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIDs) {
        super.onUpdate(context, appWidgetManager, appWidgetIDs);
        updateAllWidgets(context);
        ContextExtensions.scheduleWidgetUpdate(context);
    }
}
