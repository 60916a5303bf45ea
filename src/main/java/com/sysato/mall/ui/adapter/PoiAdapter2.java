package com.sysato.mall.ui.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.common.ui.widget.Preference;

import java.util.List;

public class PoiAdapter2 extends BaseQuickAdapter
{
    // eg:   我的位置
    public static int myLocationType = 0;

    // eg:   普通类型
    public static int normalType = 1;

    // 类型
    private int viewType;

    public PoiAdapter2(int layoutResId, @Nullable List<PoiItem> data, int viewType)
    {
        super(layoutResId, data);
        this.viewType = viewType;
    }

    /**
     * 绑定地点条目，我的位置类型的第一条加上前缀
     */
    protected void bindPoiItem(BaseViewHolder holder, PoiItem poiItem)
    {
        // The holder's itemView must be a Preference or this cast throws ClassCastException.
        Preference mTvTitle = (Preference) holder.itemView;
        CharSequence pTitle;
        // The prefix is added only in myLocationType and only when holder.getAdapterPosition() returns 0. All other
        // rows show the plain name.
        if (viewType == myLocationType && holder.getAdapterPosition() == 0)
        {
            // The colour span covers exactly the six characters of "[我的位置]".
            pTitle = new SpannableString("[我的位置]" + poiItem.getTitle());
            ((SpannableString)pTitle).setSpan(new ForegroundColorSpan(0xFFff9100), 0, "[我的位置]".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        else
        {
            pTitle = poiItem.getTitle();
        }
        mTvTitle.setTitle(pTitle);
        // The three parts are joined with no separator.
        mTvTitle.setSummary(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        bindPoiItem(helper, (PoiItem)item);
    }

}
