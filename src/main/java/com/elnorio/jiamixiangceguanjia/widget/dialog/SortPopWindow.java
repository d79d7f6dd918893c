/*
 * Drop-down menu offering six sort orders for a list the caller owns: time, name and size, each
 * forward and reverse. Each option forwards to the matching ISortListener method, then marks
 * itself as the only selected option and closes the popup. The selection lives in the views, so it
 * is kept only while this same instance is reused. Time ascending starts selected regardless of
 * the order the caller currently uses. showPop and dismissPop guard the PopupWindow calls, so
 * repeating either one does nothing.
 */
package com.elnorio.jiamixiangceguanjia.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.ilistener.ISortListener;

/**
 * 排序
 */

@SuppressLint("InflateParams")
public class SortPopWindow extends PopupWindow {

    /**
     * Used only to inflate the layout.
     */
    private Context mContext;

    public SortPopWindow(Context context, ISortListener listener) {
        super(context);
        mContext = context;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_sort, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The focusable and outside-touchable settings let the popup take key events and react to
        // touches outside its content. With a null background, nothing is drawn behind the
        // layout's own views.
        setFocusable(true);
        setBackgroundDrawable(null);
        setOutsideTouchable(true);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        TextView tvTime = contentView.findViewById(R.id.tv_time);
        TextView tvTimeReverse = contentView.findViewById(R.id.tv_time_reverse);
        TextView tvName = contentView.findViewById(R.id.tv_name);
        TextView tvNameReverse = contentView.findViewById(R.id.tv_name_reverse);
        TextView tvSize = contentView.findViewById(R.id.tv_size);
        TextView tvSizeReverse = contentView.findViewById(R.id.tv_size_reverse);
        // Exactly one of the six views is selected at a time, starting with time ascending, and
        // every click handler below restores that rule.
        tvTime.setSelected(true);
        tvTimeReverse.setSelected(false);
        tvName.setSelected(false);
        tvNameReverse.setSelected(false);
        tvSize.setSelected(false);
        tvSizeReverse.setSelected(false);
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the highlight moves and the popup closes. If it throws,
                // the old selection stays in place and the popup stays open.
                listener.sortByTime();
                tvTime.setSelected(true);
                tvTimeReverse.setSelected(false);
                tvName.setSelected(false);
                tvNameReverse.setSelected(false);
                tvSize.setSelected(false);
                tvSizeReverse.setSelected(false);
                dismiss();
            }
        });
        tvTimeReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order of steps for reverse time: notify, select only this view, then close.
                listener.sortByTimeReverse();
                tvTime.setSelected(false);
                tvTimeReverse.setSelected(true);
                tvName.setSelected(false);
                tvNameReverse.setSelected(false);
                tvSize.setSelected(false);
                tvSizeReverse.setSelected(false);
                dismiss();
            }
        });
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name order moves the selection to tvName alone.
                listener.sortByName();
                tvTime.setSelected(false);
                tvTimeReverse.setSelected(false);
                tvName.setSelected(true);
                tvNameReverse.setSelected(false);
                tvSize.setSelected(false);
                tvSizeReverse.setSelected(false);
                dismiss();
            }
        });
        tvNameReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverse name order leaves only tvNameReverse selected.
                listener.sortByNameReverse();
                tvTime.setSelected(false);
                tvTimeReverse.setSelected(false);
                tvName.setSelected(false);
                tvNameReverse.setSelected(true);
                tvSize.setSelected(false);
                tvSizeReverse.setSelected(false);
                dismiss();
            }
        });
        tvSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Size order leaves only tvSize selected.
                listener.sortBySize();
                tvTime.setSelected(false);
                tvTimeReverse.setSelected(false);
                tvName.setSelected(false);
                tvNameReverse.setSelected(false);
                tvSize.setSelected(true);
                tvSizeReverse.setSelected(false);
                dismiss();
            }
        });
        tvSizeReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverse size order leaves only tvSizeReverse selected, the last of the six
                // options.
                listener.sortBySizeReverse();
                tvTime.setSelected(false);
                tvTimeReverse.setSelected(false);
                tvName.setSelected(false);
                tvNameReverse.setSelected(false);
                tvSize.setSelected(false);
                tvSizeReverse.setSelected(true);
                dismiss();
            }
        });
    }

    public void showPop(View v) {
        // The guard stops a second showAsDropDown while the popup is open, and the popup drops
        // below v.
        if (!isShowing()) {
            showAsDropDown(v);
        }
    }

    public void dismissPop() {
        // Dismisses only when the popup is actually showing.
        if (isShowing()) {
            dismiss();
        }
    }
}
