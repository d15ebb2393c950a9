package com.evrolor.sofiacarsononekiss;

// Raw resource ids of the bundled songs; the field names are read by reflection as song titles.
public final class SongIds {
    public final static int different_world = 2131623936;
    public final static int love_is_the_name = 2131623937;
    public final static int one_kiss = 2131623938;
    public final static int rumors = 2131623939;
}
