/*
 * Shows one page of product categories out of a shared list, for use with a plain AdapterView.
 * Fixed pageIndex and pageSize values choose the page, and getItem, getItemId and getView all map
 * a page position p to list index pageIndex * pageSize + p. getView reuses row views through a
 * ViewHolder stored as the view tag.
 */
package com.sysato.mall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sysato.mall.R;
import com.sysato.mall.core.bean.ProductTypeEntity;

import java.util.List;

public class ProductTypeAdapter extends BaseAdapter {
    private List<ProductTypeEntity> products ;
    private int pageSize;
    private int pageIndex;
    private LayoutInflater inflater;
    private Context context;

    public ProductTypeAdapter(Context context, List<ProductTypeEntity> products, int pageIndex, int pageSize){
        this.products = products;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // With 23 categories and pageSize 10, page 0 gives 10 (23 > 10) and page 2 gives 23 - 20 =
        // 3; with exactly 20, page 1 gives 20 - 10 = 10.
        return products.size()>(pageIndex+1)*pageSize?pageSize:products.size()-pageIndex*pageSize;
    }

    @Override
    public Object getItem(int position) {
        return products.get(pageIndex*pageSize+position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute index in the full list, so ids stay distinct across pages.
        return pageIndex*pageSize+position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when none is given for reuse; a reused row gets its cached
        // ViewHolder back from the tag.
        if(convertView==null){
            convertView = inflater.inflate(R.layout.main_goods_type_item, null);
            holder = new ViewHolder();
            holder.icon = (ImageView)convertView.findViewById(R.id.iv_product_type);
            holder.typeName = (TextView)convertView.findViewById(R.id.tv_product_type);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        int index = pageIndex*pageSize+position;
        Glide.with(context).load(products.get(index).getPic()).apply(RequestOptions.placeholderOf(R.drawable.ic_loading)).into(holder.icon);
        holder.typeName.setText(products.get(index).getCategoryName());
        return convertView;
    }

    /**
     * Holds the two child views of a row so findViewById runs only once per inflated row.
     */
    class ViewHolder{
        public TextView typeName;
        public ImageView icon;
    }

}
