package com.sysato.mall.core.bean;

import com.b.a.a.a.c.d;

/**
 * A String-typed section entry. Both constructors only forward their arguments to the superclass.
 */
public class SearchProductSection extends d<String> {

    public SearchProductSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SearchProductSection(String text) {
        super(text);
    }

}
