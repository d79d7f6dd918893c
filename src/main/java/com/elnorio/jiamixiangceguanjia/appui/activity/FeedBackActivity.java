/*
 * Lists help topics from DataServer.getFeedBacks in a vertical RecyclerView with dividers from
 * DataServer.getDivider. Tapping a topic opens FeedBackInfoActivity with that topic string as the
 * "title" extra. The click listener is set in setData right after the adapter is created, which is
 * why setListener is empty.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.adapter.FeedBackAdapter;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.constants.DataServer;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助与反馈
 */
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView mRv;

    private FeedBackAdapter mAdapter;
    /**
     * The same list the adapter shows, so a click position indexes it directly.
     */
    private List<String> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
    }

    @Override
    protected void setData() {
        setTitle("帮助与反馈");

        mData.addAll(DataServer.getFeedBacks());
        mAdapter = new FeedBackAdapter(R.layout.item_feed_back,mData);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(DataServer.getDivider(this,1,R.color.color_eeeeee));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The topic string itself is passed on; FeedBackInfoActivity uses it as the key
                // for its feedback type.
                bundle.putString("title",mData.get(position));
                openActivity(FeedBackInfoActivity.class,bundle);
            }
        });

    }

    @Override
    protected void setListener() {

    }

}
