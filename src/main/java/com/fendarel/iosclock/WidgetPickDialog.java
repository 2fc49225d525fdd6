package com.fendarel.iosclock;

import android.app.Activity;
import android.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The configure screen's colour and size dialogs: a list of named values. OK hands the picked
 * value to the callback as (true, value); Cancel hands back (false, the value it opened with).
 */
final class WidgetPickDialog {

    private WidgetPickDialog() {
    }

    static void show(Activity activity, int titleId, int namesId, int valuesId, int current, Function2<Boolean, Integer, Unit> callback) {
        int[] values = activity.getResources().getIntArray(valuesId);
        int checked = -1;
        for (int i = 0; i < values.length; i++) {
            if (values[i] == current) {
                checked = i;
            }
        }
        int[] picked = {current};
        new AlertDialog.Builder(activity)
                .setTitle(titleId)
                .setSingleChoiceItems(namesId, checked, (dialog, which) -> picked[0] = values[which])
                .setPositiveButton(R.string.ok, (dialog, which) -> callback.invoke(true, picked[0]))
                .setNegativeButton(R.string.cancel, (dialog, which) -> callback.invoke(false, current))
                .show();
    }
}
