/*
 * Holds the screen state for adding or editing an alarm, plus stopwatch and timer display state,
 * as twenty-nine MutableLiveData holders kept in a ViewModel. The constructor builds every holder
 * and gives it a starting value, and each getter returns that holder itself, so a caller that
 * writes through it changes what every observer sees. No method validates, converts or links
 * values. Any rule tying two holders together, such as lap count to the lap list or ringtone name
 * to sound URI, has to be kept by the callers that write them.
 */
package com.fendarel.iosclock.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fendarel.iosclock.objects.Lap;

import java.util.ArrayList;

public final class AlarmEditViewModel extends ViewModel {

    /**
     * All holders are final, so the same instances stay for the ViewModel's life, and an observer
     * registered once keeps receiving later updates.
     */
    private final MutableLiveData<String> stopwatchState;
    private final MutableLiveData<String> timerText;
    private final MutableLiveData<String> timerState;
    private final MutableLiveData<String> headerTitle;
    private final MutableLiveData<String> labelHint;
    private final MutableLiveData<Boolean> randomBefore;
    private final MutableLiveData<Boolean> powerAlarm;
    private final MutableLiveData<Boolean> dirty;
    private final MutableLiveData<String> labelText;
    private final MutableLiveData<Integer> selectedId;
    private final MutableLiveData<String> timeText;
    /**
     * Stores the list object itself; adding a Lap to that list in place notifies no observer until
     * the list is set on the holder again.
     */
    private final MutableLiveData<ArrayList<Lap>> laps;
    private final MutableLiveData<String> items;
    /**
     * Kept apart from laps; nothing here updates it when the list grows, so a writer must set both
     * to keep them equal.
     */
    private final MutableLiveData<Integer> lapCount;
    private final MutableLiveData<String> imageUri;
    private final MutableLiveData<String> timerButtonState;
    private final MutableLiveData<Boolean> vibrateEnabled;
    private final MutableLiveData<Boolean> repeatEnabled;
    private final MutableLiveData<Integer> progress;
    private final MutableLiveData<Integer> alarmVolume;
    private final MutableLiveData<Integer> timerProgress;
    private final MutableLiveData<Integer> timeInMinutes;
    private final MutableLiveData<Integer> timeSnooze;
    private final MutableLiveData<String> soundUri;
    private final MutableLiveData<String> ringtoneName;
    private final MutableLiveData<String> title;
    private final MutableLiveData<Integer> timeRandom;
    private final MutableLiveData<Boolean> checkRandom;
    private final MutableLiveData<Integer> position;

    /**
     * Every holder gets a value here, so getValue() on any getter returns the default instead of
     * null until some caller writes something else.
     */
    public AlarmEditViewModel() {
        MutableLiveData<Integer> timeInMinutesData = new MutableLiveData<>();
        // A minute of the day: 750 is 12:30.
        timeInMinutesData.setValue(750);
        this.timeInMinutes = timeInMinutesData;
        MutableLiveData<Integer> timeSnoozeData = new MutableLiveData<>();
        // Snooze starts at 10; the holder stores whatever number is written, with no unit
        // conversion or range check applied.
        timeSnoozeData.setValue(10);
        this.timeSnooze = timeSnoozeData;
        MutableLiveData<String> soundUriData = new MutableLiveData<>();
        soundUriData.setValue("");
        this.soundUri = soundUriData;
        MutableLiveData<String> ringtoneNameData = new MutableLiveData<>();
        // The display name and soundUri start independently; setting one never updates the other,
        // so a ringtone picker has to write both.
        ringtoneNameData.setValue("Default");
        this.ringtoneName = ringtoneNameData;
        MutableLiveData<String> imageUriData = new MutableLiveData<>();
        // "1" turns on the reminder 10 to 30 minutes before the alarm.
        imageUriData.setValue("0");
        this.imageUri = imageUriData;
        MutableLiveData<Boolean> vibrateEnabledData = new MutableLiveData<>();
        vibrateEnabledData.setValue(Boolean.TRUE);
        this.vibrateEnabled = vibrateEnabledData;
        MutableLiveData<String> titleData = new MutableLiveData<>();
        titleData.setValue("Alarm");
        this.title = titleData;
        MutableLiveData<Boolean> repeatEnabledData = new MutableLiveData<>();
        // Uses primitive true where vibrateEnabled uses Boolean.TRUE; autoboxing makes both hold
        // the same Boolean value.
        repeatEnabledData.setValue(true);
        this.repeatEnabled = repeatEnabledData;
        MutableLiveData<Integer> progressData = new MutableLiveData<>();
        progressData.setValue(0);
        this.progress = progressData;
        MutableLiveData<Integer> alarmVolumeData = new MutableLiveData<>();
        alarmVolumeData.setValue(100);
        this.alarmVolume = alarmVolumeData;
        MutableLiveData<Integer> timeRandomData = new MutableLiveData<>();
        // timeRandom and checkRandom start at 0 and false and are not linked; turning checkRandom
        // on leaves timeRandom at 0 until it is written too.
        timeRandomData.setValue(0);
        this.timeRandom = timeRandomData;
        MutableLiveData<Boolean> checkRandomData = new MutableLiveData<>();
        checkRandomData.setValue(false);
        this.checkRandom = checkRandomData;
        MutableLiveData<Integer> positionData = new MutableLiveData<>();
        positionData.setValue(0);
        this.position = positionData;
        MutableLiveData<String> headerTitleData = new MutableLiveData<>();
        // Header and hint are fixed English literals rather than string resources, so they stay
        // the same whatever the device locale.
        headerTitleData.setValue("Add Alarm");
        this.headerTitle = headerTitleData;
        MutableLiveData<String> labelHintData = new MutableLiveData<>();
        labelHintData.setValue("Label");
        this.labelHint = labelHintData;
        MutableLiveData<Boolean> randomBeforeData = new MutableLiveData<>();
        randomBeforeData.setValue(true);
        this.randomBefore = randomBeforeData;
        MutableLiveData<Boolean> powerAlarmData = new MutableLiveData<>();
        powerAlarmData.setValue(false);
        this.powerAlarm = powerAlarmData;
        MutableLiveData<Boolean> dirtyData = new MutableLiveData<>();
        // Nothing in this class ever sets dirty to true; code that edits the other holders must
        // set it itself if changes are to be tracked.
        dirtyData.setValue(false);
        this.dirty = dirtyData;
        MutableLiveData<String> labelTextData = new MutableLiveData<>();
        labelTextData.setValue("");
        this.labelText = labelTextData;
        MutableLiveData<Integer> selectedIdData = new MutableLiveData<>();
        // Starts at -1, while timeRandom and position start at 0. A test for the untouched
        // state should therefore compare against -1.
        selectedIdData.setValue(-1);
        this.selectedId = selectedIdData;
        MutableLiveData<String> timerTextData = new MutableLiveData<>();
        timerTextData.setValue("");
        this.timerText = timerTextData;
        MutableLiveData<String> timeTextData = new MutableLiveData<>();
        // A reset that should match the starting display has to write this same "00:00.00" text.
        timeTextData.setValue("00:00.00");
        this.timeText = timeTextData;
        MutableLiveData<ArrayList<Lap>> lapsData = new MutableLiveData<>();
        // The initial list is empty but not null, so getValue().size() on a fresh instance returns
        // 0 instead of throwing, matching lapCount's 0.
        lapsData.setValue(new ArrayList());
        this.laps = lapsData;
        MutableLiveData<String> itemsData = new MutableLiveData<>();
        itemsData.setValue("");
        this.items = itemsData;
        MutableLiveData<Integer> lapCountData = new MutableLiveData<>();
        lapCountData.setValue(0);
        this.lapCount = lapCountData;
        MutableLiveData<String> timerStateData = new MutableLiveData<>();
        timerStateData.setValue("");
        this.timerState = timerStateData;
        MutableLiveData<String> stopwatchStateData = new MutableLiveData<>();
        stopwatchStateData.setValue("");
        this.stopwatchState = stopwatchStateData;
        MutableLiveData<String> timerButtonStateData = new MutableLiveData<>();
        // Starts as "1", unlike timerState and stopwatchState, which start empty; the three
        // strings are separate holders with no shared update.
        timerButtonStateData.setValue("1");
        this.timerButtonState = timerButtonStateData;
        MutableLiveData<Integer> timerProgressData = new MutableLiveData<>();
        // Both timerProgress and alarmVolume start at 100 and are separate holders. Changing one
        // leaves the other as it was.
        timerProgressData.setValue(100);
        this.timerProgress = timerProgressData;
    }

    /**
     * Like every getter below, returns the stored holder itself, so callers can observe it or call
     * setValue on it; setValue must run on the main thread, while postValue serves background
     * threads.
     */
    public final MutableLiveData<String> getItems() {
        return this.items;
    }

    public final MutableLiveData<String> getLabelHint() {
        return this.labelHint;
    }

    public final MutableLiveData<String> getHeaderTitle() {
        return this.headerTitle;
    }

    public final MutableLiveData<String> getTimerText() {
        return this.timerText;
    }

    public final MutableLiveData<String> getStopwatchState() {
        return this.stopwatchState;
    }

    public final MutableLiveData<String> getTimeText() {
        return this.timeText;
    }

    /**
     * Holds minutes as a single Integer with no hour or minute split here; 750 / 60 gives hour 12
     * and 750 % 60 gives minute 30.
     */
    public final MutableLiveData<Integer> getTimeInMinutes() {
        return this.timeInMinutes;
    }

    public final MutableLiveData<Integer> getAlarmVolume() {
        return this.alarmVolume;
    }

    public final MutableLiveData<Boolean> getVibrateEnabled() {
        return this.vibrateEnabled;
    }

    public final MutableLiveData<Integer> getPosition() {
        return this.position;
    }

    public final MutableLiveData<String> getTimerState() {
        return this.timerState;
    }

    public final MutableLiveData<String> getTimerButtonState() {
        return this.timerButtonState;
    }

    public final MutableLiveData<Integer> getProgress() {
        return this.progress;
    }

    public final MutableLiveData<Integer> getSelectedId() {
        return this.selectedId;
    }

    public final MutableLiveData<String> getImageUri() {
        return this.imageUri;
    }

    public final MutableLiveData<String> getTitle() {
        return this.title;
    }

    public final MutableLiveData<Integer> getLapCount() {
        return this.lapCount;
    }

    /**
     * getValue() yields the stored list object, so code that changes that list must call setValue
     * or postValue afterward for observers to be told.
     */
    public final MutableLiveData<ArrayList<Lap>> getLaps() {
        return this.laps;
    }

    public final MutableLiveData<Integer> getTimeSnooze() {
        return this.timeSnooze;
    }

    public final MutableLiveData<Boolean> getPowerAlarm() {
        return this.powerAlarm;
    }

    /**
     * Returns the holder that starts at 100, distinct from getProgress, whose holder starts at 0.
     */
    public final MutableLiveData<Integer> getTimerProgress() {
        return this.timerProgress;
    }

    public final MutableLiveData<Boolean> getRandomBefore() {
        return this.randomBefore;
    }

    public final MutableLiveData<Boolean> getCheckRandom() {
        return this.checkRandom;
    }

    public final MutableLiveData<Integer> getTimeRandom() {
        return this.timeRandom;
    }

    public final MutableLiveData<Boolean> getRepeatEnabled() {
        return this.repeatEnabled;
    }

    public final MutableLiveData<String> getRingtoneName() {
        return this.ringtoneName;
    }

    public final MutableLiveData<String> getSoundUri() {
        return this.soundUri;
    }

    /**
     * Starts false and is written only by callers, so reading it tells whether some caller has
     * marked the edit as changed.
     */
    public final MutableLiveData<Boolean> getDirty() {
        return this.dirty;
    }

    /**
     * Text entered for the label, kept apart from labelHint; writing one leaves the other
     * unchanged.
     */
    public final MutableLiveData<String> getLabelText() {
        return this.labelText;
    }
}
