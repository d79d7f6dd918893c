/*
 * Binds membership product options in a list: each card shows the product name, its amount, the
 * amount divided by 30 as a per-day price, and a "/月" unit. After convert has filled the row,
 * onBindViewHolder uses the same isSelected flag to resize the card and its text so the selected
 * option stands out.
 */
package com.elnorio.jiamixiangceguanjia.appui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.model.entity.ProductListBean;
import com.elnorio.jiamixiangceguanjia.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class VipAdapter extends BaseQuickAdapter<ProductListBean.ResultBean, BaseViewHolder> {
    public VipAdapter(int layoutResId, List<ProductListBean.ResultBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ProductListBean.ResultBean item) {
        helper.setText(R.id.tv_type, item.getName())
                .setText(R.id.tv_price, item.getAmount() + "");
        // The per-day figure divides the amount by 30 in float and keeps two decimals; for
        // example, an amount of 68 gives 2.2666667, shown as 每天仅2.27元.
        helper.setText(R.id.tv_des, "每天仅" +new DecimalFormat("##0.00").format(item.getAmount() / 30f) + "元");
        helper.setText(R.id.tv_unit, "/月");
        LinearLayout mLlRoot = helper.getView(R.id.ll_root);
        ImageView imgTag = helper.getView(R.id.img_tag);
        // Both branches set every property, so a recycled row never keeps the previous item's
        // selected look.
        if(item.isSelected()) {
            mLlRoot.setSelected(true);
            imgTag.setVisibility(View.VISIBLE);
        }else {
            mLlRoot.setSelected(false);
            imgTag.setVisibility(View.GONE);
        }
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The superclass call runs convert first, so the sizing below is applied on top of the
        // freshly bound text.
        super.onBindViewHolder(holder, position);
        LinearLayout mLlRoot = holder.getView(R.id.ll_root);
        ViewGroup.LayoutParams layoutParams = mLlRoot.getLayoutParams();
        ProductListBean.ResultBean item = mData.get(position);
        TextView mTvType = holder.getView(R.id.tv_type);
        TextView mTvDes = holder.getView(R.id.tv_des);
        TextView mTvPrice = holder.getView(R.id.tv_price);
        // Selected cards are 150x173 dp instead of 134x155 dp, and their text is larger by 1 to 3
        // sp.
        if (item.isSelected()) {
            layoutParams.width = DisplayUtils.dip2px(150);
            layoutParams.height = DisplayUtils.dip2px(173);
            mTvDes.setTextSize(14);
            mTvType.setTextSize(15);
            mTvPrice.setTextSize(23);
        }else {
            layoutParams.width = DisplayUtils.dip2px(134);
            layoutParams.height = DisplayUtils.dip2px(155);
            mTvDes.setTextSize(12);
            mTvPrice.setTextSize(20);
            mTvType.setTextSize(14);
        }
    }
}
