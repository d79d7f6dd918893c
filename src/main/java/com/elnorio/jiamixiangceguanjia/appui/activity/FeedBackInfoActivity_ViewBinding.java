/*
 * Binds a FeedBackInfoActivity's title labels, content field and submit button to views found by
 * id, and sends submit clicks to its onViewClicked. unbind reverses this once, and calling it
 * again throws.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.jiamixiangceguanjia.R;

public class FeedBackInfoActivity_ViewBinding implements Unbinder {
    private FeedBackInfoActivity target;

    /**
     * Held only so unbind can detach the click listener.
     */
    private View view7f080082;

    public FeedBackInfoActivity_ViewBinding(FeedBackInfoActivity target) {
        // The decor view is the search root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackInfoActivity_ViewBinding(final FeedBackInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'mTvSecondTitle'", TextView.class);
        target.mEdContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'mEdContent'", EditText.class);
        // The view is looked up untyped first so the same view can be cast to Button and also
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        view7f080082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the check above.
        this.target = null;

        target.mTvTitle = null;
        target.mTvSecondTitle = null;
        target.mEdContent = null;
        target.mBtnSubmit = null;

        // Detaching the listener drops the anonymous listener's hold on the activity.
        view7f080082.setOnClickListener(null);
        view7f080082 = null;
    }
}
