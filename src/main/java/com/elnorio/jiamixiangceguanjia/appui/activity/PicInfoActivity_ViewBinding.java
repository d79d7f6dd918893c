/*
 * Binds PicInfoActivity's views for ButterKnife. The constructor looks up the image and the delete
 * and edit rows by id under the given root, stores them in the activity's fields, and sends clicks
 * on the two rows to onViewClicked. unbind reverses this and may run only once.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.jiamixiangceguanjia.R;

public class PicInfoActivity_ViewBinding implements Unbinder {
    private PicInfoActivity target;

    private View view2131231138;
    private View view2131231141;

    /**
     * Uses the window's decor view as the root, so setContentView must already have run.
     */
    public PicInfoActivity_ViewBinding(PicInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PicInfoActivity_ViewBinding(final PicInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete' and method 'onViewClicked'");
        target.mLlDelete = Utils.castView(view, R.id.ll_delete, "field 'mLlDelete'", LinearLayout.class);
        view2131231138 = view;
        // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_edit, "field 'mLlEdit' and method 'onViewClicked'");
        target.mLlEdit = Utils.castView(view, R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
        view2131231141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PicInfoActivity target = this.target;
        // Calling unbind a second time throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImg = null;
        target.mLlDelete = null;
        target.mLlEdit = null;

        // Removing the listeners lets go of the activity, which each anonymous listener holds
        // through target.
        view2131231138.setOnClickListener(null);
        view2131231138 = null;
        view2131231141.setOnClickListener(null);
        view2131231141 = null;
    }
}
