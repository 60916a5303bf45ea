package com.sysato.mall.core.bean;

/**
 * Query values of the coupon list: status (1 usable, 0 unusable), page and page size.
 */
public class CouponListParams {

    private Long status;
    private Long current;
    private Long size;

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public Long getCurrent() {
        return current;
    }

    public void setCurrent(Long current) {
        this.current = current;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }
}
