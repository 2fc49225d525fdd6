/*
 * Shows the selected song title in EditAlarm's song_title_edit view. The exact value "Default" is
 * skipped, so the view keeps its previous text.
 */
package com.fendarel.iosclock.ui.alarm;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fendarel.iosclock.R;

import kotlin.jvm.internal.Intrinsics;

public final class SongTitleObserver implements Observer<String> {
    final EditAlarm editAlarm;

    SongTitleObserver(EditAlarm editAlarm) {
        this.editAlarm = editAlarm;
    }

    @Override
    public void onChanged(String str) {
        // A null str throws here, because equals is called on it. String.valueOf below then
        // returns the same text unchanged.
        if (!str.equals("Default")) {
            TextView song_title_edit = (TextView) this.editAlarm.findViewCached(R.id.song_title_edit);
            Intrinsics.checkExpressionValueIsNotNull(song_title_edit, "song_title_edit");
            song_title_edit.setText(String.valueOf(str));
        }
    }
}
