/*
 * Puts each observed String into the song_title TextView of SoundFragment, passing a null value to
 * setText as it is, with no placeholder.
 */
package com.fendarel.iosclock.ui.alarm;

import android.widget.TextView;

import com.fendarel.iosclock.R;

public final class SongTitleObserver2 implements androidx.lifecycle.Observer<String> {
    final SoundFragment soundFragment;

    SongTitleObserver2(SoundFragment soundFragment) {
        this.soundFragment = soundFragment;
    }

    @Override
    public void onChanged(String str) {
        ((TextView) this.soundFragment.findViewCached(R.id.song_title)).setText(str);
    }
}
