/*
 * Applies a tapped ringtone row. It reads the SongIos at that position in the fragment's sound
 * list and stores its name and URI in the edit view model. In sound type 2 it also saves both as
 * the timer sound in the app preferences; other types change only the view model.
 */
package com.fendarel.iosclock.ui.alarm;

import android.content.Context;

import com.fendarel.iosclock.adapters.RingtoneAdapter;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.objects.SongIos;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

public final class SongSelectListener implements RingtoneAdapter.OnSongSelectListener {

    SongSelectListener(SoundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSongSelected(int position) {
        // A null view model throws here, before the name is stored.
        AlarmEditViewModel alarmEditViewModel = fragment.viewModel;
        if (alarmEditViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        alarmEditViewModel.getRingtoneName().setValue(((SongIos) fragment.getListSound().get(position)).getName());
        AlarmEditViewModel alarmEditViewModel2 = fragment.viewModel;
        if (alarmEditViewModel2 == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        alarmEditViewModel2.getSoundUri().setValue(((SongIos) fragment.getListSound().get(position)).getUri());
        // Only type 2 writes to the preferences. Both values go through String.valueOf, so a null
        // URI or name is stored as the text "null".
        if (fragment.getSoundType() == 2) {
            Context context = fragment.getContext();
            if (context == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            // The URI is written before the title, and each write does its own context lookup.
            ContextExtensions.getAppPreferences(context).setTimerSoundUri(String.valueOf(((SongIos) fragment.getListSound().get(position)).getUri()));
            Context context2 = fragment.getContext();
            if (context2 == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context2, "context!!");
            ContextExtensions.getAppPreferences(context2).setTimerSoundTitle(String.valueOf(((SongIos) fragment.getListSound().get(position)).getName()));
        }
    }

    final SoundFragment fragment;
}
