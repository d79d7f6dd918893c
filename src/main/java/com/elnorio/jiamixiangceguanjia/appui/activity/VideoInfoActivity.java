/*
 * Shows a swipeable set of pictures and videos delivered by a sticky EventBus event, with one
 * fragment per item. On each event it builds the fragments, classifying each file as video or
 * picture by its path. Every video fragment shares one MediaPlayer. A page-change listener clears
 * the video page being left before preparing the newly selected one, and after layout the pager
 * jumps to the event's start position. onPause pauses and resets the shared player, and onDestroy
 * releases it and removes every sticky event from the default bus.
 */
package com.elnorio.jiamixiangceguanjia.appui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnorio.jiamixiangceguanjia.R;
import com.elnorio.jiamixiangceguanjia.appui.adapter.VpAdapter;
import com.elnorio.jiamixiangceguanjia.appui.fragment.PicInfoFragment;
import com.elnorio.jiamixiangceguanjia.appui.fragment.VideoInfoFragment;
import com.elnorio.jiamixiangceguanjia.base.BaseActivity;
import com.elnorio.jiamixiangceguanjia.model.entity.PicInfoBean;
import com.elnorio.jiamixiangceguanjia.model.event.EventPicAndVideo;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoInfoActivity extends BaseActivity {
    @BindView(R.id.vp)
    ViewPager mVp;

    /**
     * Index of the page currently shown, starting at 0. onPageSelected reads it to find the
     * fragment to clear before overwriting it.
     */
    private int mCurrentPosition;
    private VpAdapter mVpAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Created per event and shared by all video fragments built from that event. It stays null
     * until the event arrives.
     */
    private MediaPlayer mMediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_info);
        // Must follow setContentView, because the binding looks up R.id.vp in the content just
        // set.
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setData() {
        ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        hideTabBar();
        hideLine2();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBus(EventPicAndVideo eventPicAndVideo) {
        mMediaPlayer = new MediaPlayer();
        List<PicInfoBean> list = eventPicAndVideo.getList();
        // Cleared so that a repeated event rebuilds the pages instead of appending to the old
        // ones.
        mFragmentList.clear();
        for (int i = 0; i < list.size(); i++) {
            PicInfoBean bean = list.get(i);
            File file = bean.getFile();
            // A case-sensitive substring test on the whole absolute path. For example,
            // /sdcard/a/clip.mp4 becomes a video page, and a path matching none of the listed
            // extensions becomes a picture page.
            if (file.getAbsolutePath().contains(".3gp") || file.getAbsolutePath().contains(".mpg") || file.getAbsolutePath().contains(".mpeg") || file
                    .getAbsolutePath()
                    .contains(".mpe") || file.getAbsolutePath().contains(".mp4") || file.getAbsolutePath().contains(".avi")) {
                mFragmentList.add(VideoInfoFragment.getInstance(mMediaPlayer, bean));
            }
            else {
                mFragmentList.add(PicInfoFragment.getInstance(bean));
            }
        }
        // The adapter receives the list itself, so list index i is pager position i, and the
        // listener below relies on that.
        mVpAdapter = new VpAdapter(getSupportFragmentManager(), mFragmentList);
        mVp.setAdapter(mVpAdapter);

        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // mCurrentPosition still names the page being left. Because the pages share one
                // player, the old page is cleared first and only then is the new one prepared. For
                // example, a swipe from 2 to 3 clears fragment 2, calls updatePlayer on fragment
                // 3, then stores 3.
                Fragment fragment = mFragmentList.get(mCurrentPosition);
                if (fragment instanceof VideoInfoFragment) {
                    VideoInfoFragment videoInfoFragment = (VideoInfoFragment) fragment;
                    videoInfoFragment.clear();
                }

                fragment = mFragmentList.get(position);
                if (fragment instanceof VideoInfoFragment) {
                    VideoInfoFragment videoInfoFragment = (VideoInfoFragment) fragment;
                    videoInfoFragment.updatePlayer();
                }
                mCurrentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        // The sticky event arrives during onCreate, before the pager has made its pages, so the
        // first page is opened once the pager has laid out and the pages' views exist.
        mVp.post(() -> {
            // The event's position must be a valid index into the list built above, or get throws.
            Fragment fragment = mFragmentList.get(eventPicAndVideo.getPosition());
            if (fragment instanceof VideoInfoFragment) {
                VideoInfoFragment videoInfoFragment = (VideoInfoFragment) fragment;
                videoInfoFragment.updatePlayer();
            }
            // Stored before setCurrentItem. If that call fires onPageSelected, the start page
            // itself is treated as the page being left, not page 0.
            mCurrentPosition = eventPicAndVideo.getPosition();
            mVp.setCurrentItem(eventPicAndVideo.getPosition());
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Null until the event has arrived. A playing player is paused, then reset to idle.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
            mMediaPlayer.reset();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            // Stopped and then released so the player's resources are freed once the screen is
            // gone.
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
        // Clears sticky events of every type, so a later subscriber does not receive this list
        // again.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
