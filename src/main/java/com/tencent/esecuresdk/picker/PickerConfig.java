/*
 * Plain mutable holder for picker settings: selection count, item list, multi-select flag and
 * title.
 */
package com.tencent.esecuresdk.picker;

import java.util.List;

public class  PickerConfig {
    public int selectedCount = 0;
    public List items;
    public boolean multiSelect;
    public String title;
}
