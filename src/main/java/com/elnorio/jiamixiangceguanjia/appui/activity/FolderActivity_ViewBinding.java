/*
 * Wires FolderActivity to its layout. The constructor looks up eleven views by ID, stores them in
 * the activity's fields, and connects seven of them to the activity's single onViewClicked handler
 * through debounced click listeners. The clickable views are also kept in this object's own fields
 * so unbind can detach their listeners later. Binding must happen after the activity's content
 * view is set, and unbind may run only once, because a second call throws.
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

public class FolderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private FolderActivity target;

  /**
   * Each view that receives a click listener is held here so unbind can remove the listener even
   * after the activity's own field has been cleared.
   */
  private View imgMenuClickView;

  private View llCameraClickView;

  private View llImportClickView;

  private View llMoveClickView;

  private View llShareClickView;

  private View llDeleteClickView;

  private View tvSortClickView;

  /**
   * Uses the window's decor view as the search root, so every ID is looked up across the whole
   * window content, which must already be inflated.
   */
  public FolderActivity_ViewBinding(FolderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FolderActivity_ViewBinding(final FolderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, and the description string only feeds that
    // error message. castView then checks that the view really is an ImageView before assigning
    // it.
    view = Utils.findRequiredView(source, R.id.img_menu, "field 'mImgMenu' and method 'onViewClicked'");
    target.mImgMenu = Utils.castView(view, R.id.img_menu, "field 'mImgMenu'", ImageView.class);
    imgMenuClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released on the main thread, so a quick double tap reaches onViewClicked once. The handler
    // tells the seven buttons apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no click handling are looked up and type-checked in a single call and get no
    // listener.
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_camera, "field 'mLlCamera' and method 'onViewClicked'");
    target.mLlCamera = Utils.castView(view, R.id.ll_camera, "field 'mLlCamera'", LinearLayout.class);
    llCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_import, "field 'mLlImport' and method 'onViewClicked'");
    target.mLlImport = Utils.castView(view, R.id.ll_import, "field 'mLlImport'", LinearLayout.class);
    llImportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_move, "field 'mLlMove' and method 'onViewClicked'");
    target.mLlMove = Utils.castView(view, R.id.ll_move, "field 'mLlMove'", LinearLayout.class);
    llMoveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onViewClicked'");
    target.mLlShare = Utils.castView(view, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    llShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete' and method 'onViewClicked'");
    target.mLlDelete = Utils.castView(view, R.id.ll_delete, "field 'mLlDelete'", LinearLayout.class);
    llDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onViewClicked'");
    target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    tvSortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local and nulls the field before clearing anything, so a second
    // unbind reaches the null check and throws instead of clearing twice.
    FolderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgMenu = null;
    target.mLlTop = null;
    target.mRv = null;
    target.llRoot = null;
    target.mLlCamera = null;
    target.mLlImport = null;
    target.mLlMove = null;
    target.mLlShare = null;
    target.mLlDelete = null;
    target.mLlBottom = null;
    target.mTvSort = null;

    // Listeners are removed as well as the references, because each anonymous listener captures
    // the activity as target.
    imgMenuClickView.setOnClickListener(null);
    imgMenuClickView = null;
    llCameraClickView.setOnClickListener(null);
    llCameraClickView = null;
    llImportClickView.setOnClickListener(null);
    llImportClickView = null;
    llMoveClickView.setOnClickListener(null);
    llMoveClickView = null;
    llShareClickView.setOnClickListener(null);
    llShareClickView = null;
    llDeleteClickView.setOnClickListener(null);
    llDeleteClickView = null;
    tvSortClickView.setOnClickListener(null);
    tvSortClickView = null;
  }
}
