/*
 * Carries one order line's data: counts and status codes as ints, ids as longs, money as doubles,
 * and the rest, including dates, as strings. Every field has a plain getter and setter, and
 * toString prints all of them. No value is derived here, so totals such as productTotalAmount and
 * actualTotal are stored as given rather than computed from price, prodCount and shareReduce.
 */
package com.sysato.mall.core.bean;

/*
 * 订单详情，商品明细
 * */
public class MerchantOrderDetailsEntity {

    /**
     * 商品评价状态
     */
    private int   commSts;
    /**
     * 购买数量
     */
    private int   prodCount;
    /**
     * 退货状态
     */
    private int   returnMoneySts;
    /**
     * 订单项ID
     */
    private long   orderItemId;
    /**
     * 店铺ID
     */
    private long   shopId;
    /**
     * 商品ID
     */
    private long   prodId;
    /**
     * SKU　ID
     */
    private long   skuId;
    /**
     * 商品售价
     */
    private double price;
    /**
     * 分摊优惠
     */
    private double shareReduce;
    /**
     * 实际付款金额
     */
    private double actualTotal;
    /**
     * 分销金额
     */
    private double distributionAmount;
    /**
     * 商品总金额
     */
    private double productTotalAmount;
    /**
     * 分销上级获得佣金金额
     */
    private double distributionParentAmount;
    /**
     * 订单编号
     */
    private String orderNumber;
    /**
     * 商品名称
     */
    private String prodName;
    /**
     * sku名称
     */
    private String skuName;
    /**
     * 商品图片
     */
    private String pic;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 订单收货日期
     */
    private String recTime;
    /**
     * 分销卡号
     */
    private String distributionCardNo;
    /**
     * 加购日期
     */
    private String basketDate;
    /**
     * 退款编号
     */
    private String refundSn;
    /**
     * 商品属性
     */
    private String properties;

    /**
     * Returns exactly what setActualTotal stored; none of price, prodCount, shareReduce or
     * productTotalAmount is consulted.
     */
    public double getActualTotal() {
        return actualTotal;
    }

    public String getBasketDate() {
        return basketDate;
    }

    public int getCommSts() {
        return commSts;
    }

    /**
     * distributionAmount and distributionParentAmount are separate doubles, and nothing ties one
     * to the other or to actualTotal.
     */
    public double getDistributionAmount() {
        return distributionAmount;
    }

    public String getDistributionCardNo() {
        return distributionCardNo;
    }

    public double getDistributionParentAmount() {
        return distributionParentAmount;
    }

    /**
     * Ids are primitive longs, so an unset one reads as 0.
     */
    public long getOrderItemId() {
        return orderItemId;
    }

    /**
     * orderNumber is a string, kept apart from the numeric orderItemId.
     */
    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPic() {
        return pic;
    }

    /**
     * Money fields are doubles, so arithmetic on them can carry binary rounding error: 0.1 + 0.2
     * evaluates to 0.30000000000000004, which matters if callers add prices up.
     */
    public double getPrice() {
        return price;
    }

    /**
     * Quantity is an int, and nothing stops zero or negative values.
     */
    public int getProdCount() {
        return prodCount;
    }

    public long getProdId() {
        return prodId;
    }

    public String getProdName() {
        return prodName;
    }

    public double getProductTotalAmount() {
        return productTotalAmount;
    }

    /**
     * properties is a single string, and any structure within it is not parsed here.
     */
    public String getProperties() {
        return properties;
    }

    /**
     * Dates such as recTime and basketDate are strings with no format enforced.
     */
    public String getRecTime() {
        return recTime;
    }

    /**
     * May be null when never set; toString then prints it as the text null inside quotes.
     */
    public String getRefundSn() {
        return refundSn;
    }

    /**
     * Status codes such as returnMoneySts and commSts are raw ints, and this class does not define
     * what their values mean.
     */
    public int getReturnMoneySts() {
        return returnMoneySts;
    }

    public double getShareReduce() {
        return shareReduce;
    }

    public long getShopId() {
        return shopId;
    }

    /**
     * skuId and prodId are stored separately, and nothing checks that the sku belongs to the
     * product.
     */
    public long getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    /**
     * userId is a String while the other ids are longs, so it cannot be used in their place.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Setters store values unchanged with no validation, so the order of setter calls never
     * matters.
     */
    public void setActualTotal(double actualTotal) {
        this.actualTotal = actualTotal;
    }

    public void setBasketDate(String basketDate) {
        this.basketDate = basketDate;
    }

    public void setCommSts(int commSts) {
        this.commSts = commSts;
    }

    public void setDistributionAmount(double distributionAmount) {
        this.distributionAmount = distributionAmount;
    }

    public void setDistributionCardNo(String distributionCardNo) {
        this.distributionCardNo = distributionCardNo;
    }

    public void setDistributionParentAmount(double distributionParentAmount) {
        this.distributionParentAmount = distributionParentAmount;
    }

    public void setOrderItemId(long orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Accepts any int, including negatives.
     */
    public void setProdCount(int prodCount) {
        this.prodCount = prodCount;
    }

    public void setProdId(long prodId) {
        this.prodId = prodId;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setProductTotalAmount(double productTotalAmount) {
        this.productTotalAmount = productTotalAmount;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public void setRecTime(String recTime) {
        this.recTime = recTime;
    }

    public void setRefundSn(String refundSn) {
        this.refundSn = refundSn;
    }

    public void setReturnMoneySts(int returnMoneySts) {
        this.returnMoneySts = returnMoneySts;
    }

    public void setShareReduce(double shareReduce) {
        this.shareReduce = shareReduce;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints all twenty-three fields in declaration order; doubles use Java's default
        // formatting, so ten million prints as 1.0E7 rather than 10000000.
        return "MerchantOrderDetailsEntity{" +
                "commSts=" + commSts +
                ", prodCount=" + prodCount +
                ", returnMoneySts=" + returnMoneySts +
                ", orderItemId=" + orderItemId +
                ", shopId=" + shopId +
                ", prodId=" + prodId +
                ", skuId=" + skuId +
                ", price=" + price +
                ", shareReduce=" + shareReduce +
                ", actualTotal=" + actualTotal +
                ", distributionAmount=" + distributionAmount +
                ", productTotalAmount=" + productTotalAmount +
                ", distributionParentAmount=" + distributionParentAmount +
                ", orderNumber='" + orderNumber + '\'' +
                ", prodName='" + prodName + '\'' +
                ", skuName='" + skuName + '\'' +
                ", pic='" + pic + '\'' +
                ", userId='" + userId + '\'' +
                ", recTime='" + recTime + '\'' +
                ", distributionCardNo='" + distributionCardNo + '\'' +
                ", basketDate='" + basketDate + '\'' +
                ", refundSn='" + refundSn + '\'' +
                ", properties='" + properties + '\'' +
                '}';
    }
}
