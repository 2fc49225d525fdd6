package com.fendarel.iosclock.ui.alarm;

import android.content.Context;

import com.fendarel.iosclock.adapters.RingtoneAdapter;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.objects.SongIos;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

/**
 * Picking a song writes its name and URI to the shared view model. In mode 2 both are also saved
 * to preferences.
 */
public final class SongSelectListener implements RingtoneAdapter.OnSongSelectListener {

    SongSelectListener(SoundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSongSelected(int position) {
        AlarmEditViewModel alarmEditViewModel = fragment.sharedViewModel;
        if (alarmEditViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // position must index fragment.getSongs(), and every element there is cast to SongIos.
        alarmEditViewModel.getRingtoneName().setValue(((SongIos) fragment.getSongs().get(position)).getName());
        AlarmEditViewModel alarmEditViewModel2 = fragment.sharedViewModel;
        if (alarmEditViewModel2 == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        alarmEditViewModel2.getSearchText().setValue(((SongIos) fragment.getSongs().get(position)).getUri());
        // Only mode 2 persists the choice. Other modes change just the view model.
        if (fragment.getMode() == 2) {
            Context context = fragment.z();
            if (context == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            ContextExtensions.getPreferences(context).setRingtoneUri(String.valueOf(((SongIos) fragment.getSongs().get(position)).getUri()));
            Context context2 = fragment.z();
            if (context2 == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context2, "context!!");
            ContextExtensions.getPreferences(context2).setRingtoneName(String.valueOf(((SongIos) fragment.getSongs().get(position)).getName()));
        }
    }

    final SoundFragment fragment;
}
