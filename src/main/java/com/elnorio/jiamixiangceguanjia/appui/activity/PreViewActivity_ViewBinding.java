/*
 * Binds PreViewActivity's views for ButterKnife. The constructor finds each view by id under the
 * given root, casts it to its field's type and stores it in the activity. The cancel, confirm and
 * play buttons get click listeners that call onViewClicked. Those three views are also kept here,
 * because unbind needs them to remove the listeners after it has cleared the activity's fields.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.jiamixiangceguanjia.R;

public class PreViewActivity_ViewBinding implements Unbinder {
    private PreViewActivity target;

    private View view2131231039;
    private View view2131231068;
    private View view2131231061;

    public PreViewActivity_ViewBinding(PreViewActivity target) {
        // The default root is the window's decor view, so binding has to follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public PreViewActivity_ViewBinding(final PreViewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted field name when the id is missing or the
        // view has another type, instead of leaving the field null.
        target.mImgPreview = Utils.findRequiredViewAsType(source, R.id.img_preview, "field 'mImgPreview'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_cancel, "field 'mImgCancel' and method 'onViewClicked'");
        target.mImgCancel = Utils.castView(view, R.id.img_cancel, "field 'mImgCancel'", ImageView.class);
        view2131231039 = view;
        // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_sure, "field 'mImgSure' and method 'onViewClicked'");
        target.mImgSure = Utils.castView(view, R.id.img_sure, "field 'mImgSure'", ImageView.class);
        view2131231068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The surface, time labels, seek bar and layouts get no listeners here; PreViewActivity
        // attaches the seek and surface callbacks itself in setListener.
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
        view = Utils.findRequiredView(source, R.id.img_play, "field 'mImgPlay' and method 'onViewClicked'");
        target.mImgPlay = Utils.castView(view, R.id.img_play, "field 'mImgPlay'", ImageView.class);
        view2131231061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mTvCurrent'", TextView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mLlSeek = Utils.findRequiredViewAsType(source, R.id.ll_seek, "field 'mLlSeek'", LinearLayout.class);
        target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PreViewActivity target = this.target;
        // A second unbind throws, since the first sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgPreview = null;
        target.mImgCancel = null;
        target.mImgSure = null;
        target.mSurfaceView = null;
        target.mImgPlay = null;
        target.mTvCurrent = null;
        target.mSeekBar = null;
        target.mTvTotal = null;
        target.mLlSeek = null;
        target.mRl = null;

        // Removing the listeners lets go of the activity, which each anonymous listener holds
        // through target.
        view2131231039.setOnClickListener(null);
        view2131231039 = null;
        view2131231068.setOnClickListener(null);
        view2131231068 = null;
        view2131231061.setOnClickListener(null);
        view2131231061 = null;
    }
}
