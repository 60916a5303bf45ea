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

/**
 * Thin synchronous pass-through to dataSource for the classify tree and operation records. Calls
 * run on the caller's thread, with no composite and no thread switching.
 */
public class FoodClassifyPresenter extends FridgePresenterImpl<ClassifyQueryContract.View> implements ClassifyQueryContract.Presenter {

    @Inject
    public FoodClassifyPresenter(UserRepository dataSource, IceboxRepository iceboxRepository, RemoteControlManager mRemoteControlManager) {
        super(dataSource, iceboxRepository, mRemoteControlManager);
    }

    @Override
    public List<FoodClassify> queryChildrenOf(long parentId) {
        return dataSource.listChildrenOf(parentId);
    }

    @Override
    public void saveFoodType(NameTimeKey foodType) {
        dataSource.saveFoodType(foodType);
    }

    @Override
    public void deleteFoodType(NameTimeKey foodType) {
        dataSource.deleteFoodType(foodType);
    }

    @Override
    public List<NameTimeKey> listOperationRecordsByType(int foodType) {
        return dataSource.listOperationRecordsByType(foodType);
    }

    @Override
    public List<FoodClassify> listAllClassifies() {
        return dataSource.listAllClassifies();
    }

    @Override
    public List<NameTimeKey> listAllOperationRecords() {
        return dataSource.listOperationRecordsAll();
    }

    @Override
    public void clearOperationRecords() {
        dataSource.clearOperationRecords();
    }
}
