/*
 * Presenter for the search contract that sends one food record request and loads expiration
 * reminders for the current account. Both requests pass through the shared transformers and are
 * registered with addToComposite. Loaded reminders are written back into the data source before
 * alarms are rescheduled from the food groups.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.bean.ExpirationReminderData;
import com.sysato.icebox.misc.SearchContract;
import com.sysato.icebox.subscriber.ErrorSubscriber;
import com.sysato.icebox.util.CollectionUtils;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.observers.DisposableObserver;

public class ExpirationReminderPresenter extends FridgePresenterImpl<SearchContract.View2> implements SearchContract.Presenter {
    @Inject
    public ExpirationReminderPresenter(UserRepository core, IceboxRepository iceboxCore, RemoteControlManager nettyApi) {
        super(core, iceboxCore, nettyApi);
    }

    /**
     * Sends the five search arguments through saveFoodRecord; a success result is ignored in
     * onNext, so only the ErrorSubscriber path reacts to this request.
     */
    @Override
    public void searchFood(String searchKey, int type, int sort, int page, int pageSize) {
        addToComposite(dataSource.saveFoodRecord(searchKey, type, sort, page, pageSize)
                .compose(RxTransformers.ioMainSingleTransformer())
                .compose(RxTransformers.unwrapBaseResponseTransformer())
                .subscribeWith(new ErrorSubscriber<Object>(null) {
                    @Override
                    public void onNext(Object o) {
                    }
                }));
    }

    @Override
    public void loadSearchHistory() {
        addToComposite(dataSource.queryExpirationReminders(dataManager.getAccount())
                .compose(RxTransformers.ioMainSingleTransformer())
                .compose(RxTransformers.unwrapDataTransformer())
                .subscribeWith(new DisposableObserver<List<ExpirationReminderData>>() {

                    // For a non-empty list, stores each reminder's day count and time under its
                    // index, then schedules alarms and calls showSearchEmpty; e.g. a reminder with
                    // index 2 and dayBefore 3 sets countdown day 3 for slot 2. An empty list
                    // changes nothing.
                    void handleReminders(List<ExpirationReminderData> reminders) {
                        if (CollectionUtils.isNotEmpty(reminders)) {
                            for (ExpirationReminderData reminder : reminders) {
                                dataSource.setCountDownDay(reminder.getIndex(), reminder.getDayBefore());
                                dataSource.setCountDownTime(reminder.getIndex(), reminder.getTime());
                            }
                            // Alarms are scheduled after the loop so they see every updated
                            // countdown value.
                            scheduleAlarmsForLists(dataSource.listFoodGroups());
                            view.showSearchEmpty();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Errors from the query or the unwrapping reach the view here.
                    @Override
                    public void onError(Throwable e) {
                        view.onSearchError(e);
                    }

                    @Override
                    public void onNext(List<ExpirationReminderData> reminders) {
                        handleReminders(reminders);
                    }
                }));
    }

}
