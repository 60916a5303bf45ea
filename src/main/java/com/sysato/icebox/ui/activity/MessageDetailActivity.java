/*
 * Detail screen for one expired-food message. initData reads an ExpiredFood from the launching
 * intent and shows its timestamp as a date and a time. It then marks the item expired, has the
 * presenter remove it, and posts a MessageRefreshEvent on the RxBus so subscribers can reload
 * their lists. If the extra is absent, nothing is shown and nothing is posted. initView sets up
 * the toolbar with a back icon and a title and hides the menu.
 */
package com.sysato.icebox.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.peiqifresh.icebox.R;
import com.sysato.common.bus.RxBus;
import com.sysato.icebox.base.activity.FridgeBaseActivity;
import com.sysato.icebox.contract.ExpiredFoodContract;
import com.sysato.icebox.core.dao.ExpiredFood;
import com.sysato.icebox.core.holder.MessageRefreshEvent;
import com.sysato.icebox.presenter.ExpiredFoodPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageDetailActivity extends FridgeBaseActivity<ExpiredFoodPresenter>
        implements ExpiredFoodContract.View {

    @BindView(R.id.common_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_logo)
    ImageView toolbar_logo;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_menu)
    ImageView toolbar_menu;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Both patterns format the same timestamp, one for the date label and one for the time label.
     */
    private final String datePattern = "yyyy/MM/dd";
    private final String timePattern = "HH:mm";
    /**
     * Stays null when the intent carries no "expired_food" extra.
     */
    private ExpiredFood expiredFood;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if(intent != null){
            // The key must match the one the sending screen used with putExtra.
            expiredFood = intent.getParcelableExtra("expired_food");
            if (expiredFood != null) {
                // getTime is passed to Date(long), which treats it as milliseconds since the
                // epoch.
                Date date = new Date(expiredFood.getTime());
                SimpleDateFormat format = new SimpleDateFormat(datePattern);
                tv_date.setText(format.format(date));
                // One formatter serves both labels by switching its pattern; HH is the 24-hour
                // clock, so five past two in the afternoon shows as 14:05.
                format.applyPattern(timePattern);
                tv_time.setText(format.format(date));
                // The expired flag is set before the object is handed to the presenter.
                expiredFood.setExpired(true);
                //更新数据
                presenter.removeExpiredFood(expiredFood);
                //通过事件总线发出更新事件
                RxBus.getInstance().post(new MessageRefreshEvent());
            }
        }
    }

    @Override
    protected void initView() {
        //初始化顶部标题栏
        toolbar_logo.setVisibility(View.VISIBLE);
        // The logo slot is reused as the back button image.
        toolbar_logo.setImageResource(R.drawable.ic_back);
        toolbar_title.setText(R.string.toobar_title_message_detail);
        toolbar_menu.setVisibility(View.GONE);
    }

}
