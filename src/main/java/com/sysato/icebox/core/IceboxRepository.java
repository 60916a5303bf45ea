/*
 * Gathers settings, local storage and server requests behind one object by passing each call, with
 * its arguments and return value unchanged, to one of four collaborators given to the constructor.
 * Settings go to preferenceStore and server requests go to api. Local reads and writes are split
 * method by method between shoppingStore and foodStore, so check the field a method uses before
 * changing either store. No state is kept beyond the four references, nothing is cached and no
 * call order is required; results, threading and failures are those of the delegate.
 */
package com.sysato.icebox.core;

import android.graphics.Bitmap;

import com.sysato.common.core.bean.BaseResponse;
import com.sysato.icebox.core.bean.AppVersion;
import com.sysato.icebox.core.bean.ExpirationReminderData;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.bean.GroupApplication;
import com.sysato.icebox.core.bean.LoginData;
import com.sysato.icebox.core.bean.ShoppingItemParam;
import com.sysato.icebox.core.bean.ShoppingList;
import com.sysato.icebox.core.bean.ShoppingListDetail;
import com.sysato.icebox.core.bean.SyncFoodClassifyParam;
import com.sysato.icebox.core.bean.UserGroup;
import com.sysato.icebox.core.bean.weather.RealTimeWeather;
import com.sysato.icebox.core.classify.FoodClassifyRepository;
import com.sysato.icebox.core.dao.ExpiredFood;
import com.sysato.icebox.core.dao.NameTimeKey;
import com.sysato.icebox.core.dao.PreferFoodClassify;
import com.sysato.icebox.core.data2.LocalDataSource;
import com.sysato.icebox.core.food.SettingsStore;
import com.sysato.icebox.core.http.IceboxApi;
import com.sysato.icebox.core.http.bean.HttpSyncFoodClassify;
import com.sysato.icebox.core.http.bean.HttpSyncFoodInventory;
import com.sysato.icebox.core.http.bean.HttpSyncShoppingList;
import com.sysato.icebox.core.http.bean.HttpUpdateShoppingDetail;

import io.reactivex.Observable;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Implementing all four interfaces lets this object be passed wherever any one of them is
 * expected. Because the class is concrete, every method added to one of those interfaces has to be
 * forwarded here before the class compiles.
 */
public class IceboxRepository implements FoodClassifyRepository, LocalDataSource, SettingsStore,
        IceboxApi {

    /**
     * Server side. Its Observables are returned as they are, with no subscribing, no scheduler
     * choice and no unwrapping of BaseResponse, so the caller decides when a request runs and must
     * check the response itself.
     */
    private IceboxApi api;
    /**
     * Receives most local calls, not only shopping lists: saveFood, the status and time-grouped
     * food listings, expired foods, group applications, user groups, search history, operation and
     * sync records, clearAllData and part of the classify lookups.
     */
    private LocalDataSource shoppingStore;
    /**
     * Receives only the settings calls: fridge name, font size, and the count-down day and time
     * keyed by page.
     */
    private SettingsStore preferenceStore;
    /**
     * Receives insertFood, updateFood and deleteFood, the batch insertFoods and deleteFoods, the
     * classify tree lookups, classify save, update and delete, the cache calls, listFoodGroups,
     * listShoppingLists and upsertClassifyAsync.
     */
    private FoodClassifyRepository foodStore;


    /**
     * Keeps the four references for the object's whole life. There are no setters and no null
     * checks, so a null argument shows up only as a NullPointerException on the first call
     * forwarded to it.
     */
    public IceboxRepository(IceboxApi api, LocalDataSource shoppingStore, SettingsStore preferenceStore,
                            FoodClassifyRepository foodStore) {
        this.api = api;
        this.shoppingStore = shoppingStore;
        this.preferenceStore = preferenceStore;
        this.foodStore = foodStore;
    }

    /**
     * Local wipe through shoppingStore only. It sends nothing to the server, whose counterpart is
     * clearData, and it does not call foodStore, so clearCache is a separate step.
     */
    @Override
    public void clearAllData() {
        shoppingStore.clearAllData();
    }

    @Override
    public String getFridgeName() {
        return preferenceStore.getFridgeName();
    }

    @Override
    public List<FoodClassify> getChildren(FoodClassify foodClassify) {
        return foodStore.getChildren(foodClassify);
    }

    /**
     * The page argument selects which count-down entry is written. It is passed on unchecked, and
     * the matching getters take the same page value.
     */
    @Override
    public void setCountDownDay(int page, int day) {
        preferenceStore.setCountDownDay(page, day);
    }

    @Override
    public int getCountDownDay(int page) {
        return preferenceStore.getCountDownDay(page);
    }

    @Override
    public void setCountDownTime(int page, String time) {
        preferenceStore.setCountDownTime(page, time);
    }

    @Override
    public String getCountDownTime(int page) {
        return preferenceStore.getCountDownTime(page);
    }

    @Override
    public List<FoodClassify> listSubClassifies(FoodClassify classify) {
        return foodStore.listSubClassifies(classify);
    }

    @Override
    public void setFontSize(int fontSize) {
        preferenceStore.setFontSize(fontSize);
    }

    /**
     * Goes to shoppingStore, while insertFood, updateFood and deleteFood go to foodStore. The
     * classify id and parent id are forwarded exactly as given.
     */
    @Override
    public void saveFood(Food food, long classifyId, long classifyPid) {
        shoppingStore.saveFood(food, classifyId, classifyPid);
    }

    @Override
    public void saveShelfLife(FoodClassify classify, int status) {
        shoppingStore.saveShelfLife(classify, status);
    }

    @Override
    public void saveClassifyWithParent(FoodClassify classify, long parentId) {
        shoppingStore.saveClassifyWithParent(classify, parentId);
    }

    @Override
    public void insertGroupApplication(GroupApplication groupApplication) {
        shoppingStore.insertGroupApplication(groupApplication);
    }

    @Override
    public void deleteShoppingList(ShoppingList list) {
        shoppingStore.deleteShoppingList(list);
    }

    @Override
    public void insertShoppingList(ShoppingList list) {
        shoppingStore.insertShoppingList(list);
    }

    @Override
    public void updateShoppingList(ShoppingList list) {
        shoppingStore.updateShoppingList(list);
    }

    @Override
    public void deleteShoppingListDetail(ShoppingListDetail detail) {
        shoppingStore.deleteShoppingListDetail(detail);
    }

    @Override
    public void insertShoppingListDetail(ShoppingListDetail detail) {
        shoppingStore.insertShoppingListDetail(detail);
    }

    /**
     * Like saveFood, this carries the classify id and parent id through to shoppingStore
     * untouched.
     */
    @Override
    public void saveShoppingListDetail(ShoppingListDetail detail, long classifyId, long classifyPid) {
        shoppingStore.saveShoppingListDetail(detail, classifyId, classifyPid);
    }

    @Override
    public void updateShoppingListDetail(ShoppingListDetail detail) {
        shoppingStore.updateShoppingListDetail(detail);
    }

    @Override
    public void insertExpiredFood(ExpiredFood expiredFood) {
        shoppingStore.insertExpiredFood(expiredFood);
    }

    @Override
    public void updateExpiredFood(ExpiredFood expiredFood) {
        shoppingStore.updateExpiredFood(expiredFood);
    }

    @Override
    public void deleteExpiredFood(ExpiredFood expiredFood) {
        shoppingStore.deleteExpiredFood(expiredFood);
    }

    @Override
    public void savePreferFoodClassify(PreferFoodClassify preferFoodClassify) {
        shoppingStore.savePreferFoodClassify(preferFoodClassify);
    }

    @Override
    public void saveSearchHistory(NameTimeKey nameTimeKey) {
        shoppingStore.saveSearchHistory(nameTimeKey);
    }

    @Override
    public void deleteSearchHistory(NameTimeKey nameTimeKey) {
        shoppingStore.deleteSearchHistory(nameTimeKey);
    }

    /**
     * Returns the long that foodStore's insert yields. The batch insertFoods returns nothing, so a
     * caller that needs this result for each food has to insert them one at a time.
     */
    @Override
    public long insertFood(Food food) {
        return foodStore.insertFood(food);
    }

    @Override
    public void insertFoods(Iterable<Food> foods) {
        foodStore.insertFoods(foods);
    }

    @Override
    public void setFridgeName(String name) {
        preferenceStore.setFridgeName(name);
    }

    @Override
    public void insertGroupApplications(GroupApplication... groupApplications) {
        shoppingStore.insertGroupApplications(groupApplications);
    }

    /**
     * hasClassify, findClassify, listClassifies and insertClassify go to shoppingStore.
     * saveClassify, updateClassify, deleteClassify and findRootClassify go to foodStore.
     */
    @Override
    public boolean hasClassify(long classifyId) {
        return shoppingStore.hasClassify(classifyId);
    }

    @Override
    public int getFontSize() {
        return preferenceStore.getFontSize();
    }

    /**
     * Both values go to foodStore untouched; how the server and local parts are combined into one
     * long is decided there.
     */
    @Override
    public long generateId(long server, int local) {
        return foodStore.generateId(server, local);
    }

    @Override
    public FoodClassify findClassify(long code) {
        return shoppingStore.findClassify(code);
    }

    @Override
    public void deleteFood(Food food) {
        foodStore.deleteFood(food);
    }

    @Override
    public void deleteGroupApplication(GroupApplication groupApplication) {
        shoppingStore.deleteGroupApplication(groupApplication);
    }

    /**
     * Local deletion of Food objects. The overload deleteFoods(List<Long>) near the end is the
     * server request. Java picks between the two by the argument's element type, so a List<Food>
     * lands here and a List<Long> goes to api.
     */
    @Override
    public void deleteFoods(Iterable<Food> foods) {
        foodStore.deleteFoods(foods);
    }

    @Override
    public FoodClassify findRootClassify(long code) {
        return foodStore.findRootClassify(code);
    }

    @Override
    public void updateShelfLife(long id, int shelfLife2) {
        foodStore.updateShelfLife(id, shelfLife2);
    }

    @Override
    public void updateFood(Food food) {
        foodStore.updateFood(food);
    }

    @Override
    public void updateClassify(FoodClassify classify) {
        foodStore.updateClassify(classify);
    }

    /**
     * The sign value reaches shoppingStore unchanged, and shoppingStore does the selection.
     */
    @Override
    public List<NameTimeKey> listOperationRecordsByType(int sign) {
        return shoppingStore.listOperationRecordsByType(sign);
    }

    @Override
    public List<FoodClassify> listChildrenOf(long code) {
        return foodStore.listChildrenOf(code);
    }

    @Override
    public void saveUserGroups(List<UserGroup> userGroups) {
        shoppingStore.saveUserGroups(userGroups);
    }

    @Override
    public boolean deleteClassify(FoodClassify classify) {
        return foodStore.deleteClassify(classify);
    }

    @Override
    public List<UserGroup> listUserGroups() {
        return shoppingStore.listUserGroups();
    }

    @Override
    public List<Food> listFoodsByStatus(int status) {
        return shoppingStore.listFoodsByStatus(status);
    }

    @Override
    public void updateClassifyRecord(FoodClassify classify) {
        shoppingStore.updateClassifyRecord(classify);
    }

    @Override
    public void saveGroupApplications(List<GroupApplication> groupApplications) {
        shoppingStore.saveGroupApplications(groupApplications);
    }

    @Override
    public List<PreferFoodClassify> listSyncRecords(int shoppingStatus) {
        return shoppingStore.listSyncRecords(shoppingStatus);
    }

    @Override
    public void saveClassify(FoodClassify classify) {
        foodStore.saveClassify(classify);
    }

    @Override
    public List<GroupApplication> listGroupApplications() {
        return shoppingStore.listGroupApplications();
    }

    @Override
    public FoodClassify findMatchingClassify(FoodClassify classify) {
        return foodStore.findMatchingClassify(classify);
    }

    @Override
    public List<FoodClassify> listClassifies() {
        return shoppingStore.listClassifies();
    }

    @Override
    public void insertClassify(FoodClassify classify) {
        shoppingStore.insertClassify(classify);
    }

    @Override
    public List<FoodClassify> listClassifiesWithoutIcon() {
        return shoppingStore.listClassifiesWithoutIcon();
    }

    /**
     * clearCache and loadCache reach foodStore only; this class sends no cache call to
     * shoppingStore.
     */
    @Override
    public void clearCache() {
        foodStore.clearCache();
    }

    @Override
    public void loadCache() {
        foodStore.loadCache();
    }

    @Override
    public Observable<File> downloadImage(String fileName, String url) {
        return api.downloadImage(fileName, url);
    }

    @Override
    public List<FoodClassify> listAllClassifies() {
        return foodStore.listAllClassifies();
    }

    /**
     * The nested LinkedLists come back as the delegate built them. listFoodGroups comes from
     * foodStore, and the expired and time-grouped listings below come from shoppingStore.
     */
    @Override
    public LinkedList<LinkedList<Food>> listFoodGroups() {
        return foodStore.listFoodGroups();
    }

    @Override
    public LinkedList<LinkedList<Food>> listExpiredFoodGroups() {
        return shoppingStore.listExpiredFoodGroups();
    }

    @Override
    public LinkedList<LinkedList<Food>> listFoodsGroupedByTime() {
        return shoppingStore.listFoodsGroupedByTime();
    }

    /**
     * Read from foodStore, whereas every shopping-list insert, update, delete and clear here goes
     * to shoppingStore. Moving where lists are stored means keeping both fields in step.
     */
    @Override
    public List<ShoppingList> listShoppingLists() {
        return foodStore.listShoppingLists();
    }

    @Override
    public void clearShoppingLists() {
        shoppingStore.clearShoppingLists();
    }

    @Override
    public void clearGroupApplications() {
        shoppingStore.clearGroupApplications();
    }

    @Override
    public List<NameTimeKey> listOperationRecordsAll() {
        return shoppingStore.listOperationRecordsAll();
    }

    @Override
    public void clearOperationRecords() {
        shoppingStore.clearOperationRecords();
    }

    @Override
    public List<FoodClassify> listRootClassifies() {
        return foodStore.listRootClassifies();
    }

    /**
     * clearExpiredFoods and removeExpiredFoods both forward to shoppingStore; what separates them
     * is decided there.
     */
    @Override
    public void clearExpiredFoods() {
        shoppingStore.clearExpiredFoods();
    }

    @Override
    public void removeExpiredFoods() {
        shoppingStore.removeExpiredFoods();
    }

    @Override
    public List<FoodClassify> listDeletedClassifies() {
        return shoppingStore.listDeletedClassifies();
    }

    @Override
    public void clearTemporaryData() {
        shoppingStore.clearTemporaryData();
    }

    /**
     * Removal by the String id goes to shoppingStore, the same store that saveUserGroups and
     * listUserGroups use.
     */
    @Override
    public void removeUserGroupById(String groupId) {
        shoppingStore.removeUserGroupById(groupId);
    }

    @Override
    public List<ExpiredFood> listExpiredFoods() {
        return shoppingStore.listExpiredFoods();
    }

    @Override
    public int countByGroup(long groupPid) {
        return shoppingStore.countByGroup(groupPid);
    }

    @Override
    public void clearSyncRecords() {
        shoppingStore.clearSyncRecords();
    }

    @Override
    public FoodClassify findParent(FoodClassify foodClassify) {
        return foodStore.findParent(foodClassify);
    }

    /**
     * Still forwarded despite the deprecation. Unlike every other Observable method here it goes
     * to foodStore rather than api, so the stream comes from the local store.
     */
    @Override
    @Deprecated
    public Observable<Boolean> upsertClassifyAsync(FoodClassify classify, long foodId) {
        return foodStore.upsertClassifyAsync(classify, foodId);
    }

    /**
     * From here to the end every method forwards to api. Most streams carry a BaseResponse, whose
     * success or failure the subscriber has to read.
     */
    @Override
    public Observable<BaseResponse<LoginData>> login(String phone, String password, String deviceToken) {
        return api.login(phone, password, deviceToken);
    }

    @Override
    @Deprecated
    public Observable<BaseResponse<Object>> bindDevice(String phone, String deviceToken) {
        return api.bindDevice(phone, deviceToken);
    }

    /**
     * All six strings go to api in the order received. The result is a plain RealTimeWeather, not
     * wrapped in BaseResponse.
     */
    @Override
    public Observable<RealTimeWeather> fetchWeather(String key, String searchWay, String location, String searchDay,
                                            String langu, String starthour) {
        return api.fetchWeather(key, searchWay, location, searchDay, langu, starthour);
    }

    /**
     * The token and fridge id travel with each call; nothing here stores or refreshes them.
     */
    @Override
    public Observable<BaseResponse<ShoppingListDetail>> queryShoppingDetail(String account, int page, int status, String fridgeId, String token) {
        return api.queryShoppingDetail(account, page, status, fridgeId, token);
    }

    @Override
    public Observable<BaseResponse<Object>> removeMember(String account, String fridgeId) {
        return api.removeMember(account, fridgeId);
    }

    @Override
    public Observable<BaseResponse<Object>> completeShoppingItems(List<Long> shoppingIds) {
        return api.completeShoppingItems(shoppingIds);
    }

    @Override
    public Observable<BaseResponse<Object>> quitGroup(String account, String fridgeId) {
        return api.quitGroup(account, fridgeId);
    }

    @Override
    public Observable<BaseResponse<Object>> joinGroup(String account, String fridgeId) {
        return api.joinGroup(account, fridgeId);
    }

    @Override
    public Observable<BaseResponse<Object>> deleteRecord(long id, int status) {
        return api.deleteRecord(id, status);
    }

    @Override
    public Observable<BaseResponse<Object>> resetPassword(String phone, String oldPwd, String newPwd,
                                                  String status) {
        return api.resetPassword(phone, oldPwd, newPwd, status);
    }

    @Override
    public Observable<BaseResponse<Object>> changePassword(String phone, String status) {
        return api.changePassword(phone, status);
    }

    @Override
    public Observable<BaseResponse<ShoppingListDetail>> updateShoppingDetail(HttpUpdateShoppingDetail httpUpdateShoppingDetail) {
        return api.updateShoppingDetail(httpUpdateShoppingDetail);
    }

    @Override
    public Observable<AppVersion> checkAppVersion() {
        return api.checkAppVersion();
    }

    /**
     * Hands back the raw OkHttp ResponseBody; the subscriber owns it and has to read and close it.
     */
    @Override
    public Observable<ResponseBody> downloadFile(String path) {
        return api.downloadFile(path);
    }

    @Override
    public Observable<BaseResponse<Object>> updateShoppingStatus(String account, String status) {
        return api.updateShoppingStatus(account, status);
    }

    /**
     * The parameter map and bitmap are passed on as received; no scaling or encoding happens here.
     */
    @Override
    public Observable<BaseResponse<Object>> uploadAvatar(Map<String, String> paramsMap, Bitmap
            bitmap) {
        return api.uploadAvatar(paramsMap, bitmap);
    }

    @Override
    public Observable<BaseResponse<Object>> deleteAccount(String account) {
        return api.deleteAccount(account);
    }

    @Override
    public Observable<BaseResponse<List<ExpirationReminderData>>> queryExpirationReminders(String account) {
        return api.queryExpirationReminders(account);
    }

    @Override
    public Observable<BaseResponse<Object>> deleteShoppingItems(List<Long> shoppingIds) {
        return api.deleteShoppingItems(shoppingIds);
    }

    /**
     * This takes a SyncFoodClassifyParam, while syncFoodClassifies further down takes an account
     * and a list of FoodClassify. Both return lists of server classify entries.
     */
    @Override
    public Observable<BaseResponse<List<HttpSyncFoodClassify>>> syncFoodClassify(SyncFoodClassifyParam param) {
        return api.syncFoodClassify(param);
    }

    @Override
    public Observable<BaseResponse<List<Food>>> syncFoodInventory(HttpSyncFoodInventory
                                                                  httpSyncFoodInventory) {
        return api.syncFoodInventory(httpSyncFoodInventory);
    }

    @Override
    public Observable<BaseResponse<List<ShoppingList>>> syncShoppingList(HttpSyncShoppingList httpSyncShoppingList) {
        return api.syncShoppingList(httpSyncShoppingList);
    }

    /**
     * The File is handed to api as is, together with the name, category code, parent code, account
     * and kind. The result is a single classify entry, not a list.
     */
    @Override
    public Observable<BaseResponse<HttpSyncFoodClassify>> uploadClassifyImage(File file, String foodName,
                                                                      long categoryCode, String account,
                                                                      int kind, long categoryParentCode) {
        return api.uploadClassifyImage(file, foodName, categoryCode, account, kind, categoryParentCode);
    }

    @Override
    public Observable<BaseResponse<List<ShoppingListDetail>>> queryShoppingItems(ShoppingItemParam param) {
        return api.queryShoppingItems(param);
    }

    /**
     * Server-side counterpart of clearAllData. Neither call triggers the other, so clearing both
     * the server and the device takes both calls.
     */
    @Override
    public Observable<BaseResponse<Object>> clearData() {
        return api.clearData();
    }

    @Override
    public Observable<BaseResponse<List<HttpSyncFoodClassify>>> queryFoodClassifies(String account, int page) {
        return api.queryFoodClassifies(account, page);
    }

    /**
     * The four int arguments are forwarded by position, so swapping two of them at a call site
     * still compiles but sends the wrong values.
     */
    @Override
    public Observable<BaseResponse<Object>> saveFoodRecord(String account, int status, int page, int spacingDay,
                                                   int balance) {
        return api.saveFoodRecord(account, status, page, spacingDay, balance);
    }

    @Override
    public Observable<BaseResponse<Object>> saveFoodItem(String account, int id, String guide, int page, int protectionDay, long categoryCode) {
        return api.saveFoodItem(account, id, guide, page, protectionDay, categoryCode);
    }

    @Override
    public Observable<BaseResponse<Object>> updateFoodStatus(String foodCode, String account, int status) {
        return api.updateFoodStatus(foodCode, account, status);
    }

    @Override
    public Observable<BaseResponse<Food>> getFood(String account, String guide, int page, long categoryCode) {
        return api.getFood(account, guide, page, categoryCode);
    }

    /**
     * Server request that takes food codes; the local deleteFoods(Iterable<Food>) is the other
     * overload.
     */
    @Override
    public Observable<BaseResponse<Object>> deleteFoods(List<Long> foodCodes) {
        return api.deleteFoods(foodCodes);
    }

    @Override
    public Observable<BaseResponse<HttpSyncFoodClassify>> addFoodClassify(String account, String guide, int page,
                                                                  String parentGuide, String description) {
        return api.addFoodClassify(account, guide, page, parentGuide, description);
    }

    @Override
    public Observable<BaseResponse<List<HttpSyncFoodClassify>>> syncFoodClassifies(String account, List<FoodClassify> foodClassifies) {
        return api.syncFoodClassifies(account, foodClassifies);
    }

    @Override
    public Observable<BaseResponse<List<UserGroup>>> queryUserGroups() {
        return api.queryUserGroups();
    }
}
