/*
 * Declares the mall's client operations as RxJava Observables: catalog and search, banners, cart,
 * shipping addresses, orders and payment, refunds, coupons, flash-sale orders and file upload.
 * MallApiImpl in the same package implements it by handing each call to a network-layer interface
 * with the same simple name, so callers here depend only on these method names and the bean types.
 * Return types come in two shapes. Some are retrofit2.Response wrappers, which give the caller the
 * HTTP status and headers along with the body; the rest are plain entity types. Boxed parameters
 * may be passed as null, while primitive ones always need a value.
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
 * 电商市场接口
 */
public interface MallApi {

    /**
     * Both ids are primitives, so every call must supply them; the shop id is an int here but a
     * long in most other methods.
     */
    Observable<List<ProductTypeEntity>> getProductTypes(int shopId, long categoryId);

    /**
     * Only limit is boxed, so it alone can be null; the two ids are forwarded ahead of it in this
     * order.
     */
    Observable<List<HotSearchEntity>> getHotSearches(int shopId, long categoryId, Integer limit);

    Observable<Tip> getTip(long shopId, int categoryId);

    Observable<ProductListEntity> getProductList(long shopId, long categoryId);

    /**
     * Takes a long and then an int, both named for the merchant; the implementation forwards them
     * in those same positions, so callers must not swap them.
     */
    Observable<OrderList> getOrderList(long shopId, long merchantId, int merchantId2);

    Observable<List<BannerEntity>> getBanners(long shopId, Integer limit);

    /**
     * queryPage and lastId are boxed Longs and either may be null; they are passed on after the
     * shop id in declared order.
     */
    Observable<ProductListEntity> getProductPage(long shopId, Long queryPage, Long lastId);

    Observable<OrderConfirmResponse> confirmOrder(OrderConfirmParams orderConfirmParams);

    /**
     * Typed as Response so the caller can inspect the HTTP result of the payment request, not only
     * the decoded body; payWithAlipay uses the same shape.
     */
    Observable<Response<OrderWXPayResponse>> payWithWechat(OrderPayParams orderPayParams);

    Observable<OrderRefundApplyResponse> applyRefund(OrderRefundApplyParams orderRefundApplyParams);

    Observable<OrderSubmitResponse> submitOrder(OrderSubmitParams orderSubmitParams);

    Observable<String> saveAddress(ShippingAddress shippingAddress);

    /**
     * String-bodied mutations such as this one are wrapped in Response, which leaves success
     * checks on the HTTP status to the caller.
     */
    Observable<Response<String>> changeCartItem(ShopCartChangeItemParams shopCartChangeItemParams);

    Observable<ShopCartTotalResponse> getCartTotal(TotalPayParams totalPayParams);

    /**
     * Takes eight positional arguments, all boxed or String, so any of them can be null. The
     * implementation forwards them in exactly this order, so reordering them here requires the
     * same change there.
     */
    Observable<ProductListEntity> searchProducts(Integer shopId, Long type, Integer lastId, String key, Integer currentPage, Long categoryId, Long orderType, Integer pageSize);

    Observable<Response<String>> removeFavorite(Long favoriteId);

    Observable<MerchantOrderDetailsListEntity> getMerchantOrderDetails(Long shopId, Long merchantId);

    Observable<CouponListResponse> getCoupons(Long shopId, Long merchantId, Long serviceType);

    Observable<OrderDetailResponse> getOrderDetail(String orderToken);

    /**
     * The distance is a primitive double and is forwarded as the second argument, after the String
     * shop id.
     */
    Observable<OrderDeliverTimeResponse> getDeliverTime(String shopId, double distance);

    /**
     * The String is forwarded as the first argument, ahead of the params object, in both
     * flash-sale calls.
     */
    Observable<OrderConfirmResponse> confirmSeckill(String orderToken, SeckillConfirmParams seckillConfirmParams);

    Observable<Response<String>> submitSeckill(String orderToken, SeckillSubmitParams seckillSubmitParams);

    Observable<ShopEntity> getShopInfo(String lng, String lat, String province, String city, String country);

    Observable<List<ShopCartItemResponse>> checkCart(List<ShopCartParams> shopCartParams);

    /**
     * The multipart part is built by the caller and handed through unchanged.
     */
    Observable<FileUploadResponse> uploadFile(MultipartBody.Part file);

    Observable<List<ShippingAddress>> getAddresses();

    Observable<DeliveryRuleResponse> getDeliveryRule(long shopId);

    Observable<ProductListEntity> getRecommendProducts(long shopId, Long current, Long merchantIdStr);

    Observable<Response<OrderAliPayResponse>> payWithAlipay(OrderPayParams orderPayParams);

    Observable<String> updateAddress(ShippingAddress orderPayParams);

    Observable<Response<String>> cancelOrder(String orderToken);

    Observable<Response<String>> deleteCartItems(List<Long> shopId);

    Observable<Response<String>> clearCart();

    Observable<List<ShippingAddress>> getDefaultAddresses(long shopId);

    Observable<ProductListEntity> getFilteredProducts(long shopId, Long categoryIdStr, Long currentNul);

    Observable<Response<String>> followShop(String shopId);

    Observable<Response<String>> confirmPayment();

    Observable<List<BannerEntity>> getShopBanners(long shopId);

    Observable<ProductListEntity> getNewProducts(long shopId, Long category, Long lastId);

    Observable<OrderRefundInfoResponse> getRefundInfo(String orderId);

    Observable<ProductInfoEntity> getProductInfo(long shopId);

    Observable<ProductListEntity> getHotProducts(long shopId, Long category, Long current);

    Observable<String> getOrderStatus(String orderId);

    Observable<ProductInfoEntity> getProductDetail(long shopId);

    Observable<ProductListEntity> getFlashSaleProducts(long shopId, Long category,Long current);

    Observable<String> checkPayStatus(String orderNo);

    Observable<String> getAgreement();

    Observable<String> getTrackingInfo(String orderNo);

    Observable<Boolean> isFavorite(long shopId);

    /**
     * Emits a list of CouponListResponse.RecordsBean directly, rather than the CouponListResponse
     * that getCoupons emits.
     */
    Observable<List<CouponListResponse.RecordsBean>> getMyCoupons();

    Observable<Response<String>> applyCoupon(String couponId);

    Observable<Integer> getCartCount(long userId);

    Observable<String> getHelpContent();

    Observable<PayInfoResponse> getPayInfo(String id);

    Observable<List<ShopCoupon>> getShopCoupons(long shopId);

    Observable<String> getShareLink(long productId);

    Observable<Boolean> hasPurchased(long shopId);
}
