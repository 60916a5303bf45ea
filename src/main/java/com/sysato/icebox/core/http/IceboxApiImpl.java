/*
 * Implements IceboxApi on top of two injected services: WeatherService serves only fetchWeather,
 * and ApiService serves every other method. Most methods pass their arguments unchanged and in
 * order to one ApiService call, often under a different method name, so trace each call here to
 * see which endpoint it reaches. The three upload methods first build OkHttp multipart bodies,
 * with text fields made by CollectionUtils.createTextBody and files or a PNG-compressed bitmap as
 * binary parts. downloadImage chains the download into a file write through saveBodyToFile. The
 * class holds no state besides the two services.
 */
package com.sysato.icebox.core.http;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sysato.common.core.bean.BaseResponse;
import com.sysato.common.util.GsonUtils;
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
import com.sysato.icebox.core.http.api.ApiService;
import com.sysato.icebox.core.http.api.WeatherService;
import com.sysato.icebox.core.http.bean.HttpSyncFoodClassify;
import com.sysato.icebox.core.http.bean.HttpSyncFoodInventory;
import com.sysato.icebox.core.http.bean.HttpSyncShoppingList;
import com.sysato.icebox.core.http.bean.HttpUpdateShoppingDetail;
import com.sysato.icebox.util.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * @desc: Http接口实现
 */
public class IceboxApiImpl implements IceboxApi {

    /**
     * Backend service behind every method except fetchWeather. It is package-private and not
     * final, so code in the same package can replace it after construction.
     */
    ApiService api;
    /**
     * Used only by fetchWeather.
     */
    WeatherService weatherApi;

    /**
     * Both services are stored as given, with no null check. A null service only fails, with a
     * NullPointerException, when a method that uses it is called.
     */
    public IceboxApiImpl(ApiService api, WeatherService weatherService) {
        this.api = api;
        weatherApi = weatherService;
    }

    /**
     * Reorders the arguments to fit CollectionUtils.saveBodyToFile(body, path). It is declared
     * with throws Exception so it can be called inside an RxJava flatMap lambda, whose function
     * type may throw.
     */
    private static ObservableSource<File> saveBodyToFile(String filePath, ResponseBody body) throws Exception {
        return CollectionUtils.saveBodyToFile(body, filePath);
    }

    @Override
    public Observable<AppVersion> checkAppVersion() {
        return api.getNewestAppVersion();
    }

    @Override
    public Observable<BaseResponse<Object>> deleteRecord(long recordId, int type) {
        return api.updateFoodType(recordId, type);
    }

    @Override
    public Observable<BaseResponse<List<ShoppingListDetail>>> queryShoppingItems(ShoppingItemParam param) {
        return api.moveToShopCart(param);
    }

    @Override
    public Observable<BaseResponse<List<HttpSyncFoodClassify>>> syncFoodClassify(SyncFoodClassifyParam param) {
        return api.syncFoodClassify(param);
    }

    @Override
    public Observable<BaseResponse<List<Food>>> syncFoodInventory(HttpSyncFoodInventory param) {
        return api.syncFoodInventory(param);
    }

    @Override
    public Observable<BaseResponse<List<ShoppingList>>> syncShoppingList(HttpSyncShoppingList param) {
        return api.syncShoppingList(param);
    }

    @Override
    public Observable<BaseResponse<ShoppingListDetail>> updateShoppingDetail(HttpUpdateShoppingDetail param) {
        return api.updateShoppingDetail(param);
    }

    /**
     * 上传食物种类图片
     */
    @Override
    public Observable<BaseResponse<HttpSyncFoodClassify>> uploadClassifyImage(File imgFile, String account, long appLocalId, String
            typeName,
                                                                      int validPeriod, long localParentId) {
        // OkHttp reads a file-backed body only when the request is written. A missing or
        // unreadable file therefore fails when the call is made, not here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), imgFile);
        // The form field is typeImg and the file name is built from the local id, so appLocalId 42
        // uploads as "42.png".
        MultipartBody.Part body = MultipartBody.Part.createFormData("typeImg", appLocalId + ".png",
                requestBody);

        // Numbers become text by string concatenation, so validPeriod 7 is sent as the field value
        // "7". Each value is wrapped as a text part.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("account", CollectionUtils.createTextBody(account));
        params.put("appLocalId", CollectionUtils.createTextBody(appLocalId + ""));
        params.put("typeName", CollectionUtils.createTextBody(typeName));
        params.put("validPeriod", CollectionUtils.createTextBody(validPeriod + ""));
        params.put("localParentId", CollectionUtils.createTextBody(localParentId + ""));
        // The text parts and the image part go out together in one multipart request.
        return api.addFoodTypeMultipart(params, body);
    }

    @Override
    public Observable<BaseResponse<List<HttpSyncFoodClassify>>> queryFoodClassifies(String account, int type) {
        return api.selectFoodTypes(account, type);
    }

    @Override
    public Observable<BaseResponse<Object>> saveFoodRecord(String account, int nuid, int groupId, int remainNum, int validDate) {
        return api.setValidPeriod(account, nuid, groupId, remainNum, validDate);
    }

    @Override
    public Observable<BaseResponse<ShoppingListDetail>> queryShoppingDetail(String groupId, int type, int pageSize, String pullDown,
                                                                    String pullUp) {
        return api.createShoppingItem(groupId, type, pageSize, pullDown, pullUp);
    }

    @Override
    public Observable<BaseResponse<Object>> saveFoodItem(String account, int nuid, String groupId, int remainNum, int validDate,
                                                 long localParentId) {
        return api.updateFood(account, nuid, groupId, remainNum, validDate, localParentId);
    }

    @Override
    public Observable<BaseResponse<Object>> changePassword(String type, String apply) {
        return api.changePassword(type, apply);
    }

    @Override
    public Observable<BaseResponse<Object>> updateFoodStatus(String account, String delTypeNo, int localParentId) {
        return api.handleGroupApply(account, delTypeNo, localParentId);
    }

    @Override
    public Observable<BaseResponse<Food>> getFood(String account, String version, int type, long delTypeNo) {
        return api.addFood(account, version, type, delTypeNo);
    }

    @Override
    public Observable<BaseResponse<HttpSyncFoodClassify>> addFoodClassify(String account, String typeName, int typeId, String
            validPeriod, String parentId) {
        return api.addFoodType(account, typeName, typeId, validPeriod, parentId);
    }

    @Override
    public Observable<BaseResponse<LoginData>> login(String account, String phone, String password) {
        return api.login(account, phone, password);
    }

    @Override
    public Observable<BaseResponse<Object>> resetPassword(String account, String phone, String confirmPassword, String appLocalId) {
        return api.register(account, phone, confirmPassword, appLocalId);
    }

    /**
     * 获取实时天气
     */
    @Override
    public Observable<RealTimeWeather> fetchWeather(String key, String location, String sentence_count, String format, String
            token,
                                            String lang) {
        return weatherApi.getRealTimeWeather(key, location, sentence_count, format, token, lang);
    }

    @Override
    public Observable<BaseResponse<List<HttpSyncFoodClassify>>> syncFoodClassifies(String account, List<FoodClassify> types) {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("account", CollectionUtils.createTextBody(account));

        // Gson comes from GsonUtils, so any custom settings made there also apply to the JSON sent
        // in typeInfoArr.
        Gson gson = GsonUtils.createGson();
        List<HttpSyncFoodClassify> httpTypes = new ArrayList<>();
        Map<String, RequestBody> imgMap = new HashMap();
        // An empty list adds no image parts and serializes typeInfoArr as "[]", but the request is
        // still made.
        for (FoodClassify type : types) {
            // The icon path is used as given. A null path makes the File constructor throw
            // NullPointerException before any request is built.
            File imgFile = new File(type.getIconPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), imgFile);
            // 文件名拼进part名中，使每张图片以 <id>.png 上传
            imgMap.put("typeImgArr\";filename=\"" + type.getId() + ".png", requestBody);

            // Metadata keeps the input order, but image parts sit in a HashMap with no order. Each
            // image is tied to its entry only by the id in its file name. Two entries with the
            // same id keep both metadata objects, but the later image replaces the earlier one
            // under the same key.
            httpTypes.add(new HttpSyncFoodClassify(type.getId(), type.getName(), type.getShelfLife(), type.getParentId()));
        }

        // The TypeToken gives Gson the full generic list type, so the output is a JSON array of
        // HttpSyncFoodClassify objects.
        String typeInfo = gson.toJson(httpTypes, new TypeToken<ArrayList<HttpSyncFoodClassify>>() {
        }.getType());
        params.put("typeInfoArr", CollectionUtils.createTextBody(typeInfo));

        // Sends the account and typeInfoArr text parts together with all image parts in one
        // multipart call.
        return api.syncFoodTypesMultipart(params, imgMap);
    }

    @Override
    public Observable<BaseResponse<Object>> deleteFoods(List<Long> foodIds) {
        return api.deleteFoods(foodIds);
    }

    @Override
    public Observable<BaseResponse<Object>> uploadAvatar(Map<String, String> params, Bitmap bitmap) {
        // With no bitmap, the same updateUser call is made with a null image part, so only the
        // text params are uploaded.
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The whole bitmap is encoded in memory on the calling thread. PNG is lossless, so
            // Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), baos.toByteArray());
            // The form field is avatarImg and the file name is fixed, whatever the image is.
            MultipartBody.Part imgData = MultipartBody.Part.createFormData("avatarImg", "avatat.png",
                    requestBody);

            return api.updateUser(params, imgData);
        } else {
            return api.updateUser(params, null);
        }
    }

    @Override
    public Observable<BaseResponse<Object>> deleteAccount(String account) {
        return api.exitGroup(account);
    }

    @Override
    public Observable<BaseResponse<Object>> bindDevice(String account, String friendNo) {
        return api.addFriend(account, friendNo);
    }

    @Override
    public Observable<BaseResponse<Object>> deleteShoppingItems(List<Long> remindIds) {
        return api.deleteFoodTypes(remindIds);
    }

    @Override
    public Observable<BaseResponse<Object>> clearData() {
        return api.logout();
    }

    @Override
    public Observable<BaseResponse<List<ExpirationReminderData>>> queryExpirationReminders(String account) {
        return api.getValidPeriods(account);
    }

    @Override
    public Observable<BaseResponse<Object>> removeMember(String account, String friendNo) {
        return api.transferGroupOwner(account, friendNo);
    }

    @Override
    public Observable<BaseResponse<Object>> completeShoppingItems(List<Long> remindIds) {
        return api.deleteShoppingItems(remindIds);
    }

    @Override
    public Observable<BaseResponse<List<UserGroup>>> queryUserGroups() {
        return api.getUserGroups();
    }

    @Override
    public Observable<ResponseBody> downloadFile(String iconUrl) {
        // Returns the undecoded body, leaving reading and closing it to the subscriber.
        return api.download(iconUrl);
    }

    @Override
    public Observable<BaseResponse<Object>> updateShoppingStatus(String account, String friendNo) {
        return api.deleteFriend(account, friendNo);
    }

    @Override
    public Observable<BaseResponse<Object>> joinGroup(String account, String inviteNo) {
        return api.sendGroupInvite(account, inviteNo);
    }

    @Override
    public Observable<BaseResponse<Object>> quitGroup(String account, String inviteNo) {
        return api.createShopDesc(account, inviteNo);
    }

    /**
     * Errors from the download or from saveBodyToFile reach the subscriber as onError. No
     * subscribeOn is applied here, so the thread that starts the request depends on the subscriber
     * and on ApiService.
     */
    @Override
    public Observable<File> downloadImage(String url, String targetPath) {
        // Later steps are moved onto the scheduler from Schedulers.computation() before the body is written.
        // This way, saving the file does not run where the download result is delivered.
        return api.download(url)
                .observeOn(Schedulers.computation())
                .flatMap(body -> saveBodyToFile(targetPath, body));
    }
}
