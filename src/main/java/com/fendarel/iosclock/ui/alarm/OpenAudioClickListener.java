/*
 * Opens the system document picker for any audio type with request code 1, and asks for read and
 * persistable read grants so the chosen URI can be kept. The result returns to SoundFragment.
 */
package com.fendarel.iosclock.ui.alarm;

import android.content.Intent;
import android.view.View;

final class OpenAudioClickListener implements View.OnClickListener {

    OpenAudioClickListener(SoundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setType("audio/*");
        // setFlags replaces any earlier flags, so the persistable grant must be added after it, as
        // here.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        fragment.startActivityForResult(intent, 1);
    }

    final SoundFragment fragment;

}
