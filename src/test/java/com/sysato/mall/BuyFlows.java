package com.sysato.mall;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;
import com.sysato.common.ui.activity.AccountFlows;
import com.sysato.icebox.app.App;
import com.sysato.mall.component.MallComponent;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.bean.OrderConfirmParams;
import com.sysato.mall.core.bean.OrderSubmitParams;
import com.sysato.mall.core.bean.ShippingAddress;
import com.sysato.mall.core.bean.ShopCartChangeItemParams;
import com.sysato.mall.core.bean.ShopCartItemDiscountsBean;
import com.sysato.mall.core.bean.ShopCartItemResponse;
import com.sysato.mall.core.bean.ShopCartItemsBean;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stubs.host.HostApp;
import stubs.server.BackendServer;

/** Shared by the buying tests: a fresh buyer in the seed shop, its cart and address, through the app's own mall service. */
public final class BuyFlows {
    private BuyFlows() {
    }

    /** The mall module's service (the facade every mall presenter calls). */
    public static MallService core() {
        App app = (App) RuntimeEnvironment.getApplication();
        return ((MallComponent) app.initRouter().getRepository()).getCore();
    }

    /** Logs a new user in by SMS and makes the seed shop (id 1) the current shop, as the home tab does. */
    public static String freshBuyer() {
        String phone = AccountFlows.freshPhone();
        AccountFlows.smsLogin(phone);
        core().setShopId(1L);
        AccountFlows.started(); // a new user is asked to set a password: not part of buying
        return phone;
    }

    /** Puts count of the product's first SKU (skuId = prodId * 10) into the cart; returns the cart count. */
    public static int addToCart(long prodId, int count) {
        ShopCartChangeItemParams p = new ShopCartChangeItemParams.Builder().setBasketId(0).setCount(count)
                .setProdId(prodId).setShopId(1L).setSkuId(prodId * 10).create();
        return Integer.parseInt(core().changeCartItem(p).blockingFirst().body());
    }

    /** Saves a delivery address in Beijing near the seed shop (the first one becomes the default). */
    public static void addAddress(String receiver) {
        ShippingAddress a = new ShippingAddress();
        a.setReceiver(receiver);
        a.setMobile("13912345678");
        a.setProvince("北京市");
        a.setCity("北京市");
        a.setArea("东城区");
        a.setAddr("建国路1号");
        a.setDoorplate("2单元");
        a.setLatitude("39.91");
        a.setLongitude("116.40");
        core().saveAddress(a).blockingFirst();
    }

    /** Orders the whole cart (confirm with every basket line, then submit for tomorrow); returns the order number. */
    public static String placeOrder() {
        return placeOrder(1);
    }

    /** As {@link #placeOrder()}; userChangeCoupon 0 lets the server apply the best usable coupon. */
    public static String placeOrder(int userChangeCoupon) {
        List<Long> ids = new ArrayList<>();
        for (ShopCartItemResponse shop : core().checkCart(new ArrayList<>()).blockingFirst())
            for (ShopCartItemDiscountsBean group : shop.getShopCartItemDiscounts())
                for (ShopCartItemsBean item : group.getShopCartItems()) ids.add(item.getBasketId());
        OrderConfirmParams confirm = new OrderConfirmParams();
        confirm.setAddrId(0L);
        confirm.setBasketIds(ids);
        confirm.setUserChangeCoupon(userChangeCoupon);
        core().confirmOrder(confirm).blockingFirst();
        OrderSubmitParams submit = new OrderSubmitParams();
        submit.setDeliveryTime(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L)) + " 09:00-11:00");
        submit.setContinueSubmit(0);
        return core().submitOrder(submit).blockingFirst().getOrderNumbers();
    }

    /**
     * Marks the order paid in the backend stand-in's memory, at a paid status (2 to ship, 4 delivered),
     * as a settled payment and its delivery would; payments are never settled here.
     */
    public static void markPaid(String orderNumber, int paidStatus) throws ReflectiveOperationException {
        Field orders = BackendServer.class.getDeclaredField("orders");
        orders.setAccessible(true);
        Object mallOrders = orders.get(HostApp.backend());
        Field byNumber = mallOrders.getClass().getDeclaredField("orders");
        byNumber.setAccessible(true);
        Object order = ((Map<?, ?>) byNumber.get(mallOrders)).get(orderNumber);
        Field status = order.getClass().getDeclaredField("status");
        status.setAccessible(true);
        status.setInt(order, paidStatus);
    }

    /** The list's row at the position, after laying the list out on a tall screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The popup shown last over the activity (XPopup attaches it to the window's decor view), or null. */
    public static BasePopupView popup(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof BasePopupView) return (BasePopupView) decor.getChildAt(i);
        }
        return null;
    }
}
