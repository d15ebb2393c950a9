package com.evrolor.sofiacarsononekiss;

// Raw resource ids of the bundled songs; the field names are read by reflection as song titles.
public final class SongIds {
    /**
     * Every public field becomes a song entry, so only song ids belong here.
     */
    public final static int different_world = R.raw.different_world;
    public final static int love_is_the_name = R.raw.love_is_the_name;
    public final static int one_kiss = R.raw.one_kiss;
    public final static int rumors = R.raw.rumors;
}
