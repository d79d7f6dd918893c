/*
 * Connects GuideActivity's 23 view fields to its layout by resource id, and sends clicks on the
 * three tv_next views to onViewClicked, which moves the hint sequence forward. The constructor
 * does all lookups in one pass. Three of the views are fetched untyped so each can be cast into
 * its field, kept here and given a listener. unbind nulls every field and removes those three
 * listeners. It may run once; a second call throws IllegalStateException.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.jiamixiangceguanjia.R;

public class GuideActivity_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and cleared in unbind. Its null state is what rejects a second
     * unbind.
     */
    private GuideActivity target;

    /**
     * One stored reference per clickable view, kept so unbind can detach its listener after the
     * activity's fields are nulled.
     */
    private View tvNext1View;
    private View tvNext2View;
    private View tvNext3View;

    /**
     * Uses the decor view as the root, so this constructor works only after the activity has set
     * its layout.
     */
    public GuideActivity_ViewBinding(GuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any missing id or wrong view type throws, with the quoted description naming the field that
     * failed.
     */
    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        // These seventeen lookups fill fields only. None of these views gets a listener here.
        target.mRbPic = Utils.findRequiredViewAsType(source, R.id.rb_pic, "field 'mRbPic'", RadioButton.class);
        target.mRbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'mRbMine'", RadioButton.class);
        target.mRg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'mRg'", RadioGroup.class);
        target.mImgChange = Utils.findRequiredViewAsType(source, R.id.img_change, "field 'mImgChange'", ImageView.class);
        target.mLlChange = Utils.findRequiredViewAsType(source, R.id.ll_change, "field 'mLlChange'", LinearLayout.class);
        target.mImgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'mImgVip'", ImageView.class);
        target.mRlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'mRlTab'", RelativeLayout.class);
        target.mImgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'mImgThumb'", ImageView.class);
        target.mImgCamera = Utils.findRequiredViewAsType(source, R.id.img_camera, "field 'mImgCamera'", ImageView.class);
        target.mImgRuqin = Utils.findRequiredViewAsType(source, R.id.img_ruqin, "field 'mImgRuqin'", ImageView.class);
        target.mRlTopBg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'mRlTopBg'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
        target.mLlFolder = Utils.findRequiredViewAsType(source, R.id.ll_folder, "field 'mLlFolder'", LinearLayout.class);
        target.mImgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'mImgMore'", ImageView.class);
        target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'mImgAdd'", ImageView.class);
        target.mImgHand1 = Utils.findRequiredViewAsType(source, R.id.img_hand1, "field 'mImgHand1'", ImageView.class);
        View view;
        // The description mentions both the field and onViewClicked, since this view backs both
        // the field and the click handler.
        view = Utils.findRequiredView(source, R.id.tv_next_1, "field 'mTvNext1' and method 'onViewClicked'");
        target.mTvNext1 = Utils.castView(view, R.id.tv_next_1, "field 'mTvNext1'", TextView.class);
        tvNext1View = view;
        // The debouncing listener collapses a rapid repeat tap into one doClick call, so one press
        // on a next button advances the guide by one step only. It captures the final target until
        // unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view so onViewClicked can pick the step by its id.
                target.onViewClicked(clicked);
            }
        });
        // Each hint container is looked up after its next button. The lookups are independent, so
        // this order does not affect the result.
        target.mLlHint1 = Utils.findRequiredViewAsType(source, R.id.ll_hint_1, "field 'mLlHint1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_next_2, "field 'mTvNext2' and method 'onViewClicked'");
        target.mTvNext2 = Utils.castView(view, R.id.tv_next_2, "field 'mTvNext2'", TextView.class);
        tvNext2View = view;
        // Same forwarding as the first button. In GuideActivity, a click here hides hints 1 and 2
        // and shows hint 3.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mLlHint2 = Utils.findRequiredViewAsType(source, R.id.ll_hint_2, "field 'mLlHint2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_next_3, "field 'mTvNext3' and method 'onViewClicked'");
        target.mTvNext3 = Utils.castView(view, R.id.tv_next_3, "field 'mTvNext3'", TextView.class);
        tvNext3View = view;
        // The third listener leads to the branch that opens MainActivity and closes the guide.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mLlHint3 = Utils.findRequiredViewAsType(source, R.id.ll_hint_3, "field 'mLlHint3'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Checked and cleared before fields are nulled, so a repeated call fails before changing
        // any state.
        GuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, including the three clickable ones.
        // Their listeners are reached through the stored views below.
        target.mRbPic = null;
        target.mRbMine = null;
        target.mRg = null;
        target.mImgChange = null;
        target.mLlChange = null;
        target.mImgVip = null;
        target.mRlTab = null;
        target.mImgThumb = null;
        target.mImgCamera = null;
        target.mImgRuqin = null;
        target.mRlTopBg = null;
        target.mTvTitle = null;
        target.mTvDes = null;
        target.mLlFolder = null;
        target.mImgMore = null;
        target.mImgAdd = null;
        target.mImgHand1 = null;
        target.mTvNext1 = null;
        target.mLlHint1 = null;
        target.mTvNext2 = null;
        target.mLlHint2 = null;
        target.mTvNext3 = null;
        target.mLlHint3 = null;

        // Removing each listener releases the anonymous object that holds the activity. The stored
        // view references are then dropped as well.
        tvNext1View.setOnClickListener(null);
        tvNext1View = null;
        tvNext2View.setOnClickListener(null);
        tvNext2View = null;
        tvNext3View.setOnClickListener(null);
        tvNext3View = null;
    }
}
