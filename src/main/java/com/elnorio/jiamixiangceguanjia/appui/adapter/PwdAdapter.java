/*
 * Fills a keypad grid from integers. -1 is a blank cell with text and image both hidden. -2 shows
 * only the image. Any other value is shown as its decimal text, so 7 appears as "7".
 */
package com.elnorio.jiamixiangceguanjia.appui.adapter;

import com.elnorio.jiamixiangceguanjia.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PwdAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {


    public PwdAdapter(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        if (item == -1) {
            helper.setVisible(R.id.tv, false)
                    .setVisible(R.id.img, false);
        } else if (item == -2) {
            helper.setVisible(R.id.tv, false)
                    .setVisible(R.id.img, true);
        } else {
            helper.setVisible(R.id.img, false)
                    .setVisible(R.id.tv, true)
                    .setText(R.id.tv, item + "");
        }
    }
}
