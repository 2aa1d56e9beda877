/*
 * Lets the user pick one game category from a three-column grid in a drop-down popup and reports
 * the choice through IFilterGameDialogListener. Tapping a cell only records its index and redraws
 * the grid. Confirm passes the item at that index to onSelected, and the dismiss listener calls
 * cancel on every close. The dim is drawn on the given overlay container if there is one,
 * otherwise on the activity's root view, and only on API 18 and above.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brioal.adtextviewlib.util.SizeUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.provider.FilterItemViewProvider;
import com.quasanex.app.huov7.view.widget.GridItemDecoration;
import com.liang530.utils.BaseAppUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A drop-down grid of game categories with a dim layer behind it. The popup, its copied list and
 * the overlay container are built on the first show() only. Later calls just show the same popup
 * again under the new anchor, dimmed again.
 */
public class FilterGameDialogUtil implements FilterItemViewProvider.IItemOnClickListener {

    private Context context;
    /**
     * Null until the first show; it is created once and reused after that.
     */
    private PopupWindow popupWindow;

    /**
     * When this is null, the dim is drawn on the activity root view instead, which requires
     * context to be an Activity.
     */
    @NonNull
    protected ViewGroup overlayContainer;

    /**
     * Converted to an alpha of (int)(255 * 0.7) = 178 out of 255.
     */
    protected float dimAmount = 0.7f;
    @ColorInt
    protected int overlayColor = Color.BLACK;

    /**
     * The bounds are fixed to the root view's size at the moment of the call, so the dim does not
     * follow later size changes.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void addActivityOverlay(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        Drawable dim = new ColorDrawable(overlayColor);
        dim.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
        dim.setAlpha((int) (255 * dimAmount));
        ViewGroupOverlay overlay = rootView.getOverlay();
        overlay.add(dim);
    }
    /**
     * ViewGroupOverlay.clear removes every drawable in the root overlay, not only the dim added
     * here.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void clearActivityOverlay(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        ViewGroupOverlay overlay = rootView.getOverlay();
        overlay.clear();
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void addOverlay(ViewGroup viewGroup) {
        Drawable dim = new ColorDrawable(overlayColor);
        dim.setBounds(0, 0, viewGroup.getWidth(), viewGroup.getHeight());
        dim.setAlpha((int) (255 * dimAmount));
        ViewGroupOverlay overlay = viewGroup.getOverlay();
        overlay.add(dim);
    }
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void clearOverlay(ViewGroup viewGroup) {
        ViewGroupOverlay overlay = viewGroup.getOverlay();
        overlay.clear();
    }
    /**
     * ViewGroupOverlay needs API 18 (JELLY_BEAN_MR2); on older devices the popup opens with no
     * dim.
     */
    private void addOverlay(){

        if (Build.VERSION.SDK_INT < 18) {
            return;
        }

        if(overlayContainer !=null){
            addOverlay(overlayContainer);
        }else {
            if(context!=null){
                // The cast requires the context passed to show to be an Activity; any other
                // Context throws ClassCastException here.
                Activity activity = (Activity) context;
                if (activity != null) {
                    addActivityOverlay(activity);
                }
            }
        }

    }
    /**
     * Makes the same container-or-activity choice as addOverlay, so it clears the surface that was
     * dimmed, as long as overlayContainer has not changed in between.
     */
    private void clearOverlay(){

        if (Build.VERSION.SDK_INT < 18) {
            return;
        }

        if(overlayContainer !=null){
            clearOverlay(overlayContainer);
        }else {
            if(context!=null){
                Activity activity = (Activity) context;
                if (activity != null) {
                    clearActivityOverlay(activity);
                }
            }
        }

    }

    /**
     * May be null; every call through it checks for null, and it can be set at any time with
     * setListener.
     */
    private IFilterGameDialogListener listener;

    private List<GameClassifyListModel.DataBean> dataList;
    private MultiTypeAdapter adapter;

    /**
     * Starts at 0, so confirming without tapping any cell selects the first category.
     */
    private int selectedIndex;

    public void show(Context context, View anchorView, ViewGroup overlayContainer,
                     List<GameClassifyListModel.DataBean> data){

        // Replaced on every show, so the activity-overlay path uses the latest context even though
        // the popup was built with the first one.
        this.context = context;

        if(popupWindow==null){
            popupWindow = new PopupWindow(context);

            this.overlayContainer = overlayContainer;
            final View view = LayoutInflater.from(context).inflate(R.layout.dialog_filter_game, null);
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        // After onSelected, dismiss closes the popup, and the dismiss listener
                        // then also calls cancel, so a confirm produces both callbacks in that
                        // order.
                        listener.onSelected(dataList.get(selectedIndex));
                    }
                    dismiss();
                }
            });

            dataList = new ArrayList<>();
            dataList.addAll(data);

            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            // Three columns with 6dp gaps between the cells.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.addItemDecoration(new GridItemDecoration(3,
                    SizeUtil.dp2px(context, 6), false));
            adapter = new MultiTypeAdapter(dataList);
            // The item provider reports cell taps back to this object through onItemClick.
            adapter.register(GameClassifyListModel.DataBean.class, new FilterItemViewProvider(this));
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Screen height minus 50dp minus the status bar; for example, 1920 pixels minus 150
            // (50dp at density 3) minus a 72-pixel status bar gives 1698 pixels.
            popupWindow.setHeight(BaseAppUtil.getDeviceHeight(context) -
                    SizeUtil.dp2px(context, 50) -
                    BaseAppUtil.getStatusBarHeight(context));
            popupWindow.setContentView(view);
            // Runs on every dismissal, including an outside tap or back press. dismiss() also
            // clears the overlay, so clearing can run twice, and clearing an empty overlay does
            // nothing. The dim goes with or without a listener.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if(listener!=null){
                        listener.cancel();
                    }
                    clearOverlay();
                }
            });
            //设置可以获取焦点
            popupWindow.setFocusable(true);
            //设置点击外部可以消失
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置动画
            popupWindow.setAnimationStyle(R.style.dialog_filter_popup);
        }

        // Dimmed on every show: dismiss() clears the dim each time.
        addOverlay();
        // Opens under the anchor passed in this call, which can differ from the anchor used the
        // first time.
        popupWindow.showAsDropDown(anchorView);

    }

    /**
     * Must follow at least one show, because popupWindow is still null before that. Closing the
     * popup also fires the dismiss listener, which calls cancel.
     */
    public void dismiss(){
        popupWindow.dismiss();
        clearOverlay();
    }

    public void setListener(IFilterGameDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws the whole grid so every cell is rebound, not only the one that was tapped.
     */
    @Override
    public void onItemClick(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        adapter.notifyDataSetChanged();
    }

    /**
     * onSelected comes only from confirm, while cancel comes on every dismissal, including right
     * after onSelected.
     */
    public interface IFilterGameDialogListener{
        void onSelected(GameClassifyListModel.DataBean data);
        void cancel();
    }
}
