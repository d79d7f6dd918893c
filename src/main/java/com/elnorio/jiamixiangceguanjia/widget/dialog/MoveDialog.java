/*
 * Shows a list of folders and reports the one the user taps to IMoveListener.move, then closes.
 * The folder list is read once from DbUtils at construction and serves both as the MoveAdapter's
 * data and as the lookup for the tapped item, so adapter positions and list indexes match. Back is
 * consumed, so it does not close the dialog.
 */
package com.elnorio.jiamixiangceguanjia.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.adapter.MoveAdapter;
import com.elnorio.jiamixiangceguanjia.ilistener.IMoveListener;
import com.elnorio.jiamixiangceguanjia.model.entity.FolderInfoBean;
import com.elnorio.jiamixiangceguanjia.utils.DbUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 移动到文件夹
 */
public class MoveDialog extends Dialog {
    /**
     * Lists every folder from DbUtils and marks the one whose folder is folderPath as selected.
     * folderPath must not be null, because equals is called on it.
     */
    public MoveDialog(Context context, final IMoveListener listener, String folderPath) {
        super(context, R.style.style_common_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_move, null);
        setContentView(view);
        ImageView imgCancel = view.findViewById(R.id.img_cancel);
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        RecyclerView rv = view.findViewById(R.id.rv);


        final List<FolderInfoBean> list = new ArrayList<>();
        list.addAll(DbUtils.getFolders());

        // At most one folder matching folderPath is marked selected. If no folder has that path,
        // nothing is selected.
        for (int i = 0; i < list.size(); i++) {
            // Calling equals on folderPath rather than on getFolder() means a folder whose path is
            // null is simply left unselected.
            if (folderPath.equals(list.get(i).getFolder())) {
                list.get(i).setSelected(true);
            } else {
                list.get(i).setSelected(false);
            }
        }

        MoveAdapter adapter = new MoveAdapter(R.layout.item_move, list);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The tapped position indexes the same list given to the adapter, and the listener
                // is called before dismiss().
                listener.move(list.get(position));
                dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true without calling super keeps the back key from closing the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        }


        return super.onKeyDown(keyCode, event);
    }
}
