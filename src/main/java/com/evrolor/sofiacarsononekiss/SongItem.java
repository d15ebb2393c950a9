/*
 * A Song built from one SongIds field. The field's static int value becomes the raw resource id,
 * the given title is formatted by TextHelper, and the speed is fixed at 5. The activity, field
 * array and index are kept on the item.
 */
package com.evrolor.sofiacarsononekiss;

import com.evrolor.sofiacarsononekiss.model.Song;
import com.evrolor.sofiacarsononekiss.support.TextHelper;

import java.lang.reflect.Field;

class SongItem extends Song {
    final int index;
    final MainActivity activity;
    final Field[] fields;

    SongItem(MainActivity activity, Field[] fields, int index, String title) throws IllegalAccessException {
        super();
        this.activity = activity;
        this.fields = fields;
        this.index = index;
        this.title = title;
        // Reading a static field ignores the object argument. IllegalAccessException propagates to
        // loadSongs, which skips that song.
        resId = this.fields[this.index].getInt(this.fields[this.index]);
        this.title = TextHelper.format(this.title);
        speed = 5.0F;
    }
}
