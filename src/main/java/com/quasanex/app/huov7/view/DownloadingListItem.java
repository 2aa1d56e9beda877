/*
 * Inflates item_downloading_list into itself and binds its views in the constructor. setModel
 * fills the fixed game details once and registers the row with TasksManager under the game's id.
 * Every download callback then calls showState, which reads progress, progress text and status
 * from TasksManager by that id instead of from the callback's arguments. So whatever event
 * arrives, the row shows the manager's current view of the task.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.BaseDownView;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

/**
 * A download task row with its discount and size; it follows the task's progress.
 */
public class DownloadingListItem extends BaseDownView {
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.gameTagView)
    GameTagView gameTagView;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.pb_down)
    ProgressBar pbDown;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_down_status)
    TextView tvDownStatus;
    @BindView(R.id.game_list_item)
    LinearLayout gameListItem;
    @BindView(R.id.iv_check)
    ImageView ivCheck;

    private TasksManagerModel model;

    public DownloadingListItem(Context context) {
        this(context, null);
    }

    public DownloadingListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the layout's views become children of this row, where
        // ButterKnife.bind then finds them.
        LayoutInflater.from(context).inflate(R.layout.item_downloading_list, this, true);
        ButterKnife.bind(this);
    }

    public void setModel(TasksManagerModel model) {
        this.model = model;
        tvGameName.setText(model.getGameName());
        tv_discount.setText(model.getDiscount());
        tv_size.setText(model.getGameSize());
        gameTagView.setGameType(model.getGameType(), 1);
        GlideDisplay.loadImageWithPlaceholder(ivGameImg, model.getGameIcon(), R.mipmap.ic_launcher);
        // After registering, showState draws the current state at once instead of waiting for the
        // first callback.
        TasksManager.getInstance().addDownloadListener(model.getGameId(), this);
        showState();
    }

    private void showState() {
        TasksManager manager = TasksManager.getInstance();
        // All three lookups use model's game id, so setModel must run before any callback can call
        // this.
        pbDown.setProgress(manager.getProgress(model.getGameId()));
        tvProgress.setText(manager.getProgressText(model.getGameId()));
        tvDownStatus.setText(manager.getDownStatusText(model.getGameId()));
    }

    @Override
    public void onStart() {
        showState();
    }

    @Override
    public void onPending(TasksManagerModel model) {
        showState();
    }

    @Override
    public void onProgress(TasksManagerModel model, int soFarBytes, int totalBytes) {
        showState();
    }

    @Override
    public void onStatusChanged(TasksManagerModel model, int status, int total) {
        showState();
    }

    @Override
    public void onError2(TasksManagerModel model, Throwable e) {
        showState();
    }
}
