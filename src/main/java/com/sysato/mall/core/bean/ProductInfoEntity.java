/*
 * Describes one product for display and purchase: shop and product ids, prices, stock counts, text
 * content and images, a list of Sku variants, and flash-sale fields that sit both on the product
 * itself and in an optional seckill object. The class and its Sku inner class only store and
 * return values; no price, stock or limit is computed or checked here. Both implement
 * Serializable. Because Sku is a non-static inner class, each Sku keeps a hidden reference to the
 * ProductInfoEntity it was created in, and Java serialization writes that along with it.
 */
package com.sysato.mall.core.bean;

import java.io.Serializable;
import java.util.List;

public class ProductInfoEntity implements Serializable {
    /**
     * shopId : 398110781844000256
     * prodId : 398110658038218752
     * categoryId : 78
     * groupActivityId : 0
     * status : 1
     * totalStocks : 4992
     * price : 0.01
     * oriPrice : 0.01
     * prodName : 测试
     * content : <p>测试</p>
     * brief :
     * pic : /shop_index/product-segment.png
     * imgs : /shop_index/product-segment.png
     * skuList : [{"price":0.01,"oriPrice":0.01,"seckillPrice":0.01,"skuId":398110817513271296,"seckillId":0,"seckillSkuId":0,"stocks":1000,"seckillStocks":0,"pic":"/shop_index/product-segment.png","skuName":"22","properties":"398110751284567552:398110756414377984"}]
     * seckillId : 0
     * seckillTotalStocks : 0
     * seckillOriginStocks : 0
     * seckillPrice : 0.00
     * seckillName :
     * startTime :
     * endTime :
     * purchaseLimit :
     * todayPrice
     */

    private long shopId;
    /**
     * Ids are 64-bit longs, large enough for 18-digit values. Converting them to double would drop
     * low digits, since a double holds exact integers only up to 2^53.
     */
    private long prodId;
    private long categoryId;
    private long groupActivityId;
    /**
     * A plain int code with no constants or checks here; it is stored and returned as given.
     */
    private int status;
    /**
     * A product-level count kept apart from each Sku's stocks; nothing here sums the Sku values
     * into it, so the two can disagree.
     */
    private int totalStocks;
    /**
     * price, oriPrice and todayPrice are three separate doubles; none is derived from another, and
     * floating-point rounding applies to any arithmetic on them.
     */
    private double price;
    private double oriPrice;
    private String prodName;
    /**
     * Stored and returned unchanged and printed in full by toString, so a long body makes a long
     * log line.
     */
    private String content;
    private String brief;
    private String pic;
    /**
     * One String that may list several images; the class does not split it.
     */
    private String imgs;
    /**
     * Null until set, so callers must check before iterating the variants.
     */
    private List<Sku> skuList;
    /**
     * Product-level flash-sale fields; unset numbers stay 0 and unset names stay null.
     */
    private long seckillId;
    private int seckillTotalStocks;
    private int seckillOriginStocks;
    private double seckillPrice;
    private String seckillName;
    /**
     * startTime and endTime are raw Strings, never parsed here, so any time comparison needs the
     * caller to parse them first.
     */
    private String startTime;
    private String endTime;
    /**
     * Stays 0 when not set; nothing in this class decides what 0 means for purchase limits.
     */
    private int purchaseLimit;
    //秒杀专场商品的秒杀信息
    private ProductInfoSeckillEntity seckill;

    private double todayPrice;

    public String getBrief() {
        return brief;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getContent() {
        return content;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getGroupActivityId() {
        return groupActivityId;
    }

    public String getImgs() {
        return imgs;
    }

    public double getOriPrice() {
        return oriPrice;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public long getProdId() {
        return prodId;
    }

    public String getProdName() {
        return prodName;
    }

    public int getPurchaseLimit() {
        return purchaseLimit;
    }

    /**
     * Returns null unless setSeckill was called or a deserializer filled it.
     */
    public ProductInfoSeckillEntity getSeckill() {
        return seckill;
    }

    public long getSeckillId() {
        return seckillId;
    }

    public String getSeckillName() {
        return seckillName;
    }

    public int getSeckillOriginStocks() {
        return seckillOriginStocks;
    }

    public double getSeckillPrice() {
        return seckillPrice;
    }

    public int getSeckillTotalStocks() {
        return seckillTotalStocks;
    }

    public long getShopId() {
        return shopId;
    }

    /**
     * Returns the stored list itself, so changes made through it, such as checking a Sku, affect
     * this product.
     */
    public List<Sku> getSkuList() {
        return skuList;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public double getTodayPrice() {
        return todayPrice;
    }

    public int getTotalStocks() {
        return totalStocks;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGroupActivityId(long groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setOriPrice(double oriPrice) {
        this.oriPrice = oriPrice;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProdId(long prodId) {
        this.prodId = prodId;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setPurchaseLimit(int purchaseLimit) {
        this.purchaseLimit = purchaseLimit;
    }

    public void setSeckill(ProductInfoSeckillEntity seckill) {
        this.seckill = seckill;
    }

    public void setSeckillId(long seckillId) {
        this.seckillId = seckillId;
    }

    public void setSeckillName(String seckillName) {
        this.seckillName = seckillName;
    }

    public void setSeckillOriginStocks(int seckillOriginStocks) {
        this.seckillOriginStocks = seckillOriginStocks;
    }

    public void setSeckillPrice(double seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public void setSeckillTotalStocks(int seckillTotalStocks) {
        this.seckillTotalStocks = seckillTotalStocks;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setSkuList(List<Sku> skuList) {
        this.skuList = skuList;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTodayPrice(double todayPrice) {
        this.todayPrice = todayPrice;
    }

    public void setTotalStocks(int totalStocks) {
        this.totalStocks = totalStocks;
    }

    @Override
    public String toString() {
        // Covers every field except the nested seckill object. skuList is printed through each
        // Sku's own toString.
        return "ProductInfoEntity{" +
                "shopId=" + shopId +
                ", prodId=" + prodId +
                ", categoryId=" + categoryId +
                ", groupActivityId=" + groupActivityId +
                ", status=" + status +
                ", totalStocks=" + totalStocks +
                ", price=" + price +
                ", oriPrice=" + oriPrice +
                ", prodName='" + prodName + '\'' +
                ", content='" + content + '\'' +
                ", brief='" + brief + '\'' +
                ", pic='" + pic + '\'' +
                ", imgs='" + imgs + '\'' +
                ", skuList=" + skuList +
                ", seckillId=" + seckillId +
                ", seckillTotalStocks=" + seckillTotalStocks +
                ", seckillOriginStocks=" + seckillOriginStocks +
                ", seckillPrice=" + seckillPrice +
                ", seckillName='" + seckillName + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", purchaseLimit='" + purchaseLimit + '\'' +
                ", todayPrice='" + todayPrice + '\'' +
                '}';
    }

    /**
     * One purchasable variant of the product, with its own price, flash-sale price and stock
     * counts, plus a selection flag that exists only on the client side.
     */
    public class Sku implements Serializable {
        /**
         * price : 0.01
         * oriPrice : 0.01
         * seckillPrice : 0.01
         * skuId : 398110817513271296
         * seckillId : 0
         * seckillSkuId : 0
         * stocks : 1000
         * seckillStocks : 0
         * pic : /shop_index/product-segment.png
         * skuName : 22
         * properties : 398110751284567552:398110756414377984
         */

        private double price;
        private double oriPrice;

        /**
         * The flash-sale price per variant sits beside price and oriPrice; which one applies is
         * decided outside this class.
         */
        private double seckillPrice;
        private long skuId;
        private long seckillId;
        /**
         * seckillId and seckillSkuId stay 0 when the variant has no flash-sale data set.
         */
        private long seckillSkuId;
        /**
         * stocks and seckillStocks are separate counts; nothing reconciles them with each other or
         * with the product totals.
         */
        private int stocks;
        private int seckillStocks;
        private String pic;
        private String skuName;
        /**
         * Stored as the raw String it was given; no parsing into pairs happens here.
         */
        private String properties;
        //sku是否被选中,事先填充false
        private boolean isChecked;

        /**
         * todayPrice, historyDiscount and historyPrice are extra per-variant values;
         * historyDiscount is a String while historyPrice is a double, so they are never combined
         * here.
         */
        private double todayPrice;
        private String historyDiscount;
        private double historyPrice;

        public String getHistoryDiscount() {
            return historyDiscount;
        }

        public double getHistoryPrice() {
            return historyPrice;
        }

        public double getOriPrice() {
            return oriPrice;
        }

        public String getPic() {
            return pic;
        }

        public double getPrice() {
            return price;
        }

        public String getProperties() {
            return properties;
        }

        public long getSeckillId() {
            return seckillId;
        }

        public double getSeckillPrice() {
            return seckillPrice;
        }

        public long getSeckillSkuId() {
            return seckillSkuId;
        }

        public int getSeckillStocks() {
            return seckillStocks;
        }

        public long getSkuId() {
            return skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public int getStocks() {
            return stocks;
        }

        public double getTodayPrice() {
            return todayPrice;
        }

        /**
         * The accessor pair isChecked/setChecked forms a JavaBeans boolean property named checked,
         * even though the field itself is named isChecked.
         */
        public boolean isChecked() {
            return isChecked;
        }

        /**
         * Changes only this Sku. Selecting one variant does not uncheck the others, so the caller
         * must keep single-choice selection across skuList.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setHistoryDiscount(String historyDiscount) {
            this.historyDiscount = historyDiscount;
        }

        public void setHistoryPrice(double historyPrice) {
            this.historyPrice = historyPrice;
        }

        public void setOriPrice(double oriPrice) {
            this.oriPrice = oriPrice;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProperties(String properties) {
            this.properties = properties;
        }

        public void setSeckillId(long seckillId) {
            this.seckillId = seckillId;
        }

        public void setSeckillPrice(double seckillPrice) {
            this.seckillPrice = seckillPrice;
        }

        public void setSeckillSkuId(long seckillSkuId) {
            this.seckillSkuId = seckillSkuId;
        }

        public void setSeckillStocks(int seckillStocks) {
            this.seckillStocks = seckillStocks;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setStocks(int stocks) {
            this.stocks = stocks;
        }

        public void setTodayPrice(double todayPrice) {
            this.todayPrice = todayPrice;
        }

        @Override
        public String toString() {
            // Includes isChecked, so the printed text for the same Sku changes as the selection
            // changes.
            return "Sku{" +
                    "price=" + price +
                    ", oriPrice=" + oriPrice +
                    ", seckillPrice=" + seckillPrice +
                    ", skuId=" + skuId +
                    ", seckillId=" + seckillId +
                    ", seckillSkuId=" + seckillSkuId +
                    ", stocks=" + stocks +
                    ", seckillStocks=" + seckillStocks +
                    ", pic='" + pic + '\'' +
                    ", skuName='" + skuName + '\'' +
                    ", properties='" + properties + '\'' +
                    ", isChecked=" + isChecked +
                    ", todayPrice=" + todayPrice +
                    ", historyDiscount=" + historyDiscount +
                    ", historyPrice=" + historyPrice +
                    '}';
        }
    }
}
