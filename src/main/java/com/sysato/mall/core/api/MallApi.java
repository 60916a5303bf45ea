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

import io.a.ab;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Response;

/**
 * 电商市场接口
 */
public interface MallApi {

    /**
     * Every call returns ab of its response type; boxed Integer and Long parameters accept null,
     * primitive ones do not.
     */
    ab<List<ProductTypeEntity>> getProductTypes(int shopId, long categoryId);

    /**
     * limit is boxed and may be null.
     */
    ab<List<HotSearchEntity>> getHotSearches(int shopId, long categoryId, Integer limit);

    ab<Tip> getTip(long shopId, int categoryId);

    ab<ProductListEntity> getProductList(long shopId, long categoryId);

    /**
     * Two merchant identifiers of different types, passed in this order.
     */
    ab<OrderList> getOrderList(long shopId, long merchantId, int merchantId2);

    ab<List<BannerEntity>> getBanners(long shopId, Integer limit);

    /**
     * queryPage and lastId are both boxed, so either may be null.
     */
    ab<ProductListEntity> getProductPage(long shopId, Long queryPage, Long lastId);

    ab<OrderConfirmResponse> confirmOrder(OrderConfirmParams orderConfirmParams);

    /**
     * The retrofit2.Response wrapper exposes the HTTP status and headers, not only the body. The
     * same holds for every Response-typed call here.
     */
    ab<Response<OrderWXPayResponse>> payWithWechat(OrderPayParams orderPayParams);

    ab<OrderRefundApplyResponse> applyRefund(OrderRefundApplyParams orderRefundApplyParams);

    ab<OrderSubmitResponse> submitOrder(OrderSubmitParams orderSubmitParams);

    ab<String> saveAddress(ShippingAddress shippingAddress);

    ab<Response<String>> changeCartItem(ShopCartChangeItemParams shopCartChangeItemParams);

    ab<ShopCartTotalResponse> getCartTotal(TotalPayParams totalPayParams);

    /**
     * Eight positional parameters, all object types. Two Longs or two Integers can be swapped
     * without a compile error.
     */
    ab<ProductListEntity> searchProducts(Integer shopId, Long type, Integer lastId, String key, Integer currentPage, Long categoryId, Long orderType, Integer pageSize);

    ab<Response<String>> removeFavorite(Long favoriteId);

    ab<MerchantOrderDetailsListEntity> getMerchantOrderDetails(Long shopId, Long merchantId);

    ab<CouponListResponse> getCoupons(Long shopId, Long merchantId, Long serviceType);

    ab<OrderDetailResponse> getOrderDetail(String orderToken);

    /**
     * distance is a double, while shopId is a string.
     */
    ab<OrderDeliverTimeResponse> getDeliverTime(String shopId, double distance);

    ab<OrderConfirmResponse> confirmSeckill(String orderToken, SeckillConfirmParams seckillConfirmParams);

    ab<Response<String>> submitSeckill(String orderToken, SeckillSubmitParams seckillSubmitParams);

    /**
     * Location is passed as strings, in longitude, latitude, province, city, country order.
     */
    ab<ShopEntity> getShopInfo(String lng, String lat, String province, String city, String country);

    ab<List<ShopCartItemResponse>> checkCart(List<ShopCartParams> shopCartParams);

    /**
     * Takes one ready-built multipart part; the caller builds it.
     */
    ab<FileUploadResponse> uploadFile(MultipartBody.Part file);

    ab<List<ShippingAddress>> getAddresses();

    ab<DeliveryRuleResponse> getDeliveryRule(long shopId);

    ab<ProductListEntity> getRecommendProducts(long shopId, Long current, Long merchantIdStr);

    ab<Response<OrderAliPayResponse>> payWithAlipay(OrderPayParams orderPayParams);

    ab<String> updateAddress(ShippingAddress orderPayParams);

    ab<Response<String>> cancelOrder(String orderToken);

    /**
     * Takes a list of ids, so several cart items go in one call.
     */
    ab<Response<String>> deleteCartItems(List<Long> shopId);

    ab<Response<String>> clearCart();

    ab<List<ShippingAddress>> getDefaultAddresses(long shopId);

    ab<ProductListEntity> getFilteredProducts(long shopId, Long categoryIdStr, Long currentNul);

    ab<Response<String>> followShop(String shopId);

    ab<Response<String>> confirmPayment();

    ab<List<BannerEntity>> getShopBanners(long shopId);

    ab<ProductListEntity> getNewProducts(long shopId, Long category, Long lastId);

    ab<OrderRefundInfoResponse> getRefundInfo(String orderId);

    ab<ProductInfoEntity> getProductInfo(long shopId);

    ab<ProductListEntity> getHotProducts(long shopId, Long category, Long current);

    ab<String> getOrderStatus(String orderId);

    ab<ProductInfoEntity> getProductDetail(long shopId);

    ab<ProductListEntity> getFlashSaleProducts(long shopId, Long category,Long current);

    ab<String> checkPayStatus(String orderNo);

    ab<String> getAgreement();

    ab<String> getTrackingInfo(String orderNo);

    ab<Boolean> isFavorite(long shopId);

    ab<List<CouponListResponse.RecordsBean>> getMyCoupons();

    ab<Response<String>> applyCoupon(String couponId);

    ab<Integer> getCartCount(long userId);

    ab<String> getHelpContent();

    ab<PayInfoResponse> getPayInfo(String id);

    ab<List<ShopCoupon>> getShopCoupons(long shopId);

    ab<String> getShareLink(long productId);

    ab<Boolean> hasPurchased(long shopId);
}
