/*
 * Holds one banner record as plain mutable fields with a getter and setter for each; nothing is
 * checked or converted, so int fields stay 0 and String fields stay null until set.
 */
package com.sysato.mall.core.bean;

public class BannerEntity {
    /**
     * 图片url
     */
    private String imgUrl;
    /**
     * 关联内容
     */
    private int relation;
    /**
     * 排序号
     */
    private int seq;
    /**
     * 类型
     */
    private int type;
    /**
     * 上传时间
     */
    private String uploadTime;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getRelation() {
        return relation;
    }

    public int getSeq() {
        return seq;
    }

    public int getType() {
        return type;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    @Override
    public String toString() {
        // Prints the fields in a different order from their declaration (seq comes before
        // uploadTime and type), and a null string prints as the text null inside quotes.
        return "BannerEntity{" +
                "imgUrl='" + imgUrl + '\'' +
                ", seq=" + seq +
                ", uploadTime='" + uploadTime + '\'' +
                ", type=" + type +
                ", relation=" + relation +
                '}';
    }
}
