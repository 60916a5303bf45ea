/*
 * Declares the HTTP calls the mall client makes, as a Retrofit service interface. Each method maps
 * to one absolute URL on a single host, so Retrofit resolves it without the instance's base URL.
 * Query, path, form and body parameters are filled from the method arguments. Each call returns an
 * RxJava Observable, and the request runs only when that Observable is subscribed. Methods typed
 * `Observable<Response<T>>` emit the raw response even on a non-2xx status, while plain
 * `Observable<T>` methods report such statuses through onError. The flash-sale calls chain
 * together: the string from getSeckillOrderPath becomes the `{orderPath}` segment for confirm and
 * submit.
 */
package com.sysato.mall.core.network.api;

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
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds an implementation of this interface through a dynamic proxy, so callers never
 * implement it. Subscribing twice to an Observable from these methods sends the request twice,
 * because each subscription issues a fresh call. For the `Response<T>`-typed methods, callers must
 * check `isSuccessful()` themselves: an HTTP 400 arrives as a normal emission with an error body,
 * not as onError. Network or conversion failures still go to onError for every method.
 */
public interface MallApi {
    
    // ==================== 商店相关 ====================
    
    /**
     * 获取最近的商店
     * @param area 区域
     * @param city 城市
     * @param latitude 纬度
     * @param longitude 经度
     * @param province 省份
     */
    @GET("https://www.shop.example/apis/p/shop/nearest")
    Observable<ShopEntity> getNearestShop(
            @Query("area") String area,
            @Query("city") String city,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("province") String province
    );

    /**
     * Both arguments are primitives, so neither path segment can be null or missing. Each is
     * rendered with its decimal string form and URL-encoded into the path. For example, shopId 12
     * and tipType 3 request `.../getTipByType/12/3`. Any int is accepted for tipType: no range is
     * checked here, so an unsupported type only shows up as whatever the server returns.
     */
    @GET("https://www.shop.example/apis/p/shop/getTipByType/{shopId}/{tipType}")
    Observable<Tip> getTipByType(
            @Path("shopId") long shopId,
            @Path("tipType") int tipType
    );

    /**
     * shopId is a primitive long, so the `shopId` query parameter is always present. A zero value
     * is sent as `shopId=0` rather than being left out, so the server decides what an unset shop
     * means.
     */
    @GET("https://www.shop.example/apis/p/shop/deliveryRule")
    Observable<DeliveryRuleResponse> getDeliveryRule(@Query("shopId") long shopId);

    // ==================== 商品相关 ====================
    
    /**
     * 获取分类信息
     * @param parentId 父分类ID
     * @param shopId 商店ID
     */
    @GET("https://www.shop.example/apis/category/categoryInfo")
    Observable<List<ProductTypeEntity>> getCategoryInfo(
            @Query("parentId") int parentId,
            @Query("shopId") long shopId
    );

    /**
     * 获取热门搜索
     * @param number 返回数量
     * @param shopId 商店ID
     * @param sort 排序方式
     */
    @GET("https://www.shop.example/apis/search/hotSearchByShopId")
    Observable<List<HotSearchEntity>> getHotSearch(
            @Query("number") int number,
            @Query("shopId") long shopId,
            @Query("sort") Integer sort
    );

    /**
     * 获取首页图片
     * @param shopId 商店ID
     * @param imgType 图片类型
     */
    @GET("https://www.shop.example/apis/indexImgs")
    Observable<List<BannerEntity>> getIndexBanners(
            @Query("shopId") long shopId,
            @Query("imgType") Integer imgType
    );

    /**
     * 获取最新商品页面
     * @param shopId 商店ID
     * @param current 当前页
     * @param size 每页大小
     */
    @GET("https://www.shop.example/apis/prod/lastedProdPage")
    Observable<ProductListEntity> getLatestProducts(
            @Query("shopId") long shopId,
            @Query("current") Long current,
            @Query("size") Long size
    );

    /**
     * 搜索商品页面
     * @param categoryId 分类ID
     * @param current 当前页
     * @param orderBy 排序字段
     * @param prodName 商品名称
     * @param shopCategoryId 商店分类ID
     * @param shopId 商店ID
     * @param size 每页大小
     * @param sort 排序方式
     */
    @GET("https://www.shop.example/apis/search/searchProdPage")
    Observable<ProductListEntity> searchProducts(
            @Query("categoryId") Integer categoryId,
            @Query("current") Long current,
            @Query("orderBy") Integer orderBy,
            @Query("prodName") String prodName,
            @Query("shopCategoryId") Integer shopCategoryId,
            @Query("shopId") Long shopId,
            @Query("size") Long size,
            @Query("sort") Integer sort
    );

    /**
     * 获取商品信息
     * @param prodId 商品ID
     */
    @GET("https://www.shop.example/apis/prod/prodInfo")
    Observable<ProductInfoEntity> getProductInfo(
            @Query("prodId") long prodId
    );

    /**
     * 获取促销价商品列表(todayPrice)
     * @param shopId 商店ID
     * @param current 当前页
     * @param size 每页大小
     */
    @GET("https://www.shop.example/apis/prod/todayPriceProdList")
    Observable<ProductListEntity> getTodayPriceProducts(
            @Query("shopId") long shopId,
            @Query("current") Long current,
            @Query("size") Long size
    );

    /**
     * 获取特惠商品
     * @param shopId 商店ID
     * @param current 当前页
     * @param size 每页大小
     */
    @GET("https://www.shop.example/apis/prod/preferentialProdList")
    Observable<ProductListEntity> getPreferentialProducts(
            @Query("shopId") long shopId,
            @Query("current") Long current,
            @Query("size") Long size
    );

    /**
     * 获取更多买的商品
     * @param shopId 商店ID
     * @param current 当前页
     * @param size 每页大小
     */
    @GET("https://www.shop.example/apis/prod/moreBuyProdList")
    Observable<ProductListEntity> getMoreBuyProducts(
            @Query("shopId") long shopId,
            @Query("current") Long current,
            @Query("size") Long size
    );

    /**
     * 获取今日价格历史折扣商品
     * @param shopId 商店ID
     * @param current 当前页
     * @param size 每页大小
     */
    @GET("https://www.shop.example/apis/prod/todayPriceHistoryDiscount")
    Observable<ProductListEntity> getTodayPriceHistoryProducts(
            @Query("shopId") long shopId,
            @Query("current") Long current,
            @Query("size") Long size
    );

    /**
     * Takes the same shopId/current/size shape as the other product-list pages and returns the
     * same ProductListEntity, so one paging adapter can serve all of them. current and size are
     * boxed: when either is null, Retrofit drops that query parameter rather than sending an empty
     * value. For example, shopId 5, current null and size 20 produce `?shopId=5&size=20`, and the
     * server's default page applies.
     */
    @GET("https://www.shop.example/apis/marking/discount/prodList")
    Observable<ProductListEntity> getMarkingDiscountProducts(
            @Query("shopId") long shopId,
            @Query("current") Long current,
            @Query("size") Long size
    );

    // ==================== 优惠券相关 ====================

    @POST("https://www.shop.example/apis/p/myCoupon/receive")
    Observable<String> receiveCoupon(
            @Body long couponId
    );

    /**
     * 获取商店优惠券列表
     * @param shopId 商店ID
     */
    @GET("https://www.shop.example/apis/coupon/listShopCoupon")
    Observable<List<ShopCoupon>> getShopCoupons(@Query("shopId") long shopId);

    /**
     * 获取新用户礼包
     */
    @GET("https://www.shop.example/apis/coupon/newcomerGiftPack")
    Observable<List<CouponListResponse.RecordsBean>> getNewcomerGiftPack();

    /**
     * 获取新用户优惠券
     */
    @GET("https://www.shop.example/apis/p/myCoupon/getNewUserCoupon")
    Observable<String> getNewUserCoupon();

    /**
     * 优惠券列表
     * @param status 优惠券状态
     */
    @GET("https://www.shop.example/apis/p/myCoupon/getCouponList")
    Observable<CouponListResponse> getCouponList(
            @Query("status") Long status,
            @Query("current") Long current,
            @Query("size") Long size
    );

    /**
     * 兑换优惠券
     * @param redemptionCode 兑换码
     */
    @FormUrlEncoded
    @POST("https://www.shop.example/apis/p/myCoupon/redemption")
    Observable<Response<String>> redeemCoupon(@Field("redemptionCode") String redemptionCode);

    // ==================== 地址相关 ====================
    
    /**
     * 获取地址列表
     */
    @GET("https://www.shop.example/apis/p/address/list")
    Observable<List<ShippingAddress>> getAddressList();

    /**
     * Hits the same URL as getAddressList; the only difference is the extra `shopId` query
     * parameter, which is always sent because the argument is a primitive. getAddressList sends no
     * query string at all. So whether the list is narrowed by shop depends solely on which of the
     * two methods a caller picks, and both return the same ShippingAddress list type.
     */
    @GET("https://www.shop.example/apis/p/address/list")
    Observable<List<ShippingAddress>> getAddressListByShop(@Query("shopId") long shopId);
    
    /**
     * 添加地址
     * @param shippingAddress 地址信息
     */
    @Headers("Content-Type:application/json")
    @POST("https://www.shop.example/apis/p/address/addAddr")
    Observable<String> addAddress(@Body ShippingAddress shippingAddress);
    
    /**
     * 更新地址
     * @param shippingAddress 地址信息
     */
    @Headers("Content-Type:application/json")
    @PUT("https://www.shop.example/apis/p/address/updateAddr")
    Observable<String> updateAddress(@Body ShippingAddress shippingAddress);
    
    /**
     * 删除地址
     * @param id 地址ID
     */
    @DELETE("https://www.shop.example/apis/p/address/deleteAddr/{addrId}")
    Observable<String> deleteAddress(@Path("addrId") String id);

    /**
     * 设置默认地址
     * @param id 地址ID
     */
    @PUT("https://www.shop.example/apis/p/address/defaultAddr/{addrId}")
    Observable<String> setDefaultAddress(@Path("addrId") String id);

    // ==================== 订单相关 ====================
    
    /**
     * 获取我的订单
     * @param current 当前页
     * @param size 每页大小
     * @param status 订单状态
     */
    @GET("https://www.shop.example/apis/p/myOrder/myOrder")
    Observable<OrderList> getMyOrders(
            @Query("current") long current,
            @Query("size") long size,
            @Query("status") int status
    );

    /**
     * 获取订单详情
     * @param orderNumber 订单编号
     */
    @GET("https://www.shop.example/apis/p/myOrder/orderDetail")
    Observable<OrderDetailResponse> getOrderDetail(@Query("orderNumber") String orderNumber);

    /**
     * 获取配送日期列表
     * @param shopId 商店ID
     * @param freightPriceDifference 运费差价
     */
    @GET("https://www.shop.example/apis/p/scheduled/dateList")
    Observable<OrderDeliverTimeResponse> getDeliveryDates(
            @Query("shopId") String shopId,
            @Query("freightPriceDifference") double freightPriceDifference
    );
    
    /**
     * 获取支付信息
     * @param orderNumber 订单编号
     */
    @Headers("Content-Type:application/json")
    @POST("https://www.shop.example/apis/p/myOrder/payInfo")
    Observable<PayInfoResponse> getPayInfo(@Query("orderNumber") String orderNumber);

    /**
     * 取消订单
     * @param orderNumber 订单编号
     */
    @PUT("https://www.shop.example/apis/p/myOrder/cancel/{orderNumber}")
    Observable<Response<String>> cancelOrder(@Path("orderNumber") String orderNumber);

    /**
     * 删除订单
     * @param orderNumber 订单编号
     */
    @DELETE("https://www.shop.example/apis/p/myOrder/{orderNumber}")
    Observable<String> deleteOrder(@Path("orderNumber") String orderNumber);

    /**
     * 微信支付
     * @param orderPayParams 订单参数
     */
    @Headers("Content-Type:application/json")
    @POST("https://www.shop.example/apis/p/order/pay")
    Observable<Response<OrderWXPayResponse>> payByWeChat(@Body OrderPayParams orderPayParams);

    /**
     * 阿里支付
     */
    @Headers("Content-Type:application/json")
    @POST("https://www.shop.example/apis/p/order/alipay")
    Observable<Response<OrderAliPayResponse>> payByAlipay(@Body OrderPayParams orderPayParams);
    
    /**
     * 确认订单
     * @param orderConfirmParams 确认订单参数
     */
    @Headers("Content-Type:application/json")
    @POST("https://www.shop.example/apis/p/order/confirm")
    Observable<OrderConfirmResponse> confirmOrder(@Body OrderConfirmParams orderConfirmParams);
    
    /**
     * 提交订单
     * @param orderSubmitParams 提交订单参数
     */
    @Headers("Content-Type:application/json")
    @POST("https://www.shop.example/apis/p/order/submit")
    Observable<OrderSubmitResponse> submitOrder(@Body OrderSubmitParams orderSubmitParams);

    // ==================== 售后相关 ====================

    /**
     * 申请退款
     */
    @Headers("Content-Type:application/json")
    @POST("https://www.shop.example/apis/p/orderRefund/apply")
    Observable<OrderRefundApplyResponse> applyRefund(@Body OrderRefundApplyParams params);

    /**
     * 获取退款详情
     * @param refundSn 退款单号
     */
    @GET("https://www.shop.example/apis/p/orderRefund/info")
    Observable<OrderRefundInfoResponse> getRefundInfo(@Query("refundSn") String refundSn);

    /**
     * 取消退款申请
     * @param refundSn 退款单号
     */
    @PUT("https://www.shop.example/apis/p/orderRefund/cancel/{refundSn}")
    Observable<Response<String>> cancelRefund(@Path("refundSn") String refundSn);

    // ==================== 购物车相关 ====================
    
    /**
     * 更新购物车项
     * @param params 购物车参数
     */
    @Headers("Content-Type:application/json")
    @POST("https://www.shop.example/apis/p/shopCart/changeItem")
    Observable<Response<String>> changeCartItem(@Body ShopCartChangeItemParams params);
    
    /**
     * 计算购物车总价
     * @param params 支付参数
     */
    @Headers("Content-Type:application/json")
    @POST("https://www.shop.example/apis/p/shopCart/totalPay")
    Observable<ShopCartTotalResponse> calculateCartTotal(@Body TotalPayParams params);
    
    /**
     * 获取购物车信息
     * @param shopCartParams 购物车参数
     */
    @Headers("Content-Type:application/json")
    @POST("https://www.shop.example/apis/p/shopCart/info")
    Observable<List<ShopCartItemResponse>> getCartItems(@Body List<ShopCartParams> shopCartParams);
    
    /**
     * 删除购物车项
     * @param basket 购物车ID列表
     */
    @HTTP(method = "DELETE", path = "https://www.shop.example/apis/p/shopCart/deleteItem", hasBody = true)
    Observable<Response<String>> deleteCartItems(@Body List<Long> basket);
    
    /**
     * 清空购物车
     */
    @DELETE("https://www.shop.example/apis/p/shopCart/deleteAll")
    Observable<Response<String>> clearCart();
    
    /**
     * 获取购物车商品数量
     * @param shopId 商店ID
     */
    @GET("https://www.shop.example/apis/p/shopCart/prodCount")
    Observable<Integer> getCartProductCount(@Query("shopId") long shopId);

    /**
     * 清理过期购物车商品
     */
    @DELETE("https://www.shop.example/apis/p/shopCart/cleanExpiryProdList")
    Observable<Response<String>> cleanExpiredCartProducts();

    // ==================== 秒杀相关 ====================

    /**
     * 获取秒杀产品列表
     * @param shopId 商店ID
     */
    @GET("https://www.shop.example/apis/seckill/pageProd")
    Observable<ProductListEntity> getSeckillProducts(@Query("shopId") long shopId, @Query("current") Long current, @Query("size") Long size);
    
    /**
     * 获取秒杀产品信息
     * @param seckillId 秒杀ID
     */
    @GET("https://www.shop.example/apis/seckill/prod")
    Observable<ProductInfoEntity> getSeckillProductInfo(@Query("seckillId") long seckillId);

    /**
     * Takes no arguments, and the String it emits is the `{orderPath}` value that
     * confirmSeckillOrder and submitSeckillOrder put into their URLs. So this call has to complete
     * before either of those can be built. The value is inserted as a path segment with Retrofit's
     * default encoding, which percent-encodes reserved characters such as `/`. For example, a
     * returned value `ab/c` becomes the segment `ab%2Fc` rather than two segments.
     */
    @GET("https://www.shop.example/apis/p/seckill/orderPath")
    Observable<String> getSeckillOrderPath();

    /**
     * 确认秒杀订单
     * @param orderPath 秒杀订单路径
     * @param params 秒杀确认参数
     */
    @Headers("Content-Type:application/json")
    @POST("https://www.shop.example/apis/p/seckill/{orderPath}/confirm")
    Observable<OrderConfirmResponse> confirmSeckillOrder(@Path("orderPath") String orderPath, @Body SeckillConfirmParams params);

    /**
     * Expects the same orderPath as the preceding confirmSeckillOrder call, with
     * SeckillSubmitParams sent as a JSON body. Unlike submitOrder, which returns a parsed
     * OrderSubmitResponse, this returns `Response<String>`. A rejected flash-sale submission
     * therefore arrives as an emitted response that callers must check with `isSuccessful()` and
     * read from `errorBody()`, and nothing reaches onError unless the transport itself fails.
     */
    @Headers("Content-Type:application/json")
    @POST("https://www.shop.example/apis/p/seckill/{orderPath}/submit")
    Observable<Response<String>> submitSeckillOrder(@Path("orderPath") String orderPath, @Body SeckillSubmitParams params);

    // ==================== 收藏相关 ====================
    
    /**
     * 获取收藏的商品
     * @param pageNo 页码
     * @param limit 每页数量
     */
    @GET("https://www.shop.example/apis/p/user/collection/prods")
    Observable<ProductListEntity> getCollectedProducts(
            @Query("current") long pageNo,
            @Query("size") long limit
    );
    
    /**
     * 切换商品收藏状态
     * @param prodId 商品ID
     */
    @Headers("Content-Type:application/json")
    @POST("https://www.shop.example/apis/p/user/collection/addOrCancel")
    Observable<Response<String>> toggleCollection(@Body Long prodId);
    
    /**
     * 检查商品是否已收藏
     * @param prodId 商品ID
     */
    @GET("https://www.shop.example/apis/p/user/collection/isCollection")
    Observable<Boolean> isCollected(@Query("prodId") long prodId);

    // ==================== 其他相关 ====================

    /**
     * 获取邀请奖励状态
     * @param shopId 商店ID
     */
    @GET("https://www.shop.example/apis/interface/status/inviteReward")
    Observable<Boolean> getInviteRewardStatus(@Query("shopId") long shopId);

    /**
     * 根据商店获取首页图片
     * @param shopId 商店ID
     */
    @GET("https://www.shop.example/apis/indexImgs/{shopId}")
    Observable<List<BannerEntity>> getBannerImages(@Path("shopId") long shopId);
    
    // ==================== 文件上传 ====================
    
    /**
     * 上传文件
     * @param file 文件
     */
    @Multipart
    @POST("https://www.shop.example/apis/p/file/upload")
    Observable<FileUploadResponse> uploadFile(@Part MultipartBody.Part file);
    
    // ==================== 商家相关 ====================
    
    /**
     * 商家订单列表
     * @param current 当前页
     * @param size 每页大小
     */
    @GET("https://www.shop.example/bpapis/bp/order/getOrderItem")
    Observable<MerchantOrderDetailsListEntity> getMerchantOrderItems(@Query("current") Long current, @Query("size") Long size);

}
