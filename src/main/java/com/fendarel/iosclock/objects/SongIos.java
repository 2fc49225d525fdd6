/*
 * Song name and URI that can travel in a Parcel; writeToParcel and CREATOR carry exactly these two
 * strings.
 */
package com.fendarel.iosclock.objects;

import android.os.Parcel;
import android.os.Parcelable;

public final class SongIos implements Parcelable {

    private String name;
    private String uri;

    public SongIos(String name, String uri) {
        this.name = name;
        this.uri = uri;
    }

    public final void setPlaying(boolean playing) {
    }



    public final String getName() {
        return name;
    }

    public final String getUri() {
        return uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order matters: createFromParcel reads back name first, then uri.
        parcel.writeString(this.name);
        parcel.writeString(this.uri);
    }

    public static final Creator<SongIos> CREATOR = new Creator<SongIos>() {
        @Override
        public SongIos createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readString becomes name,
            // matching the write order.
            return new SongIos(parcel.readString(), parcel.readString());
        }

        @Override
        public SongIos[] newArray(int size) {
            return new SongIos[size];
        }
    };
}
