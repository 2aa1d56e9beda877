/*
 * Shows a list of thirty sample video rows and tracks the row marked as playing in
 * playingPosition, which is -1 when none is marked. After the first layout, and when scrolling
 * comes to rest with nothing marked, the first row in the visible range that has a url is marked
 * and the adapter refreshed. A row's pause button moves the mark to that row. While scrolling, the
 * mark is dropped once its row is no longer fully on screen. A result from the fullscreen player
 * resumes the adapter at the position it returns.
 */
package com.quasanex.app.huov7.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VideoListAdapter;
import com.quasanex.app.huov7.adapter.VideoListBean;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;

import java.util.ArrayList;

public class VideoListActivity extends ImmerseActivity {

    ArrayList<VideoListBean> videoList = new ArrayList<>();
    @BindView(R.id.recyclerview_vide_list)
    RecyclerView recyclerview_vide_list;

    private VideoListAdapter adapter;

    /**
     * Visible-range cache, refreshed on every scroll and once after the first layout. The
     * auto-play scans read the first/last visible pair; the scroll check reads the completely
     * visible pair.
     */
    private int firstVisiblePosition, lastVisiblePosition, firstCompletelyVisiblePosition, lastCompletelyVisiblePosition;

    /**
     * Index in videoList of the marked row, or -1. Set by auto-play and pause clicks, and reset
     * when that row leaves the screen.
     */
    public int playingPosition = -1;


    /**
     * 处理选中项
     */
    private void autoPlayOnIdle(int newState) {
        //控制播放
        if (newState == RecyclerView.SCROLL_STATE_IDLE && playingPosition == -1) {
            // Acts only when scrolling has stopped and nothing is marked, so a row that stayed
            // fully visible keeps its mark. The scan runs from firstVisiblePosition up to, but not
            // including, lastVisiblePosition. With rows 3 to 6 visible it checks 3, 4 and 5, marks
            // the first one with a url and stops.
            for (int i = firstVisiblePosition; i < lastVisiblePosition; i++) {
                if (videoList.get(i).getUrl() != null && videoList.get(i).getUrl() != "") {
                    playingPosition = i;
                    videoList.get(i).setVideo(true);
                    // Rebinds every row, so the adapter can show the player on the newly marked
                    // one.
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }


    private void setupRecyclerView() {
        adapter = new VideoListAdapter(this, videoList);
        recyclerview_vide_list.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview_vide_list.setLayoutManager(layoutManager);
        adapter.setPauseClickListener(new VideoListAdapter.PauseClickListener() {
            @Override
            public void onPauseClick(int position) {
                // Unmarks the previous row first so the flag moves rather than spreads. Clicking
                // the already marked row unmarks it and marks it again.
                if (playingPosition != -1) {
                    videoList.get(playingPosition).setVideo(false);
                }
                playingPosition = position;
                // Sets the flag on the clicked row; the following notifyDataSetChanged redraws the
                // list with the new mark.
                videoList.get(position).setVideo(true);
                adapter.notifyDataSetChanged();
            }
        });
        recyclerview_vide_list.scrollToPosition(0);
        // The visible range is read once after the first layout (before it there are no rows: -1),
        // so autoPlayFirstVisible has bounds before any scroll event arrives.
        recyclerview_vide_list.post(new Runnable() {
            @Override
            public void run() {
                //获取当前第一个item的位置编号
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                //获取当前最后一个item的位置编号
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                //获取当前第一个item完全可见顶部在屏幕内的位置编号
                firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                //获取当前最后一个item完全可见底部在屏幕内的位置编号
                lastCompletelyVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();

                // Called directly rather than through autoPlayOnIdle, because no scroll state
                // change has happened yet.
                autoPlayFirstVisible();
            }
        });

        recyclerview_vide_list.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state leads to any action; drag and settling states pass through
                // autoPlayOnIdle with no effect.
                autoPlayOnIdle(newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取当前第一个item的位置编号
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                //获取当前最后一个item的位置编号
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                //获取当前第一个item完全可见顶部在屏幕内的位置编号
                firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                //获取当前最后一个item完全可见底部在屏幕内的位置编号
                lastCompletelyVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();


                //控制播放
                if (playingPosition != -1) {
                    // A row counts as on screen only while it is fully visible. With rows 2 to 5
                    // completely visible, a mark on 1 or 6 is dropped even if part of that row
                    // still shows.
                    if (firstCompletelyVisiblePosition <= playingPosition && playingPosition <= lastCompletelyVisiblePosition) {
                        //视频在屏幕内不处理
                    } else {
                        //不在屏幕内处理
                        videoList.get(playingPosition).setVideo(false);
                        adapter.notifyDataSetChanged();
                        // Reset after the flag is cleared, and passed to the adapter so it also
                        // knows nothing is playing. The next idle state can then mark a new row.
                        playingPosition = -1;
                        adapter.setPlayingPosition(playingPosition);
                    }
                }


            }
        });
    }

    private void autoPlayFirstVisible() {
        // The same scan as autoPlayOnIdle, but without the idle and nothing-marked checks. For an
        // empty list both bounds are -1, so the loop does not run.
        for (int i = firstVisiblePosition; i < lastVisiblePosition; i++) {
            if (videoList.get(i).getUrl() != null && videoList.get(i).getUrl() != "") {
                playingPosition = i;
                videoList.get(i).setVideo(true);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // VideoPlayActivity (the row's fullscreen button) hands back where it stopped.
        if (resultCode == 2 && data != null) {
            // If the extra is missing, 0 is passed to resumeAt.
            adapter.resumeAt(data.getIntExtra("videoPosition", 0));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        // Fills thirty identical sample entries before the adapter is built over the list. Each
        // starts unmarked and is titled with its index as text.
        for (int i = 0; i < 30; i++) {
            VideoListBean videoListBean = new VideoListBean();
            videoListBean.setVideo(false);
            videoListBean.setUrl(AppApi.hostUrl("https://video-storage.example/b92623bb289bcfa548d09a2695720550.mp4"));
            videoListBean.setTitle(i + "");
            videoList.add(videoListBean);
        }
        // Has to follow ButterKnife.bind, because setupRecyclerView uses the bound RecyclerView.
        setupRecyclerView();
    }
}
