/*
 * Renders one download task and keeps it current by registering itself as that game's listener
 * with TasksManager. setModel fills in the name and icon, registers the view, then draws the
 * state. Every listener callback simply redraws from TasksManager and the model. A tap on the
 * cross deletes the task, and a tap on the option area is handed to DownloadHelper together with
 * this view. setModel must come before any tap matters, because onClick reads the model.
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
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.BaseDownView;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.liang530.utils.BaseFileUtil;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

/**
 * One downloading game: progress, size and speed; the option pauses or resumes it, the cross
 * deletes it.
 */
public class NewDownloadingGameView extends BaseDownView {
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_down_size)
    TextView tvDownSize;
    @BindView(R.id.tv_down_speed)
    TextView tvDownSpeed;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_down_status)
    ImageView ivDownStatus;
    @BindView(R.id.tv_down_status)
    TextView tvDownStatus;
    @BindView(R.id.ll_down_option)
    LinearLayout llDownOption;
    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;

    /**
     * Set by setModel; while it is still null, taps are ignored.
     */
    private TasksManagerModel model;

    public NewDownloadingGameView(Context context) {
        this(context, null);
    }

    public NewDownloadingGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attached to this view (true), so the bound ids are found beneath it.
        LayoutInflater.from(context).inflate(R.layout.item_downloading_game, this, true);
        ButterKnife.bind(this);
    }

    public void setModel(TasksManagerModel model) {
        this.model = model;
        tvGameName.setText(model.getGameName());
        if (ivGameImg != null) {
            GlideDisplay.loadImageWithPlaceholder(ivGameImg, model.getGameIcon(), R.mipmap.ic_launcher);
        }
        // Registered under the game id, so later events for that game reach the callbacks below.
        TasksManager.getInstance().addDownloadListener(model.getGameId(), this);
        showState();
    }

    private void showState() {
        TasksManager manager = TasksManager.getInstance();
        // Progress, size text and status text are looked up in TasksManager by game id rather than
        // read from the model.
        progressBar.setProgress(manager.getProgress(model.getGameId()));
        tvDownSize.setText(manager.getProgressText(model.getGameId()));
        tvDownStatus.setText(manager.getDownStatusText(model.getGameId()));
        // Speed shows only while downloading and is cleared otherwise. It is multiplied by 1024L
        // in long arithmetic before formatting, so a speed of 512 is formatted from 524288, and
        // "/s" is appended.
        tvDownSpeed.setText(model.getStatus() == TasksManagerModel.STATUS_DOWNLOADING
                ? BaseFileUtil.formatFileSize(model.getSpeed() * 1024L) + "/s" : "");
    }

    @OnClick({R.id.iv_delete, R.id.ll_down_option})
    public void onClick(View view) {
        if (model == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_delete:
                TasksManager.getInstance().deleteTask(model);
                break;
            case R.id.ll_down_option:
                DownloadHelper.handleDownClick(model.getGameId(), this);
                break;
        }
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
    public void onSpeedChanged(TasksManagerModel model, int speed, int total) {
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

    @Override
    public void delete() {
        // The row is hidden with GONE, so it takes no space, but it stays in its parent.
        setVisibility(GONE);
    }
}
