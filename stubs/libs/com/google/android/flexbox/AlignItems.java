// Stand-in for flexbox's AlignItems values: where items sit across a line (this stand-in: at its start).
package com.google.android.flexbox;

public @interface AlignItems {
    int FLEX_START = 0;
}
