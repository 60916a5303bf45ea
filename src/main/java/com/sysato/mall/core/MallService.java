/*
 * Gathers four collaborators behind one object: a Stamp holding a single long value, a
 * search-history store, a MallApi for remote calls, and a shop store that holds the current shop.
 * Each interface method passes its arguments unchanged to the matching collaborator and returns
 * that result as is. No scheduling, retry or error handling is added here, so callers such as the
 * presenters compose their own threading on the returned Observables. The history, stamp and
 * shop-store calls finish before they return, while remote calls yield Observables. The only state
 * kept is the four references fixed at construction; the long values themselves live in the Stamp
 * and the shop store.
 */
package com.sysato.mall.core;

import com.sysato.common.core.bean.FileUploadResponse;
import com.sysato.mall.core.api.MallApi;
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
import com.sysato.mall.core.history.SearchHistoryStore;
import com.sysato.mall.core.search.SearchHistory;
import com.sysato.mall.core.shop.ShopStore;
import com.sysato.mall.core.stamp.Stamp;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Response;

/**
 * Facade that forwards every call to the stamp, search-history, remote API or shop store it wraps.
 */
public class MallService implements Stamp, SearchHistoryStore, MallApi, ShopStore {
    /**
     * Backs only the search-history methods (getRecentHistory, getAllHistory, saveHistory,
     * removeHistory, clearHistory); no product call uses it.
     */
    private SearchHistoryStore productService;
    /**
     * Remote API behind every Observable-returning method here, whether it concerns products,
     * orders, cart, payment, addresses, coupons or shops.
     */
    private MallApi orderService;
    /**
     * Shop store behind saveShopInfo, getShopId and setShopId; its value is held apart from the
     * Stamp value.
     */
    private ShopStore cartService;
    /**
     * Stamp behind getValue and setValue, the only two methods that use it.
     */
    private Stamp userService;

    /**
     * Keeps the four references as given, with no null checks; a null collaborator fails with a
     * NullPointerException only when a method forwarding to it runs.
     */
    public MallService(SearchHistoryStore productService, MallApi orderService, ShopStore cartService, Stamp userService) {
        this.productService = productService;
        this.orderService = orderService;
        this.cartService = cartService;
        this.userService = userService;
    }

    /**
     * Being the single getValue override, this answers for both the Stamp and ShopStore interfaces
     * and always reads the Stamp, so the shop id must be read through getShopId instead.
     */
    @Override
    public long getValue() {
        return userService.getValue();
    }

    @Override
    public Observable<List<ProductTypeEntity>> getProductTypes(int type, long shopId) {
        return orderService.getProductTypes(type, shopId);
    }

    @Override
    public Observable<List<HotSearchEntity>> getHotSearches(int type, long shopId, Integer limit) {
        // limit is boxed and goes through as is, null included; what a null limit means is left to
        // the API.
        return orderService.getHotSearches(type, shopId, limit);
    }

    @Override
    public Observable<Tip> getTip(long shopId, int type) {
        return orderService.getTip(shopId, type);
    }

    @Override
    public Observable<ProductListEntity> getProductList(long shopId, long categoryId) {
        return orderService.getProductList(shopId, categoryId);
    }

    @Override
    public Observable<OrderList> getOrderList(long orderId, long orderId2, int type) {
        // Both long arguments share a type and are passed positionally, so swapping them would
        // still compile.
        return orderService.getOrderList(orderId, orderId2, type);
    }

    @Override
    public Observable<List<BannerEntity>> getBanners(long type, Integer limit) {
        return orderService.getBanners(type, limit);
    }

    @Override
    public Observable<ProductListEntity> getProductPage(long id, Long num, Long size) {
        // ProductListPresenter2.filterByCategory feeds its pageNum and pageSize in as num and
        // size.
        return orderService.getProductPage(id, num, size);
    }

    @Override
    public Observable<OrderConfirmResponse> confirmOrder(OrderConfirmParams params) {
        return orderService.confirmOrder(params);
    }

    @Override
    public Observable<Response<OrderWXPayResponse>> payWithWechat(OrderPayParams params) {
        // Wrapped in Retrofit's Response, so the caller gets the HTTP status and headers alongside
        // the body; payWithAlipay is wrapped the same way.
        return orderService.payWithWechat(params);
    }

    @Override
    public Observable<OrderRefundApplyResponse> applyRefund(OrderRefundApplyParams params) {
        return orderService.applyRefund(params);
    }

    @Override
    public Observable<OrderSubmitResponse> submitOrder(OrderSubmitParams params) {
        return orderService.submitOrder(params);
    }

    @Override
    public Observable<String> saveAddress(ShippingAddress data) {
        return orderService.saveAddress(data);
    }

    @Override
    public Observable<Response<String>> changeCartItem(ShopCartChangeItemParams params) {
        return orderService.changeCartItem(params);
    }

    @Override
    public Observable<ShopCartTotalResponse> getCartTotal(TotalPayParams params) {
        return orderService.getCartTotal(params);
    }

    @Override
    public Observable<ProductListEntity> searchProducts(Integer userId, Long categoryId, Integer pageSize, String keyword, Integer statusType, Long endCreateTime, Long beginCreateTime, Integer status) {
        // Eight arguments, several of them Integer or Long, are passed positionally; reordering
        // them here or in MallApi still compiles, so the order has to be kept in step by hand.
        return orderService.searchProducts(userId, categoryId, pageSize, keyword, statusType, endCreateTime, beginCreateTime, status);
    }

    @Override
    public Observable<Response<String>> removeFavorite(Long productId) {
        return orderService.removeFavorite(productId);
    }

    @Override
    public Observable<MerchantOrderDetailsListEntity> getMerchantOrderDetails(Long merchantId, Long page) {
        return orderService.getMerchantOrderDetails(merchantId, page);
    }

    @Override
    public Observable<CouponListResponse> getCoupons(Long shopId, Long pageNum, Long pageSize) {
        return orderService.getCoupons(shopId, pageNum, pageSize);
    }

    @Override
    public Observable<OrderDetailResponse> getOrderDetail(String orderId) {
        return orderService.getOrderDetail(orderId);
    }

    @Override
    public Observable<OrderDeliverTimeResponse> getDeliverTime(String shopId, double distance) {
        // The shop id travels as a String here, while most shop lookups take a long, so callers
        // convert it first.
        return orderService.getDeliverTime(shopId, distance);
    }

    @Override
    public Observable<OrderConfirmResponse> confirmSeckill(String seckillId, SeckillConfirmParams params) {
        return orderService.confirmSeckill(seckillId, params);
    }

    @Override
    public Observable<Response<String>> submitSeckill(String seckillId, SeckillSubmitParams params) {
        return orderService.submitSeckill(seckillId, params);
    }

    @Override
    public Observable<ShopEntity> getShopInfo(String shopId, String districtId, String provinceId, String cityId, String distance) {
        // Five String arguments passed positionally, so any swap among them goes unnoticed by the
        // compiler.
        return orderService.getShopInfo(shopId, districtId, provinceId, cityId, distance);
    }

    @Override
    public Observable<List<ShopCartItemResponse>> checkCart(List<ShopCartParams> items) {
        return orderService.checkCart(items);
    }

    @Override
    public Observable<FileUploadResponse> uploadFile(MultipartBody.Part file) {
        // Takes an OkHttp multipart part already built by the caller; no field name or media type
        // is added here.
        return orderService.uploadFile(file);
    }

    @Override
    public List<SearchHistory> getRecentHistory(int limit) {
        // Answers synchronously with the store's list.
        return productService.getRecentHistory(limit);
    }

    @Override
    public void setValue(long stamp) {
        // Writes the Stamp only; the current shop changes through setShopId, which goes to the
        // shop store.
        userService.setValue(stamp);
    }

    @Override
    public void saveHistory(SearchHistory data) {
        productService.saveHistory(data);
    }

    @Override
    public void saveShopInfo(ShopEntity data) {
        // Only the shop store sees this call; the Stamp is left untouched.
        cartService.saveShopInfo(data);
    }

    @Override
    public Observable<List<ShippingAddress>> getAddresses() {
        return orderService.getAddresses();
    }

    @Override
    public Observable<DeliveryRuleResponse> getDeliveryRule(long shopId) {
        return orderService.getDeliveryRule(shopId);
    }

    @Override
    public Observable<ProductListEntity> getRecommendProducts(long shopId, Long num, Long size) {
        return orderService.getRecommendProducts(shopId, num, size);
    }

    @Override
    public Observable<Response<OrderAliPayResponse>> payWithAlipay(OrderPayParams params) {
        return orderService.payWithAlipay(params);
    }

    @Override
    public Observable<String> updateAddress(ShippingAddress address) {
        return orderService.updateAddress(address);
    }

    @Override
    public Observable<Response<String>> cancelOrder(String orderId) {
        return orderService.cancelOrder(orderId);
    }

    @Override
    public Observable<Response<String>> deleteCartItems(List<Long> skuIds) {
        // The sku id list is forwarded without checks, so an empty list still makes the remote
        // call.
        return orderService.deleteCartItems(skuIds);
    }

    @Override
    public void removeHistory(SearchHistory keyword) {
        productService.removeHistory(keyword);
    }

    /**
     * The current shop id, kept by the shop store (getValue answers for the stamp). The cart,
     * orders and badge key on it.
     */
    public long getShopId() {
        // Calls the shop store directly because this.getValue() would return the Stamp's value.
        return cartService.getValue();
    }

    public long getUserId() {
        // Delegates to getShopId, so it yields the value held by the shop store.
        return getShopId();
    }

    /**
     * Makes shopId the current shop.
     */
    public void setShopId(long shopId) {
        // Leaves the Stamp alone, so getValue() keeps returning its previous value.
        cartService.setValue(shopId);
    }

    @Override
    public Observable<Response<String>> clearCart() {
        return orderService.clearCart();
    }

    @Override
    public Observable<List<ShippingAddress>> getDefaultAddresses(long shopId) {
        return orderService.getDefaultAddresses(shopId);
    }

    @Override
    public Observable<ProductListEntity> getFilteredProducts(long shopId, Long num, Long size) {
        // Source for ProductListPresenter2.filterByNew, which passes its shopId, pageNum and
        // pageSize.
        return orderService.getFilteredProducts(shopId, num, size);
    }

    @Override
    public Observable<Response<String>> followShop(String shopId) {
        return orderService.followShop(shopId);
    }

    @Override
    public Observable<Response<String>> confirmPayment() {
        return orderService.confirmPayment();
    }

    @Override
    public Observable<List<BannerEntity>> getShopBanners(long page) {
        return orderService.getShopBanners(page);
    }

    @Override
    public Observable<ProductListEntity> getNewProducts(long userId, Long categoryId, Long pageNum) {
        // ProductListPresenter2.filterByRating supplies its shopId, pageNum and pageSize as these
        // three arguments, in that order.
        return orderService.getNewProducts(userId, categoryId, pageNum);
    }

    @Override
    public Observable<OrderRefundInfoResponse> getRefundInfo(String orderId) {
        return orderService.getRefundInfo(orderId);
    }

    @Override
    public Observable<ProductInfoEntity> getProductInfo(long orderId) {
        return orderService.getProductInfo(orderId);
    }

    @Override
    public Observable<ProductListEntity> getHotProducts(long shopId, Long num, Long size) {
        return orderService.getHotProducts(shopId, num, size);
    }

    @Override
    public Observable<String> getOrderStatus(String orderId) {
        return orderService.getOrderStatus(orderId);
    }

    @Override
    public List<SearchHistory> getAllHistory() {
        // Unlike getRecentHistory, no limit is applied here; the store returns its whole list.
        return productService.getAllHistory();
    }

    @Override
    public Observable<ProductInfoEntity> getProductDetail(long shopId) {
        return orderService.getProductDetail(shopId);
    }

    @Override
    public Observable<ProductListEntity> getFlashSaleProducts(long shopId, Long userId, Long pageSize) {
        // ProductListPresenter2.filterByDistance supplies its shopId, pageNum and pageSize as
        // these three arguments, in that order.
        return orderService.getFlashSaleProducts(shopId, userId, pageSize);
    }

    @Override
    public Observable<String> checkPayStatus(String promotionId) {
        return orderService.checkPayStatus(promotionId);
    }

    @Override
    public void clearHistory() {
        // Clears the history store synchronously; the remote API is not involved.
        productService.clearHistory();
    }

    @Override
    public Observable<String> getAgreement() {
        return orderService.getAgreement();
    }

    @Override
    public Observable<Boolean> isFavorite(long shopId) {
        return orderService.isFavorite(shopId);
    }

    @Override
    public Observable<String> getTrackingInfo(String orderId) {
        return orderService.getTrackingInfo(orderId);
    }

    @Override
    public Observable<List<CouponListResponse.RecordsBean>> getMyCoupons() {
        // Emits the list of record entries nested in CouponListResponse rather than the whole
        // paged response that getCoupons returns.
        return orderService.getMyCoupons();
    }

    @Override
    public Observable<Integer> getCartCount(long shopId) {
        return orderService.getCartCount(shopId);
    }

    @Override
    public Observable<Response<String>> applyCoupon(String couponId) {
        return orderService.applyCoupon(couponId);
    }

    @Override
    public Observable<String> getHelpContent() {
        return orderService.getHelpContent();
    }

    @Override
    public Observable<List<ShopCoupon>> getShopCoupons(long shopId) {
        // Per-shop coupon list with no paging arguments, unlike getCoupons, which takes pageNum
        // and pageSize.
        return orderService.getShopCoupons(shopId);
    }

    @Override
    public Observable<PayInfoResponse> getPayInfo(String orderId) {
        return orderService.getPayInfo(orderId);
    }

    @Override
    public Observable<String> getShareLink(long shopId) {
        return orderService.getShareLink(shopId);
    }

    @Override
    public Observable<Boolean> hasPurchased(long productId) {
        return orderService.hasPurchased(productId);
    }
}
