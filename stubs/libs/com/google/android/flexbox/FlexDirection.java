// Stand-in for flexbox's FlexDirection values: the main axis (this stand-in lays out rows).
package com.google.android.flexbox;

public @interface FlexDirection {
    int ROW = 0;
}
