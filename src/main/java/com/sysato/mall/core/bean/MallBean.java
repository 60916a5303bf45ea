package com.sysato.mall.core.bean;

/**
 * Entity of the mall database's MALL_BEAN table (MallBeanDao); only its key is stored.
 */
public class MallBean {
    private Long id;

    public MallBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
