/*
 * Holds eleven constant int arrays of ids, each under its own group name, with no methods or other
 * logic. The values in every array are listed in ascending order, and some ids appear in more than
 * one group.
 */
package com.tencent.smd;

public final class StyleableIds
{
    /**
     * Fifteen ids; 16842964 also appears in the icon, layout and switch arrays, and 2130771975 in
     * the icon and switch arrays.
     */
    public static final int[] dialogAttrs = {16842901, 16842904, 16842964, 2130771975, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995};
    public static final int[] iconAttrs = {16842964, 2130771974, 2130771975, 2130771976, 2130771977, 2130771983, 2130771984};
    public static final int[] layoutAttrs = {16842948, 16842964, 2130771974, 2130771976, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982};
    public static final int[] pairAttrs = {2130772031, 2130772032};
    /**
     * Six consecutive ids, 2130771968 through 2130771973.
     */
    public static final int[] ratingAttrs = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973};
    /**
     * Holds one id; the view and wrap arrays below also hold one each.
     */
    public static final int[] singleAttrs = {2130772030};
    public static final int[] switchAttrs = {16842964, 2130771975, 2130771996, 2130771997, 2130771998};
    /**
     * Nine consecutive ids, 2130771999 through 2130772007.
     */
    public static final int[] tabAttrs = {2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007};
    /**
     * Twenty consecutive ids, 2130772008 through 2130772027, the longest array here.
     */
    public static final int[] toolbarAttrs = {2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027};
    public static final int[] viewAttrs = {2130772029};
    public static final int[] wrapAttrs = {2130772028};
}
