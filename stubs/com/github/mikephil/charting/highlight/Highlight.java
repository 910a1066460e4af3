// Stand-in for MPAndroidChart 2.x Highlight: only the type the selection callbacks name.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
