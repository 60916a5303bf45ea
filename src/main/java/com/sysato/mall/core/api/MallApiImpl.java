/*
 * Implements MallApi by forwarding every method to exactly one method of the injected
 * network-layer MallApi, with arguments in their declared order, and returns that Observable
 * untouched. No mapping, caching, retries or error handling happens here, so subscription timing,
 * threading and failures all come from the network layer. The public names and the network names
 * mostly differ, so this class is where one finds which request sits behind a call. Changing a
 * signature on either side means editing the matching forwarder here.
 */
package com.sysato.mall.core.api;

import com.sysato.common.core.bean.FileUploadResponse;
import com.sysato.mall.core.bean.BannerEntity;
import com.sysato.mall.core.bean.CouponListResponse;
import com.sysato.mall.core.bean.DeliveryRuleResponse;
import com.sysato.mall.core.bean.HotSearchEntity;
import com.sysato.mall.core.bean.MerchantOrderDetailsListEntity;
import com.sysato.mall.core.bean.OrderAliPayResponse;
import com.sysato.mall.core.bean.OrderConfirmParams;
import com.sysato.mall.core.bean.OrderConfirmResponse;
import com.sysato.mall.core.bean.OrderDeliverTimeResponse;
import com.sysato.mall.core.bean.OrderDetailResponse;
import com.sysato.mall.core.bean.OrderList;
import com.sysato.mall.core.bean.OrderPayParams;
import com.sysato.mall.core.bean.OrderRefundApplyParams;
import com.sysato.mall.core.bean.OrderRefundApplyResponse;
import com.sysato.mall.core.bean.OrderRefundInfoResponse;
import com.sysato.mall.core.bean.OrderSubmitParams;
import com.sysato.mall.core.bean.OrderSubmitResponse;
import com.sysato.mall.core.bean.OrderWXPayResponse;
import com.sysato.mall.core.bean.PayInfoResponse;
import com.sysato.mall.core.bean.ProductInfoEntity;
import com.sysato.mall.core.bean.ProductListEntity;
import com.sysato.mall.core.bean.ProductTypeEntity;
import com.sysato.mall.core.bean.SeckillConfirmParams;
import com.sysato.mall.core.bean.SeckillSubmitParams;
import com.sysato.mall.core.bean.ShippingAddress;
import com.sysato.mall.core.bean.ShopCartChangeItemParams;
import com.sysato.mall.core.bean.ShopCartItemResponse;
import com.sysato.mall.core.bean.ShopCartParams;
import com.sysato.mall.core.bean.ShopCartTotalResponse;
import com.sysato.mall.core.bean.ShopCoupon;
import com.sysato.mall.core.bean.ShopEntity;
import com.sysato.mall.core.bean.Tip;
import com.sysato.mall.core.bean.TotalPayParams;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Response;

/**
 * 电商接口实现
 */
public class MallApiImpl implements MallApi {

    /**
     * The network-layer interface, written fully qualified because it shares its simple name with
     * the interface implemented here. This class assigns it only in the constructor and never
     * checks it, so a null passed in surfaces as a NullPointerException on the first forwarded
     * call.
     */
    com.sysato.mall.core.network.api.MallApi api;

    /**
     * Receives the network interface from the caller instead of building one, so any
     * implementation of it can be supplied.
     */
    public MallApiImpl(com.sysato.mall.core.network.api.MallApi api) {
        this.api = api;
    }

    /**
     * getProductTypes reaches the network call getCategoryInfo, passing the int shop id and the
     * long category id as given.
     */
    @Override
    public Observable<List<ProductTypeEntity>> getProductTypes(int shopId, long categoryId) {
        return api.getCategoryInfo(shopId, categoryId);
    }

    /**
     * Maps to getHotSearch; the boxed limit is passed through even when it is null.
     */
    @Override
    public Observable<List<HotSearchEntity>> getHotSearches(int shopId, long categoryId, Integer limit) {
        return api.getHotSearch(shopId, categoryId, limit);
    }

    @Override
    public Observable<Tip> getTip(long shopId, int categoryId) {
        return api.getTipByType(shopId, categoryId);
    }

    @Override
    public Observable<ProductListEntity> getProductList(long shopId, long categoryId) {
        return api.getCollectedProducts(shopId, categoryId);
    }

    /**
     * Forwards to getMyOrders with the long and int merchant arguments in their declared
     * positions.
     */
    @Override
    public Observable<OrderList> getOrderList(long shopId, long merchantId, int merchantId2) {
        return api.getMyOrders(shopId, merchantId, merchantId2);
    }

    /**
     * getBanners maps to getIndexBanners, while getShopBanners further down maps to
     * getBannerImages; the two take different arguments.
     */
    @Override
    public Observable<List<BannerEntity>> getBanners(long shopId, Integer limit) {
        return api.getIndexBanners(shopId, limit);
    }

    /**
     * getProductPage maps to getLatestProducts, passing queryPage before lastId.
     */
    @Override
    public Observable<ProductListEntity> getProductPage(long shopId, Long queryPage, Long lastId) {
        return api.getLatestProducts(shopId, queryPage, lastId);
    }


    @Override
    public Observable<OrderConfirmResponse> confirmOrder(OrderConfirmParams orderConfirmParams) {
        return api.confirmOrder(orderConfirmParams);
    }

    /**
     * Returns the network Response wrapper as is, so HTTP status checks stay with the caller;
     * payWithAlipay below does the same through payByAlipay.
     */
    @Override
    public Observable<Response<OrderWXPayResponse>> payWithWechat(OrderPayParams orderPayParams) {
        return api.payByWeChat(orderPayParams);
    }

    @Override
    public Observable<OrderRefundApplyResponse> applyRefund(OrderRefundApplyParams orderRefundApplyParams) {
        return api.applyRefund(orderRefundApplyParams);
    }

    @Override
    public Observable<OrderSubmitResponse> submitOrder(OrderSubmitParams orderSubmitParams) {
        return api.submitOrder(orderSubmitParams);
    }

    /**
     * saveAddress maps to addAddress, while updateAddress below keeps the same name on both sides.
     */
    @Override
    public Observable<String> saveAddress(ShippingAddress shippingAddress) {
        return api.addAddress(shippingAddress);
    }

    @Override
    public Observable<Response<String>> changeCartItem(ShopCartChangeItemParams shopCartChangeItemParams) {
        return api.changeCartItem(shopCartChangeItemParams);
    }

    /**
     * getCartTotal maps to calculateCartTotal and passes the params object unchanged.
     */
    @Override
    public Observable<ShopCartTotalResponse> getCartTotal(TotalPayParams totalPayParams) {
        return api.calculateCartTotal(totalPayParams);
    }

    /**
     * All eight search arguments are forwarded in the same order, nulls included; adding a filter
     * means changing both interfaces and this call.
     */
    @Override
    public Observable<ProductListEntity> searchProducts(Integer shopId, Long type, Integer lastId, String key, Integer currentPage, Long categoryId, Long orderType, Integer pageSize) {
        return api.searchProducts(shopId, type, lastId, key, currentPage, categoryId, orderType, pageSize);
    }

    @Override
    public Observable<Response<String>> removeFavorite(Long favoriteId) {
        return api.toggleCollection(favoriteId);
    }

    /**
     * getMerchantOrderDetails maps to getMerchantOrderItems, passing both boxed ids.
     */
    @Override
    public Observable<MerchantOrderDetailsListEntity> getMerchantOrderDetails(Long shopId, Long merchantId) {
        return api.getMerchantOrderItems(shopId, merchantId);
    }

    /**
     * getCoupons maps to getCouponList; serviceType is the third argument on both sides.
     */
    @Override
    public Observable<CouponListResponse> getCoupons(Long shopId, Long merchantId, Long serviceType) {
        return api.getCouponList(shopId, merchantId, serviceType);
    }

    @Override
    public Observable<OrderDetailResponse> getOrderDetail(String orderToken) {
        return api.getOrderDetail(orderToken);
    }

    /**
     * The double parameter is passed as the second argument of getDeliveryDates.
     */
    @Override
    public Observable<OrderDeliverTimeResponse> getDeliverTime(String shopId, double Amount) {
        return api.getDeliveryDates(shopId, Amount);
    }

    /**
     * confirmSeckill maps to confirmSeckillOrder with its String first and the params object
     * second; submitSeckill follows the same pattern with submitSeckillOrder.
     */
    @Override
    public Observable<OrderConfirmResponse> confirmSeckill(String shopId, SeckillConfirmParams seckillConfirmParams) {
        return api.confirmSeckillOrder(shopId, seckillConfirmParams);
    }

    @Override
    public Observable<Response<String>> submitSeckill(String merchantId, SeckillSubmitParams seckillSubmitParams) {
        return api.submitSeckillOrder(merchantId, seckillSubmitParams);
    }

    /**
     * getShopInfo maps to getNearestShop and passes the five location Strings in order.
     */
    @Override
    public Observable<ShopEntity> getShopInfo(String lng, String lat, String province, String city, String country) {
        return api.getNearestShop(lng, lat, province, city, country);
    }

    /**
     * checkCart maps to getCartItems, sending the full list of cart params in one call.
     */
    @Override
    public Observable<List<ShopCartItemResponse>> checkCart(List<ShopCartParams> shopCartParams) {
        return api.getCartItems(shopCartParams);
    }

    @Override
    public Observable<FileUploadResponse> uploadFile(MultipartBody.Part file) {
        return api.uploadFile(file);
    }

    /**
     * getAddresses maps to getAddressList and takes no arguments.
     */
    @Override
    public Observable<List<ShippingAddress>> getAddresses() {
        return api.getAddressList();
    }

    @Override
    public Observable<DeliveryRuleResponse> getDeliveryRule(long shopId) {
        return api.getDeliveryRule(shopId);
    }

    /**
     * getRecommendProducts maps to getPreferentialProducts with the shop id and two boxed Longs.
     */
    @Override
    public Observable<ProductListEntity> getRecommendProducts(long shopId, Long current, Long merchantIdStr) {
        return api.getPreferentialProducts(shopId,current,merchantIdStr);
    }

    @Override
    public Observable<Response<OrderAliPayResponse>> payWithAlipay(OrderPayParams orderPayParams) {
        return api.payByAlipay(orderPayParams);
    }

    @Override
    public Observable<String> updateAddress(ShippingAddress orderPayParams) {
        return api.updateAddress(orderPayParams);
    }

    @Override
    public Observable<Response<String>> cancelOrder(String orderToken) {
        return api.cancelOrder(orderToken);
    }

    @Override
    public Observable<Response<String>> deleteCartItems(List<Long> shopId) {
        return api.deleteCartItems(shopId);
    }

    @Override
    public Observable<Response<String>> clearCart() {
        return api.clearCart();
    }

    /**
     * getDefaultAddresses maps to getAddressListByShop with the shop id.
     */
    @Override
    public Observable<List<ShippingAddress>> getDefaultAddresses(long shopId) {
        return api.getAddressListByShop(shopId);
    }

    @Override
    public Observable<ProductListEntity> getFilteredProducts(long shopId, Long categoryIdStr, Long currentNul) {
        return api.getSeckillProducts(shopId,categoryIdStr,currentNul);
    }

    @Override
    public Observable<Response<String>> followShop(String shopId) {
        return api.cancelRefund(shopId);
    }

    @Override
    public Observable<Response<String>> confirmPayment() {
        return api.cleanExpiredCartProducts();
    }

    @Override
    public Observable<List<BannerEntity>> getShopBanners(long shopId) {
        return api.getBannerImages(shopId);
    }

    @Override
    public Observable<ProductListEntity> getNewProducts(long shopId, Long category, Long lastId) {
        return api.getTodayPriceProducts(shopId,category,lastId);
    }

    @Override
    public Observable<OrderRefundInfoResponse> getRefundInfo(String orderId) {
        return api.getRefundInfo(orderId);
    }

    @Override
    public Observable<ProductInfoEntity> getProductInfo(long shopId) {
        return api.getProductInfo(shopId);
    }

    /**
     * getHotProducts maps to getMoreBuyProducts with the shop id and two boxed Longs.
     */
    @Override
    public Observable<ProductListEntity> getHotProducts(long shopId, Long category, Long current) {
        return api.getMoreBuyProducts(shopId,category,current);
    }

    @Override
    public Observable<String> getOrderStatus(String orderId) {
        return api.setDefaultAddress(orderId);
    }

    /**
     * getProductDetail maps to getSeckillProductInfo with the shop id.
     */
    @Override
    public Observable<ProductInfoEntity> getProductDetail(long shopId) {
        return api.getSeckillProductInfo(shopId);
    }

    @Override
    public Observable<ProductListEntity> getFlashSaleProducts(long shopId, Long category,Long current) {
        return api.getTodayPriceHistoryProducts(shopId,category,current);
    }

    @Override
    public Observable<String> checkPayStatus(String orderNo) {
        return api.deleteAddress(orderNo);
    }

    @Override
    public Observable<String> getAgreement() {
        return api.getSeckillOrderPath();
    }

    @Override
    public Observable<String> getTrackingInfo(String orderNo) {
        return api.deleteOrder(orderNo);
    }

    /**
     * isFavorite maps to isCollected and emits its boxed Boolean.
     */
    @Override
    public Observable<Boolean> isFavorite(long shopId) {
        return api.isCollected(shopId);
    }

    @Override
    public Observable<List<CouponListResponse.RecordsBean>> getMyCoupons() {
        return api.getNewcomerGiftPack();
    }

    /**
     * applyCoupon maps to redeemCoupon with the coupon id String.
     */
    @Override
    public Observable<Response<String>> applyCoupon(String couponId) {
        return api.redeemCoupon(couponId);
    }

    /**
     * getCartCount maps to getCartProductCount, passing the user id.
     */
    @Override
    public Observable<Integer> getCartCount(long userId) {
        return api.getCartProductCount(userId);
    }

    @Override
    public Observable<String> getHelpContent() {
        return api.getNewUserCoupon();
    }

    @Override
    public Observable<PayInfoResponse> getPayInfo(String id) {
        return api.getPayInfo(id);
    }

    @Override
    public Observable<List<ShopCoupon>> getShopCoupons(long shopId) {
        return api.getShopCoupons(shopId);
    }

    @Override
    public Observable<String> getShareLink(long productId) {
        return api.receiveCoupon(productId);
    }

    @Override
    public Observable<Boolean> hasPurchased(long shopId) {
        return api.getInviteRewardStatus(shopId);
    }

}
