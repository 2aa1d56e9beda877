/*
 * Displays one download task as a list row, showing the game icon, name, tag, progress bar and
 * status text for a TasksManagerModel. The row subscribes itself to TasksManager under the model's
 * game id. Each download callback then re-reads progress, progress text and status text from
 * TasksManager and writes them to the views. Some callbacks also ask a hosting
 * DownloadingManagerActivity to rebuild its list. setModel must run before any callback fires,
 * because the callbacks read this.model.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.BaseDownView;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.model.DownInstallSuccessEvent;
import com.quasanex.app.huov7.ui.DownloadingManagerActivity;
import com.quasanex.app.huov7.ui.dialog.DownloadingDeleteDialog;
import com.quasanex.app.huov7.util.ApkTool;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.liang530.utils.BaseFileUtil;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class DownloadingListGengxinItem extends BaseDownView {
    private static final String TAG = DownloadingListGengxinItem.class.getSimpleName();

    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.gameTagView)
    GameTagView gameTagView;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.pb_down)
    ProgressBar pbDown;
    @BindView(R.id.tv_down_status)
    public TextView tvDownStatus;
    @BindView(R.id.game_list_item)
    RelativeLayout gameListItem;
    @BindView(R.id.iv_check)
    ImageView ivCheck;

    /**
     * Stays null until setModel is called. The attach and detach hooks skip registration while it
     * is null.
     */
    private TasksManagerModel model;

    public DownloadingListGengxinItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DownloadingListGengxinItem(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initView();
    }

    public interface OnDeleteClickListener{

    }

    private void initView(){
        // A row built in code has no layout params yet, so new ones are created that fill the
        // width and wrap the height. Otherwise the existing params are changed in place.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if(layoutParams == null){
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }else{
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // attachToRoot is true, so the inflated layout becomes the child of this row before
        // ButterKnife binds its views.
        LayoutInflater.from(getContext()).inflate(R.layout.item_download_list, this, true);
        ButterKnife.bind(this);
    }

    @Override public void onProgress(TasksManagerModel model, int soFarBytes, int totalOffset) {
        // Progress shows the speed at 8sp, and every other state sets 14sp back.
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        // The speed is multiplied by 1024 before formatting: a speed of 3 passes 3072 to
        // formatFileSize, and "/s" is appended to the result.
        tvDownStatus.setText( BaseFileUtil.formatFileSize(model.getSpeed() * 1024)+"/s");
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
        // Shows the progress text, a space, then the percentage, for example "<text> 45%".
        tvProgress.setText(TasksManager.getInstance().getProgressText(this.model.getGameId()) + " " +TasksManager.getInstance().getProgress(model.getGameId()) + "%");
    }

    @Override public void onStatusChanged(TasksManagerModel model, int soFarBytes, int totalOffset) {
        // Resets the 14sp size, because onProgress may have shrunk the text to 8sp.
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(this.model.getGameId()));
        tvProgress.setText(TasksManager.getInstance().getProgressText(this.model.getGameId()));
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
    }

    @Override
    public void delete() {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(this.model.getGameId()));
        // Fills the progress bar after a deletion instead of leaving partial progress on screen.
        pbDown.setProgress(100);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A row attached before setModel has nothing to register yet, and setModel registers it
        // when called.
        if (model == null) {
            return;
        }
        TasksManager.getInstance().addDownloadListener(model.getGameId(), this);
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (model == null) {
            return;
        }
        TasksManager.getInstance().removeDownloadListener(model.getGameId(), this);
    }


    public void setCheck(boolean isOpen){
        if(isOpen){
            ivCheck.setBackgroundResource(R.mipmap.yes);
        }else{
            ivCheck.setBackgroundResource(R.mipmap.no);
        }
    }
    public void setModel(final TasksManagerModel model){
        this.model = model;
        // Starts with a full bar until a progress callback supplies the real value.
        pbDown.setProgress(100);
        // Registers straight away, so updates reach the row even before it is attached to a
        // window.
        TasksManager.getInstance().addDownloadListener(model.getGameId(), this);
        tvGameName.setText(model.getGameName());
        GlideDisplay.loadImageWithPlaceholder(ivGameImg, model.getGameIcon(), R.mipmap.ic_launcher);
        tvProgress.setText(TasksManager.getInstance().getProgressText(model.getGameId()));
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(model.getGameId()));
        gameTagView.setGameType(model.getGameType(), 1);

        // The delete control asks for confirmation first. Confirming deletes the task and posts a
        // DownInstallSuccessEvent carrying the model for EventBus subscribers, and both buttons
        // close the dialog.
        tv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final DownloadingDeleteDialog dialog = new DownloadingDeleteDialog();
                dialog.showDelete(getContext(), new DownloadingDeleteDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        TasksManager.getInstance().deleteTask(model);
                        EventBus.getDefault().post(new DownInstallSuccessEvent(model));
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }
                });

            }
        });
    }

    @Override public void onSpeedChanged(TasksManagerModel model, int soFarBytes, int totalBytes) {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(this.model.getGameId()));
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
        tvProgress.setText(TasksManager.getInstance().getProgressText(this.model.getGameId()));
        // Speed changes also refresh the download manager list when this row is hosted there.
        refreshDownloadManager();
    }

    /**
     * @param model the task with success state
     */
    @Override public void onPending(TasksManagerModel model) {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        pbDown.setProgress(100);
        tvProgress.setText(TasksManager.getInstance().getProgressText(this.model.getGameId()));
        refreshDownloadManager();
        // If the package is already installed, the status shows the fixed "打开" label. Otherwise it
        // shows the text from TasksManager.
        if(ApkTool.getInstalledPackageInfo(getContext(),model.getPackageName())!=null){
            tvDownStatus.setText("打开");
        }else{
            tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(this.model.getGameId()));
        }

    }

    /**
     * @param e The cause of the error, you may get the detailed cause of the error by printing it.
     */
    @Override public void onError2(TasksManagerModel model, Throwable e) {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(this.model.getGameId()));
        pbDown.setProgress(TasksManager.getInstance().getProgress(model.getGameId()));
        tvProgress.setText(TasksManager.getInstance().getProgressText(this.model.getGameId()));
    }

    @Override
    public void onStart() {
        tvDownStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvDownStatus.setText(TasksManager.getInstance().getDownStatusText(this.model.getGameId()));
        pbDown.setProgress(100);
        tvProgress.setText(TasksManager.getInstance().getProgressText(this.model.getGameId()));
    }

    public void setDeleteOnClickListener(OnDeleteClickListener onDeleteClickListener){

    }

    /**
     * 当前在下载管理界面时通知其更新界面
     */
    private void refreshDownloadManager(){
        // Only acts when the row's context is a DownloadingManagerActivity. In any other host
        // nothing is refreshed.
        Context context = getContext();
        String s = TAG + " 当前是下载管理界面，需要更新界面" + context;
        if(context instanceof DownloadingManagerActivity){
            s = TAG + " 当前是下载管理界面，需要更新界面,调用了更新方法";
            ((DownloadingManagerActivity) context).refreshDownloadList();
        }
    }
}
