/*
 * Wires SetCalculatePwdActivity to its layout. The constructor looks up the EditText and nineteen
 * ImageView keys under source and stores each in the matching field of target. It then gives
 * twenty key views a debouncing click listener that passes the tapped view to
 * target.onViewClicked. Every clickable view is also kept in a field of this binder so that unbind
 * can later detach its listener. unbind may run once after construction: it clears the target's
 * fields and listeners, and a second call throws.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.jiamixiangceguanjia.R;

public class SetCalculatePwdActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that it
   * already ran.
   */
  private SetCalculatePwdActivity target;

  /**
   * Each of these holds the same View that received a listener, including the delete key that has
   * no field in the activity, so unbind can remove every listener even after the activity's own
   * fields are nulled.
   */
  private View imgQingkongView;
  private View imgShanchuView;
  private View imgBaifenhaoView;
  private View imgChuhaoView;
  private View img7View;
  private View img8View;
  private View img9View;
  private View imgChenghaoView;
  private View img4View;
  private View img5View;
  private View img6View;
  private View imgJianhaoView;
  private View img1View;
  private View img2View;
  private View img3View;
  private View imgJiahaoView;
  private View img0View;
  private View imgDianView;
  private View imgDenghaoView;
  private View imgDeleteView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below fail.
   */
  public SetCalculatePwdActivity_ViewBinding(SetCalculatePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetCalculatePwdActivity_ViewBinding(final SetCalculatePwdActivity target, View source) {
    this.target = target;

    View view;
    // The Utils find methods throw an IllegalStateException quoting the given description when the
    // id is missing from source or the view has the wrong type, so a layout change surfaces here
    // rather than as a later NullPointerException.
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    // One view serves two bindings: it is cast into the activity field and also kept locally for
    // the listener, which is why the lookup description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.img_qingkong, "field 'mImgQingkong' and method 'onViewClicked'");
    target.mImgQingkong = Utils.castView(view, R.id.img_qingkong, "field 'mImgQingkong'", ImageView.class);
    imgQingkongView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap on a key does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every key calls the same method with the tapped view, so onViewClicked must tell keys
        // apart from the view it receives. The listener captures the constructor's final target
        // parameter, not this.target, so nulling the binder's field does not stop it; only
        // removing the listener in unbind does.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shanchu, "field 'mImgShanchu' and method 'onViewClicked'");
    target.mImgShanchu = Utils.castView(view, R.id.img_shanchu, "field 'mImgShanchu'", ImageView.class);
    imgShanchuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_baifenhao, "field 'mImgBaifenhao' and method 'onViewClicked'");
    target.mImgBaifenhao = Utils.castView(view, R.id.img_baifenhao, "field 'mImgBaifenhao'", ImageView.class);
    imgBaifenhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_chuhao, "field 'mImgChuhao' and method 'onViewClicked'");
    target.mImgChuhao = Utils.castView(view, R.id.img_chuhao, "field 'mImgChuhao'", ImageView.class);
    imgChuhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Digit keys follow the same three steps as the operator keys above: required lookup, cast
    // into the activity field, and listener registration.
    view = Utils.findRequiredView(source, R.id.img_7, "field 'mImg7' and method 'onViewClicked'");
    target.mImg7 = Utils.castView(view, R.id.img_7, "field 'mImg7'", ImageView.class);
    img7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_8, "field 'mImg8' and method 'onViewClicked'");
    target.mImg8 = Utils.castView(view, R.id.img_8, "field 'mImg8'", ImageView.class);
    img8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_9, "field 'mImg9' and method 'onViewClicked'");
    target.mImg9 = Utils.castView(view, R.id.img_9, "field 'mImg9'", ImageView.class);
    img9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_chenghao, "field 'mImgChenghao' and method 'onViewClicked'");
    target.mImgChenghao = Utils.castView(view, R.id.img_chenghao, "field 'mImgChenghao'", ImageView.class);
    imgChenghaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_4, "field 'mImg4' and method 'onViewClicked'");
    target.mImg4 = Utils.castView(view, R.id.img_4, "field 'mImg4'", ImageView.class);
    img4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_5, "field 'mImg5' and method 'onViewClicked'");
    target.mImg5 = Utils.castView(view, R.id.img_5, "field 'mImg5'", ImageView.class);
    img5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_6, "field 'mImg6' and method 'onViewClicked'");
    target.mImg6 = Utils.castView(view, R.id.img_6, "field 'mImg6'", ImageView.class);
    img6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jianhao, "field 'mImgJianhao' and method 'onViewClicked'");
    target.mImgJianhao = Utils.castView(view, R.id.img_jianhao, "field 'mImgJianhao'", ImageView.class);
    imgJianhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_1, "field 'mImg1' and method 'onViewClicked'");
    target.mImg1 = Utils.castView(view, R.id.img_1, "field 'mImg1'", ImageView.class);
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_2, "field 'mImg2' and method 'onViewClicked'");
    target.mImg2 = Utils.castView(view, R.id.img_2, "field 'mImg2'", ImageView.class);
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_3, "field 'mImg3' and method 'onViewClicked'");
    target.mImg3 = Utils.castView(view, R.id.img_3, "field 'mImg3'", ImageView.class);
    img3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_jiahao, "field 'mImgJiahao' and method 'onViewClicked'");
    target.mImgJiahao = Utils.castView(view, R.id.img_jiahao, "field 'mImgJiahao'", ImageView.class);
    imgJiahaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_0, "field 'mImg0' and method 'onViewClicked'");
    target.mImg0 = Utils.castView(view, R.id.img_0, "field 'mImg0'", ImageView.class);
    img0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_dian, "field 'mImgDian' and method 'onViewClicked'");
    target.mImgDian = Utils.castView(view, R.id.img_dian, "field 'mImgDian'", ImageView.class);
    imgDianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_denghao, "field 'mImgDenghao' and method 'onViewClicked'");
    target.mImgDenghao = Utils.castView(view, R.id.img_denghao, "field 'mImgDenghao'", ImageView.class);
    imgDenghaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete key is bound for clicks only. No activity field receives it, so unbind has no
    // field to null for it, but it still removes its listener.
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'onViewClicked'");
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local before clearing it, so the rest of the method can still reach
    // the activity.
    SetCalculatePwdActivity target = this.target;
    // Calling unbind twice fails here, not with a NullPointerException on the view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even if the activity object
    // outlives its layout.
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

    // Each listener holds the activity it was created with, so the listener is cleared on the view
    // before the binder drops the view. Skipping this would keep the activity reachable from any
    // view that survives.
    imgQingkongView.setOnClickListener(null);
    imgQingkongView = null;
    imgShanchuView.setOnClickListener(null);
    imgShanchuView = null;
    imgBaifenhaoView.setOnClickListener(null);
    imgBaifenhaoView = null;
    imgChuhaoView.setOnClickListener(null);
    imgChuhaoView = null;
    img7View.setOnClickListener(null);
    img7View = null;
    img8View.setOnClickListener(null);
    img8View = null;
    img9View.setOnClickListener(null);
    img9View = null;
    imgChenghaoView.setOnClickListener(null);
    imgChenghaoView = null;
    img4View.setOnClickListener(null);
    img4View = null;
    img5View.setOnClickListener(null);
    img5View = null;
    img6View.setOnClickListener(null);
    img6View = null;
    imgJianhaoView.setOnClickListener(null);
    imgJianhaoView = null;
    img1View.setOnClickListener(null);
    img1View = null;
    img2View.setOnClickListener(null);
    img2View = null;
    img3View.setOnClickListener(null);
    img3View = null;
    imgJiahaoView.setOnClickListener(null);
    imgJiahaoView = null;
    img0View.setOnClickListener(null);
    img0View = null;
    imgDianView.setOnClickListener(null);
    imgDianView = null;
    imgDenghaoView.setOnClickListener(null);
    imgDenghaoView = null;
    // Last of the twenty listeners; imgDeleteView is the only one whose activity field was not
    // cleared above, since it has none.
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
  }
}
