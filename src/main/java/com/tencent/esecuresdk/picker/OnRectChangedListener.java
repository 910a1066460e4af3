/*
 * Callback interface that is handed a changed rectangle as a RectF.
 */
package com.tencent.esecuresdk.picker;

import android.graphics.RectF;

public interface OnRectChangedListener {
    void onRectChanged(RectF rect);
}
