package com.tencent.esecuresdk;

public final class Layouts {
    public static final int album_list_item = R.layout.album_list_item;
    public static final int photo_grid_item = R.layout.photo_grid_item;
    public static final int photo_preview_item = R.layout.photo_preview_item;
}
