package com.fendarel.iosclock.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fendarel.iosclock.objects.Lap;

import java.util.ArrayList;

/**
 * Holds the alarm editor's state as one holder per value, each given its starting value in the
 * constructor. The getters return these same holder objects, not copies.
 */
public final class AlarmEditViewModel extends ViewModel {

    private final MutableLiveData<String> descriptionText;
    private final MutableLiveData<String> descriptionText2;
    private final MutableLiveData<String> subtitle;
    private final MutableLiveData<String> headerTitle;
    private final MutableLiveData<String> labelHint;
    private final MutableLiveData<Boolean> soundEnabled;
    private final MutableLiveData<Boolean> snoozeEnabled;
    private final MutableLiveData<Boolean> dirty;
    private final MutableLiveData<String> labelText;
    private final MutableLiveData<Integer> selectedId;
    private final MutableLiveData<String> timeText;
    private final MutableLiveData<ArrayList<Lap>> alarms;
    private final MutableLiveData<String> items;
    private final MutableLiveData<Integer> count;
    private final MutableLiveData<String> durationText;
    private final MutableLiveData<String> repeatText;
    private final MutableLiveData<Boolean> vibrateEnabled;
    private final MutableLiveData<Boolean> repeatEnabled;
    private final MutableLiveData<Integer> progress;
    private final MutableLiveData<Integer> maxProgress;
    private final MutableLiveData<Integer> maxVolume;
    private final MutableLiveData<Integer> delayMillis;
    private final MutableLiveData<Integer> stepSize;
    private final MutableLiveData<String> searchText;
    private final MutableLiveData<String> ringtoneName;
    private final MutableLiveData<String> title;
    private final MutableLiveData<Integer> selectedIndex;
    private final MutableLiveData<Boolean> expanded;
    private final MutableLiveData<Integer> position;

    /**
     * Each final field is assigned exactly once here. No holder reads another, so the order of
     * these steps can change freely.
     */
    public AlarmEditViewModel() {
        MutableLiveData<Integer> delayMillisData = new MutableLiveData<>();
        // As the name says milliseconds, 750 is three quarters of a second.
        delayMillisData.setValue(750);
        this.delayMillis = delayMillisData;
        MutableLiveData<Integer> stepSizeData = new MutableLiveData<>();
        stepSizeData.setValue(10);
        this.stepSize = stepSizeData;
        MutableLiveData<String> searchTextData = new MutableLiveData<>();
        searchTextData.setValue("");
        this.searchText = searchTextData;
        MutableLiveData<String> ringtoneNameData = new MutableLiveData<>();
        ringtoneNameData.setValue("Default");
        this.ringtoneName = ringtoneNameData;
        MutableLiveData<String> durationTextData = new MutableLiveData<>();
        // Durations and repeat counts start as text, "0" and "1", so parse them before doing
        // arithmetic.
        durationTextData.setValue("0");
        this.durationText = durationTextData;
        MutableLiveData<Boolean> vibrateEnabledData = new MutableLiveData<>();
        vibrateEnabledData.setValue(Boolean.TRUE);
        this.vibrateEnabled = vibrateEnabledData;
        MutableLiveData<String> titleData = new MutableLiveData<>();
        titleData.setValue("Alarm");
        this.title = titleData;
        new MutableLiveData<>().setValue(127);
        MutableLiveData<Boolean> repeatEnabledData = new MutableLiveData<>();
        repeatEnabledData.setValue(true);
        this.repeatEnabled = repeatEnabledData;
        MutableLiveData<Integer> progressData = new MutableLiveData<>();
        // Progress starts at 0 against a maximum of 100, so a progress of 25 is a quarter of the
        // way.
        progressData.setValue(0);
        this.progress = progressData;
        MutableLiveData<Integer> maxProgressData = new MutableLiveData<>();
        maxProgressData.setValue(100);
        this.maxProgress = maxProgressData;
        new MutableLiveData<>().setValue("");
        MutableLiveData<Integer> selectedIndexData = new MutableLiveData<>();
        selectedIndexData.setValue(0);
        this.selectedIndex = selectedIndexData;
        MutableLiveData<Boolean> expandedData = new MutableLiveData<>();
        expandedData.setValue(false);
        this.expanded = expandedData;
        MutableLiveData<Integer> positionData = new MutableLiveData<>();
        positionData.setValue(0);
        this.position = positionData;
        MutableLiveData<String> headerTitleData = new MutableLiveData<>();
        headerTitleData.setValue("Add Alarm");
        this.headerTitle = headerTitleData;
        MutableLiveData<String> labelHintData = new MutableLiveData<>();
        labelHintData.setValue("Label");
        this.labelHint = labelHintData;
        MutableLiveData<Boolean> soundEnabledData = new MutableLiveData<>();
        soundEnabledData.setValue(true);
        this.soundEnabled = soundEnabledData;
        MutableLiveData<Boolean> snoozeEnabledData = new MutableLiveData<>();
        snoozeEnabledData.setValue(false);
        this.snoozeEnabled = snoozeEnabledData;
        MutableLiveData<Boolean> dirtyData = new MutableLiveData<>();
        // Starts false, so a newly built model reports no pending change until something sets it.
        dirtyData.setValue(false);
        this.dirty = dirtyData;
        MutableLiveData<String> labelTextData = new MutableLiveData<>();
        labelTextData.setValue("");
        this.labelText = labelTextData;
        MutableLiveData<Integer> selectedIdData = new MutableLiveData<>();
        // Starts at -1, while selectedIndex and position start at 0. A test for the untouched
        // state should therefore compare against -1.
        selectedIdData.setValue(-1);
        this.selectedId = selectedIdData;
        MutableLiveData<String> descriptionText2Data = new MutableLiveData<>();
        descriptionText2Data.setValue("");
        this.descriptionText2 = descriptionText2Data;
        MutableLiveData<String> timeTextData = new MutableLiveData<>();
        // The starting text has the form two digits, colon, two digits, point, two digits.
        timeTextData.setValue("00:00.00");
        this.timeText = timeTextData;
        MutableLiveData<ArrayList<Lap>> alarmsData = new MutableLiveData<>();
        // The starting value is an empty list, not null, so readers can walk it before anything is
        // added.
        alarmsData.setValue(new ArrayList());
        this.alarms = alarmsData;
        MutableLiveData<String> itemsData = new MutableLiveData<>();
        itemsData.setValue("");
        this.items = itemsData;
        MutableLiveData<Integer> countData = new MutableLiveData<>();
        countData.setValue(0);
        this.count = countData;
        MutableLiveData<String> subtitleData = new MutableLiveData<>();
        subtitleData.setValue("");
        this.subtitle = subtitleData;
        MutableLiveData<String> descriptionTextData = new MutableLiveData<>();
        descriptionTextData.setValue("");
        this.descriptionText = descriptionTextData;
        MutableLiveData<String> repeatTextData = new MutableLiveData<>();
        repeatTextData.setValue("1");
        this.repeatText = repeatTextData;
        MutableLiveData<Integer> maxVolumeData = new MutableLiveData<>();
        // Both maxVolume and maxProgress start at 100 and are separate holders. Changing one
        // leaves the other as it was.
        maxVolumeData.setValue(100);
        this.maxVolume = maxVolumeData;
    }

    public final MutableLiveData<String> getItems() {
        return this.items;
    }

    public final MutableLiveData<String> getLabelHint() {
        return this.labelHint;
    }

    public final MutableLiveData<String> getHeaderTitle() {
        return this.headerTitle;
    }

    public final MutableLiveData<String> getDescriptionText2() {
        return this.descriptionText2;
    }

    public final MutableLiveData<String> getDescriptionText() {
        return this.descriptionText;
    }

    public final MutableLiveData<String> getTimeText() {
        return this.timeText;
    }

    public final MutableLiveData<Integer> getDelayMillis() {
        return this.delayMillis;
    }

    public final MutableLiveData<Integer> getMaxProgress() {
        return this.maxProgress;
    }

    public final MutableLiveData<Boolean> getVibrateEnabled() {
        return this.vibrateEnabled;
    }

    public final MutableLiveData<Integer> getPosition() {
        return this.position;
    }

    public final MutableLiveData<String> getSubtitle() {
        return this.subtitle;
    }

    public final MutableLiveData<String> getRepeatText() {
        return this.repeatText;
    }

    public final MutableLiveData<Integer> getProgress() {
        return this.progress;
    }

    public final MutableLiveData<Integer> getSelectedId() {
        return this.selectedId;
    }

    public final MutableLiveData<String> getDurationText() {
        return this.durationText;
    }

    public final MutableLiveData<String> getTitle() {
        return this.title;
    }

    public final MutableLiveData<Integer> getCount() {
        return this.count;
    }

    public final MutableLiveData<ArrayList<Lap>> getAlarms() {
        return this.alarms;
    }

    public final MutableLiveData<Integer> getStepSize() {
        return this.stepSize;
    }

    public final MutableLiveData<Boolean> getSnoozeEnabled() {
        return this.snoozeEnabled;
    }

    public final MutableLiveData<Integer> getMaxVolume() {
        return this.maxVolume;
    }

    public final MutableLiveData<Boolean> getSoundEnabled() {
        return this.soundEnabled;
    }

    public final MutableLiveData<Boolean> getExpanded() {
        return this.expanded;
    }

    public final MutableLiveData<Integer> getSelectedIndex() {
        return this.selectedIndex;
    }

    public final MutableLiveData<Boolean> getRepeatEnabled() {
        return this.repeatEnabled;
    }

    public final MutableLiveData<String> getRingtoneName() {
        return this.ringtoneName;
    }

    public final MutableLiveData<String> getSearchText() {
        return this.searchText;
    }

    public final MutableLiveData<Boolean> getDirty() {
        return this.dirty;
    }

    public final MutableLiveData<String> getLabelText() {
        return this.labelText;
    }
}
