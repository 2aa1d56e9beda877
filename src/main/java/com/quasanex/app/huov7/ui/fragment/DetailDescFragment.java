/*
 * Shows a game's one-line intro in the description tab of the game detail page and opens the
 * feedback screen for that game. The game may arrive before or after the lazy view is built:
 * setGameBean stores it and draws only while created is true, and onCreateViewLazy sets created
 * and draws whatever is already stored, so either order ends with the text shown.
 * onDestroyViewLazy clears created, so a later setGameBean stores the game without touching views
 * that are gone.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.GameFeedbackActivity;
import com.quasanex.app.huov7.view.GameDetailNewsView;
import com.ms.square.android.expandabletextview.ExpandableTextView;

/**
 * 游戏详情的“详情”页：游戏简介。
 */
public class DetailDescFragment extends AutoLazyFragment {
    @BindView(R.id.rcy_game_imgs)
    RecyclerView rcyGameImgs;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.rl_game_introduce)
    LinearLayout rlGameIntroduce;
    @BindView(R.id.tv_like_refresh)
    TextView tvLikeRefresh;
    @BindView(R.id.recycler_like)
    RecyclerView recyclerLike;
    @BindView(R.id.tv_goto_feedback)
    TextView tvGotoFeedback;
    @BindView(R.id.rl_likeGame)
    RelativeLayout rlLikeGame;
    @BindView(R.id.gameDetailNewsView)
    GameDetailNewsView gameDetailNewsView;
    @BindView(R.id.v_line_like)
    View vLineLike;

    private GameBean gameBean;
    /**
     * True only between onCreateViewLazy and onDestroyViewLazy; it keeps showGame from running
     * without views.
     */
    private boolean created;

    /** May come before the page is built; it is shown once it is. */
    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        if (created) {
            showGame();
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_detail_desc);
        created = true;
        showGame();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        created = false;
    }

    private void showGame() {
        // Both callers reach here, so with no game set yet there is nothing to draw.
        if (gameBean == null) {
            return;
        }
        ((ExpandableTextView) expandableText.getParent()).setText(gameBean.getOneword());
    }

    @OnClick({R.id.tv_like_refresh, R.id.tv_goto_feedback})
    public void onClick(View view) {
        // The feedback screen needs the game id, so taps made before setGameBean are ignored.
        if (view.getId() == R.id.tv_goto_feedback && gameBean != null) {
            Intent intent = new Intent(getContext(), GameFeedbackActivity.class);
            intent.putExtra("gameId", gameBean.getGameid());
            startActivity(intent);
        }
    }
}
