/*
 * Binds the views of ForgetCalculatePwdActivity's layout to that activity's fields by resource id,
 * and sends clicks on the cancel image and the tv_get_it text to the activity's onViewClicked. The
 * constructor does all lookups and attaches the listeners. unbind later nulls the same fields and
 * detaches those listeners. The two must be called in that order, and unbind only once. The two
 * listener views are also kept in this object so that unbind can reach them after the activity's
 * fields are cleared.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.jiamixiangceguanjia.R;

public class ForgetCalculatePwdActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses its null state to detect a second call.
     */
    private ForgetCalculatePwdActivity target;

    /**
     * Held separately from the activity field so that unbind can still remove the click listener
     * after target.mImgCancel has been set to null.
     */
    private View imgCancelView;
    private View tvGetItView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise every required lookup below fails.
     */
    public ForgetCalculatePwdActivity_ViewBinding(ForgetCalculatePwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches the tree under source. If a view is missing or has the wrong type, the
     * call throws, and the message includes the quoted description (for example "field 'mEtNum'"),
     * which names the field that could not be bound.
     */
    public ForgetCalculatePwdActivity_ViewBinding(final ForgetCalculatePwdActivity target, View source) {
        this.target = target;

        // These plain lookups set fields only. None of these views gets a listener here, so any
        // handling they need must be attached elsewhere.
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
        target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
        target.mImgQingkong = Utils.findRequiredViewAsType(source, R.id.img_qingkong, "field 'mImgQingkong'", ImageView.class);
        target.mImgShanchu = Utils.findRequiredViewAsType(source, R.id.img_shanchu, "field 'mImgShanchu'", ImageView.class);
        target.mImgBaifenhao = Utils.findRequiredViewAsType(source, R.id.img_baifenhao, "field 'mImgBaifenhao'", ImageView.class);
        target.mImgChuhao = Utils.findRequiredViewAsType(source, R.id.img_chuhao, "field 'mImgChuhao'", ImageView.class);
        target.mImg7 = Utils.findRequiredViewAsType(source, R.id.img_7, "field 'mImg7'", ImageView.class);
        target.mImg8 = Utils.findRequiredViewAsType(source, R.id.img_8, "field 'mImg8'", ImageView.class);
        target.mImg9 = Utils.findRequiredViewAsType(source, R.id.img_9, "field 'mImg9'", ImageView.class);
        target.mImgChenghao = Utils.findRequiredViewAsType(source, R.id.img_chenghao, "field 'mImgChenghao'", ImageView.class);
        target.mImg4 = Utils.findRequiredViewAsType(source, R.id.img_4, "field 'mImg4'", ImageView.class);
        target.mImg5 = Utils.findRequiredViewAsType(source, R.id.img_5, "field 'mImg5'", ImageView.class);
        target.mImg6 = Utils.findRequiredViewAsType(source, R.id.img_6, "field 'mImg6'", ImageView.class);
        target.mImgJianhao = Utils.findRequiredViewAsType(source, R.id.img_jianhao, "field 'mImgJianhao'", ImageView.class);
        target.mImg1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'mImg1'", ImageView.class);
        target.mImg2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'mImg2'", ImageView.class);
        target.mImg3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'mImg3'", ImageView.class);
        target.mImgJiahao = Utils.findRequiredViewAsType(source, R.id.img_jiahao, "field 'mImgJiahao'", ImageView.class);
        target.mImg0 = Utils.findRequiredViewAsType(source, R.id.img_0, "field 'mImg0'", ImageView.class);
        target.mImgDian = Utils.findRequiredViewAsType(source, R.id.img_dian, "field 'mImgDian'", ImageView.class);
        target.mImgDenghao = Utils.findRequiredViewAsType(source, R.id.img_denghao, "field 'mImgDenghao'", ImageView.class);
        // A single local is reused for both clickable views. Each one is first fetched untyped so
        // the same instance can be cast into the field, stored for unbind and given a listener.
        View view;
        // The description names both the field and the handler method, because a failed lookup
        // here breaks both bindings.
        view = Utils.findRequiredView(source, R.id.img_cancel, "field 'mImgCancel' and method 'onViewClicked'");
        target.mImgCancel = Utils.castView(view, R.id.img_cancel, "field 'mImgCancel'", ImageView.class);
        imgCancelView = view;
        // DebouncingOnClickListener collapses a quick repeat click into a single doClick call, so
        // onViewClicked is not entered twice by a double tap. The anonymous class captures the
        // final target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through so the activity can switch on its id; both
                // listeners call the same method.
                target.onViewClicked(clicked);
            }
        });
        // Same pattern as the cancel image. A click here also reaches onViewClicked, and the
        // activity tells the two views apart by id.
        view = Utils.findRequiredView(source, R.id.tv_get_it, "field 'mTvGetIt' and method 'onViewClicked'");
        target.mTvGetIt = Utils.castView(view, R.id.tv_get_it, "field 'mTvGetIt'", TextView.class);
        tvGetItView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field into a local first so it can be checked and then nulled before any
        // fields are cleared.
        ForgetCalculatePwdActivity target = this.target;
        // A second unbind call ends here with IllegalStateException instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHint = null;
        target.mEtNum = null;
        target.mImgDelete = null;
        target.mImgQingkong = null;
        target.mImgShanchu = null;
        target.mImgBaifenhao = null;
        target.mImgChuhao = null;
        target.mImg7 = null;
        target.mImg8 = null;
        target.mImg9 = null;
        target.mImgChenghao = null;
        target.mImg4 = null;
        target.mImg5 = null;
        target.mImg6 = null;
        target.mImgJianhao = null;
        target.mImg1 = null;
        target.mImg2 = null;
        target.mImg3 = null;
        target.mImgJiahao = null;
        target.mImg0 = null;
        target.mImgDian = null;
        target.mImgDenghao = null;
        target.mImgCancel = null;
        target.mTvGetIt = null;

        // Removing the listeners drops the anonymous objects that capture the activity. Otherwise
        // the views would keep the activity reachable after the bindings are cleared.
        imgCancelView.setOnClickListener(null);
        imgCancelView = null;
        tvGetItView.setOnClickListener(null);
        tvGetItView = null;
    }
}
