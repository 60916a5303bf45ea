/*
 * Screen for up to three expiration reminders, each a day count plus an hour:minute time that
 * ExpirationReminderPresenter keeps under a ranking of 0, 1 or 2. Tapping a row opens a dialog
 * with hour and minute wheels and a day field. Confirming stores the days in shelfLifeDays; the
 * picker's select callback then saves both values, redraws that row, reschedules every alarm and,
 * when the network is ready, syncs through presenter.searchFood. Deleting row 1 or 2 zeroes its
 * settings and cancels its alarms. The View2 callbacks onSearchError and showSearchEmpty log the
 * outcome, and showSearchEmpty also redraws every row.
 */
package com.sysato.icebox.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.peiqifresh.icebox.R;
import com.sysato.common.util.Logger;
import com.sysato.icebox.base.fragment.FridgeBaseFragment;
import com.sysato.icebox.misc.SearchContract;
import com.sysato.icebox.presenter.ExpirationReminderPresenter;
import com.sysato.icebox.util.CollectionUtils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeSettingsFragment extends FridgeBaseFragment<ExpirationReminderPresenter> implements View.OnClickListener, SearchContract.View2 {

    /**
     * Day count read from the dialog on confirm; onTimeSelect reads it afterwards, so it must be
     * set before the picker returns its data.
     */
    private int shelfLifeDays;
    /**
     * Last dialog built, kept so a second tap while it is showing is ignored and so the custom
     * buttons can confirm or dismiss it.
     */
    private TimePickerView pickerView;


    @BindView(R.id.ib_countdown_delete)
    ImageView ib_countdown_delete;
    @BindView(R.id.ib_countdown_delete_1)
    ImageView ib_countdown_delete_1;
    @BindView(R.id.ib_countdown_delete_2)
    ImageView ib_countdown_delete_2;
    @BindView(R.id.tv_countdown_reminder_0)
    TextView tv_countdown_reminder_0;
    @BindView(R.id.tv_countdown_reminder_1)
    TextView tv_countdown_reminder_1;
    @BindView(R.id.tv_countdown_reminder_2)
    TextView tv_countdown_reminder_2;
    @BindView(R.id.iv_add_reminder_1)
    ImageView iv_add_reminder_1;
    @BindView(R.id.iv_add_reminder_2)
    ImageView iv_add_reminder_2;

    /**
     * 选择过期提醒时间.
     */
    private void showTimePicker (int ranking) {
        // Prevents stacking a second dialog when the row is tapped again while one is open.
        if (pickerView != null && pickerView.isShowing()){
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // Current stored values for this slot: they seed the day field and the wheels, and they
        // are compared with the new choice so unchanged saves are skipped.
        int days = presenter.getIntSetting(ranking);
        String time = presenter.getStringSetting(ranking);
        // The stored time must look like hour:minute with numeric parts, so "08:30" gives hour 8
        // and minute 30; without a colon split[1] throws, and non-digits make Integer.valueOf
        // throw, so no dialog opens.
        String[] split = time.split(":");
        calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(split[0]));
        calendar.set(Calendar.MINUTE, Integer.valueOf(split[1]));
        // The builder shows only the hour and minute wheels, as a dialog that an outside tap
        // cannot close, and uses a custom layout that supplies its own confirm, cancel and day
        // buttons.
        pickerView = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Calendar changedCal = Calendar.getInstance();
                changedCal.setTime(date);
                DecimalFormat df = new DecimalFormat("00");
                // The hour is unpadded and the minute is padded to two digits, so 9 h 5 min
                // becomes "9:05" and 14 h 30 min becomes "14:30".
                final String newTime = changedCal.get(Calendar.HOUR_OF_DAY) + ":" + df.format(changedCal.get(Calendar.MINUTE));
                // Nothing is saved, rescheduled or synced when both the day count and the time
                // equal the stored ones.
                if (days == shelfLifeDays && newTime.equals(time)) {
                    return;
                }
                // Days are saved before the time, and the row is then redrawn from the presenter
                // so it shows what was stored.
                presenter.updateSetting(ranking, shelfLifeDays);
                presenter.updateSettingText(ranking, newTime);
                updateReminder(ranking);
                // Every alarm is rescheduled, not just this slot's, after the new values are
                // stored.
                presenter.scheduleAllAlarms();
                // The server sync runs only with a network; offline edits stay local, and nothing
                // here retries them later.
                if (isNetworkReady()){
                    presenter.searchFood(presenter.getAccount(), shelfLifeDays, Integer.valueOf(changedCal.get(Calendar.HOUR_OF_DAY)), Integer.valueOf(changedCal.get(Calendar.MINUTE)), ranking);
                }
            }
        }).setDate(calendar).setLayoutRes(R.layout.dialog_count_down_time_picker, new CustomListener() {
            private EditText editText;
            @Override
            public void customLayout(View v) {
                // All four buttons share onButtonClick, which switches on the clicked view's id.
                v.findViewById(R.id.bt_confirm).setOnClickListener(this::onButtonClick);
                v.findViewById(R.id.bt_cancle).setOnClickListener(this::onButtonClick);
                v.findViewById(R.id.bt_increase).setOnClickListener(this::onButtonClick);
                v.findViewById(R.id.bt_decrease).setOnClickListener(this::onButtonClick);

                editText = v.findViewById(R.id.et_shelf_life);
                // A stored day count of zero or less is shown as 1.
                editText.setText((days > 0 ? days : 1) + "");

            }

            public void onButtonClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_shelf_life:
                        InputMethodManager inputManager =
                                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.viewClicked(editText);
                        inputManager.showSoftInput(editText,0);
                        break;
                    case R.id.bt_confirm:
                        try {
                            // Empty or non-numeric text shows a toast and keeps the dialog open
                            // without touching shelfLifeDays.
                            shelfLifeDays = Integer.parseInt(editText.getText().toString());
                        } catch (NumberFormatException nfe) {
                            CollectionUtils.showToast(activity, "请输入合法的数字！");
                            return;
                        }

                        // Zero is refused with a toast, and the dialog stays open.
                        if (shelfLifeDays == 0) {
                            CollectionUtils.showToast(activity, "日期不能为0！");
                            return;
                        }
                        onShelfLifeSet();
                        // returnData passes the wheels' current time to onTimeSelect, which reads
                        // the shelfLifeDays set just above; the dialog is dismissed only
                        // afterwards.
                        pickerView.returnData();
                        pickerView.dismiss();
                        break;
                    case R.id.bt_cancle:
                        // Cancel closes the dialog without saving anything.
                        pickerView.dismiss();
                        break;
                    case R.id.bt_increase:
                        try {
                            // Raises the field by one, capped at 9999: 42 becomes 43, while 9999
                            // stays 9999; text that does not parse is left as it is.
                            int day = Integer.parseInt(editText.getText().toString()) + 1 > 9999 ?
                                    Integer.parseInt(editText.getText().toString())
                                    : Integer.parseInt(editText.getText().toString()) + 1;
                            editText.setText(day + "");
                        } catch (NumberFormatException nfe) {
                            return;
                        }
                        break;
                    case R.id.bt_decrease:
                        try {
                            // Lowers the field by one, floored at 1: 5 becomes 4, while 1 stays 1;
                            // text that does not parse is left as it is.
                            int day = Integer.parseInt(editText.getText().toString()) - 1 < 1 ?
                                    Integer.parseInt(editText.getText().toString())
                                    : Integer.parseInt(editText.getText().toString()) - 1;
                            editText.setText(day + "");
                        } catch (NumberFormatException nfe) {
                            return;
                        }
                }
            }
        })
                .setContentTextSize(16).setTextColorCenter(0xff00b6fc).setTextColorOut(0xff444444).setOutSideColor(Color.TRANSPARENT).setItemVisibleCount(9).setBgColor(0)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("年", "月", "日", "", "", "秒")
                .setLineSpacingMultiplier(1.5f).setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(true)
                .isDialog(true)
                .setOutSideCancelable(false)
                .build();

        // The dialog window is resized after build and before show: the width is the dimension in
        // pixels plus 60, and the height is the dimension alone.
        WindowManager.LayoutParams layoutParams = pickerView.getDialog().getWindow().getAttributes();
        layoutParams.width = (int)(getResources().getDimension(R.dimen.count_down_setting_dialog_width) + 60);
        layoutParams.height = (int) (getResources().getDimension(R.dimen.count_down_setting_dialog_height));
        pickerView.getDialog().getWindow().setAttributes(layoutParams);
        pickerView.show();
    }

    /**
     * Redraws one row from the stored values. Row 0 always shows its text with the delete button
     * hidden. Rows 1 and 2 show text and delete only when their day count is above 0, and
     * otherwise show just the add icon.
     */
    private void updateReminder(int ranking) {
        int reminderShelfLife = presenter.getIntSetting(ranking);
        String reminderTime = presenter.getStringSetting(ranking);
        switch (ranking) {
            case 0:
                // count_time_value is filled with the day count first and the time string second.
                tv_countdown_reminder_0.setText(String.format(getString(R.string.count_time_value), reminderShelfLife, reminderTime));
                ib_countdown_delete.setVisibility(View.GONE);
                break;

            case 1:
                if (reminderShelfLife > 0) {
                    tv_countdown_reminder_1.setVisibility(View.VISIBLE);
                    tv_countdown_reminder_1.setText(String.format(getString(R.string.count_time_value), reminderShelfLife, reminderTime));
                    iv_add_reminder_1.setVisibility(View.GONE);
                    ib_countdown_delete_1.setVisibility(View.VISIBLE);
                } else {
                    iv_add_reminder_1.setVisibility(View.VISIBLE);
                    tv_countdown_reminder_1.setVisibility(View.GONE);
                    ib_countdown_delete_1.setVisibility(View.GONE);
                }
                break;

            case 2:
                if (reminderShelfLife > 0) {
                    tv_countdown_reminder_2.setVisibility(View.VISIBLE);
                    tv_countdown_reminder_2.setText(String.format(getString(R.string.count_time_value), reminderShelfLife, reminderTime));
                    iv_add_reminder_2.setVisibility(View.GONE);
                    ib_countdown_delete_2.setVisibility(View.VISIBLE);
                } else {
                    iv_add_reminder_2.setVisibility(View.VISIBLE);
                    tv_countdown_reminder_2.setVisibility(View.GONE);
                    ib_countdown_delete_2.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Refreshes all three rows, both on first load and after a successful update is reported.
     */
    private void updateAllReminders() {
        updateReminder(0);
        updateReminder(1);
        updateReminder(2);
    }

    private void onShelfLifeSet() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_time_settings;
    }

    @Override
    protected void initData() {
        // Rows are drawn from the stored settings before any network call, so they appear offline
        // too.
        updateAllReminders();
        // Search history is loaded only when the network is ready.
        if (isNetworkReady()){
            presenter.loadSearchHistory();
        }
    }

    @Override
    public void onSearchError(Throwable throwable) {
        // A failure is only logged; the rows keep the values saved locally.
        Logger.log("更新食材有效期失败:" + Log.getStackTraceString(throwable));
    }

    @Override
    public void showSearchEmpty() {
        // Handled as a successful update: it logs and then redraws every row from the presenter.
        Logger.log("更新食材有效期成功");
        updateAllReminders();
    }

    @Override
    public String getFragmentName() {
        return getString(R.string.Time_setting_title);
    }

    /**
     * Row 0 can be edited but not deleted: a click on ib_countdown_delete matches no case below,
     * and updateReminder keeps that button hidden.
     */
    @OnClick({R.id.fl_countdown_reminder, R.id.fl_countdown_reminder_add_1, R.id.fl_countdown_reminder_add_2,
            R.id.ib_countdown_delete, R.id.ib_countdown_delete_1, R.id.ib_countdown_delete_2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_countdown_reminder:
                showTimePicker(0);
                break;

            case R.id.fl_countdown_reminder_add_1:
                showTimePicker(1);
                break;

            // Deleting resets the slot to 0 days and "00:00", which makes updateReminder show the
            // add icon again. It then cancels that slot's alarms and, with a network, sends zeros
            // for days, hour and minute.
            case R.id.ib_countdown_delete_1:
                presenter.updateSetting(1, 0);
                presenter.updateSettingText(1, "00:00");
                updateReminder(1);
                presenter.cancelAlarmsAt(1);
                if (isNetworkReady()){
                    presenter.searchFood(presenter.getAccount(), 0, 0, 0, 1);
                }
                break;

            case R.id.fl_countdown_reminder_add_2:
                showTimePicker(2);
                break;

            // Same reset as for slot 1, applied to slot 2.
            case R.id.ib_countdown_delete_2:
                presenter.updateSetting(2, 0);
                presenter.updateSettingText(2, "00:00");
                updateReminder(2);
                presenter.cancelAlarmsAt(2);
                if (isNetworkReady()){
                    presenter.searchFood(presenter.getAccount(), 0, 0, 0, 2);
                }
                break;
        }
    }

}
