package com.tencent.esecuresdk;

public final class ViewIds {
    public static final int album_check = R.id.album_check;
    public static final int album_count = R.id.album_count;
    public static final int album_cover = R.id.album_cover;
    public static final int album_title = R.id.album_title;
    public static final int photo_grid_check = R.id.photo_grid_check;
    public static final int photo_grid_check_area = R.id.photo_grid_check_area;
    public static final int photo_grid_image = R.id.photo_grid_image;
    public static final int preview_image = R.id.preview_image;
    public static final int preview_progress = R.id.preview_progress;
}
