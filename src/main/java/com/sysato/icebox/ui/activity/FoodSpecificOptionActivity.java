/*
 * Shows the children of one root food classify as ViewPager tabs, each backed by a
 * FoodSpecificFragment, with an optional leading "All" tab built from presenter.loadByType.
 * initData fills classifyLists in the same order as classifies. fragments holds one fragment per
 * list, plus the All fragment at index 0 when it exists, so code that maps a list index to a
 * fragment adds one whenever fragments outnumber classifies. Fragments report edit mode and check
 * changes back through the listener, and the activity then shows a bottom popup for select-all and
 * delete while keeping selectedCount in step. Adding an item starts with a camera or gallery
 * request, continues with a crop, and ends at the dialog's confirm button, which saves the icon
 * and the new classify and uploads them when logged in. Choosing an icon, or returning from
 * search, finishes the activity with a result code.
 */
package com.sysato.icebox.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peiqifresh.icebox.R;
import com.sysato.common.bus.RxBus;
import com.sysato.common.ui.dialog.CommonDialog;
import com.sysato.common.ui.dialog.CustomAddDialog;
import com.sysato.common.ui.widget.CircleCheckBox;
import com.sysato.common.util.AppUtils;
import com.sysato.common.util.FileUtils;
import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.base.activity.FridgeBaseActivity;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.holder.BooleanHolder;
import com.sysato.icebox.core.holder.FoodClassifyHolder;
import com.sysato.icebox.core.holder.FoodClassifyRef;
import com.sysato.icebox.core.http.bean.HttpSyncFoodClassify;
import com.sysato.icebox.sync.FoodClassifyContract;
import com.sysato.icebox.presenter.FoodClassifyPresenter2;
import com.sysato.icebox.ui.adapter.FoodTypeFragmentPagerAdapter;
import com.sysato.icebox.ui.adapter.ItemClickListener;
import com.sysato.icebox.ui.adapter.NewClassifyAdapter;
import com.sysato.icebox.ui.fragment.FoodSpecificFragment;
import com.sysato.icebox.util.CollectionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FoodSpecificOptionActivity extends FridgeBaseActivity<FoodClassifyPresenter2> implements View.OnClickListener, FoodClassifyContract.View2, FoodSpecificFragment.OnFoodActionListener {

    /**
     * Request codes passed to startActivityForResult and dispatched in onActivityResult; both
     * capture and gallery results lead on to a crop request with REQUEST_CROP.
     */
    public static final int REQUEST_CAPTURE = 1;

    public static final int REQUEST_GALLERY = 2;

    public static final int REQUEST_CROP = 3;

    public static final int REQUEST_SEARCH = 4;

    /**
     * Fragment argument keys. KEY_PREFERED is true only for the All fragment, and
     * KEY_FOOD_BASE_CLASSIFY carries the tab's parent classify for every other fragment.
     */
    public static final String KEY_FOOD_BASE_CLASSIFY = "key_food_base_classify";

    public static final String KEY_FOOD_CLASSIFY_LIST = "key_food_classify_list";

    public static final String KEY_ACTION = "key_action";

    public static final String KEY_PREFERED = "key_prefered";

    @BindView(R.id.tableLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.toolbar_menu)
    ImageView toolbar_menu;

    @BindView(R.id.toolbar_action_button)
    Button toolbar_action_button;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @BindView(R.id.ib_prev_tab)
    ImageButton ib_prev_tab;

    @BindView(R.id.ib_next_tab)
    ImageButton ib_next_tab;

    private FoodTypeFragmentPagerAdapter pagerAdapter;

    /**
     * Children of rootClassify, one per classify tab. Index i here matches classifyLists.get(i),
     * and matches fragments.get(i + 1) when the All tab exists.
     */
    private List<FoodClassify> classifies;

    /**
     * Items for the leading All tab; when this is null or empty, no All fragment is created.
     */
    private List<FoodClassify> rootClassifies;

    /**
     * Pager fragments in display order; index 0 is the All fragment only when fragments.size()
     * exceeds classifies.size().
     */
    private List<FoodSpecificFragment> fragments;

    /**
     * Per-tab item lists also handed to the fragments; selection, deletion and additions change
     * these lists in place.
     */
    private List<List<FoodClassify>> classifyLists;

    private PopupWindow bottomDeleteBar;

    private CircleCheckBox selectAllBox;

    private Button deleteButton;

    /**
     * Running count of checked items. onCheckedChanged raises and lowers it, selectAll recomputes
     * it, and the delete button is enabled only while it is above zero.
     */
    private int selectedCount;

    private Dialog confirmDeleteDialog;

    /**
     * Fixed output files under the app's external documents directory, one each for camera output,
     * gallery output and the crop result; each new request overwrites the file from the previous
     * one.
     */
    private File captureFile;

    private File galleryFile;

    private File cropFile;

    private Dialog addClassifyDialog;

    private PopupWindow classifyDropDown;

    /**
     * Set in onResume and never cleared in this class; enterSelectionMode does nothing until it is
     * true.
     */
    private boolean resumed;

    /**
     * Dialog image button that started the current picture request; the cropped bitmap is drawn
     * into it.
     */
    private ImageView pendingImageView;

    /**
     * True once a crop result has been loaded into the add dialog; the confirm button requires it,
     * and onAddDialogDismiss resets it.
     */
    private boolean imageSelected;

    private Bitmap selectedBitmap;

    /**
     * Classify most recently created by the add dialog; onSyncSuccess writes the server's type id
     * into it.
     */
    private FoodClassify newClassify;

    /**
     * Root classify named by the launching intent's root_classify_id extra; its id picks the
     * dialog layout and is passed to presenter.getIdAt for new ids.
     */
    private FoodClassify rootClassify;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_specific_option;
    }

    @Override
    protected void initData() {
        // The paths are fixed per file name, so only one capture file, one gallery file and one
        // crop file exist at any time.
        captureFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/capture.png");
        galleryFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/gallery.png");
        cropFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/crop.png");

        // Called before the presenter lookups that follow.
        presenter.loadData();

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields -1, which is passed to getClassifyAt unchanged.
            rootClassify = presenter.getClassifyAt(intent.getIntExtra("root_classify_id", -1));
            classifies = presenter.findChildren(rootClassify);
            toolbar_title.setText(rootClassify.getName());
        }
        fragments = new ArrayList<>();
        // Sized to classifies. createClassifyFragment appends one list per call, so list i belongs
        // to classifies.get(i).
        classifyLists = new ArrayList<>(classifies.size());
        rootClassifies = presenter.loadByType((rootClassify.getId()).intValue());
        // The All fragment goes in first and shifts every classify fragment by one. For example,
        // three classifies and a non-empty rootClassifies give four fragments, and tab 1 shows
        // classifies.get(0).
        if (CollectionUtils.isNotEmpty(rootClassifies)) {
            fragments.add(createAllFragment(rootClassifies));
        }
        for (int i = 0; i < classifies.size(); i++) {
            fragments.add(createClassifyFragment(i));
        }

        pagerAdapter = new FoodTypeFragmentPagerAdapter(getSupportFragmentManager(),
                fragments, classifies);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0, false);
        tabLayout.setupWithViewPager(viewPager);

        // When logged in, the presenter's full classify set is saved under the current account.
        if (presenter.isLoggedIn()) {
            presenter.saveClassifies(presenter.getAccount(), presenter.getAllClassifies());
        }
        // Posted so that tab widths are read after layout; measured any earlier, every width would
        // be zero and the arrows would always be hidden.
        tabLayout.post(this::setupTabArrows);
    }

    @Override
    protected void initView() {
        // The action button serves as the finish control of selection mode and starts hidden, with
        // the search menu icon shown in its place.
        toolbar_action_button.setVisibility(View.GONE);
        toolbar_action_button.setText(R.string.finish);
        toolbar_menu.setVisibility(View.VISIBLE);
        toolbar_menu.setImageResource(R.drawable.ic_menu_search);

    }

    /**
     * 调 整 Tab 标签页是否显示滑动 箭头
     */
    private void setupTabArrows() {

        // TabLayout's first child is the strip that holds one view per tab, so summing its
        // children gives the full tab width.
        ViewGroup pageGroup = (ViewGroup) tabLayout.getChildAt(0);


        // 获得分页标签页的总宽度值
        int tabWidth = 0;
        for (int pos = 0; pos < pageGroup.getChildCount(); pos++) {
            int tabbedWidth = pageGroup.getChildAt(pos).getWidth();
            tabWidth += tabbedWidth;
        }

        // 当总宽度值大于容器宽度时，显示 操作按钮
        if (tabWidth > tabLayout.getWidth()) {
            ib_prev_tab.setOnClickListener(this);
            ib_next_tab.setOnClickListener(this);
        } else {
            ib_prev_tab.setVisibility(View.GONE);
            ib_next_tab.setVisibility(View.GONE);
        }
    }

    /**
     * The annotation binds only the two toolbar views. The tab arrows, the bottom bar controls and
     * the confirm dialog buttons register this activity as their click listener in code.
     */
    @OnClick({R.id.toolbar_menu, R.id.toolbar_action_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_prev_tab:
                // ViewPager clamps the index, so prev on page 0, or next on the last page, leaves
                // the page unchanged.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            case R.id.ib_next_tab:
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
            case R.id.bt_select_all:
                // Toggles on the box's current state. The lists and fragments are updated first,
                // and the box is then set to match what they show.
                if (!selectAllBox.isChecked()) {
                    selectAll();
                    selectAllBox.setChecked(true);
                } else {
                    unselectAll();
                    selectAllBox.setChecked(false);
                }
                break;
            case R.id.bt_delete:
                showDeleteConfirmDialog();
                break;
            // Confirming deletes the selection, closes the dialog, and then falls through to the
            // toolbar_action_button case, which leaves selection mode.
            case R.id.bt_positive:
                deleteSelectedClassifies();
                if (confirmDeleteDialog.isShowing()) {
                    confirmDeleteDialog.dismiss();
                }
                // 删除后同样退出选择模式
            case R.id.toolbar_action_button:
                exitSelectionMode();
                break;
            case R.id.bt_negative:
                if (confirmDeleteDialog.isShowing()) {
                    confirmDeleteDialog.dismiss();
                }
                break;
            case R.id.toolbar_menu:
                // Search is started with this activity's own action. onActivityResult forwards its
                // result code and data and then finishes.
                Intent searchIntent = new Intent(getIntent().getAction());
                if ("com.sysato.icebox.intent.action.CHOOSE_ICON".equals(getIntent().getAction())) {
                    // 选择图标时传递根分类 id
                    searchIntent.putExtra("root_classify_id", getIntent().getIntExtra("root_classify_id", -1));
                }
                // The class name is set explicitly, so the action string only travels as data to
                // the search screen.
                searchIntent.setClassName(getPackageName(), SearchClassifyActivity.class.getCanonicalName());
                startActivityForResult(searchIntent, REQUEST_SEARCH);
                break;
        }
    }

    /**
     * 退出选择模式
     */
    private void exitSelectionMode() {
        // Dismissing the popup runs resetBottomBar, which drops the box and button references. The
        // BooleanHolder(false) event goes out on RxBus, and the toolbar returns to showing the
        // search icon.
        dismissBottomDeleteBar();
        RxBus.getInstance().post(new BooleanHolder(false));
        clearCheckedStates();
        toolbar_action_button.setVisibility(View.GONE);
        toolbar_menu.setVisibility(View.VISIBLE);
    }

    /**
     * 清除当前元素的选中状态
     */
    private void clearCheckedStates() {
        // Only non-original items have their checked state cleared; original items are never
        // touched here, nor by selectAll or deletion.
        Iterator<List<FoodClassify>> iterator = classifyLists.iterator();
        while (iterator.hasNext()) {
            List<FoodClassify> foodClassifyList = iterator.next();
            for (FoodClassify vrElementApply : foodClassifyList) {
                if (!vrElementApply.getOriginal()) {
                    vrElementApply.setChecked(false);
                }
            }
        }
    }

    /**
     * 重置底部栏
     */
    private void resetBottomBar() {
        // Runs as the popup's dismiss listener. With the references null, updateDeleteButton and
        // onCheckedChanged skip them until the bar is shown again; unselectAll then unchecks every
        // item.
        selectAllBox.setOnClickListener(null);
        selectAllBox = null;
        deleteButton.setOnClickListener(null);
        deleteButton = null;
        unselectAll();
    }


    private void selectAll() {
        // The count is rebuilt from zero rather than added to, so repeated select-all cannot
        // overcount. For example, two tabs with 3 and 2 non-original items give selectedCount 5.
        selectedCount = 0;
        Iterator<List<FoodClassify>> iterator = classifyLists.iterator();
        while (iterator.hasNext()) {
            List<FoodClassify> foodClassifyList = iterator.next();
            for (FoodClassify vrElementApply : foodClassifyList) {
                if (!vrElementApply.getOriginal()) {
                    vrElementApply.setChecked(true);
                    selectedCount++;
                }
            }
        }
        updateDeleteButton();
        if (CollectionUtils.isNotEmpty(fragments)) {
            // arrangement is 1 when the All fragment takes index 0, so list i goes to
            // fragments.get(i + 1); the All fragment itself is not refreshed here.
            int arrangement = fragments.size() > classifies.size() ? 1 : 0;
            for (int i = 0; i < classifies.size(); i++) {
                fragments.get(i + arrangement).updateFoods(classifyLists.get(i));
            }
        }
    }

    private void updateDeleteButton() {
        if (deleteButton != null) {
            // Does nothing while the bottom bar is not showing, because the button reference is
            // null then.
            deleteButton.setEnabled(selectedCount > 0);
        }
    }

    private void unselectAll() {
        clearCheckedStates();
        // Reset after clearing, so the count agrees with the now unchecked lists.
        selectedCount = 0;
        updateDeleteButton();
        if (CollectionUtils.isNotEmpty(fragments)) {
            // Same index offset as in selectAll.
            int arrangement = fragments.size() > classifies.size() ? 1 : 0;
            for (int i = 0; i < classifies.size(); i++) {
                fragments.get(i + arrangement).updateFoods(classifyLists.get(i));
            }
        }
    }

    /**
     * Only checked, non-original items are removed from the per-classify lists. A matching entry
     * is also removed from the "All" list, and its preference record through
     * presenter.deletePreferFoodClassify.
     */
    private void deleteSelectedClassifies() {
        // Server ids of deleted items, gathered for a single deleteByIds call; items whose server
        // id is 0 are deleted through the presenter only and never sent.
        List<Long> allServerIds = new LinkedList<>();
        // Null when there is no All tab. The null check at the end also uses it to decide whether
        // fragment 0 is the All fragment to refresh.
        Iterator<FoodClassify> allElementIterator = CollectionUtils.isNotEmpty(rootClassifies) ? rootClassifies.iterator() : null;
        Iterator<List<FoodClassify>> iterator = classifyLists.iterator();
        while (iterator.hasNext()) {
            List<FoodClassify> foodClassifyList = iterator.next();
            Iterator<FoodClassify> iterator1 = foodClassifyList.iterator();
            while (iterator1.hasNext()) {
                FoodClassify classify = iterator1.next();
                if (!classify.getOriginal() && classify.isChecked()) {
                    // Removing through the iterator keeps the loop valid while the shared list,
                    // which the fragment also holds, shrinks.
                    iterator1.remove();
                    presenter.deleteClassify(classify);
                    if (classify.getServerId() != 0) {
                        allServerIds.add(classify.getServerId());
                    }
                    if (allElementIterator != null) {
                        // A fresh iterator scans rootClassifies from the start for each deleted
                        // item and stops at the first entry with the same id.
                        allElementIterator = rootClassifies.iterator();
                        while (allElementIterator.hasNext()) {
                            FoodClassify allClassify = allElementIterator.next();
                            if (allClassify.getId().longValue() == classify.getId().longValue()) {
                                allElementIterator.remove();
                                presenter.deletePreferFoodClassify(allClassify);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // The All fragment's list was edited in place, so its adapter is refreshed.
        if (allElementIterator != null) {
            fragments.get(0).refreshAdapter();
        }
        // Server deletion runs only when logged in and when at least one deleted item had a
        // non-zero server id.
        if (!allServerIds.isEmpty() && presenter.isLoggedIn()) {
            presenter.deleteByIds(allServerIds);
        }
    }

    private void showDeleteConfirmDialog() {
        // The dialog is built once and then reused; later calls only show it again.
        if (confirmDeleteDialog != null && confirmDeleteDialog.isShowing()) return;
        if (confirmDeleteDialog == null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View confirmView = inflater.inflate(R.layout.common_white_dialog_layout, null, false);
            View cancel = confirmView.findViewById(R.id.bt_negative);
            View confirm = confirmView.findViewById(R.id.bt_positive);
            // Both buttons route to this activity's onClick, to the bt_negative and bt_positive
            // cases.
            cancel.setOnClickListener(this);
            confirm.setOnClickListener(this);
            confirmView.findViewById(R.id.dialog_icon).setVisibility(View.GONE);
            TextView title = (TextView) confirmView.findViewById(R.id.dialog_title);
            title.setText(R.string.confirm_delete);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
            // With the dialog icon hidden, the title is centered horizontally in its
            // RelativeLayout.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            confirmDeleteDialog = new CommonDialog(this, (int) getResources().getDimension(R.dimen.common_white_dialog_width),
                    (int) getResources().getDimension(R.dimen.common_white_dialog_height));
            confirmDeleteDialog.setContentView(confirmView);
            confirmDeleteDialog.setCancelable(true);
            CollectionUtils.setupWindow(confirmDeleteDialog.getWindow());
            // When the dialog closes, the activity's own window is set up again through
            // CollectionUtils.setupWindow.
            confirmDeleteDialog.setOnDismissListener(this::onConfirmDialogDismiss);
        }
        confirmDeleteDialog.show();
    }

    private void onConfirmDialogDismiss(DialogInterface dialog) {
        CollectionUtils.setupWindow(getWindow());
    }


    private void enterSelectionMode() {
        // Ignored before the first onResume and while finishing, so the popup is shown only on a
        // window that has been resumed.
        if (!resumed || isFinishing()) {
            return;
        }
        showBottomDeleteBar();
        toolbar_action_button.setVisibility(View.VISIBLE);
        toolbar_menu.setVisibility(View.GONE);
    }

    /**
     * 展示界面
     */
    private void showBottomDeleteBar() {
        // A bar that is already showing is kept. Otherwise a new PopupWindow with freshly inflated
        // content replaces any earlier one.
        if (bottomDeleteBar != null && bottomDeleteBar.isShowing()) return;
        View contentView = getLayoutInflater().inflate(R.layout.bottom_delete_bar, null);
        bottomDeleteBar = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.bottom_delete_bar_height));
        // Not focusable, so key events such as back still reach the activity, where onBackPressed
        // leaves selection mode.
        bottomDeleteBar.setFocusable(false);
        bottomDeleteBar.setBackgroundDrawable(new ColorDrawable());
        bottomDeleteBar.setOutsideTouchable(false);
        bottomDeleteBar.setTouchable(true);
        bottomDeleteBar.setAnimationStyle(R.style.anim_poputwd);
        // Every dismissal, whether from exitSelectionMode, onBackPressed or onDestroy, resets the
        // bar through resetBottomBar.
        bottomDeleteBar.setOnDismissListener(this::resetBottomBar);
        ViewGroup rootView = (ViewGroup) bottomDeleteBar.getContentView();
        bottomDeleteBar.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // 初始化底部栏
        initBottomBar(rootView);

    }

    private void initBottomBar(ViewGroup rootView) {
        selectAllBox = (CircleCheckBox) rootView.findViewById(R.id.bt_select_all);
        selectAllBox.setOnClickListener(this);
        deleteButton = (Button) rootView.findViewById(R.id.bt_delete);
        deleteButton.setOnClickListener(this);
    }

    /**
     * 选中监听
     */
    @Override
    public void onCheckedChanged(boolean isChecked) {
        // Each fragment check change adjusts the running count. Unchecking any item also clears
        // the select-all box, so the box never claims that everything is checked.
        if (isChecked) {
            selectedCount++;
        } else {
            selectedCount--;
            if (selectAllBox != null && selectAllBox.isChecked()) {
                selectAllBox.setChecked(false);
            }
        }
        updateDeleteButton();
    }

    @Override
    public void onModeChanged(boolean editMode) {
        // Only entering edit mode is handled here; leaving it goes through exitSelectionMode.
        if (editMode) {
            enterSelectionMode();
        }
    }

    private void dismissBottomDeleteBar() {
        if (bottomDeleteBar != null && bottomDeleteBar.isShowing()) {
            bottomDeleteBar.dismiss();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 选择事件初始化相关
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onBaseItemClicked(FoodClassify baseClassify) {
        // A tap on a base item opens the add dialog, preset with that classify as the new item's
        // parent.
        Logger.info("onAddClassifyClick baseClassify:" + baseClassify);
        showAddClassifyDialog(baseClassify);
    }


    ///////////////////////////////////////////////////////////////////////////
    // Fragment 相关初始化信息
    ///////////////////////////////////////////////////////////////////////////
    private FoodSpecificFragment createAllFragment(List<FoodClassify> allClassifies) {
        // The All fragment gets the activity's action and the preferred flag, but no base
        // classify.
        Bundle args = new Bundle();
        args.putString(KEY_ACTION, getIntent().getAction());
        args.putBoolean(KEY_PREFERED, true);
        FoodSpecificFragment fragment = (FoodSpecificFragment) Fragment.instantiate(this, FoodSpecificFragment.class.getCanonicalName(), args);
        fragment.setListener(this);
        fragment.setFoodList(allClassifies);
        return fragment;
    }

    /**
     * Also appends this tab's list to classifyLists. Calls must therefore run in index order from
     * 0, so that list i lines up with classifies.get(i).
     */
    private FoodSpecificFragment createClassifyFragment(int index) {
        Bundle args = new Bundle();

        ArrayList<FoodClassify> foodClassifies = loadClassifies(index);
        classifyLists.add(foodClassifies);

        args.putString(KEY_ACTION, getIntent().getAction());
        args.putBoolean(KEY_PREFERED, false);
        // The base classify travels as a Parcelable argument, while the item list is set on the
        // fragment object directly.
        args.putParcelable(KEY_FOOD_BASE_CLASSIFY, classifies.get(index));
        FoodSpecificFragment fragment = (FoodSpecificFragment) Fragment.instantiate(this, FoodSpecificFragment.class.getCanonicalName(), args);
        fragment.setListener(this);
        fragment.setFoodList(foodClassifies);
        return fragment;
    }

    /**
     * The cast requires loadSiblings to return an ArrayList instance.
     */
    private ArrayList<FoodClassify> loadClassifies(int index) {
        // 根据分类找到全部子元素
        return (ArrayList<FoodClassify>) presenter.loadSiblings(classifies.get(index));
    }


    ///////////////////////////////////////////////////////////////////////////
    // 添加选项相关初始化信息
    ///////////////////////////////////////////////////////////////////////////

    private boolean isClassifyNameExists(String classifyName) {
        // Checks the presenter's current sibling lists for every tab rather than classifyLists,
        // using an exact, case-sensitive equals; the caller passes a trimmed name.
        for (FoodClassify classify : classifies) {
            List<FoodClassify> siblings = presenter.loadSiblings(classify);
            if (CollectionUtils.isNotEmpty(siblings)) {
                for (FoodClassify sibling : siblings) {
                    if (sibling.getName().equals(classifyName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void showAddClassifyDialog(FoodClassify classify) {
        // Only one add dialog exists at a time. A new dialog and listener are created on each
        // open, and onAddDialogDismiss clears the field.
        if (addClassifyDialog != null && addClassifyDialog.isShowing()) return;
        // isCustomRootClassify selects the layout that includes the count field handled further
        // below.
        addClassifyDialog = new CustomAddDialog(this, isCustomRootClassify() ? R.layout.dialog_add_vrcode_custom_other_food :
                R.layout.dialog_add_vrcode_custom_food);
        ClassifyDialogClickListener listener = new ClassifyDialogClickListener(classify);
        addClassifyDialog.findViewById(R.id.bt_confirm).setOnClickListener(listener);
        addClassifyDialog.findViewById(R.id.bt_cancle).setOnClickListener(listener);
        addClassifyDialog.findViewById(R.id.ib_choose_from_gallery).setOnClickListener(listener);
        addClassifyDialog.findViewById(R.id.ib_take_picture).setOnClickListener(listener);
        addClassifyDialog.findViewById(R.id.fl_classify_container).setOnClickListener(listener);
        ((TextView) addClassifyDialog.findViewById(R.id.et_type)).setText(classify.getName());
        ((TextView) addClassifyDialog.findViewById(R.id.dialog_title)).setText(getString(R.string.custom_add_food_title));
        // With fewer than two tabs there is no other parent to switch to, so the chooser arrow is
        // hidden, and toggleClassifyDropDown also returns early.
        if (classifies.size() < 2) {
            addClassifyDialog.findViewById(R.id.ib_choose_classify).setVisibility(View.INVISIBLE);
        }
        // For the custom root, the count field is made clickable and prefilled with the parent's
        // shelf life.
        if (isCustomRootClassify()) {
            addClassifyDialog.findViewById(R.id.fl_count).setOnClickListener(listener);
            ((EditText) addClassifyDialog.findViewById(R.id.et_count)).setText(classify.getShelfLife() + "");
        }
        // Starts with the keyboard hidden; the fl_count case opens it on demand.
        addClassifyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        CollectionUtils.setupWindow(addClassifyDialog.getWindow());
        addClassifyDialog.setOnDismissListener(this::onAddDialogDismiss);
        addClassifyDialog.show();
    }

    private boolean isCustomRootClassify() {
        // True only for the root whose id is 6. That root switches the dialog layout and makes the
        // confirm step read and check a shelf life.
        return rootClassify.getId().longValue() == 6L;
    }

    private void onAddDialogDismiss(DialogInterface dialog) {
        // Restores the window setup, clears the dialog reference and the image flag so the next
        // dialog starts without a picture, and closes any open classify drop-down.
        CollectionUtils.setupWindow(getWindow());
        addClassifyDialog = null;
        imageSelected = false;
        dismissClassifyDropDown();
    }

    private void pickImageFromGallery() {
        // On API 24 and above, a FileProvider uri for galleryFile is offered as EXTRA_OUTPUT with
        // read and write grants; onActivityResult reads the picked uri from the returned data.
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoPickerIntent.setType("image/*");
        if (Build.VERSION.SDK_INT >= 24) {
            Uri galleryUri = FileProvider.getUriForFile(this, "com.sysato.common.fileProvider", galleryFile);
            photoPickerIntent.putExtra(MediaStore.EXTRA_OUTPUT, galleryUri);
            photoPickerIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            photoPickerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        startActivityForResult(photoPickerIntent, REQUEST_GALLERY);
    }

    private void takePicture() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // 请求打开前置摄像头（不同机型识别不同的 extra）
        takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        takePictureIntent.putExtra("camerasensortype", 2);
        takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING_FRONT", 1);

        Uri takePictureUri = null;
        if (Build.VERSION.SDK_INT >= 24) {
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            takePictureUri = FileProvider.getUriForFile(this, "com.sysato.common.fileProvider", captureFile);
        } else {
            takePictureUri = Uri.fromFile(captureFile);
        }

        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, takePictureUri);



        startActivityForResult(takePictureIntent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Capture and gallery results break out of the switch to start a crop. A crop result loads
        // the bitmap into the dialog, and a search result is forwarded before the activity ends.
        super.onActivityResult(requestCode, resultCode, data);

        Uri pickedImage = null;

        switch (requestCode) {
            case REQUEST_CAPTURE:
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        // The camera wrote into captureFile, so the uri is rebuilt from that file
                        // rather than read from data.
                        pickedImage = FileProvider.getUriForFile(this, "com.sysato.common.fileProvider", captureFile);
                    } else {
                        pickedImage = Uri.fromFile(captureFile);
                    }
                } else {
                    return;
                }
                break;
            case REQUEST_GALLERY:
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        // The returned content uri is resolved to a file path through FileUtils
                        // and then wrapped again in a FileProvider uri.
                        pickedImage = FileProvider.getUriForFile(this, "com.sysato.common.fileProvider", new File(FileUtils.getPath(this, data.getData())));
                    } else {
                        pickedImage = data.getData();
                    }
                } else {
                    return;
                }
                break;
            case REQUEST_CROP:
                Logger.info(resultCode + "  " + data);
                // data must be non-null even on API 24 and above, where the image is then read
                // from cropFile instead.
                if (resultCode == RESULT_OK && data != null) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        pickedImage = FileProvider.getUriForFile(this, "com.sysato.common.fileProvider", cropFile);
                    } else {
                        pickedImage = data.getData();
                    }
                    Logger.info("裁剪完成,mImageCropUri:" + pickedImage);
                    // The crop is dropped if the add dialog was closed while the crop screen was
                    // open.
                    if (addClassifyDialog == null || !addClassifyDialog.isShowing()) {
                        return;
                    }
                    try {
                        ImageView captureButton = (ImageView) addClassifyDialog.findViewById(R.id.ib_take_picture);
                        ImageView chooseButton = (ImageView) addClassifyDialog.findViewById(R.id.ib_choose_from_gallery);
                        selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), pickedImage);
                        Logger.info("bitmap : " + selectedBitmap.getHeight() + "---" + selectedBitmap.getWidth());
                        pendingImageView.setImageBitmap(selectedBitmap);
                        // The picture replaces the icon of the button that started the request,
                        // and the other button goes back to its default icon, so at most one
                        // button shows a picture.
                        if (pendingImageView == captureButton) {
                            chooseButton.setImageResource(R.drawable.ic_gallery);
                        } else {
                            captureButton.setImageResource(R.drawable.ic_camera);
                        }
                        // Set only after the bitmap loaded without error; on an exception the
                        // confirm button still refuses to proceed.
                        imageSelected = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                return;
            case REQUEST_SEARCH:
                // After finish, execution falls into default and returns without starting a crop.
                setResult(resultCode, data);
                finish();
            default:
                return;
        }

        // Reached only from the capture and gallery cases, which both leave pickedImage set.
        startPhotoZoom(pickedImage);
    }

    /**
     * Sends the picked image to the system crop action for a square 180 by 180 PNG written to
     * cropFile; the result comes back as REQUEST_CROP.
     */
    public void startPhotoZoom(Uri pickedImage) {
        Logger.debug("startPhotoZoom uri=====" + pickedImage);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 180);
        intent.putExtra("outputY", 180);

        // The crop output always targets cropFile through a file uri, on every version.
        Uri cropUri = Uri.fromFile(cropFile);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setDataAndType(pickedImage, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // From KitKat up to API 23, the input uri is resolved to a real path and passed on as
            // a file uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                String realPath = FileUtils.getPath(this, pickedImage);
                pickedImage = Uri.fromFile(new File(realPath));
            }
            intent.setDataAndType(pickedImage, "image/*");
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        // With return-data false, the image goes to EXTRA_OUTPUT and is not packed into the result
        // intent.
        intent.putExtra("return-data", false);// 是否返回数据
        intent.putExtra("scale", true);// 支持缩放
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, REQUEST_CROP);
    }


    private void dismissClassifyDropDown() {
        if (classifyDropDown != null && classifyDropDown.isShowing()) {
            classifyDropDown.dismiss();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the keyboard stays hidden when the layout is first shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the gate checked by enterSelectionMode.
        resumed = true;
    }

    @Override
    public void onBackPressed() {
        // Back first leaves selection mode while the bar is showing; only when it is not showing
        // does the activity close.
        if (bottomDeleteBar != null && bottomDeleteBar.isShowing()) {
            exitSelectionMode();
        } else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The selected bitmap is recycled, and an open bottom bar is dismissed through
        // exitSelectionMode before the activity is destroyed.
        if (selectedBitmap != null) {
            selectedBitmap.recycle();
            selectedBitmap = null;
        }
        if (bottomDeleteBar != null && bottomDeleteBar.isShowing()) {
            exitSelectionMode();
        }
        super.onDestroy();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 网络加载或者初始化 回调方法
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onLoadError(Throwable e) {
        Logger.info("添加网络食材类型数据失败：" + Log.getStackTraceString(e));
    }

    @Override
    public void onSyncStart() {
        Logger.info("同步网络食材类型数据成功");
        // Rebuilds every tab's list from the presenter and refills classifyLists, using the same
        // one-step offset for the All tab; the All fragment keeps its existing list.
        if (CollectionUtils.isNotEmpty(fragments)) {
            int fragmentSize = fragments.size();
            int classifiesSize = classifies.size();
            int arrangement = fragmentSize > classifiesSize ? 1 : 0;
            classifyLists.clear();
            for (int i = 0; i < classifies.size(); i++) {
                FoodSpecificFragment foodSpecificFragment = fragments.get(i + arrangement);
                // Inside the loop body this local shadows the classifies field, but the loop bound
                // above still reads the field.
                ArrayList<FoodClassify> classifies = loadClassifies(i);
                foodSpecificFragment.updateFoods(classifies);
                classifyLists.add(classifies);
            }
        }
    }

    @Override
    public void onSaveError(Throwable e) {
        Logger.info("同步网络食材类型数据失败：" + Log.getStackTraceString(e));
    }

    @Override
    public void onDeleteError(Throwable e) {
        Logger.info("删除网络食材类型数据失败：" + Log.getStackTraceString(e));
    }

    @Override
    public void onSyncFinish() {
        Logger.info("删除网络食材类型数据成功");
    }

    @Override
    public void onSyncSuccess(HttpSyncFoodClassify syncFoodClassify) {
        Logger.info("添加网络食材类型数据成功：" + syncFoodClassify.toString());
        // Stores the server type id on the most recently added classify, both through the
        // presenter and on the object itself; newClassify is not cleared afterwards.
        if (newClassify != null) {
            presenter.setParentId(newClassify, syncFoodClassify.getTypeId());
            newClassify.setServerId(syncFoodClassify.getTypeId());
        }
    }


    @Override
    public void onIconChosen(FoodClassify foodClassify) {
        // CHOOSE_FOOD returns result code 1 and also posts the choice on RxBus, CHOOSE_ICON
        // returns 2, and any other action returns RESULT_OK. In every case the chosen classify
        // travels in the new_food extra.
        Logger.info("onFoodClassifySelect foodClassify:" + foodClassify);
        Intent intent = new Intent();
        intent.putExtra("new_food", foodClassify);
        int resultCode = RESULT_OK;
        if ("com.sysato.icebox.intent.action.CHOOSE_FOOD".equals(getIntent().getAction())) {
            resultCode = 1;
            RxBus.getInstance().post(new FoodClassifyHolder(foodClassify));
        } else if ("com.sysato.icebox.intent.action.CHOOSE_ICON".equals(getIntent().getAction())) {
            resultCode = 2;
        }
        setResult(resultCode, intent);
        finish();
    }

    /**
     * Handles every clickable view in one add dialog; classify holds the parent for the new item
     * and changes when another tab is picked in the drop-down.
     */
    private class ClassifyDialogClickListener implements View.OnClickListener {
        private FoodClassify classify;

        public ClassifyDialogClickListener(FoodClassify classify) {
            this.classify = classify;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_confirm: {
                    // Checks run in order: a picture has been chosen, the trimmed name is not
                    // empty, the count is a positive integer for the custom root, and the name is
                    // unused in every tab. Each failure shows a toast and keeps the dialog open.
                    if (!imageSelected) {
                        showToast("请选择图片！");
                        return;
                    }
                    TextView nameEditText = (TextView) addClassifyDialog.findViewById(R.id.et_name);
                    final String name = nameEditText.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        showToast("请输入名称！");
                        return;
                    }
                    EditText countEditText = null;
                    int count = -1;
                    if (isCustomRootClassify()) {
                        countEditText = (EditText) addClassifyDialog.findViewById(R.id.et_count);
                        try {
                            // For example, "abc" or an empty field fails to parse, and "0" parses
                            // but is rejected below because it is not positive.
                            count = Integer.parseInt(countEditText.getText().toString());
                        } catch (NumberFormatException nfe) {
                            CollectionUtils.showToast(FoodSpecificOptionActivity.this, "请输入合法的数字！");
                            return;
                        }
                        if (count <= 0) {
                            CollectionUtils.showToast(FoodSpecificOptionActivity.this, "保质期不能小于0！");
                            return;
                        }
                    }
                    if (isClassifyNameExists(name)) {
                        showToast("已存在相同名称的食材！");
                        return;
                    }
                    newClassify = new FoodClassify();
                    // The new id comes from the presenter for grade 2 under the root's id.
                    long classifyId = presenter.getIdAt(rootClassify.getId().longValue(), 2);
                    newClassify.setId(classifyId);
                    newClassify.setParentId(classify.getId());
                    newClassify.setName(name);
                    newClassify.setGrade(2);
                    newClassify.setParent(classify);
                    if (isCustomRootClassify()) {
                        newClassify.setShelfLife(count);
                    } else {
                        // Roots other than the custom one inherit shelf life from the chosen
                        // parent.
                        newClassify.setShelfLife(classify.getShelfLife());
                    }
                    if (presenter.isLoggedIn()) {
                        // The account id is set only when logged in, and it becomes part of the
                        // icon path built on the next line.
                        newClassify.setAccountId(presenter.getUserInfo().getId());
                    }
                    newClassify.setIconPath(CollectionUtils.buildIconPath(rootClassify.getName(), name, newClassify.getAccountId()));
                    Logger.debug("newClassify:" + String.valueOf(newClassify));
                    // The cropped bitmap is scaled to 180 by 180 and saved to the icon path before
                    // the classify is stored, so importFromFile below finds the file.
                    AppUtils.saveBitmap(CollectionUtils.scaleBitmap(new Matrix(), selectedBitmap, 180, 180, true, true),
                            newClassify.getIconPath(), true);
                    presenter.updateClassify(newClassify);
                    // The item is shown only if its parent is one of the tabs. For example, a
                    // parent at index 1 with an All tab present goes to fragment 2, and the pager
                    // moves there.
                    int index = classifies.indexOf(classify);
                    if (index != -1) {
                        classifyLists.get(index).add(newClassify);
                        // 存在“全部”页时，页码需要后移一位
                        if (fragments.size() > classifies.size()) {
                            index++;
                        }
                        fragments.get(index).onFoodAdded(newClassify);
                        viewPager.setCurrentItem(index, true);
                    }
                    // When logged in, the saved icon file and the item's id, name, shelf life and
                    // parent id are also passed to importFromFile.
                    if (presenter.isLoggedIn()) {
                        presenter.importFromFile(new File(newClassify.getIconPath()), presenter.getAccount(),
                                newClassify.getId().longValue(), newClassify.getName(),
                                newClassify.getShelfLife(), newClassify.getParentId());
                    }
                    hideKeyboard(addClassifyDialog.getWindow());
                    if (addClassifyDialog.isShowing()) {
                        addClassifyDialog.dismiss();
                    }
                    // The new classify is posted on RxBus after the dialog closes.
                    RxBus.getInstance().post(new FoodClassifyRef(newClassify));
                    return;
                }

                case R.id.bt_cancle:
                    // Cancelling also recycles the selected bitmap; other ways of closing the
                    // dialog only reset imageSelected.
                    hideKeyboard(addClassifyDialog.getWindow());
                    if (addClassifyDialog.isShowing()) {
                        addClassifyDialog.dismiss();
                    }

                    if (selectedBitmap != null) {
                        selectedBitmap.recycle();
                        selectedBitmap = null;
                    }
                    return;

                case R.id.ib_take_picture:
                    // The camera path needs storage and camera permissions. The request is bound
                    // to the activity's destroy, and the picture is taken only when all are
                    // granted.
                    new RxPermissions(FoodSpecificOptionActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).compose(RxTransformers.bindUntilDestroy(FoodSpecificOptionActivity.this))
                            .subscribe(granted -> onTakePictureGranted(v, granted));
                    return;
                case R.id.ib_choose_from_gallery:
                    new RxPermissions(FoodSpecificOptionActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE).compose(RxTransformers.bindUntilDestroy(FoodSpecificOptionActivity.this))
                            .subscribe(granted -> onChooseFromGalleryGranted(v, granted));
                    return;
                case R.id.fl_count: {
                    // Tapping the count area hands focus to the count field and opens the keyboard
                    // for it.
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    EditText countEditText = (EditText) addClassifyDialog.findViewById(R.id.et_count);
                    inputMethodManager.viewClicked(countEditText);
                    inputMethodManager.showSoftInput(countEditText, 0);
                    return;
                }

                case R.id.fl_classify_container:
                    toggleClassifyDropDown(v);
                    return;
            }
        }

        private void onTakePictureGranted(View v, Boolean granted) throws Exception {
            if (granted) {
                // The tapped button is remembered so that the crop result knows where to draw the
                // picture.
                pendingImageView = (ImageView) v;
                takePicture();
            }

        }

        private void onChooseFromGalleryGranted(View v, Boolean granted) throws Exception {
            if (granted) {
                pendingImageView = (ImageView) v;
                pickImageFromGallery();
            }
        }

        private void toggleClassifyDropDown(View container) {
            // Acts as a toggle: a second tap closes the open list.
            if (classifyDropDown != null && classifyDropDown.isShowing()) {
                classifyDropDown.dismiss();
                return;
            }
            // With fewer than two tabs the list is never shown, matching the arrow hidden in
            // showAddClassifyDialog.
            if (classifies != null && classifies.size() < 2) {
                return;
            }
            CardView contentView = (CardView) LayoutInflater.from(FoodSpecificOptionActivity.this).inflate(R.layout.poup_classify_drop_down, null, false);
            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(FoodSpecificOptionActivity.this));
            NewClassifyAdapter adapter = new NewClassifyAdapter(classifies, FoodSpecificOptionActivity.this);
            adapter.setListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ((TextView) addClassifyDialog.findViewById(R.id.et_type)).setText(classifies.get(position).getName());
                    // Picking a row changes both the parent used by the confirm step and the text
                    // of the type field.
                    classify = classifies.get(position);
                    dismissClassifyDropDown();
                }

                @Override
                public boolean onItemLongClick(View view, int position) {
                    return false;
                }
            });
            recyclerView.setAdapter(adapter);
            // The list takes the classify field's width and opens below it; its height is trimmed
            // after layout.
            int width = addClassifyDialog.findViewById(R.id.fl_classify_container).getWidth();
            classifyDropDown = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
            classifyDropDown.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            classifyDropDown.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            classifyDropDown.setOutsideTouchable(false);
            classifyDropDown.setTouchable(true);
            classifyDropDown.showAsDropDown(container);
            contentView.post(() -> adjustDropDownHeight(container, contentView));
            return;
        }

        /**
         * 调整下拉列表高度
         */
        private void adjustDropDownHeight(View container, CardView contentView) {
            // The space left is the parent's height minus the container's bottom. For example, a
            // 600 px parent with the container bottom at 200 leaves 400, so a 500 px list is cut
            // to 400.
            ViewGroup rootView = (ViewGroup) container.getParent();
            int availableHeight = rootView.getHeight();
            availableHeight -= container.getBottom();
            if (contentView.getHeight() > availableHeight) {
                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                layoutParams.height = availableHeight;
                contentView.setLayoutParams(layoutParams);
            }
            return;
        }
    }
}
