// Stand-in for flexbox's JustifyContent values: where items sit along a line (this stand-in: from its start).
package com.google.android.flexbox;

public @interface JustifyContent {
    int FLEX_START = 0;
}
