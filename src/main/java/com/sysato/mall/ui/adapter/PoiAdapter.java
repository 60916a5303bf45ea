/*
 * Binds map search results (PoiItem) into rows whose item view is a Preference widget. Only the
 * row at adapter position 0 gets a location icon, a highlight colour, a status text chosen by the
 * locating flag, and a click listener on its icon.
 */
package com.sysato.mall.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.common.ui.widget.Preference;
import com.sysato.mall.R;

import java.util.List;

public class PoiAdapter extends BaseQuickAdapter{
    /**
     * Read only at bind time; setLocating does not notify the adapter, so the caller must refresh
     * row 0 for the new text to show.
     */
    private boolean locating;
    private Context context;
    public static final String ERROR_ADDRESS = "error_address";
    public PoiAdapter(int layoutResId, @Nullable List<PoiItem> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    protected void bindPoi(BaseViewHolder vh, PoiItem item) {
        // The row layout's root view must be a Preference, or this cast throws.
        Preference preference = (Preference) vh.itemView;
        preference.setTitle(item.getTitle());
        // the first row is the current location
        if(vh.getAdapterPosition()==0){
            preference.setDesc_color(0xFFFFB400);
            preference.setMark(context.getResources().getDrawable(R.drawable.ic_location));
            preference.setDesc(locating?"定位中":"重新定位");
            // Makes the mark icon a child click target, so the adapter's item-child click listener
            // receives taps on it.
            vh.addOnClickListener(R.id.iv_mark);
        }else {
            // Later rows clear the description and mark, so a recycled view from row 0 does not
            // keep them.
            preference.setDesc("");
            preference.setMark(null);
        }
    }

    public void setLocating(boolean locating) {
        this.locating = locating;
    }
    public boolean isLocating(){
        return locating;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPoi(helper,(PoiItem)item);
    }
}
