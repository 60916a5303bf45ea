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

import io.a.ab;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * @desc: Http接口
 */
public interface IceboxApi {

    /**
     * Parameter names here do not always match those in IceboxApiImpl. Arguments are passed on
     * strictly by position, so callers must follow the order of the parameters, not their names.
     */
    ab<AppVersion> checkAppVersion();

    ab<BaseResponse<Object>> deleteRecord(long id, int type);

    ab<BaseResponse<List<ShoppingListDetail>>> queryShoppingItems(ShoppingItemParam param);

    ab<BaseResponse<List<HttpSyncFoodClassify>>> syncFoodClassify(SyncFoodClassifyParam param);

    ab<BaseResponse<List<Food>>> syncFoodInventory(HttpSyncFoodInventory param);

    ab<BaseResponse<List<ShoppingList>>> syncShoppingList(HttpSyncShoppingList param);

    ab<BaseResponse<ShoppingListDetail>> updateShoppingDetail(HttpUpdateShoppingDetail param);

    /**
     * 上传食物种类图片
     */
    @Deprecated
    ab<BaseResponse<HttpSyncFoodClassify>> uploadClassifyImage(File imgFile, String account, long appLocalId, String
            typeName, int validPeriod, long localParentId);

    /**
     * The second argument is forwarded unchanged to ApiService.queryFoodClassifies, where it is
     * named type.
     */
    ab<BaseResponse<List<HttpSyncFoodClassify>>> queryFoodClassifies(String account, int apply);

    ab<BaseResponse<Object>> saveFoodRecord(String account, int nuid, int groupId, int remainNum, int validDate);

    ab<BaseResponse<ShoppingListDetail>> queryShoppingDetail(String groupId, int type, int pageSize, String pullDown,
                                                             String pullUp);

    ab<BaseResponse<Object>> saveFoodItem(String account, int nuid, String groupId, int remainNum, int validDate,
                                          long localParentId);

    ab<BaseResponse<Object>> changePassword(String sno, String account);

    ab<BaseResponse<Object>> updateFoodStatus(String account, String sno, int id);

    /**
     * The implementation forwards these four values in order, under the names account, version,
     * type and delTypeNo.
     */
    ab<BaseResponse<Food>> getFood(String token, String version, int os, long deviceId);

    /**
     * The implementation reads these five values as account, typeName, typeId, validPeriod and
     * parentId, in that order.
     */
    ab<BaseResponse<HttpSyncFoodClassify>> addFoodClassify(String account, String password, int confirmPassword, String
            version, String sno);

    /**
     * The implementation passes these three strings on in order as account, phone and password, so
     * position alone decides their meaning.
     */
    ab<BaseResponse<LoginData>> login(String password, String devicesNo, String account);

    ab<BaseResponse<Object>> resetPassword(String account, String num, String sno, String groupId);

    /**
     * 获取实时天气
     */
    ab<RealTimeWeather> fetchWeather(String lat, String lon, String isProvince, String type, String extensions,
                                     String output);

    /**
     * 同步食物类型信息
     * <p>
     * 使用multipart/form-data
     */
    ab<BaseResponse<List<HttpSyncFoodClassify>>> syncFoodClassifies(String account, List<FoodClassify> types);

    ab<BaseResponse<Object>> deleteFoods(List<Long> foodIds);

    /**
     * 上传头像
     */
    ab<BaseResponse<Object>> uploadAvatar(Map<String, String> params, Bitmap bitmap);

    ab<BaseResponse<Object>> deleteAccount(String account);

    ab<BaseResponse<Object>> bindDevice(String account, String delFriendNo);

    ab<BaseResponse<Object>> deleteShoppingItems(List<Long> remindIds);

    ab<BaseResponse<Object>> clearData();

    ab<BaseResponse<List<ExpirationReminderData>>> queryExpirationReminders(String account);

    ab<BaseResponse<Object>> removeMember(String account, String delFriendNo);

    ab<BaseResponse<Object>> completeShoppingItems(List<Long> remindIds);

    ab<BaseResponse<List<UserGroup>>> queryUserGroups();

    /**
     * Returns the raw response body without writing it anywhere. Use downloadImage when the
     * content should end up in a file.
     */
    ab<ResponseBody> downloadFile(String iconUrl);

    ab<BaseResponse<Object>> updateShoppingStatus(String account, String delFriendNo);

    ab<BaseResponse<Object>> joinGroup(String account, String groupId);

    ab<BaseResponse<Object>> quitGroup(String account, String groupId);


    /**
     * 下载文件并保存到指定路径
     */
    ab<File> downloadImage(String url, String filePath);

}
