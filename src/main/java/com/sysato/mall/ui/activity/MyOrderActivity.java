/*
 * Shows the user's orders across five tabs, each a MyOrderListFragment given list type 0 to 4 and
 * hosted in a ViewPager linked to a TabLayout. initView finds the views and links the tabs to the
 * pager. initData then loads the tab titles, builds a locally made OrderList, creates the five
 * fragments, installs the pager adapter and picks the starting tab from the order_status intent
 * extra. The inner adapter reads the shared fragments list and titles array, so both must be
 * filled before the adapter is set. Because initData uses viewPager and tabLayout, initView must
 * have run first.
 */
package com.sysato.mall.ui.activity;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.sysato.mall.R;
import com.sysato.mall.base.activity.MallBaseActivity;
import com.sysato.mall.contract.NotificationContract;
import com.sysato.mall.core.bean.OrderList;
import com.sysato.mall.presenter.RefundPresenter;
import com.sysato.mall.ui.fragment.MyOrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends MallBaseActivity<RefundPresenter> implements NotificationContract.View {
    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected TextView toolbarTitle;
    public static final String EXTRA_ORDER_STATUS = "order_status";

    private int orderStatus;
    private OrderList orderList;
    private String[] orderStatusTitles;
    private List<MyOrderListFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    private void initViews() {
        this.toolbarTitle = findViewById(R.id.toolbar_title);
        this.tabLayout = findViewById(R.id.tl_order_tabs);
        this.viewPager = findViewById(R.id.vp_order_container);
        // The tab strip is filled from the adapter's page titles once initData installs the
        // adapter, so there are no tabs until then.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Builds eleven in-memory records: three with status 1, three with status 2, three with status
     * 3 and two with status 4. The same eight-item goodsSet list is passed to every record. Only
     * the status 2 and 3 records get a delivery time.
     */
    private OrderList createSampleOrderList(){
        // build order record data.
        OrderList orderList = new OrderList();
        List<OrderList.Record> recordList = new ArrayList<>();

        // Goods set
        List<OrderList.Record.OrderItemDto> goodsSet = new ArrayList<>();
        // Each item only has its picture set, and the one variable is reused for all eight items.
        OrderList.Record.OrderItemDto orderItemDto = new OrderList.Record.OrderItemDto();
        orderItemDto.setPic("https://f11.baidu.com/it/u=2845158695,3956244054&fm=72");
        goodsSet.add(orderItemDto);
        orderItemDto = new OrderList.Record.OrderItemDto();
        orderItemDto.setPic("https://f12.baidu.com/it/u=3968726619,942855938&fm=72");
        goodsSet.add(orderItemDto);
        orderItemDto = new OrderList.Record.OrderItemDto();
        orderItemDto.setPic("https://f11.baidu.com/it/u=2547053235,2657078316&fm=72");
        goodsSet.add(orderItemDto);
        orderItemDto = new OrderList.Record.OrderItemDto();
        orderItemDto.setPic("https://f10.baidu.com/it/u=3484446498,2617928783&fm=72");
        goodsSet.add(orderItemDto);
        orderItemDto = new OrderList.Record.OrderItemDto();
        orderItemDto.setPic("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=4052697385,4179606570&fm=26&gp=0.jpg");
        goodsSet.add(orderItemDto);
        orderItemDto = new OrderList.Record.OrderItemDto();
        orderItemDto.setPic("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=157623594,31465918&fm=26&gp=0.jpg");
        goodsSet.add(orderItemDto);
        orderItemDto = new OrderList.Record.OrderItemDto();
        orderItemDto.setPic("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=4114469303,1139145405&fm=26&gp=0.jpg");
        goodsSet.add(orderItemDto);
        orderItemDto = new OrderList.Record.OrderItemDto();
        orderItemDto.setPic("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2262565234,4259579370&fm=26&gp=0.jpg");
        goodsSet.add(orderItemDto);

        // Each record is given a total, the shared item list and a status before it is added to
        // recordList.
        OrderList.Record record = new OrderList.Record();
        record.setActualTotal(19.99f);
        record.setOrderItemDtos(goodsSet);
        record.setStatus(1);
        record.setOrderItemDtos(goodsSet);
        recordList.add(record);

        record = new OrderList.Record();
        record.setActualTotal(19.99f);
        record.setOrderItemDtos(goodsSet);
        record.setStatus(1);
        record.setOrderItemDtos(goodsSet);
        recordList.add(record);

        record = new OrderList.Record();
        record.setActualTotal(369.14f);
        record.setOrderItemDtos(goodsSet);
        record.setStatus(2);
        record.setOrderItemDtos(goodsSet);
        record.setDeliveryTime("2019年8月15日");
        recordList.add(record);

        record = new OrderList.Record();
        record.setActualTotal(958.65f);
        record.setOrderItemDtos(goodsSet);
        record.setStatus(2);
        record.setOrderItemDtos(goodsSet);
        record.setDeliveryTime("2019年8月15日");
        recordList.add(record);

        record = new OrderList.Record();
        record.setActualTotal(8.25f);
        record.setOrderItemDtos(goodsSet);
        record.setStatus(3);
        record.setOrderItemDtos(goodsSet);
        record.setDeliveryTime("2019年8月15日");
        recordList.add(record);

        record = new OrderList.Record();
        record.setActualTotal(18.00f);
        record.setOrderItemDtos(goodsSet);
        record.setStatus(3);
        record.setOrderItemDtos(goodsSet);
        record.setDeliveryTime("2019年8月15日");
        recordList.add(record);

        record = new OrderList.Record();
        record.setActualTotal(18.01f);
        record.setOrderItemDtos(goodsSet);
        record.setStatus(1);
        record.setOrderItemDtos(goodsSet);
        recordList.add(record);

        record = new OrderList.Record();
        record.setActualTotal(19.99f);
        record.setOrderItemDtos(goodsSet);
        record.setStatus(4);
        record.setOrderItemDtos(goodsSet);
        recordList.add(record);

        record = new OrderList.Record();
        record.setActualTotal(19.99f);
        record.setOrderItemDtos(goodsSet);
        record.setStatus(4);
        record.setOrderItemDtos(goodsSet);
        recordList.add(record);

        record = new OrderList.Record();
        record.setActualTotal(19.99f);
        record.setOrderItemDtos(goodsSet);
        record.setStatus(2);
        record.setDeliveryTime("2019年8月15日");
        record.setOrderItemDtos(goodsSet);
        recordList.add(record);

        record = new OrderList.Record();
        record.setActualTotal(19.99f);
        record.setOrderItemDtos(goodsSet);
        record.setStatus(3);
        record.setDeliveryTime("2019年8月15日");
        record.setOrderItemDtos(goodsSet);
        recordList.add(record);

        orderList.setRecords(recordList);
        return orderList;
    }

    @Override
    protected void initData() {
        // getPageTitle indexes this array by page position, so it needs at least five entries to
        // match the five fragments, or reading a tab title throws ArrayIndexOutOfBoundsException.
        this.orderStatusTitles = getResources().getStringArray(R.array.order_status_title);
        this.orderList = createSampleOrderList();
        // 设置 OrderListFragment 的数据
        this.fragments = new ArrayList<>(5);
        // Each fragment's list type equals its page index, which keeps tab position, fragment and
        // title index aligned.
        MyOrderListFragment orderListFragment = new MyOrderListFragment();
        orderListFragment.setListType(0);
        fragments.add(orderListFragment);
        orderListFragment = new MyOrderListFragment();
        orderListFragment.setListType(1);
        fragments.add(orderListFragment);
        orderListFragment = new MyOrderListFragment();
        orderListFragment.setListType(2);
        fragments.add(orderListFragment);
        orderListFragment = new MyOrderListFragment();
        orderListFragment.setListType(3);
        fragments.add(orderListFragment);
        orderListFragment = new MyOrderListFragment();
        orderListFragment.setListType(4);
        fragments.add(orderListFragment);

        // This must follow the fragment setup, because the adapter's getCount and getItem read the
        // fragments list.
        viewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        // 设置正确的默认选中标签
        orderStatus = getIntent().getIntExtra(EXTRA_ORDER_STATUS, 0);
        // Status values 1 to 4 map to the tab of the same index. A missing extra defaults to 0,
        // and any other value, such as 7 or -1, also leaves tab 0 selected. For example, status 3
        // selects the fourth tab.
        int currentTabIndex = 0;
        switch (orderStatus) {
            case 1:
                currentTabIndex = 1;
                break;
            case 2:
                currentTabIndex = 2;
                break;
            case 3:
                currentTabIndex = 3;
                break;
            case 4:
                currentTabIndex = 4;
                break;
            default:
                break;
        }
        // Tabs exist only after the adapter is set above, and currentTabIndex stays within 0 to 4,
        // so getTabAt finds a tab as long as five titles exist.
        tabLayout.getTabAt(currentTabIndex).select();
        // 设置预加载数量
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    protected void initView() {
        initViews();
        // Runs after initViews, since toolbarTitle is null until findViewById assigns it.
        this.toolbarTitle.setText(R.string.my_order_title);
    }

    /**
     * Serves the fragment instances already built in initData rather than creating new ones, so
     * each page keeps the list type it was given.
     */
    private class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Five after initData, so the page count follows the fragments list.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            // The position is in the range 0 to 4, matching the fragment at the same index.
            return orderStatusTitles[position];
        }
    }
}
