package com.fendarel.iosclock.ui.viewmodel;

import androidx.lifecycle.r;
import androidx.lifecycle.y;

import com.fendarel.iosclock.objects.Lap;

import java.util.ArrayList;

/**
 * Holds the alarm editor's state as one holder per value, each given its starting value in the
 * constructor. The getters return these same holder objects, not copies.
 */
public final class AlarmEditViewModel extends y {

    private final r<String> descriptionText;
    private final r<String> subtitle;
    private final r<String> headerTitle;
    private final r<String> labelHint;
    private final r<Boolean> soundEnabled;
    private final r<Boolean> snoozeEnabled;
    private final r<Boolean> dirty;
    private final r<String> labelText;
    private final r<Integer> selectedId;
    private final r<String> timeText;
    private final r<ArrayList<Lap>> alarms;
    private final r<String> items;
    private final r<Integer> count;
    private final r<String> durationText;
    private final r<String> repeatText;
    private final r<Boolean> vibrateEnabled;
    private final r<Boolean> repeatEnabled;
    private final r<Integer> progress;
    private final r<Integer> maxProgress;
    private final r<Integer> maxVolume;
    private final r<Integer> delayMillis;
    private final r<Integer> stepSize;
    private final r<String> searchText;
    private final r<String> ringtoneName;
    private final r<String> title;
    private final r<Integer> selectedIndex;
    private final r<Boolean> expanded;
    private final r<Integer> position;

    /**
     * Each final field is assigned exactly once here. No holder reads another, so the order of
     * these steps can change freely.
     */
    public AlarmEditViewModel() {
        r<Integer> delayMillisData = new r<>();
        // As the name says milliseconds, 750 is three quarters of a second.
        delayMillisData.k(750);
        this.delayMillis = delayMillisData;
        r<Integer> stepSizeData = new r<>();
        stepSizeData.k(10);
        this.stepSize = stepSizeData;
        r<String> searchTextData = new r<>();
        searchTextData.k("");
        this.searchText = searchTextData;
        r<String> ringtoneNameData = new r<>();
        ringtoneNameData.k("Default");
        this.ringtoneName = ringtoneNameData;
        r<String> durationTextData = new r<>();
        // Durations and repeat counts start as text, "0" and "1", so parse them before doing
        // arithmetic.
        durationTextData.k("0");
        this.durationText = durationTextData;
        r<Boolean> vibrateEnabledData = new r<>();
        vibrateEnabledData.k(Boolean.TRUE);
        this.vibrateEnabled = vibrateEnabledData;
        r<String> titleData = new r<>();
        titleData.k("Alarm");
        this.title = titleData;
        new r<>().k(127);
        r<Boolean> repeatEnabledData = new r<>();
        repeatEnabledData.k(true);
        this.repeatEnabled = repeatEnabledData;
        r<Integer> progressData = new r<>();
        // Progress starts at 0 against a maximum of 100, so a progress of 25 is a quarter of the
        // way.
        progressData.k(0);
        this.progress = progressData;
        r<Integer> maxProgressData = new r<>();
        maxProgressData.k(100);
        this.maxProgress = maxProgressData;
        new r<>().k("");
        r<Integer> selectedIndexData = new r<>();
        selectedIndexData.k(0);
        this.selectedIndex = selectedIndexData;
        r<Boolean> expandedData = new r<>();
        expandedData.k(false);
        this.expanded = expandedData;
        r<Integer> positionData = new r<>();
        positionData.k(0);
        this.position = positionData;
        r<String> headerTitleData = new r<>();
        headerTitleData.k("Add Alarm");
        this.headerTitle = headerTitleData;
        r<String> labelHintData = new r<>();
        labelHintData.k("Label");
        this.labelHint = labelHintData;
        r<Boolean> soundEnabledData = new r<>();
        soundEnabledData.k(true);
        this.soundEnabled = soundEnabledData;
        r<Boolean> snoozeEnabledData = new r<>();
        snoozeEnabledData.k(false);
        this.snoozeEnabled = snoozeEnabledData;
        r<Boolean> dirtyData = new r<>();
        // Starts false, so a newly built model reports no pending change until something sets it.
        dirtyData.k(false);
        this.dirty = dirtyData;
        r<String> labelTextData = new r<>();
        labelTextData.k("");
        this.labelText = labelTextData;
        r<Integer> selectedIdData = new r<>();
        // Starts at -1, while selectedIndex and position start at 0. A test for the untouched
        // state should therefore compare against -1.
        selectedIdData.k(-1);
        this.selectedId = selectedIdData;
        new r<>().k("");
        r<String> timeTextData = new r<>();
        // The starting text has the form two digits, colon, two digits, point, two digits.
        timeTextData.k("00:00.00");
        this.timeText = timeTextData;
        r<ArrayList<Lap>> alarmsData = new r<>();
        // The starting value is an empty list, not null, so readers can walk it before anything is
        // added.
        alarmsData.k(new ArrayList());
        this.alarms = alarmsData;
        // Raw type: this String holder starts with a list value.
        r itemsData = new r<>();
        itemsData.k(new ArrayList());
        this.items = itemsData;
        r<Integer> countData = new r<>();
        countData.k(0);
        this.count = countData;
        r<String> subtitleData = new r<>();
        subtitleData.k("");
        this.subtitle = subtitleData;
        r<String> descriptionTextData = new r<>();
        descriptionTextData.k("");
        this.descriptionText = descriptionTextData;
        r<String> repeatTextData = new r<>();
        repeatTextData.k("1");
        this.repeatText = repeatTextData;
        r<Integer> maxVolumeData = new r<>();
        // Both maxVolume and maxProgress start at 100 and are separate holders. Changing one
        // leaves the other as it was.
        maxVolumeData.k(100);
        this.maxVolume = maxVolumeData;
    }

    public final r<String> getItems() {
        return this.items;
    }

    public final r<String> getLabelHint() {
        return this.labelHint;
    }

    public final r<String> getHeaderTitle() {
        return this.headerTitle;
    }

    public final r<String> getDescriptionText() {
        return this.descriptionText;
    }

    public final r<String> getTimeText() {
        return this.timeText;
    }

    public final r<Integer> getDelayMillis() {
        return this.delayMillis;
    }

    public final r<Integer> getMaxProgress() {
        return this.maxProgress;
    }

    public final r<Boolean> getVibrateEnabled() {
        return this.vibrateEnabled;
    }

    public final r<Integer> getPosition() {
        return this.position;
    }

    public final r<String> getSubtitle() {
        return this.subtitle;
    }

    public final r<String> getRepeatText() {
        return this.repeatText;
    }

    public final r<Integer> getProgress() {
        return this.progress;
    }

    public final r<Integer> getSelectedId() {
        return this.selectedId;
    }

    public final r<String> getDurationText() {
        return this.durationText;
    }

    public final r<String> getTitle() {
        return this.title;
    }

    public final r<Integer> getCount() {
        return this.count;
    }

    public final r<ArrayList<Lap>> getAlarms() {
        return this.alarms;
    }

    public final r<Integer> getStepSize() {
        return this.stepSize;
    }

    public final r<Boolean> getSnoozeEnabled() {
        return this.snoozeEnabled;
    }

    public final r<Integer> getMaxVolume() {
        return this.maxVolume;
    }

    public final r<Boolean> getSoundEnabled() {
        return this.soundEnabled;
    }

    public final r<Boolean> getExpanded() {
        return this.expanded;
    }

    public final r<Integer> getSelectedIndex() {
        return this.selectedIndex;
    }

    public final r<Boolean> getRepeatEnabled() {
        return this.repeatEnabled;
    }

    public final r<String> getRingtoneName() {
        return this.ringtoneName;
    }

    public final r<String> getSearchText() {
        return this.searchText;
    }

    public final r<Boolean> getDirty() {
        return this.dirty;
    }

    public final r<String> getLabelText() {
        return this.labelText;
    }
}
