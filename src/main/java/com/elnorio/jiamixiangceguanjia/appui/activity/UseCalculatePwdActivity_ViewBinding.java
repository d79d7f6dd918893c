/*
 * Looks up the activity's views under a root view, stores each one on the activity's fields, and
 * sends every click on nineteen image views to the activity's single onViewClicked method. The
 * two-argument constructor does all the binding at once. For each clickable image it also keeps
 * its own untyped reference, so unbind can later detach the listener. After unbind, both the
 * activity's fields and those references are null, and a second unbind call throws. The
 * one-argument constructor searches from the window's decor view.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.jiamixiangceguanjia.R;
import com.otaliastudios.cameraview.CameraView;

public class UseCalculatePwdActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here is how unbind detects that
     * the bindings were already cleared.
     */
    private UseCalculatePwdActivity target;

    /**
     * Each of these holds the view that got a click listener, kept apart from the typed field on
     * the activity so unbind can still reach the view after the activity's fields are nulled.
     */
    private View mImgQingkongView;
    private View mImgShanchuView;
    private View mImgBaifenhaoView;
    private View mImgChuhaoView;
    private View mImg7View;
    private View mImg8View;
    private View mImg9View;
    private View mImgChenghaoView;
    private View mImg4View;
    private View mImg5View;
    private View mImg6View;
    private View mImgJianhaoView;
    private View mImg1View;
    private View mImg2View;
    private View mImg3View;
    private View mImgJiahaoView;
    private View mImg0View;
    private View mImgDianView;
    private View mImgDenghaoView;

    /**
     * Starting the search at the decor view covers the whole window, so the activity's content
     * must already be set when this runs or the required lookups fail.
     */
    public UseCalculatePwdActivity_ViewBinding(UseCalculatePwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup under source is required, so a layout missing any of these ids makes
     * construction throw instead of leaving a null field on the activity.
     */
    public UseCalculatePwdActivity_ViewBinding(final UseCalculatePwdActivity target, View source) {
        this.target = target;

        View view;
        // mEtNum is typed as TextView, so any TextView subclass with id et_num satisfies the cast;
        // a view of another type makes the lookup throw.
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
        target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", TextView.class);
        // The description names both the field and the method, so an error from a missing view
        // says which binding needed it.
        view = Utils.findRequiredView(source, R.id.img_qingkong, "field 'mImgQingkong' and method 'onViewClicked'");
        // The untyped lookup comes first so the same View can be kept for listener removal, while
        // the activity gets it cast to ImageView.
        target.mImgQingkong = Utils.castView(view, R.id.img_qingkong, "field 'mImgQingkong'", ImageView.class);
        mImgQingkongView = view;
        // All nineteen listeners forward to the same onViewClicked, so the activity must tell the
        // images apart by the passed view, for example its id. The debouncing base drops a click
        // that arrives before its posted re-enable has run, and that flag is shared by all such
        // listeners, so two very fast taps on different images can register as one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_shanchu, "field 'mImgShanchu' and method 'onViewClicked'");
        target.mImgShanchu = Utils.castView(view, R.id.img_shanchu, "field 'mImgShanchu'", ImageView.class);
        mImgShanchuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_baifenhao, "field 'mImgBaifenhao' and method 'onViewClicked'");
        target.mImgBaifenhao = Utils.castView(view, R.id.img_baifenhao, "field 'mImgBaifenhao'", ImageView.class);
        mImgBaifenhaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_chuhao, "field 'mImgChuhao' and method 'onViewClicked'");
        target.mImgChuhao = Utils.castView(view, R.id.img_chuhao, "field 'mImgChuhao'", ImageView.class);
        mImgChuhaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The same four steps repeat for each image. A new clickable view needs a holder field, a
        // lookup with listener here, and matching null and listener removal in unbind, or it stays
        // wired to the handler.
        view = Utils.findRequiredView(source, R.id.img_7, "field 'mImg7' and method 'onViewClicked'");
        target.mImg7 = Utils.castView(view, R.id.img_7, "field 'mImg7'", ImageView.class);
        mImg7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_8, "field 'mImg8' and method 'onViewClicked'");
        target.mImg8 = Utils.castView(view, R.id.img_8, "field 'mImg8'", ImageView.class);
        mImg8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_9, "field 'mImg9' and method 'onViewClicked'");
        target.mImg9 = Utils.castView(view, R.id.img_9, "field 'mImg9'", ImageView.class);
        mImg9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_chenghao, "field 'mImgChenghao' and method 'onViewClicked'");
        target.mImgChenghao = Utils.castView(view, R.id.img_chenghao, "field 'mImgChenghao'", ImageView.class);
        mImgChenghaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_4, "field 'mImg4' and method 'onViewClicked'");
        target.mImg4 = Utils.castView(view, R.id.img_4, "field 'mImg4'", ImageView.class);
        mImg4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_5, "field 'mImg5' and method 'onViewClicked'");
        target.mImg5 = Utils.castView(view, R.id.img_5, "field 'mImg5'", ImageView.class);
        mImg5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_6, "field 'mImg6' and method 'onViewClicked'");
        target.mImg6 = Utils.castView(view, R.id.img_6, "field 'mImg6'", ImageView.class);
        mImg6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_jianhao, "field 'mImgJianhao' and method 'onViewClicked'");
        target.mImgJianhao = Utils.castView(view, R.id.img_jianhao, "field 'mImgJianhao'", ImageView.class);
        mImgJianhaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_1, "field 'mImg1' and method 'onViewClicked'");
        target.mImg1 = Utils.castView(view, R.id.img_1, "field 'mImg1'", ImageView.class);
        mImg1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_2, "field 'mImg2' and method 'onViewClicked'");
        target.mImg2 = Utils.castView(view, R.id.img_2, "field 'mImg2'", ImageView.class);
        mImg2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_3, "field 'mImg3' and method 'onViewClicked'");
        target.mImg3 = Utils.castView(view, R.id.img_3, "field 'mImg3'", ImageView.class);
        mImg3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_jiahao, "field 'mImgJiahao' and method 'onViewClicked'");
        target.mImgJiahao = Utils.castView(view, R.id.img_jiahao, "field 'mImgJiahao'", ImageView.class);
        mImgJiahaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_0, "field 'mImg0' and method 'onViewClicked'");
        target.mImg0 = Utils.castView(view, R.id.img_0, "field 'mImg0'", ImageView.class);
        mImg0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_dian, "field 'mImgDian' and method 'onViewClicked'");
        target.mImgDian = Utils.castView(view, R.id.img_dian, "field 'mImgDian'", ImageView.class);
        mImgDianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_denghao, "field 'mImgDenghao' and method 'onViewClicked'");
        target.mImgDenghao = Utils.castView(view, R.id.img_denghao, "field 'mImgDenghao'", ImageView.class);
        mImgDenghaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The camera view is bound last and gets no listener, so unbind only nulls its field on
        // the activity.
        target.mCamera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCamera'", CameraView.class);
    }

    @Override
    public void unbind() {
        UseCalculatePwdActivity target = this.target;
        // The first unbind clears target, so a repeated call throws here instead of running into
        // the already nulled view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other steps, so if a later step throws, the binding still counts as
        // cleared and a retry throws rather than running again.
        this.target = null;

        // After this block, activity code that reads these fields sees null, so any use of them
        // after unbind must check for it.
        target.mTvHint = null;
        target.mEtNum = null;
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
        target.mCamera = null;

        // Listeners are removed through the held references because the activity's fields were
        // just nulled. Each anonymous listener captures target, so leaving one set would keep the
        // activity reachable from its view.
        mImgQingkongView.setOnClickListener(null);
        mImgQingkongView = null;
        mImgShanchuView.setOnClickListener(null);
        mImgShanchuView = null;
        mImgBaifenhaoView.setOnClickListener(null);
        mImgBaifenhaoView = null;
        mImgChuhaoView.setOnClickListener(null);
        mImgChuhaoView = null;
        mImg7View.setOnClickListener(null);
        mImg7View = null;
        mImg8View.setOnClickListener(null);
        mImg8View = null;
        mImg9View.setOnClickListener(null);
        mImg9View = null;
        mImgChenghaoView.setOnClickListener(null);
        mImgChenghaoView = null;
        mImg4View.setOnClickListener(null);
        mImg4View = null;
        mImg5View.setOnClickListener(null);
        mImg5View = null;
        mImg6View.setOnClickListener(null);
        mImg6View = null;
        mImgJianhaoView.setOnClickListener(null);
        mImgJianhaoView = null;
        mImg1View.setOnClickListener(null);
        mImg1View = null;
        mImg2View.setOnClickListener(null);
        mImg2View = null;
        mImg3View.setOnClickListener(null);
        mImg3View = null;
        mImgJiahaoView.setOnClickListener(null);
        mImgJiahaoView = null;
        mImg0View.setOnClickListener(null);
        mImg0View = null;
        mImgDianView.setOnClickListener(null);
        mImgDianView = null;
        // The last pair matches the last clickable image bound in the constructor; the order of
        // these removals does not change the result.
        mImgDenghaoView.setOnClickListener(null);
        mImgDenghaoView = null;
    }
}
