/*
 * Fills a grid with drawables given as resource ids and resizes each cell's image when it is
 * bound. Every cell is a 57×57 dp square except the one at position 16, which is widened to 138
 * dp.
 */
package com.elnorio.jiamixiangceguanjia.appui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CalculatePwdAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public CalculatePwdAdapter(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.img, item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The size is set after the base bind so it is applied on every rebind, including to
        // recycled cells.
        super.onBindViewHolder(holder, position);
        ImageView img = holder.getView(R.id.img);
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        // Position 16 is the seventeenth item. A cell moved to another position gets the square
        // size back, so recycled views do not keep the wide shape.
        if (position == 16) {
            layoutParams.width = DisplayUtils.dip2px(138);
            layoutParams.height = DisplayUtils.dip2px(57);
        } else {
            layoutParams.width = DisplayUtils.dip2px(57);
            layoutParams.height = DisplayUtils.dip2px(57);
        }
    }
}
