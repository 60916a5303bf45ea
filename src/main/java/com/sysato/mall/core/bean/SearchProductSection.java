/*
 * Row type for a sectioned list: the first constructor builds a header row, the second a content
 * row holding text.
 */
package com.sysato.mall.core.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SearchProductSection extends SectionEntity<String> {

    public SearchProductSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SearchProductSection(String text) {
        super(text);
    }

}
