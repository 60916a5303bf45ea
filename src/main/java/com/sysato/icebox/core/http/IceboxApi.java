/*
 * Declares the app's remote operations as methods that each return an RxJava Observable. Most
 * results come wrapped in BaseResponse, and a few return bare types. IceboxApiImpl implements
 * every method by passing the arguments, in the same order, to ApiService or WeatherService. For
 * several methods it uses its own parameter names, so check its mapping before relying on a name
 * here. Three methods build multipart uploads from files or a bitmap instead of passing values
 * straight through.
 */
package com.sysato.icebox.core.http;

import android.graphics.Bitmap;

import com.sysato.common.core.bean.BaseResponse;
import com.sysato.icebox.core.bean.AppVersion;
import com.sysato.icebox.core.bean.ExpirationReminderData;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.bean.LoginData;
import com.sysato.icebox.core.bean.ShoppingItemParam;
import com.sysato.icebox.core.bean.ShoppingList;
import com.sysato.icebox.core.bean.ShoppingListDetail;
import com.sysato.icebox.core.bean.SyncFoodClassifyParam;
import com.sysato.icebox.core.bean.UserGroup;
import com.sysato.icebox.core.bean.weather.RealTimeWeather;
import com.sysato.icebox.core.http.bean.HttpSyncFoodClassify;
import com.sysato.icebox.core.http.bean.HttpSyncFoodInventory;
import com.sysato.icebox.core.http.bean.HttpSyncShoppingList;
import com.sysato.icebox.core.http.bean.HttpUpdateShoppingDetail;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * @desc: Http接口
 */
public interface IceboxApi {

    /**
     * The result is not wrapped in BaseResponse, so there is no response envelope to check.
     * fetchWeather, downloadFile and downloadImage also return bare types.
     */
    Observable<AppVersion> checkAppVersion();

    Observable<BaseResponse<Object>> deleteRecord(long id, int type);

    /**
     * The parameter bean goes to the service unchanged, and the answer is a list of
     * ShoppingListDetail rather than a single item.
     */
    Observable<BaseResponse<List<ShoppingListDetail>>> queryShoppingItems(ShoppingItemParam param);

    /**
     * Takes a request bean, while syncFoodClassifies below takes the account and FoodClassify
     * objects and builds a multipart upload from them.
     */
    Observable<BaseResponse<List<HttpSyncFoodClassify>>> syncFoodClassify(SyncFoodClassifyParam param);

    Observable<BaseResponse<List<Food>>> syncFoodInventory(HttpSyncFoodInventory param);

    Observable<BaseResponse<List<ShoppingList>>> syncShoppingList(HttpSyncShoppingList param);

    Observable<BaseResponse<ShoppingListDetail>> updateShoppingDetail(HttpUpdateShoppingDetail param);

    /**
     * 上传食物种类图片
     */
    @Deprecated
    Observable<BaseResponse<HttpSyncFoodClassify>> uploadClassifyImage(File imgFile, String account, long appLocalId, String
            typeName, int validPeriod, long localParentId);

    Observable<BaseResponse<List<HttpSyncFoodClassify>>> queryFoodClassifies(String account, int apply);

    Observable<BaseResponse<Object>> saveFoodRecord(String account, int nuid, int groupId, int remainNum, int validDate);

    /**
     * IceboxApiImpl hands all five values to the service in this order without changing or
     * checking them, including the two string cursors.
     */
    Observable<BaseResponse<ShoppingListDetail>> queryShoppingDetail(String groupId, int type, int pageSize, String pullDown,
                                                             String pullUp);

    Observable<BaseResponse<Object>> saveFoodItem(String account, int nuid, String groupId, int remainNum, int validDate,
                                          long localParentId);

    Observable<BaseResponse<Object>> changePassword(String sno, String account);

    Observable<BaseResponse<Object>> updateFoodStatus(String account, String sno, int id);

    Observable<BaseResponse<Food>> getFood(String token, String version, int os, long deviceId);

    Observable<BaseResponse<HttpSyncFoodClassify>> addFoodClassify(String account, String password, int confirmPassword, String
            version, String sno);

    Observable<BaseResponse<LoginData>> login(String password, String devicesNo, String account);

    Observable<BaseResponse<Object>> resetPassword(String account, String num, String sno, String groupId);

    /**
     * 获取实时天气
     */
    Observable<RealTimeWeather> fetchWeather(String lat, String lon, String isProvince, String type, String extensions,
                                     String output);

    /**
     * 同步食物类型信息
     * <p>
     * 使用multipart/form-data
     */
    Observable<BaseResponse<List<HttpSyncFoodClassify>>> syncFoodClassifies(String account, List<FoodClassify> types);

    /**
     * IceboxApiImpl forwards the whole id list in one call and does not check it, so an empty list
     * is still sent.
     */
    Observable<BaseResponse<Object>> deleteFoods(List<Long> foodIds);

    /**
     * 上传头像
     */
    Observable<BaseResponse<Object>> uploadAvatar(Map<String, String> params, Bitmap bitmap);

    Observable<BaseResponse<Object>> deleteAccount(String account);

    Observable<BaseResponse<Object>> bindDevice(String account, String delFriendNo);

    Observable<BaseResponse<Object>> deleteShoppingItems(List<Long> remindIds);

    /**
     * Takes no arguments, and IceboxApiImpl maps it to the service's logout call.
     */
    Observable<BaseResponse<Object>> clearData();

    Observable<BaseResponse<List<ExpirationReminderData>>> queryExpirationReminders(String account);

    Observable<BaseResponse<Object>> removeMember(String account, String delFriendNo);

    Observable<BaseResponse<Object>> completeShoppingItems(List<Long> remindIds);

    Observable<BaseResponse<List<UserGroup>>> queryUserGroups();

    /**
     * Yields the raw OkHttp body rather than parsed data. OkHttp expects whoever receives it to
     * read or close it so the connection is released.
     */
    Observable<ResponseBody> downloadFile(String iconUrl);

    Observable<BaseResponse<Object>> updateShoppingStatus(String account, String delFriendNo);

    Observable<BaseResponse<Object>> joinGroup(String account, String groupId);

    Observable<BaseResponse<Object>> quitGroup(String account, String groupId);


    /**
     * 下载文件并保存到指定路径
     */
    Observable<File> downloadImage(String url, String filePath);

}
