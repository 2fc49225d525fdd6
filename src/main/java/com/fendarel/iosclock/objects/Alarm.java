/*
 * Mutable record of one alarm's settings: time, repeat days, enabled and vibrate flags, sound and
 * image strings, snooze, label, random-time options, a power flag and three spare strings. Each
 * field has a plain getter and setter, with isEnabled read through isEnabled() and written through
 * setEnabled. Objects are made either empty or with every field at once, and toString prints all
 * of them.
 */
package com.fendarel.iosclock.objects;

public final class Alarm {
    /**
     * AlarmReceivers looks alarms up by this id from the alarm_id extra and treats -1 as no id, so
     * a stored alarm with id -1 is never fired there.
     */
    private int id;
    /**
     * AlarmAdapter treats values below 720 as AM and passes the value times 60 to formatTime, so
     * 450 shows as an AM time built from 27000.
     */
    private int timeInMinutes;
    /**
     * Kept as a single int and turned into text by ContextExtensions.getDaysText when the alarm is
     * not repeatOne.
     */
    private int days;
    /**
     * Drives the row's switch state and whether its texts are drawn at full or reduced alpha.
     */
    private boolean isEnabled;
    private boolean vibrate;
    private String soundTitle;
    private String soundUri;
    private String imageUri;
    private int timeSnooze;
    private String label;
    /**
     * When true, AlarmAdapter shows the nerver string instead of the days text.
     */
    private boolean repeatOne;
    /**
     * When true, AlarmAdapter shows the row's tv_bed label.
     */
    private boolean checkRandom;
    private int timeRandom;
    private boolean randomBefore;
    private boolean powerAlarm;
    /**
     * toString prints these three as var1, var2 and var3.
     */
    private String extra1;
    private String extra2;
    private String extra3;

    /**
     * Leaves every int at 0, every boolean false and every string null until the setters are
     * called.
     */
    public Alarm() {

    }

    public final void setRepeatOne(boolean repeatOne) {
        this.repeatOne = repeatOne;
    }


    public final void setSoundTitle(String soundTitle) {
        this.soundTitle = soundTitle;
    }

    public final void setSoundUri(String soundUri) {
        this.soundUri = soundUri;
    }

    public final void setTimeInMinutes(int timeInMinutes) {
        this.timeInMinutes = timeInMinutes;
    }

    public final void setTimeRandom(int timeRandom) {
        this.timeRandom = timeRandom;
    }

    public final void setTimeSnooze(int timeSnooze) {
        this.timeSnooze = timeSnooze;
    }

    public final void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public final void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public final void setExtra3(String extra3) {
        this.extra3 = extra3;
    }

    public final void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public final boolean getCheckRandom() {
        return this.checkRandom;
    }

    public final int getDays() {
        return this.days;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImageUri() {
        return this.imageUri;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean getPowerAlarm() {
        return this.powerAlarm;
    }

    public final boolean getRandomBefore() {
        return this.randomBefore;
    }

    public final boolean getRepeatOne() {
        return this.repeatOne;
    }

    public final String getSoundTitle() {
        return this.soundTitle;
    }

    public final String getSoundUri() {
        return this.soundUri;
    }

    public final int getTimeInMinutes() {
        return this.timeInMinutes;
    }

    public final int getTimeRandom() {
        return this.timeRandom;
    }

    public final int getTimeSnooze() {
        return this.timeSnooze;
    }

    public final String getExtra1() {
        return this.extra1;
    }

    public final String getExtra2() {
        return this.extra2;
    }

    public final String getExtra3() {
        return this.extra3;
    }


    public final boolean getVibrate() {
        return this.vibrate;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public final void setCheckRandom(boolean checkRandom) {
        this.checkRandom = checkRandom;
    }

    public final void setDays(int days) {
        this.days = days;
    }

    public final void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setPowerAlarm(boolean powerAlarm) {
        this.powerAlarm = powerAlarm;
    }

    public final void setRandomBefore(boolean randomBefore) {
        this.randomBefore = randomBefore;
    }


    /**
     * AlarmAdapter logs this text on every bind, so it lists every field.
     */
    @Override
    public String toString() {
        return "Alarm(id=" + this.id + ", timeInMinutes=" + this.timeInMinutes + ", days=" + this.days + ", isEnabled=" + this.isEnabled + ", vibrate=" + this.vibrate + ", soundTitle=" + this.soundTitle + ", soundUri=" + this.soundUri + ", imageUri=" + this.imageUri + ", timeSnooze=" + this.timeSnooze + ", label=" + this.label + ", repeatOne=" + this.repeatOne + ", checkRamdom=" + this.checkRandom + ", timeRamdom=" + this.timeRandom + ", randomBefore=" + this.randomBefore + ", powerAlarm=" + this.powerAlarm + ", var1=" + this.extra1 + ", var2=" + this.extra2 + ", var3=" + this.extra3 + ")";
    }

    /**
     * Arguments follow the field order; id, timeInMinutes and days are adjacent ints, so swapping
     * them still compiles and silently stores wrong values.
     */
    public Alarm(int id, int timeInMinutes, int days, boolean isEnabled, boolean vibrate, String soundTitle, String soundUri, String imageUri, int timeSnooze, String label, boolean repeatOne, boolean checkRandom, int timeRandom, boolean randomBefore, boolean powerAlarm, String extra1, String extra2, String extra3) {
        this.id = id;
        this.timeInMinutes = timeInMinutes;
        this.days = days;
        this.isEnabled = isEnabled;
        this.vibrate = vibrate;
        this.soundTitle = soundTitle;
        this.soundUri = soundUri;
        this.imageUri = imageUri;
        this.timeSnooze = timeSnooze;
        this.label = label;
        this.repeatOne = repeatOne;
        this.checkRandom = checkRandom;
        this.timeRandom = timeRandom;
        this.randomBefore = randomBefore;
        this.powerAlarm = powerAlarm;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;

    }
}
