/*
 * Presenter for classification queries that passes each ClassifyQueryContract call straight to the
 * inherited dataSource repository. It adds no threading, caching or view callbacks. Query methods
 * return the repository's lists as they are, and the write methods forward one NameTimeKey record
 * or clear them all.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.sync.ClassifyQueryContract;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.dao.NameTimeKey;

import java.util.List;

import javax.inject.Inject;

public class FoodClassifyPresenter extends FridgePresenterImpl<ClassifyQueryContract.View> implements ClassifyQueryContract.Presenter {

    @Inject
    public FoodClassifyPresenter(UserRepository dataSource, IceboxRepository iceboxRepository, RemoteControlManager mRemoteControlManager) {
        super(dataSource, iceboxRepository, mRemoteControlManager);
    }

    @Override
    public List<FoodClassify> getClassifiesByParent(long parentId) {
        return dataSource.listChildrenOf(parentId);
    }

    @Override
    public void bindClassifyDao(NameTimeKey foodType) {
        dataSource.saveSearchHistory(foodType);
    }

    @Override
    public void saveClassifyDao(NameTimeKey foodType) {
        dataSource.deleteSearchHistory(foodType);
    }

    @Override
    public List<NameTimeKey> queryClassifiesByType(int foodType) {
        return dataSource.listOperationRecordsByType(foodType);
    }

    @Override
    public List<FoodClassify> getClassifyTree() {
        return dataSource.listAllClassifies();
    }

    @Override
    public List<NameTimeKey> getClassifyEntities() {
        return dataSource.listOperationRecordsAll();
    }

    @Override
    public void loadAllClassifies() {
        dataSource.clearOperationRecords();
    }
}
