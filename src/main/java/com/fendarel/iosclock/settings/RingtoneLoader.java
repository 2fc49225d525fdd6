/*
 * Lists every ringtone known to RingtoneManager as a SongIos built from its title and a per-item
 * URI, then filters that list by the digits in each name.
 */
package com.fendarel.iosclock.settings;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;

import com.fendarel.iosclock.objects.SongIos;

import java.util.ArrayList;
import java.util.List;

public final class RingtoneLoader {
  private Context context;

  public RingtoneLoader(Context context) {
    this.context = context;
  }

  public final List<SongIos> loadSongs() {
    List<SongIos> list = new ArrayList<SongIos>();
    RingtoneManager ringtoneManager = new RingtoneManager(context);
    ringtoneManager.setType(RingtoneManager.TYPE_ALL);
    Cursor cursor = ringtoneManager.getCursor();

    while (cursor.moveToNext()) {
      String title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
      String url = cursor.getString(RingtoneManager.URI_COLUMN_INDEX);
      String id = cursor.getString(RingtoneManager.ID_COLUMN_INDEX);
      // Joins the base URI column with the row id to address the single ringtone.
      list.add(new SongIos(title, url + "/" + id));
    }

    // Drop songs whose name contains a digit, unless the name starts with one.
    for(int i=list.size()-1; i>=0; i--) {
      // Walking from the end means remove(i) shifts only entries that were already checked.
      int lengthString = list.get(i).getName().length();
      for(int j=0; j<lengthString; j++){

        // A leading digit ends the scan and keeps the song, so "2 Beep" stays while "Beep 2" is
        // removed; an empty name skips the loop and is kept.
        if(list.get(i).getName().charAt(0) >= '0' && list.get(i).getName().charAt(0) <= '9'){
          j = lengthString;
          continue;
        }

        if(list.get(i).getName().charAt(j) >= '0' && list.get(i).getName().charAt(j) <= '9'){
          list.remove(i);
          break;
        }
      }
    }
    return list;
  }
}
