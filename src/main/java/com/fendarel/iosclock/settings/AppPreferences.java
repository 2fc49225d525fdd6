/*
 * Reads and writes app settings as typed key-value pairs, each method calling the inherited q()
 * and reading or editing one key with the SharedPreferences API. Each setter opens an editor,
 * writes one key and calls apply(), which saves in the background without blocking the caller.
 * Each getter returns a fixed default when its key is absent, so a fresh install reads, for
 * example, 180 timer seconds and 24-hour format on. A setter and its getter must use the same key
 * string.
 */
package com.fendarel.iosclock.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import e.e.b.n.b;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences extends b {

    public AppPreferences(Context context) {
        super(context);
    }

    /**
     * A null num is rejected with Intrinsics.throwNpe before any write, so nothing is stored; the
     * throw null after it only ends the branch for the compiler.
     */
    public final void setCheckFirst(Integer num) {
        SharedPreferences.Editor editor = q().edit();
        if (num == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        editor.putInt("checkFirst", num).apply();
    }

    public final void setAlarmToggled(boolean alarmToggled) {
        q().edit().putBoolean("alarmToggled", alarmToggled).apply();
    }

    public final boolean wasAlarmToggled() {
        return q().getBoolean("alarmToggled", false);
    }

    /**
     * Same null rule as setCheckFirst: null throws before the editor writes anything.
     */
    public final void setDefaultTimeSnooze(Integer num) {
        SharedPreferences.Editor editor = q().edit();
        if (num == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        editor.putInt("defaultTimeSnooze", num).apply();
    }

    public final void setDefaultTitleSong(String str) {
        q().edit().putString("defaultTitleSong", str).apply();
    }

    public final void setDefaultUriSong(String str) {
        q().edit().putString("defaultUriSong", str).apply();
    }

    /**
     * putInt takes an int, so the Integer is unboxed and a null argument throws
     * NullPointerException here rather than through Intrinsics.
     */
    public final void setFirstAlarm(Integer num) {
        q().edit().putInt("firstAlarm", num).apply();
    }

    public final void setImageUri(String str) {
        q().edit().putString("imageUri", str).apply();
    }

    public final void setIncreaseVolumeGradually(boolean increase) {
        q().edit().putBoolean("increase_volume_gradually", increase).apply();
    }

    public final void setIosNew(boolean iosNew) {
        q().edit().putBoolean("iosNew", iosNew).apply();
    }

    public final void setIosDefault(boolean z) {
        q().edit().putBoolean("iosDefault", z).apply();
    }

    public final void setModeColor(Integer num) {
        q().edit().putInt("modeColor", num).apply();
    }

    public final void setMute(boolean z) {
        q().edit().putBoolean("isMute", z).apply();
    }

    public final void setRateApp(boolean rateAppIsShown) {
        q().edit().putBoolean("rateapp", rateAppIsShown).apply();
    }

    /**
     * Stores the set as given; pass a new set rather than an in-place edit of the one
     * getSelectedTimeZones returned, since SharedPreferences may not detect changes to that same
     * instance.
     */
    public final void setSelectedTimeZones(Set<String> timeZoneIds) {
        q().edit().putStringSet("selected_time_zones", timeZoneIds).apply();
    }

    public final void set24HourFormat(boolean z) {
        q().edit().putBoolean("24h", z).apply();
    }

    /**
     * The key is spelled snooozeAlarm, and isSnoozeAlarm reads the same spelling; changing one
     * without the other loses the stored value.
     */
    public final void setSnoozeAlarm(boolean snoozeAlarm) {
        q().edit().putBoolean("snooozeAlarm", snoozeAlarm).apply();
    }

    public final void setTimeSaiso(int timeSaiso) {
        q().edit().putInt("timeSaiso", timeSaiso).apply();
    }

    public final void setTimeCurrent(int currentTime) {
        q().edit().putInt("timeCurrent", currentTime).apply();
    }

    public final void setTimerSeconds(int timerSeconds) {
        q().edit().putInt("timer_seconds", timerSeconds).apply();
    }

    public final void setTimerSoundTitle(String timerSoundTitle) {
        q().edit().putString("timer_sound_title", timerSoundTitle).apply();
    }

    public final void setTimerSoundUri(String timerSoundUri) {
        q().edit().putString("timer_sound_uri", timerSoundUri).apply();
    }

    public final void setTimerVibrate(boolean timerVibrate) {
        q().edit().putBoolean("timer_vibrate", timerVibrate).apply();
    }

    public final void setWidgetBgColor2(int widgetBgColor2) {
        q().edit().putInt("widgetBgColor2", widgetBgColor2).apply();
    }

    public final void setWidgetTextColor2(int widgetTextColor2) {
        q().edit().putInt("widgetTextColor2", widgetTextColor2).apply();
    }

    public final void setUseTextShadow(boolean useTextShadow) {
        q().edit().putBoolean("use_text_shadow", useTextShadow).apply();
    }

    public final Integer getCheckFirst(){
        return Integer.valueOf(q().getInt("checkFirst",0));
    }
    public final Integer getDefaultTimeSnooze(){
        return Integer.valueOf(q().getInt("defaultTimeSnooze",10));
    }
    public final String getDefaultTitleSong(){
        return q().getString("defaultTitleSong","Iphone alarm");
    }
    public final String getDefaultUriSong() {
        // The default is an android.resource URI to the raw resource rada in this package, rebuilt
        // on each call.
        return q().getString("defaultUriSong", Uri.parse("android.resource://" + f().getPackageName() + "/raw/rada").toString());
    }
    /**
     * Returns the stored set itself when present; copy it before modifying, and save changes as a
     * new set.
     */
    public final Set<String> getEditedTimeZoneTitles(){
        return q().getStringSet("edited_time_zone_titles", new HashSet());
    }
    public final Integer getFirstAlarm(){
        return Integer.valueOf(q().getInt("firstAlarm", 0));
    }
    public final String getImageUri(){
        return q().getString("imageUri", "");
    }
    public final boolean isIncreaseVolumeGradually() {
        return q().getBoolean("increase_volume_gradually", false);
    }
    public final boolean isIosDefault() {
        return q().getBoolean("iosDefault", false);
    }
    public final boolean isIosNew() {
        return q().getBoolean("iosNew", false);
    }

    public final Integer getModeColor() {
        return Integer.valueOf(q().getInt("modeColor", 1));
    }

    /**
     * Reads key pu, defaulting to true when absent.
     */
    public final boolean isPu(){
        return q().getBoolean("pu", true);
    }
    public final Set<String> getSelectedTimeZones() {
        return q().getStringSet("selected_time_zones", new HashSet());
    }
    public final boolean is24HourFormat() {
        return q().getBoolean("24h", true);
    }

    /**
     * Defaults to true, so snooze stays on until setSnoozeAlarm(false) is saved.
     */
    public final boolean isSnoozeAlarm(){
        return q().getBoolean("snooozeAlarm", true);
    }
    public final int getTimeSaiso() {
        return q().getInt("timeSaiso", 0);
    }

    public final int getTimerMaxReminderSecs(){
        return q().getInt("timer_max_reminder_secs", 60);
    }


    /**
     * The default is 180 seconds, i.e. three minutes.
     */
    public final int getTimerSeconds() {
        return q().getInt("timer_seconds", 180);
    }
    public final String getTimerSoundTitle(){
        // getString returns the default only when the key is absent; a null result throws via
        // Intrinsics.throwNpe, so callers get either a non-null title or an exception.
        String string = q().getString("timer_sound_title", "Iphone Tone");
        if (string != null) {
            return string;
        }
        Intrinsics.throwNpe();
        throw null;
    }
    public final String getTimerSoundUri(){
        // Same default URI as getDefaultUriSong, with the same null check as getTimerSoundTitle.
        String uri = q().getString("timer_sound_uri", Uri.parse("android.resource://" + f().getPackageName() + "/raw/rada").toString());
        if (uri != null) {
            return uri;
        }
        Intrinsics.throwNpe();
        throw null;
    }
    public final boolean isUseTextShadow(){
        return q().getBoolean("use_text_shadow", true);
    }
    public final int getWidgetBgColor2(){
        // Defaults come from DefaultColors: a fully transparent background and white text.
        return q().getInt("widgetBgColor2", DefaultColors.getTransparentColor());
    }
    public final int getWidgetTextColor2(){
        return q().getInt("widgetTextColor2", DefaultColors.getWhiteColor());
    }
    public final boolean isMute(){
        return q().getBoolean("isMute", false);
    }
}
