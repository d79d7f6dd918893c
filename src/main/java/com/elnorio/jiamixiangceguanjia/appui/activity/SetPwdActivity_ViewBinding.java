/*
 * Binds SetPwdActivity's status text, indicator row, four indicator views and keypad RecyclerView
 * from source into the activity's fields. It adds no click listeners, because keypad taps go
 * through the adapter. unbind nulls the same seven fields and may run only once.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.jiamixiangceguanjia.R;

public class SetPwdActivity_ViewBinding implements Unbinder {

    private SetPwdActivity target;

    public SetPwdActivity_ViewBinding(SetPwdActivity target) {
        // Uses the decor view as the search root, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public SetPwdActivity_ViewBinding(SetPwdActivity target, View source) {
        this.target = target;

        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mLlDomain = Utils.findRequiredViewAsType(source, R.id.ll_domain, "field 'mLlDomain'", LinearLayout.class);
        target.mDomain1 = Utils.findRequiredView(source, R.id.domain_1, "field 'mDomain1'");
        target.mDomain2 = Utils.findRequiredView(source, R.id.domain_2, "field 'mDomain2'");
        target.mDomain3 = Utils.findRequiredView(source, R.id.domain_3, "field 'mDomain3'");
        target.mDomain4 = Utils.findRequiredView(source, R.id.domain_4, "field 'mDomain4'");
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SetPwdActivity target = this.target;
        // A second unbind throws here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStatus = null;
        target.mLlDomain = null;
        target.mDomain1 = null;
        target.mDomain2 = null;
        target.mDomain3 = null;
        target.mDomain4 = null;
        target.mRv = null;
    }
}
