/*
 * Stores alarms in one SQLite table and converts rows to and from Alarm objects. The single shared
 * instance comes from getOrCreate, whose constructor opens the writable database; when the
 * database is first created, onCreate builds the table and seeds two alarms. Every read loads all
 * rows through getAlarms, and findById and getEnabledAlarms filter that list in memory. Writes map
 * an Alarm through toContentValues, and deleteAlarm also cancels the alarm through
 * ContextExtensions after removing its row.
 */
package com.fendarel.iosclock.settings;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.objects.Alarm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AlarmDatabase extends SQLiteOpenHelper {

  /**
   * Shared instance set by getOrCreate or setInstance; it is null until the first getOrCreate
   * call.
   */
  private static AlarmDatabase instance;

  /**
   * Writable handle opened in the constructor and used by every read and write except insertAlarm,
   * which takes its handle as an argument.
   */
  private final SQLiteDatabase database;

  private final Context context;

  private AlarmDatabase(Context context) {
    // Version 1 is passed, so onUpgrade is not reached unless this number is raised above the
    // stored version.
    super(context, "iclock_ios.db", null, 1);
    this.context = context;
    // getWritableDatabase runs onCreate on a fresh file before it returns, so this field is still
    // unassigned while the defaults are seeded.
    database = getWritableDatabase();
  }

  /**
   * Loads every row and scans linearly; returns null when no row has the id.
   */
  public final Alarm findById(int id) {
    ArrayList<Alarm> al = getAlarms();
    for(int i=0; i<al.size(); i++){
      if(al.get(i).getId() == id){return al.get(i);}
    }
    return null;
  }

  public final void deleteAlarm(int id) {
    try {
      // Looked up before the delete so the Alarm can still be handed to cancelAlarm once its row
      // is gone.
      Alarm alarm = findById(id);
      database.delete("contacts", "id = ?", new String[] {String.valueOf(id)});
      ContextExtensions.cancelAlarm(context, alarm);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final ArrayList<Alarm> getAlarms() {
    ArrayList<Alarm> list = new ArrayList<>();

    // All-null arguments select every column of every row.
    Cursor cursor = database
            .query("contacts", null, null, null, null, null, null);

    // moveToFirst is false on an empty table, which leaves the list empty.
    if (cursor.moveToFirst()) {
      while (!cursor.isAfterLast()) {
        Alarm alarm = new Alarm();
        // Column names must match those created in onCreate; flag columns hold 1 or 0 and are
        // decoded by comparing with 1.
        alarm.setTimeInMinutes(cursor.getInt(cursor.getColumnIndex("time_in_minutes")));
        alarm.setDays(cursor.getInt(cursor.getColumnIndex("days")));
        alarm.setEnabled(cursor.getInt(cursor.getColumnIndex("is_enabled")) == 1);
        alarm.setVibrate(cursor.getInt(cursor.getColumnIndex("vibrate")) == 1);
        alarm.setSoundTitle(cursor.getString(cursor.getColumnIndex("sound_title")));
        alarm.setSoundUri(cursor.getString(cursor.getColumnIndex("sound_uri")));
        alarm.setImageUri(cursor.getString(cursor.getColumnIndex("image_uri")));
        alarm.setTimeSnooze(cursor.getInt(cursor.getColumnIndex("time_snooze")));
        alarm.setLabel(cursor.getString(cursor.getColumnIndex("label")));
        alarm.setRepeatOne(cursor.getInt(cursor.getColumnIndex("repeat_one")) == 1);
        alarm.setCheckRandom(cursor.getInt(cursor.getColumnIndex("check_radom")) == 1);
        alarm.setTimeRandom(cursor.getInt(cursor.getColumnIndex("time_radom")));
        alarm.setRandomBefore(cursor.getInt(cursor.getColumnIndex("before_radom")) == 1);
        alarm.setPowerAlarm(cursor.getInt(cursor.getColumnIndex("power_alarm")) == 1);
        alarm.setExtra1(cursor.getString(cursor.getColumnIndex("var1_alarm")));
        alarm.setExtra2(cursor.getString(cursor.getColumnIndex("var2_alarm")));
        alarm.setExtra3(cursor.getString(cursor.getColumnIndex("var3_alarm")));
        alarm.setId(cursor.getInt(cursor.getColumnIndex("id")));
        list.add(alarm);
        cursor.moveToNext();
      }
    }
    cursor.close();

    return list;
  }

  /**
   * Filters getAlarms in memory, keeping the original order and only alarms whose isEnabled is
   * true.
   */
  public final List<Alarm> getEnabledAlarms() {
    List<Alarm> list = new ArrayList<Alarm>();
    Iterator<Alarm> iterator = getAlarms().iterator();
    do {
      if (!iterator.hasNext()) break;
      Alarm alarm = iterator.next();
      if (!alarm.isEnabled()) continue;
      list.add(alarm);
    } while (true);
    return list;
  }

  /**
   * Takes the handle explicitly because onCreate calls it before the database field is assigned.
   * Returns the new row id, or -1 if SQLite rejects the insert.
   */
  public final int insertAlarm(Alarm alarm, SQLiteDatabase sqLiteDatabase) {
    return (int) sqLiteDatabase.insert("contacts", null, toContentValues(alarm));
  }

  /**
   * Overwrites every column but id for the row matching the alarm's id; returns true only when
   * exactly one row changed, so an id with no row gives false.
   */
  public final boolean updateAlarm(Alarm alarm) {
    String[] whereArgs = new String[1];
    whereArgs[0] = String.valueOf(alarm.getId());
    ContentValues contentValues = toContentValues(alarm);
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("id");
    stringBuilder.append(" = ?");
    return this.database.update("contacts", contentValues, stringBuilder.toString(), whereArgs) == 1;
  }

  /**
   * Changes only is_enabled for the given id, with the Boolean stored as 1 or 0; the result
   * follows the same one-row rule as updateAlarm.
   */
  public final boolean updateEnabled(int id, boolean enabled) {
    String[] whereArgs = new String[1];
    whereArgs[0] = String.valueOf(id);
    ContentValues contentValues = new ContentValues();
    contentValues.put("is_enabled", Boolean.valueOf(enabled));
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("id");
    stringBuilder.append(" = ?");
    return this.database.update("contacts", contentValues, stringBuilder.toString(), whereArgs) == 1;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
      // Runs only when the database file is first created. Builds the table whose column names
      // getAlarms and toContentValues rely on, then seeds defaults through db because the database
      // field is not yet set.
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("CREATE TABLE ").append("contacts").append(" (").append("id").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
      stringBuilder.append("time_in_minutes").append(" INTEGER, ").append("days").append(" INTEGER, ").append("is_enabled").append(" INTEGER, ").append("vibrate").append(" INTEGER, ");
      stringBuilder.append("sound_title").append(" TEXT, ").append("sound_uri").append(" TEXT,").append("image_uri").append(" TEXT, ").append("time_snooze").append(" INTEGER, ").append("label").append(" TEXT, ");
      stringBuilder.append("repeat_one").append(" INTEGER, ").append("check_radom").append(" INTEGER, ").append("time_radom").append(" INTEGER, ").append("before_radom").append(" INTEGER, ");
      stringBuilder.append("power_alarm").append(" INTEGER, ").append("var1_alarm").append(" TEXT, ").append("var2_alarm").append(" TEXT, ").append("var3_alarm").append(" TEXT)");
      db.execSQL(stringBuilder.toString());
      insertDefaultAlarms(db);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // No migrations: the schema has a single version.
  }

  /**
   * Seeds two alarms built by ContextExtensions.createAlarm; their ids come from AUTOINCREMENT,
   * not from the Alarm objects.
   */
  private final void insertDefaultAlarms(SQLiteDatabase sqLiteDatabase) {
    Alarm alarm = ContextExtensions.createAlarm(context, 420, 96);
    insertAlarm(alarm, sqLiteDatabase);
    Alarm alarm2 = ContextExtensions.createAlarm(context, 810, 31);
    insertAlarm(alarm2, sqLiteDatabase);
  }

  /**
   * Maps every column except id, so inserts get a fresh id and updates never change it.
   */
  private final ContentValues toContentValues(Alarm alarm) {

    ContentValues contentValues = new ContentValues();
    contentValues.put("time_in_minutes", alarm.getTimeInMinutes());
    contentValues.put("days", alarm.getDays());
    contentValues.put("is_enabled", alarm.isEnabled());
    contentValues.put("vibrate", alarm.getVibrate());
    contentValues.put("sound_title",alarm.getSoundTitle());
    contentValues.put("sound_uri", alarm.getSoundUri());
    contentValues.put("image_uri",alarm.getImageUri());
    contentValues.put("time_snooze", alarm.getTimeSnooze());
    contentValues.put("label", alarm.getLabel());
    contentValues.put("repeat_one",alarm.getRepeatOne());
    contentValues.put("check_radom", alarm.getCheckRandom());
    contentValues.put("time_radom", alarm.getTimeRandom());
    contentValues.put("before_radom",alarm.getRandomBefore());
    contentValues.put("power_alarm",alarm.getPowerAlarm());
    contentValues.put("var1_alarm", alarm.getExtra1());
    contentValues.put("var2_alarm",alarm.getExtra2());
    contentValues.put("var3_alarm",alarm.getExtra3());

    return contentValues;
  }

  /**
   * Creates the instance on the first call only; later calls return it and ignore the context
   * passed in.
   */
  public static AlarmDatabase getOrCreate(Context context) {
    if (getInstance() == null) {
      setInstance(new AlarmDatabase(context));
    }
    return getInstance();
  }

  public static AlarmDatabase getInstance() {
    return instance;
  }

  /**
   * Replaces the shared instance; passing null makes the next getOrCreate build a new one.
   */
  public static void setInstance(AlarmDatabase alarmDatabase) {
    instance = alarmDatabase;
  }
}
