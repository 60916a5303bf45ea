/*
 * Lets the user search food classifies by name, keeps a short search history, and returns the
 * chosen classify in a way that depends on the launching intent's action. initData loads
 * allClassifies from the presenter and then builds the history list. Each search records the
 * keyword, filters allClassifies into matchedClassifies and refreshes the five-column grid.
 * Tapping a match stores selectedPosition, which the dialogs read later. CHOOSE_ICON finishes at
 * once, CHOOSE_FOOD finishes after a confirm dialog, and the shopping-list action asks for a count
 * and posts it on RxBus. initData must run before any search, since filtering iterates
 * allClassifies.
 */
package com.sysato.icebox.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.peiqifresh.icebox.R;
import com.sysato.common.bus.RxBus;
import com.sysato.common.ui.dialog.CommonDialog;
import com.sysato.common.ui.extra.SpaceItemDecoration;
import com.sysato.icebox.base.activity.FridgeBaseActivity;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.dao.NameTimeKey;
import com.sysato.icebox.core.holder.FoodClassifyHolder;
import com.sysato.icebox.core.holder.FoodCountHolder;
import com.sysato.icebox.presenter.FoodClassifyPresenter;
import com.sysato.icebox.ui.adapter.FoodSelectAdapter;
import com.sysato.icebox.ui.adapter.ItemClickListener;
import com.sysato.icebox.sync.ClassifyQueryContract;
import com.sysato.icebox.ui.adapter.SearchHistoryAdapter;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SearchClassifyActivity extends FridgeBaseActivity<FoodClassifyPresenter> implements View.OnClickListener, ClassifyQueryContract.View {

    /**
     * Holds the most recent searches first, capped at 10 by saveSearchHistory. initHistoryList
     * replaces this instance and hands the new list to historyAdapter, so later in-place edits
     * show after a notify call.
     */
    LinkedList<NameTimeKey> historyList = new LinkedList();
    @BindView(R.id.common_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_logo)
    ImageView toolbar_logo;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.bt_search)
    Button bt_search;
    @BindView(R.id.recyclerview_food_select)
    RecyclerView recyclerView;
    @BindView(R.id.tv_search_empty)
    TextView tv_search_empty;
    @BindView(R.id.btn_back)
    ImageButton btn_back;
    @BindView(R.id.ll_history_content)
    LinearLayout ll_history_content;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.clear_all_records)
    ImageView clear_all_records;
    /**
     * Starts null and is created on the first filter, then cleared and refilled in place, because
     * classifyAdapter is built around this same list instance.
     */
    private List<FoodClassify> matchedClassifies;
    private List<FoodClassify> allClassifies;
    private FoodSelectAdapter classifyAdapter;
    /**
     * Index into matchedClassifies of the last tapped item, read by the confirm and shopping
     * dialogs and their positive buttons.
     */
    private int selectedPosition;
    /**
     * Read from the intent on the first grid refresh only, and compared against the three action
     * strings in the item click handler.
     */
    private String action;
    private Dialog confirmDialog;
    private Dialog deleteDialog;
    private Dialog shoppingDialog;
    private View.OnClickListener dialogClickListener;
    private SearchHistoryAdapter historyAdapter;

    public SearchClassifyActivity() {
        this.dialogClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.bt_negative:
                        SearchClassifyActivity.this.hideKeyboard(shoppingDialog.getWindow());
                        if (shoppingDialog.isShowing()) {
                            shoppingDialog.dismiss();
                        }
                        break;
                    case R.id.bt_positive:
                        int count;

                        // Integer.valueOf throws NumberFormatException on empty or non-numeric
                        // text, so a toast is shown and the dialog stays open. For example, "3"
                        // gives count 3, posts the holder and finishes, while "0" falls through to
                        // the second toast.
                        String input = ((EditText) shoppingDialog.findViewById(R.id.et_count)).getText().toString();
                        try {
                            count = Integer.valueOf(input);
                        } catch (NumberFormatException e) {
                            showToast("请输入合法的数字！");
                            return;
                        }
                        if (count > 0) {
                            SearchClassifyActivity.this.hideKeyboard(shoppingDialog.getWindow());
                            if (shoppingDialog.isShowing()) {
                                shoppingDialog.dismiss();
                            }
                            // The count travels to subscribers through RxBus together with the
                            // selected classify, and no activity result is set for this action.
                            RxBus.getInstance().post(new FoodCountHolder(SearchClassifyActivity.this.matchedClassifies.get(selectedPosition), count));
                            SearchClassifyActivity.this.finish();
                            return;
                        }
                        showToast("请输入大于0数字！");
                        break;
                }
            }
        };
    }

    /**
     * With single true, it deletes the history entry at position, and otherwise it clears every
     * entry. A fresh dialog is built whenever none is showing, and its button lambdas capture
     * single and position for confirmDelete.
     */
    private void showDeleteDialog(final boolean single, final int position) {
        if (this.deleteDialog == null || !this.deleteDialog.isShowing()) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.common_white_dialog_layout, null, false);
            contentView.findViewById(R.id.bt_negative).setOnClickListener(v -> onBackClicked(v));
            contentView.findViewById(R.id.bt_positive).setOnClickListener(v -> confirmDelete(single, position, v));
            ((TextView) contentView.findViewById(R.id.dialog_title)).setText(single ? R.string.history_delate_one : R.string.history_delate_all);
            ((ImageView) contentView.findViewById(R.id.dialog_icon)).setVisibility(View.GONE);
            this.deleteDialog = new CommonDialog(this, (int) getResources().getDimension(R.dimen.common_white_dialog_width), (int) getResources().getDimension(R.dimen.common_white_dialog_height));
            this.deleteDialog.setContentView(contentView);
            this.deleteDialog.setCancelable(true);
            this.deleteDialog.show();
        }
    }

    private void confirmDelete(boolean single, int pos, View v) {
        if (single) {
            // A position at or beyond the list size skips the removal, and the removed record is
            // passed to the presenter.
            if (historyList != null && pos < historyList.size()) {
                presenter.saveClassifyDao(historyList.remove(pos));
            }
            historyAdapter.notifyItemRemoved(pos);
        } else {
            // The in-memory list is emptied in place so historyAdapter, which holds this list,
            // redraws as empty after notifyDataSetChanged.
            historyList.clear();
            //清除数据库上所有历史记录
            presenter.loadAllClassifies();
            historyAdapter.notifyDataSetChanged();
        }
        deleteDialog.dismiss();
    }

    private void onBackClicked(View v) {
        deleteDialog.dismiss();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 3: IME search action
        if (actionId == 3)
            doSearch(true);
        return true;
    }


    /**
     * An empty keyword does nothing. Otherwise the keyword is saved to history before filtering,
     * so the history chips update even when no classify matches.
     */
    private void doSearch(boolean fromSearchBtn) {
        String keyword = search_et.getText().toString();
        if (!TextUtils.isEmpty(keyword)) {
            saveSearchHistory(keyword);
            this.filterClassifies(keyword);
            this.refreshClassifyList();
            if (fromSearchBtn) {
                this.hideKeyboard(this.getWindow());
            }

        }
    }

    /**
     * 保存历史记录
     */
    private void saveSearchHistory(String keyword) {
        // A matching record is moved to the front with the count unchanged, and the presenter's
        // saveClassifyDao also receives it. A new keyword with 10 entries already present drops
        // the oldest first. For example, 10 entries plus "milk" becomes 9 after removeLast and 10
        // again after addFirst. The contains check relies on how NameTimeKey defines equals.
        NameTimeKey newRecord = new NameTimeKey(keyword, System.currentTimeMillis());
        if (historyList.contains(newRecord)) {
            historyList.remove(historyList.indexOf(newRecord));
            presenter.saveClassifyDao(newRecord);
        } else if (historyList.size() >= 10) {
            historyList.removeLast();
        }
        historyList.addFirst(newRecord);
        presenter.bindClassifyDao(newRecord);
        historyAdapter.notifyDataSetChanged();
    }


    /**
     * Matching is a case-insensitive substring test, so the keyword "Mi" matches a name like
     * "milk". The original order of allClassifies is kept.
     */
    private void filterClassifies(String keyword) {
        if (this.matchedClassifies == null) {
            this.matchedClassifies = new LinkedList();
        } else {
            this.matchedClassifies.clear();
        }

        Iterator<FoodClassify> iterator = this.allClassifies.iterator();

        while (iterator.hasNext()) {
            FoodClassify cf = iterator.next();
            if (cf.getName().toLowerCase().contains(keyword.toLowerCase())) {
                this.matchedClassifies.add(cf);
            }
        }
    }

    private void initHistoryList() {
        //获取历史记录
        List<NameTimeKey> list = presenter.queryClassifiesByType(10);
        historyList = new LinkedList<>(list);

        // A wrapping row flexbox lets the history chips flow left to right and start a new line
        // when a row fills.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.FLEX_START);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        rv_history.setLayoutManager(manager);

        historyAdapter = new SearchHistoryAdapter(this, historyList);
        historyAdapter.setListener(new SearchHistoryAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.d("1321", " onItemClick position = " + position);
                // Tapping a chip refills the search box and reruns the search, which also moves
                // that keyword to the front of the history.
                search_et.setText(historyList.get(position).getName());
                doSearch(true);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                Log.d("1321", " onItemLongClick position = " + position);
                showDeleteDialog(true, position);
            }
        });
        rv_history.setAdapter(historyAdapter);
    }

    private void refreshClassifyList() {
        // The first call sets up the grid, adapter, listener and item decoration. Later calls only
        // notify, because the adapter already holds matchedClassifies. Keeping the decoration in
        // this branch stops it from being added again on each search.
        if (this.classifyAdapter == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
            this.action = getIntent().getAction();
            this.classifyAdapter = new FoodSelectAdapter(this.matchedClassifies, this);
            this.classifyAdapter.setAddVisible(true);

            this.classifyAdapter.setListener(new ItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // Guards against stale positions from the adapter before selectedPosition is
                    // stored and used to index matchedClassifies.
                    if (position >= 0 && position < matchedClassifies.size()) {
                        selectedPosition = position;
                        if ("com.sysato.icebox.intent.action.CHOOSE_FOOD".equals(action)) {
                            showAddFoodDialog();
                        } else if ("com.sysato.icebox.intent.action.CHOOSE_ICON".equals(action)) {
                            finishWithClassify(matchedClassifies.get(position));
                        } else if ("com.sysato.icebox.intent.action.CHOOSE_SHOPPING_LIST_FOOD".equals(action)) {
                            showAddShoppingDialog();
                        }
                    }

                }

                @Override
                public boolean onItemLongClick(View itemView, int position) {
                    // Long presses are consumed and do nothing.
                    return true;
                }
            });
            this.recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
            this.recyclerView.setAdapter(this.classifyAdapter);
        } else {
            this.classifyAdapter.notifyDataSetChanged();
        }
        // The empty-state text shows whenever the latest filter found no match.
        this.tv_search_empty.setVisibility(this.matchedClassifies.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showAddFoodDialog() {
        // The dialog is built once and reused, and its buttons and icon route to this activity's
        // onClick. Any action other than the three known ones does nothing on tap.
        if (this.confirmDialog == null || !this.confirmDialog.isShowing()) {
            if (this.confirmDialog == null) {
                View contentView = LayoutInflater.from(this).inflate(R.layout.common_white_dialog_layout, null, false);
                contentView.findViewById(R.id.bt_negative).setOnClickListener(this);
                contentView.findViewById(R.id.bt_positive).setOnClickListener(this);
                ((TextView) contentView.findViewById(R.id.dialog_title)).setText(R.string.confirm_add);
                ((ImageView) contentView.findViewById(R.id.dialog_icon)).setOnClickListener(this);
                this.confirmDialog = new CommonDialog(this, (int) getResources().getDimension(R.dimen.common_white_dialog_width), (int) getResources().getDimension(R.dimen.common_white_dialog_height));
                this.confirmDialog.setContentView(contentView);
                this.confirmDialog.setCancelable(true);
            }

            this.confirmDialog.show();
            // The icon is reloaded on every show so it matches the current selectedPosition rather
            // than the first selection.
            Glide.with(this).asBitmap().load(this.matchedClassifies.get(this.selectedPosition).getIconPath()).into((ImageView) this.confirmDialog.findViewById(R.id.dialog_icon));
        }
    }

    /**
     * Built once and reused like the confirm dialog, but its buttons go to dialogClickListener.
     * The count field is emptied only when the dialog is first built.
     */
    private void showAddShoppingDialog() {
        if (this.shoppingDialog == null || !this.shoppingDialog.isShowing()) {
            if (this.shoppingDialog == null) {
                View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_add_shopping_item, null, false);
                contentView.findViewById(R.id.bt_negative).setOnClickListener(this.dialogClickListener);
                contentView.findViewById(R.id.bt_positive).setOnClickListener(this.dialogClickListener);
                ((EditText) contentView.findViewById(R.id.et_count)).setText("");

                this.shoppingDialog = new CommonDialog(this, (int) getResources().getDimension(R.dimen.common_white_dialog_width), (int) getResources().getDimension(R.dimen.common_white_dialog_height));
                this.shoppingDialog.setContentView(contentView);
                this.shoppingDialog.setCancelable(true);
            }

            this.shoppingDialog.show();
            Glide.with(this).asBitmap().load(this.matchedClassifies.get(this.selectedPosition).getIconPath()).into((ImageView) this.shoppingDialog.findViewById(R.id.dialog_icon));
        }
    }

    /**
     * Returns 1 for CHOOSE_FOOD, which also posts a FoodClassifyHolder on RxBus, and 2 for
     * CHOOSE_ICON. Any other action keeps -1, the platform value of RESULT_OK.
     */
    public void finishWithClassify(FoodClassify classify) {
        Intent intent = new Intent();
        intent.putExtra("new_food", classify);
        int result = -1;
        if ("com.sysato.icebox.intent.action.CHOOSE_FOOD".equals(getIntent().getAction())) {
            result = 1;
            RxBus.getInstance().post(new FoodClassifyHolder(classify));
        } else if ("com.sysato.icebox.intent.action.CHOOSE_ICON".equals(getIntent().getAction())) {
            result = 2;
        }

        this.setResult(result, intent);
        this.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_classify;
    }

    @Override
    protected void initView() {
    }


    @Override
    protected void initData() {
        boolean chooseIcon = "com.sysato.icebox.intent.action.CHOOSE_ICON".equals(getIntent().getAction());
        // For CHOOSE_ICON only the children of the root_classify_id extra are searchable, with -1
        // passed when the extra is missing. Other actions search the whole classify tree.
        this.allClassifies = chooseIcon ? presenter.getClassifiesByParent(getIntent().getIntExtra("root_classify_id", -1)) : presenter.getClassifyTree();
        // Routes keyboard actions to onEditorAction, which searches only on the IME search action
        // and always reports the event as handled.
        search_et.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        initHistoryList();
    }


    /**
     * Handles the three bound views and also the confirm dialog's buttons, since showAddFoodDialog
     * registers this activity as their listener. The shopping and delete dialogs use their own
     * listeners, so bt_positive and bt_negative arrive here only from the confirm dialog. A click
     * on the dialog icon matches no case.
     */
    @Override
    @OnClick({R.id.bt_search, R.id.btn_back, R.id.clear_all_records})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                this.onBackPressed();
                break;
            case R.id.bt_search:
                doSearch(true);
                break;
            case R.id.clear_all_records:
                // The position argument is not used when single is false.
                showDeleteDialog(false, 0);
                break;
            case R.id.bt_positive:
                if (confirmDialog.isShowing())
                    confirmDialog.dismiss();
                finishWithClassify(this.matchedClassifies.get(selectedPosition));
                break;
            case R.id.bt_negative:
                if (confirmDialog.isShowing())
                    confirmDialog.dismiss();
                break;
        }

    }
}
