/*
 * Carries one song between screens as a Parcelable. writeToParcel writes the five fields in a
 * fixed order, and the Parcel constructor, which CREATOR calls, reads them back in that same
 * order. Changing the order or a type on one side without the other shifts every later field.
 */
package com.evrolor.sofiacarsononekiss.model;

import android.os.Parcel;
import android.os.Parcelable;

// A song of the list: its raw resource, fall speed, shown title, and the best score and stars kept for it.
public class Song implements Parcelable {
    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public Song createFromParcel(Parcel in) {
            return new Song(in);
        }

        @Override
        public Song[] newArray(int size) {
            return new Song[size];
        }
    };

    public int resId;
    public float speed;
    public String title;
    public int bestScore;
    public int stars;

    public Song() {
    }

    protected Song(Parcel in) {
        resId = in.readInt();
        speed = in.readFloat();
        title = in.readString();
        bestScore = in.readInt();
        stars = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resId);
        dest.writeFloat(speed);
        dest.writeString(title);
        dest.writeInt(bestScore);
        dest.writeInt(stars);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
