/*
 * Loads the stored widget choices into fields, fills the preview with the current time, date and
 * next alarm, and wires each control to a listener object or lambda given this activity. Every
 * change updates a field and then redraws the preview through updateBackground, updateText or
 * applySize, which read only the fields. The stored background is split into an opaque colour and
 * an opacity fraction on load, and saveConfig joins them again.
 */
package com.fendarel.iosclock;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.settings.AppPreferences;
import com.fendarel.iosclock.settings.TimeFormat;

import java.util.Calendar;

/**
 * The home-screen widget's configure screen: a preview of the widget in the chosen background
 * colour and opacity, text colour, text shadow and time size. OK stores the choices that the
 * widget reads (AppPreferences widgetBgColor2, widgetTextColor2, use_text_shadow) and redraws the
 * widgets; leaving without OK keeps the old ones.
 */
public final class WidgetDateTimeConfigureActivity extends AppCompatActivity {
    /** Shadow of the widget's shadowed layouts. */
    private static final int SHADOW_COLOR = 0xB3000000;

    /**
     * Always held fully opaque; the opacity lives apart in backgroundAlpha, from 0 to 1.
     */
    int backgroundColor;
    float backgroundAlpha;
    /**
     * Text size in sp for the preview's time, and the value the size dialog opens on.
     */
    int selectedSize = 48;

    private int textColor;
    private boolean useTextShadow;
    private int widgetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that leaving by back, before saveConfig runs, reports a cancel to the
        // widget host.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.activity_widget_date_time_configure);
        // INVALID_APPWIDGET_ID when the launching intent carries no id.
        widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        AppPreferences prefs = ContextExtensions.getAppPreferences(this);
        int storedBackground = prefs.getWidgetBgColor2();
        // For a stored 0x80123456 this gives 0xFF123456, and the next line gives 128 / 255, about
        // 0.502.
        backgroundColor = storedBackground | 0xFF000000;
        backgroundAlpha = Color.alpha(storedBackground) / 255f;
        textColor = prefs.getWidgetTextColor2();
        useTextShadow = prefs.isUseTextShadow();

        String nextAlarm = ContextExtensions.nextAlarmText(this);
        ((TextView) findViewById(R.id.widget_time)).setText(ContextExtensions.formatTime(this, TimeFormat.getTimeFormat(), false, false));
        ((TextView) findViewById(R.id.widget_date)).setText(ContextExtensions.getFormattedDate(this, Calendar.getInstance()));
        ((TextView) findViewById(R.id.widget_next_alarm)).setText(nextAlarm);
        // An empty text means no enabled alarm, so the whole alarm row is removed from the
        // preview.
        findViewById(R.id.widget_alarm_holder).setVisibility(nextAlarm.length() > 0 ? View.VISIBLE : View.GONE);

        SeekBar seekBar = findViewById(R.id.config_bg_seekbar);
        // The fraction as a percentage, so 0.502 gives a progress of 50.
        seekBar.setProgress(Math.round(backgroundAlpha * 100));
        seekBar.setOnSeekBarChangeListener(new WidgetSeekBarListener(this));
        findViewById(R.id.config_bg_color).setOnClickListener(new WidgetFirstClickListener(this));
        findViewById(R.id.config_text_color).setOnClickListener(new WidgetSecondClickListener(this));
        CheckBox shadow = findViewById(R.id.config_text_shadow);
        shadow.setChecked(useTextShadow);
        shadow.setOnClickListener(new WidgetThirdClickListener(this));
        findViewById(R.id.config_size).setOnClickListener(view -> WidgetPickDialog.show(this, R.string.widget_text_size,
                R.array.widget_size_names, R.array.widget_sizes, selectedSize, new WidgetSizePickListener(this)));
        findViewById(R.id.config_save).setOnClickListener(view -> saveConfig());

        updateBackground();
        updateText();
        applySize();
    }

    /** The background colour with the opacity of the seek bar, as the widget stores it. */
    private int getAdjustedBackground() {
        // Opacity 0.5 gives round(127.5) = 128, so alpha 0x80 on the opaque colour's channels.
        return Color.argb(Math.round(backgroundAlpha * 255), Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor));
    }

    void updateBackground() {
        ((ImageView) findViewById(R.id.widget_background)).setColorFilter(getAdjustedBackground());
    }

    private void updateText() {
        // With the shadow off, a zero radius and a transparent colour leave no visible shadow.
        int shadowColor = useTextShadow ? SHADOW_COLOR : Color.TRANSPARENT;
        for (int id : new int[] {R.id.widget_time, R.id.widget_date, R.id.widget_next_alarm}) {
            TextView text = findViewById(id);
            text.setTextColor(textColor);
            // Radius 2 with a 1 px offset right and down.
            text.setShadowLayer(useTextShadow ? 2f : 0f, 1f, 1f, shadowColor);
        }
        ((ImageView) findViewById(R.id.widget_next_alarm_image)).setColorFilter(textColor);
    }

    void applySize() {
        ((TextView) findViewById(R.id.widget_time)).setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize);
    }

    /** The background colour button. */
    void pickBackgroundColor() {
        WidgetPickDialog.show(this, R.string.widget_background_color, R.array.widget_color_names, R.array.widget_colors,
                backgroundColor, new WidgetColorPickListener(this));
    }

    /** The text colour button. */
    void pickTextColor() {
        WidgetPickDialog.show(this, R.string.widget_text_color, R.array.widget_color_names, R.array.widget_colors,
                textColor, (confirmed, value) -> {
                    // Cancel hands back (false, the old value), which is ignored.
                    if (confirmed) {
                        textColor = value;
                        updateText();
                    }
                    return null;
                });
    }

    /** The text shadow check box. */
    void updateTextShadow() {
        // The click has already toggled the box, so its state is read back instead of flipped
        // here.
        useTextShadow = ((CheckBox) findViewById(R.id.config_text_shadow)).isChecked();
        updateText();
    }

    private void saveConfig() {
        AppPreferences prefs = ContextExtensions.getAppPreferences(this);
        // Stores the opaque colour joined with the seek bar opacity, the form that onCreate splits
        // on the next open.
        prefs.setWidgetBgColor2(getAdjustedBackground());
        prefs.setWidgetTextColor2(textColor);
        prefs.setUseTextShadow(useTextShadow);
        // Broadcasts the update so that placed widgets redraw with the stored values.
        ContextExtensions.updateWidgets(this);
        // The host expects the widget id back with RESULT_OK.
        setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        finish();
    }
}
