package com.tencent.esecuresdk.widget;

public interface OnEmptyAreaClickListener {
    boolean onEmptyAreaClick(int action);
}
