/*
 * Declares the order list's contract between a view and its presenter. The presenter loads orders
 * by type or by status, cancels, confirms receipt of or deletes single OrderList.Record items,
 * pays and queries payment, and searches. Nearly every request has its own error callback on the
 * view, which also receives order record events and a TypeHolder event directly.
 */
package com.sysato.mall.contract;

import com.sysato.common.core.event.TypeHolder;
import com.sysato.mall.base.presenter.MallPresenter;
import com.sysato.mall.base.view.MallBaseView;
import com.sysato.mall.core.bean.OrderAliPayResponse;
import com.sysato.mall.core.bean.OrderList;
import com.sysato.mall.core.bean.OrderPayParams;
import com.sysato.mall.core.bean.OrderWXPayResponse;
import com.sysato.mall.core.bean.PayInfoResponse;
import com.sysato.mall.core.event.OrderRecordEvent;
import com.sysato.mall.core.event.OrderRecordSelectEvent;
import com.sysato.mall.core.event.OrderRecordUpdateEvent;

public interface OrderListContract {
    interface View extends MallBaseView {
        void showOrders(OrderList orders);
        void showOrderError(Throwable e);
        /**
         * Takes the record along with the tip, so the message can be tied to a specific order.
         */
        void showOrderTip(String tip,OrderList.Record record);
        void showOrderItem(OrderList.Record record);
        void showPayInfo(PayInfoResponse response);
        /**
         * Unlike showPayInfo, this pairs the pay info with the record it belongs to.
         */
        void showPayInfoForOrder(PayInfoResponse response, OrderList.Record record);
        void showWxPayResult(OrderWXPayResponse response);
        void showAliPayResult(OrderAliPayResponse response);
        void showPayError(Throwable e);
        void showPayQueryError(Throwable e);
        void showCancelError(Throwable e);
        void showReceiptError(Throwable e);
        void showSearchError(Throwable e);
        void showDeleteError(Throwable e);
        void onOrderRecordEvent(OrderRecordEvent event);
        void onOrderRecordSelectEvent(OrderRecordSelectEvent event);
        void onOrderRecordUpdateEvent(OrderRecordUpdateEvent event);
        /**
         * Later pages arrive here, and their failures go to showMoreOrdersError, so a first load
         * and a later page report separately.
         */
        void showMoreOrders(OrderList orders);
        void showMoreOrdersError(Throwable e);
        void onEventReceived(TypeHolder event);
    }

    interface Presenter extends MallPresenter<View> {
        /**
         * type here and status in loadOrdersByStatus are both plain ints, so passing one where the
         * other belongs still compiles.
         */
        void loadOrders(int page, int size, int type);
        void loadOrdersByStatus(int page, int size, int status);
        void cancelOrder(OrderList.Record record);
        void confirmReceipt(OrderList.Record record); // 确认收货
        void deleteOrder(OrderList.Record record);
        void payOrder(OrderPayParams params);
        void queryPayResult(OrderPayParams params);
        void searchOrders(String keyword);
    }
}
