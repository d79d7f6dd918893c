/*
 * Connects ForgetNormalPwdActivity's fields to views in its layout and sends clicks on img_cancel
 * and tv_get_it to its onViewClicked. The constructor fills seven plain fields, then the two
 * clickable views, each fetched once, cast into its field, kept here and given a listener. unbind
 * reverses this exactly once: it nulls all nine fields and removes both listeners. A second call
 * throws.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.jiamixiangceguanjia.R;

public class ForgetNormalPwdActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the bindings as already released.
     */
    private ForgetNormalPwdActivity target;

    private View imgCancelView;
    /**
     * Kept here because target.mTvGetIt is nulled in unbind before the listener is removed.
     */
    private View tvGetItView;

    /**
     * The decor view contains the content set by setContentView, so the activity must bind after
     * setting its layout.
     */
    public ForgetNormalPwdActivity_ViewBinding(ForgetNormalPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is absent under source, and the quoted description
     * names the field in the error message.
     */
    public ForgetNormalPwdActivity_ViewBinding(final ForgetNormalPwdActivity target, View source) {
        this.target = target;

        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        // The domain fields are declared as plain View, so no cast is done; any view type with
        // these ids is accepted.
        target.mDomain1 = Utils.findRequiredView(source, R.id.domain_1, "field 'mDomain1'");
        target.mDomain2 = Utils.findRequiredView(source, R.id.domain_2, "field 'mDomain2'");
        target.mDomain3 = Utils.findRequiredView(source, R.id.domain_3, "field 'mDomain3'");
        target.mDomain4 = Utils.findRequiredView(source, R.id.domain_4, "field 'mDomain4'");
        target.mLlDomain = Utils.findRequiredViewAsType(source, R.id.ll_domain, "field 'mLlDomain'", LinearLayout.class);
        // mRv must exist here because the activity sets an adapter and a grid layout manager on it
        // in setData.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        View view;
        // The description names the field and onViewClicked together, since this single view backs
        // both.
        view = Utils.findRequiredView(source, R.id.img_cancel, "field 'mImgCancel' and method 'onViewClicked'");
        target.mImgCancel = Utils.castView(view, R.id.img_cancel, "field 'mImgCancel'", ImageView.class);
        imgCancelView = view;
        // The listener captures the final target, so the activity stays reachable from this view
        // until unbind removes the listener. The debouncing base class turns a fast repeat tap
        // into one doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both listeners forward to the same method, and the activity tells them apart
                // with getId.
                target.onViewClicked(clicked);
            }
        });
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
        // Read into a local and checked before anything is changed, so a repeated unbind throws
        // without touching the fields.
        ForgetNormalPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStatus = null;
        target.mDomain1 = null;
        target.mDomain2 = null;
        target.mDomain3 = null;
        target.mDomain4 = null;
        target.mLlDomain = null;
        target.mRv = null;
        target.mImgCancel = null;
        target.mTvGetIt = null;

        // Detaching listeners drops the references from the views back to the activity; the stored
        // views are then cleared too.
        imgCancelView.setOnClickListener(null);
        imgCancelView = null;
        tvGetItView.setOnClickListener(null);
        tvGetItView = null;
    }
}
