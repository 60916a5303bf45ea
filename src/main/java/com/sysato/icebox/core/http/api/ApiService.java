/*
 * Declares the app's HTTP endpoints as a Retrofit interface, in which each method returns an
 * RxJava Observable for one request. Relative paths resolve against the base URL of whichever
 * Retrofit instance builds this interface, except download, whose @Url argument is the whole
 * address. Requests take three shapes: JSON bodies with an explicit Content-Type header,
 * form-encoded @Field pairs, and multipart parts. Most replies are decoded into a BaseResponse
 * envelope around the payload, but getNewestAppVersion and download return their types unwrapped.
 * The http.bean classes in this package are the request and reply bodies of the sync and update
 * calls.
 */
package com.sysato.icebox.core.http.api;

import com.sysato.common.core.bean.BaseResponse;
import com.sysato.icebox.core.bean.AppVersion;
import com.sysato.icebox.core.bean.ExpirationReminderData;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.GroupMember;
import com.sysato.icebox.core.bean.LoginData;
import com.sysato.icebox.core.bean.ShoppingItemParam;
import com.sysato.icebox.core.bean.ShoppingList;
import com.sysato.icebox.core.bean.ShoppingListDetail;
import com.sysato.icebox.core.bean.SyncFoodClassifyParam;
import com.sysato.icebox.core.bean.UserGroup;
import com.sysato.icebox.core.http.bean.HttpSyncFoodClassify;
import com.sysato.icebox.core.http.bean.HttpSyncFoodInventory;
import com.sysato.icebox.core.http.bean.HttpSyncShoppingList;
import com.sysato.icebox.core.http.bean.HttpUpdateShoppingDetail;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * The ShoppingItemParam is serialized as the JSON body, and the reply carries the affected
     * shopping details as a list.
     */
    @Headers("Content-Type:application/json")
    @POST("apis/p/shopping/moveToShopCart")
    Observable<BaseResponse<List<ShoppingListDetail>>> moveToShopCart(@Body ShoppingItemParam data);

    /**
     * AppVersion is decoded straight from the reply, with no BaseResponse envelope, so there is no
     * envelope status for callers to check.
     */
    @GET("apis/p/android/app/newest")
    Observable<AppVersion> getNewestAppVersion();

    /**
     * Sends appLocalId and localParentId as form strings, while HttpSyncFoodClassify holds them as
     * long, so callers must convert them, for example 42L to "42".
     */
    @FormUrlEncoded
    @POST("apis/p/fridge/good/type/add")
    Observable<BaseResponse<HttpSyncFoodClassify>> addFoodType(@Field("typeImg") String typeImg,
                                                       @Field("typeName") String typeName,
                                                       @Field("validPeriod") int validPeriod,
                                                       @Field("appLocalId") String appLocalId,
                                                       @Field("localParentId") String localParentId);

    /**
     * The ids go out as a bare JSON array, so a list of 3 and 7 becomes the body [3,7].
     */
    @Headers("Content-Type:application/json")
    @POST("apis/p/fridge/good/type/del")
    Observable<BaseResponse<Object>> deleteFoodTypes(@Body List<Long> typeIds);

    /**
     * The reply is decoded into the same HttpSyncFoodClassify type that addFoodType and
     * selectFoodTypes use.
     */
    @Headers("Content-Type:application/json")
    @POST("apis/p/fridge/good/type/sync")
    Observable<BaseResponse<List<HttpSyncFoodClassify>>> syncFoodClassify(@Body SyncFoodClassifyParam param);

    /**
     * Deprecated multipart form of syncFoodClassify on the same path. Every entry of both part
     * maps becomes its own part in a single multipart body.
     */
    @Deprecated
    @Multipart
    @POST("apis/p/fridge/good/type/sync")
    Observable<BaseResponse<List<HttpSyncFoodClassify>>> syncFoodTypesMultipart(@PartMap Map<String, RequestBody> param,
                                                                        @PartMap Map<String, RequestBody> typeId);

    @FormUrlEncoded
    @POST("apis/p/fridge/good/add")
    Observable<BaseResponse<Food>> addFood(@Field("account") String account,
                                   @Field("goodName") String goodName,
                                   @Field("goodType") int goodType,
                                   @Field("createTime") long createTime);

    /**
     * Takes goodId as an int, whereas deleteFoods sends food ids as Long values.
     */
    @FormUrlEncoded
    @POST("apis/p/fridge/good/update")
    Observable<BaseResponse<Object>> updateFood(@Field("account") String account,
                                        @Field("goodId") int goodId,
                                        @Field("goodName") String goodName,
                                        @Field("goodType") int goodType,
                                        @Field("validPeriod") int validPeriod,
                                        @Field("createTime") long createTime);

    @FormUrlEncoded
    @POST("apis/p/fridge/good/setValidPeriod")
    Observable<BaseResponse<Object>> setValidPeriod(@Field("account") String account,
                                            @Field("alertTime") int alertTime,
                                            @Field("alertHour") int alertHour,
                                            @Field("alertMinute") int alertMinute,
                                            @Field("index") int index);

    /**
     * The body's syncType, one of the HttpSyncFoodInventory constants, tells the server whether to
     * upload the local inventory or request it.
     */
    @Headers("Content-Type:application/json")
    @POST("apis/p/fridge/good/sync")
    Observable<BaseResponse<List<Food>>> syncFoodInventory(@Body HttpSyncFoodInventory param);

    /**
     * The account goes into the query string, so the request becomes
     * apis/p/fridge/good/getValidPeriod?account=<account>.
     */
    @GET("apis/p/fridge/good/getValidPeriod")
    Observable<BaseResponse<List<ExpirationReminderData>>> getValidPeriods(@Query("account") String account);

    /**
     * Identifies the category by the app-side appLocalId, not by the server typeId that
     * deleteFoodTypes uses.
     */
    @FormUrlEncoded
    @POST("apis/p/fridge/good/type/update")
    Observable<BaseResponse<Object>> updateFoodType(@Field("appLocalId") long appLocalId,
                                            @Field("validPeriod") int validPeriod);

    /**
     * Both arguments are appended as query parameters, and the reply uses the same category type
     * as the sync call.
     */
    @GET("apis/p/fridge/good/type/select")
    Observable<BaseResponse<List<HttpSyncFoodClassify>>> selectFoodTypes(@Query("account") String account,
                                                                 @Query("typeLevel") int typeLevel);

    @Headers("Content-Type:application/json")
    @POST("apis/p/fridge/good/batchDel")
    Observable<BaseResponse<Object>> deleteFoods(@Body List<Long> param);

    /**
     * Sends the category as goodTypeId, an int, while HttpUpdateShoppingDetail holds the category
     * as a long goodType.
     */
    @FormUrlEncoded
    @POST("apis/p/shopping/create")
    Observable<BaseResponse<ShoppingListDetail>> createShoppingItem(@Field("goodName") String goodName,
                                                            @Field("goodCount") int goodCount,
                                                            @Field("goodTypeId") int goodTypeId,
                                                            @Field("account") String account,
                                                            @Field("shopDesc") String shopDesc);

    /**
     * Gson writes the body's shopId under the key shoppingItemId.
     */
    @Headers("Content-Type:application/json")
    @POST("apis/p/shopping/update")
    Observable<BaseResponse<ShoppingListDetail>> updateShoppingDetail(@Body HttpUpdateShoppingDetail param);

    /**
     * Uploads a flat list of ShoppingListDetail items, and the reply comes back grouped as
     * ShoppingList objects.
     */
    @Headers("Content-Type:application/json")
    @POST("apis/p/shopping/sync")
    Observable<BaseResponse<List<ShoppingList>>> syncShoppingList(@Body HttpSyncShoppingList param);

    @Headers("Content-Type:application/json")
    @POST("apis/p/shopping/batchDelItem")
    Observable<BaseResponse<Object>> deleteShoppingItems(@Body List<Long> param);

    /**
     * isAgree is sent as a plain int form field.
     */
    @FormUrlEncoded
    @POST("apis/p/user/group/handleApply")
    Observable<BaseResponse<Object>> handleGroupApply(@Field("groupCode") String groupCode,
                                              @Field("applyAccount") String applyAccount,
                                              @Field("isAgree") int isAgree);

    @GET
    Observable<ResponseBody> download(@Url String url);

    @FormUrlEncoded
    @POST("apis/p/user/group/transferGroupOwner")
    Observable<BaseResponse<Object>> transferGroupOwner(@Field("targetOwner") String targetOwner, @Field("groupCode") String groupCode);

    @FormUrlEncoded
    @POST("apis/p/user/friends/del")
    Observable<BaseResponse<Object>> deleteFriend(@Field("friendAccount") String friendAccount, @Field("groupCode") String groupCode);

    @FormUrlEncoded
    @POST("apis/p/user/group/exitGroup")
    Observable<BaseResponse<Object>> exitGroup(@Field("groupCode") String groupCode);


    /**
     * Retrofit URL-encodes both values into the two path segments, so groupCode "A1" and inviter
     * "555" give apis/p/user/group/sendInviteToUser/A1/555.
     */
    @GET("apis/p/user/group/sendInviteToUser/{group_code}/{inviter}")
    Observable<BaseResponse<Object>> sendGroupInvite(@Path("group_code") String groupCode, @Path("inviter") String inviterPhone);

    @FormUrlEncoded
    @POST("apis/p/shopping/createShopDesc")
    Observable<BaseResponse<Object>> createShopDesc(@Field("account") String account, @Field("shopDesc") String shopDesc);

    @GET("apis/p/user/group/getGroup")
    Observable<BaseResponse<List<UserGroup>>> getUserGroups();


    /**
     * From here down, every endpoint is deprecated, and all but addFoodTypeMultipart use paths
     * without the apis/p/ prefix.
     */
    @Deprecated
    @GET("user/logout")
    Observable<BaseResponse<Object>> logout();

    @Deprecated
    @FormUrlEncoded
    @POST("user/password")
    Observable<BaseResponse<Object>> changePassword(@Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    /**
     * Multipart form of addFoodType on the same path, with the text fields in the part map and the
     * image as a separate file part.
     */
    @Deprecated
    @Multipart
    @POST("apis/p/fridge/good/type/add")
    Observable<BaseResponse<HttpSyncFoodClassify>> addFoodTypeMultipart(@PartMap Map<String, RequestBody> map,
                                                                @Part MultipartBody.Part file);

    @Deprecated
    @FormUrlEncoded
    @POST("user/friends/getByGroupCode")
    Observable<BaseResponse<List<GroupMember>>> getGroupMembers(@Field("account") String account, @Field("groupCode") String groupCode);

    @Deprecated
    @FormUrlEncoded
    @POST("user/friends/add")
    Observable<BaseResponse<Object>> addFriend(@Field("groupOwner") String owner, @Field("groupCode") String groupCode);

    @Deprecated
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseResponse<LoginData>> login(@Field("account") String account,
                                      @Field("password") String password,
                                      @Field("accountType") String accountType);

    @Deprecated
    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseResponse<Object>> register(@Field("telephone") String telephone,
                                      @Field("nickname") String nickname,
                                      @Field("password") String password,
                                      @Field("accountType") String accountType);

    /**
     * The map entries go into the URL query string rather than the multipart body, so only the
     * file travels as a part.
     */
    @Deprecated
    @Multipart
    @POST("user/update")
    Observable<BaseResponse<Object>> updateUser(@QueryMap Map<String, String> map, @Part MultipartBody.Part file);

}
