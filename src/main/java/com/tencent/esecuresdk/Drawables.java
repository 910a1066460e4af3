package com.tencent.esecuresdk;

public final class Drawables {
    public static final int photo_placeholder = R.drawable.photo_placeholder;
}
