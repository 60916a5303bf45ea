/*
 * Keeps food-classify trees in memory on top of a local data source, and passes food,
 * shopping-list and food-group calls straight through to that source. Classify data is grouped
 * into one tree per root classify, held in a TreeMap keyed by the id that
 * CollectionUtils.getRootClassifyId derives from a classify or parent id. Each cache-reading
 * method loads the trees lazily through loadCache when the map is null, and clearCache sets it
 * back to null so the next read reloads. Writes change the cached tree first where one exists,
 * then persist through LocalDataSource.
 */
package com.sysato.icebox.core.classify;

import com.sysato.common.core.store.UserInfoStore;
import com.sysato.common.util.Logger;
import com.sysato.icebox.core.bean.Food;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.bean.ShoppingList;
import com.sysato.icebox.core.data.FoodClassifyTree;
import com.sysato.icebox.core.data2.LocalDataSource;
import com.sysato.icebox.util.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 使用内存缓存分类数据
 */
public class CachedFoodClassifyRepository implements FoodClassifyRepository {

    /**
     * The user info store is used only to compare the saved user id with the owner passed to
     * upsertClassifyAsync.
     */
    private LocalDataSource localSource;
    private UserInfoStore remoteSource;
    /**
     * 分类缓存集合，key为父分类id，value为该分类的分类树
     */
    private TreeMap<Long, FoodClassifyTree> nodeCache;

    /**
     * Both lists are reassigned on every call to their list method, which always queries the local
     * source again.
     */
    private LinkedList<LinkedList<Food>> foodGroups;
    private List<ShoppingList> shoppingLists;

    /**
     * The cache is not built here; it stays null until a method that reads it calls loadCache.
     */
    public CachedFoodClassifyRepository(LocalDataSource localSource, UserInfoStore remoteSource) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    @Override
    @Deprecated
    public Observable<Boolean> upsertClassifyAsync(FoodClassify classify, long ownerId) {
        // Observable.create defers the work, so nothing is read or written until subscription, and
        // each new subscription repeats the upsert.
        return Observable.<Boolean>create(emitter -> insertIfAbsent(classify, ownerId, emitter));
    }

    /**
     * Searches the tree only when the owner id, as a string, equals the saved user's id; otherwise
     * it goes straight to the insert path. done is set by updateServerIdIfMatch when a child with
     * the same id was found and updated, and in that case the emitter has already completed, so
     * the insert is skipped.
     */
    private void insertIfAbsent(FoodClassify classify, long ownerId, ObservableEmitter<Boolean> emitter) throws Exception {
        if(nodeCache == null) {
            loadCache();
        }
        long parentId = CollectionUtils.getRootClassifyId(classify.getParentId());
        FoodClassifyTree parentClassifyNode = nodeCache.get(parentId);
        if (parentClassifyNode != null && String.valueOf(ownerId).equals(remoteSource.getSavedUserInfo().getId())) {
            AtomicBoolean done = new AtomicBoolean(false);
            parentClassifyNode.toObservable().subscribe(childClassify -> updateServerIdIfMatch(classify, emitter, done, childClassify));
            if (done.get()) {
                return;
            }
        }
        Logger.log("本地没有此条数据，插入数据库：" + classify);
        // The new id comes from the parent's tree with type 2, the same type saveClassify uses
        // when it reassigns an id.
        classify.setId(parentClassifyNode.computeNextId(2));
        parentClassifyNode.addChild(classify);
        localSource.updateClassify(classify);
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * Matches by id only; on a match it copies just the server id onto the cached child, persists
     * that record, and emits false to mean updated rather than inserted.
     */
    private void updateServerIdIfMatch(FoodClassify classify, ObservableEmitter<Boolean> emitter, AtomicBoolean done, FoodClassify childClassify) throws Exception {
        if (childClassify.getId().longValue() == classify.getId().longValue()) {
            Logger.log("本地有此条数据，更新服务器id：" + childClassify);
            childClassify.setServerId(classify.getServerId());
            localSource.updateClassifyRecord(childClassify);
            emitter.onNext(false);
            emitter.onComplete();
            done.set(true);
        }
    }

    @Override
    public long insertFood(Food food) {
        return localSource.insertFood(food);
    }

    @Override
    public List<FoodClassify> getChildren(FoodClassify parentClassify) {
        if (parentClassify == null) {
            return new ArrayList<>();
        }
        if (nodeCache == null) {
            loadCache();
        }
        // Unlike listSubClassifies, this looks the tree up by the parent's own id, not by a
        // derived root id, so only a root classify finds a tree.
        FoodClassifyTree foodClassifyTree = nodeCache.get(parentClassify.getId());
        if (foodClassifyTree != null) {
            return foodClassifyTree.getFirstLevel();
        }
        return new ArrayList<>();
    }

    @Override
    public void insertFoods(Iterable<Food> foods) {
        localSource.insertFoods(foods);
    }

    @Override
    public void deleteFood(Food food) {
        localSource.deleteFood(food);
    }

    @Override
    public void deleteFoods(Iterable<Food> foods) {
        localSource.deleteFoods(foods);
    }

    @Override
    public void updateFood(Food food) {
        localSource.updateFood(food);
    }

    @Override
    public void updateShelfLife(long classifyId, int shelfLife) {
        if (nodeCache == null) {
            loadCache();
        }
        FoodClassifyTree classifyTree = nodeCache.get(classifyId);
        if (classifyTree == null) {
            return;
        }
        FoodClassify firstLevelClassify = classifyTree.getRootClassify();
        // Compares against the root's shelf life only, so if the root already holds the value, for
        // example 7 days set to 7, no node in the tree is changed or saved.
        if (firstLevelClassify.getShelfLife() != shelfLife) {
            classifyTree.toObservable().subscribe(classify -> {
                classify.setShelfLife(shelfLife);
                localSource.saveShelfLife(classify, shelfLife);
            });
        }
    }

    @Override
    public long generateId(long parentId, int type) {
        if (nodeCache == null) {
            loadCache();
        }
        if (nodeCache.get(parentId) != null) {
            return nodeCache.get(parentId).computeNextId(type);
        }
        // -1 tells the caller that no tree exists for that parent id, so no id can be computed.
        return -1;
    }

    @Override
    public FoodClassify findRootClassify(long classifyId) {
        if (nodeCache == null) {
            loadCache();
        }
        if (nodeCache.get(classifyId) != null) {
            return nodeCache.get(classifyId).getRootClassify();
        }
        return null;
    }

    @Override
    public List<FoodClassify> listSubClassifies(FoodClassify classify) {
        if (nodeCache == null) {
            loadCache();
        }
        FoodClassifyTree classifyTree = nodeCache.get(CollectionUtils.getRootClassifyId(classify.getId()));
        if (classifyTree != null) {
            return classifyTree.getChildrenOf(classify);
        }
        return new ArrayList<>();
    }

    @Override
    public void saveClassify(FoodClassify classify) {
        if(classify == null) {
            return;
        }
        if(nodeCache == null) {
            loadCache();
        }
        long parentId = CollectionUtils.getRootClassifyId(classify.getParentId());
        FoodClassifyTree parentClassifyNode = nodeCache.get(parentId);
        if(parentClassifyNode != null) {
            // An id already present in local storage gets a fresh id from the parent's tree, so
            // the save does not overwrite an existing classify. If no tree exists for the parent,
            // nothing is saved at all.
            FoodClassify classifyInCache = localSource.findClassify(classify.getId().longValue());
            if (classifyInCache != null) {
                classify.setId(parentClassifyNode.computeNextId(2));
            }
            updateClassify(classify);
        }
    }

    @Override
    public void updateClassify(FoodClassify classify) {
        if (nodeCache == null) {
            loadCache();
        }
        FoodClassifyTree classifyTree = nodeCache.get(CollectionUtils.getRootClassifyId(classify.getId()));
        if (classifyTree != null) {
            classifyTree.addChild(classify);
        }
        // Storage is written even when no cached tree matches, so the database can hold a classify
        // the cache does not show until the next reload.
        localSource.updateClassify(classify);
    }

    @Override
    public List<FoodClassify> listChildrenOf(long parentClassifyId) {
        if (nodeCache == null) {
            loadCache();
        }
        FoodClassifyTree foodClassifyTree = nodeCache.get(parentClassifyId);
        if (foodClassifyTree != null) {
            return foodClassifyTree.getSecondLevel();
        }
        return new ArrayList<>();
    }

    @Override
    public boolean deleteClassify(FoodClassify classify) {
        if (nodeCache == null) {
            loadCache();
        }
        FoodClassifyTree classifyTree = nodeCache.get(CollectionUtils.getRootClassifyId(classify.getId()));
        // The storage delete runs before the tree check and its result is ignored; the returned
        // value only reports whether the cached tree removed the classify.
        localSource.deleteClassify(classify);
        if (classifyTree != null) {
            return classifyTree.removeClassify(classify);
        }
        return false;
    }

    @Override
    public void clearCache() {
        if(nodeCache != null) {
            nodeCache.clear();
            nodeCache = null;
        }
        // The local source's own cache is cleared even when this cache was never loaded.
        localSource.clearCache();
    }

    @Override
    public void loadCache() {
        if (nodeCache != null) {
            return;
        }
        // Roots must all be in the map before the second loop runs, because children are attached
        // by looking up their root's tree.
        nodeCache = new TreeMap<>();
        for (FoodClassify first : localSource.listClassifies()) {
            nodeCache.put(first.getId(), new FoodClassifyTree(first));
        }
        for (FoodClassify second : localSource.listClassifiesWithoutIcon()) {//为没有图标的分类设置图标
            long parentId = CollectionUtils.getRootClassifyId(second.getId());
            FoodClassifyTree classifyTree = nodeCache.get(parentId);
            if (classifyTree != null) {
                // The icon path is built from the root's name, the child's name and its account
                // id. A child whose root has no tree is skipped and stays out of the cache.
                second.setIconPath(CollectionUtils.buildIconPath(classifyTree.getRootClassify().getName(), second.getName(), second.getAccountId()));
                classifyTree.addChild(second);
            }
        }
    }

    @Override
    public List<FoodClassify> listAllClassifies() {
        if (nodeCache == null) {
            loadCache();
        }
        // TreeMap iterates in ascending key order, so the second-level lists are concatenated root
        // by root in ascending root id.
        Iterator<Map.Entry<Long, FoodClassifyTree>> foodClassifyIterator = nodeCache.entrySet().iterator();
        List<FoodClassify> list = new ArrayList<>();
        while (foodClassifyIterator.hasNext()) {
            list.addAll(foodClassifyIterator.next().getValue().getSecondLevel());
        }
        return list;
    }

    @Override
    public LinkedList<LinkedList<Food>> listFoodGroups() {
        foodGroups = localSource.listFoodGroups();
        return foodGroups;
    }

    @Override
    public List<ShoppingList> listShoppingLists() {
        shoppingLists = localSource.listShoppingLists();
        return shoppingLists;
    }

    @Override
    public List<FoodClassify> listRootClassifies() {

        if (nodeCache == null) {
            loadCache();
        }

        // Returns one root per cached tree, in ascending root id order, since TreeMap keys are
        // sorted.
        Iterator<Map.Entry<Long, FoodClassifyTree>> foodClassifyIterator = nodeCache.entrySet().iterator();
        List<FoodClassify> list = new ArrayList<>();
        while (foodClassifyIterator.hasNext()) {
            list.add(foodClassifyIterator.next().getValue().getRootClassify());
        }
        return list;
    }

    @Override
    public FoodClassify findParent(FoodClassify classify) {
        if (nodeCache == null) {
            loadCache();
        }
        FoodClassifyTree classifyTree = nodeCache.get(CollectionUtils.getRootClassifyId(classify.getId()));
        if (classifyTree != null) {
            return classifyTree.getRootClassify();
        }
        return null;
    }

    @Override
    public FoodClassify findMatchingClassify(FoodClassify classify) {
        if (nodeCache == null) {
            loadCache();
        }
        FoodClassifyTree classifyTree = nodeCache.get(CollectionUtils.getRootClassifyId(classify.getId()));
        if (classifyTree != null) {
            // Finds the tree from the given classify's derived root id, then asks that tree for
            // the parent of the classify.
            return classifyTree.getParentOf(classify);
        }
        return null;
    }

}
