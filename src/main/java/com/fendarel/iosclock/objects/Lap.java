package com.fendarel.iosclock.objects;

/**
 * A data object that holds the time of the Lap and the number of it as well.
 */
public final class Lap {
    /**
     * Both fields are final, so a Lap never changes once built. The time is kept as ready-made
     * text.
     */
    private final int number;
    private final String time;

    public Lap(int number, String time) {
        this.number = number;
        this.time = time;
    }

    public final int getNumber() {
        return this.number;
    }

    public final String getTime() {
        return this.time;
    }

    @Override
    public String toString() {
        // The printed prefix is "LapIos", not the class name.
        return "LapIos(number=" + this.number + ", time=" + this.time + ")";
    }
}
