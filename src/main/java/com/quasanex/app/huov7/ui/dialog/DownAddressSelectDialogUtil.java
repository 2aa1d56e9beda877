/*
 * Lets the user pick one download source from a list of GameDown entries. Each row shows the
 * entry's name through a recycled ViewHolder. Picking a row either hands a direct URL to the
 * SelectAddressListener and closes, or opens that URL in a web page and stays open. The method is
 * static and builds a new local dialog on every call, so no state is kept between calls.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameDownResult;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.liang530.utils.BaseAppUtil;

import java.util.List;

public class DownAddressSelectDialogUtil {
    /**
     * downs supplies both the adapter rows and the click lookup, so the list and the lookup stay
     * in the same order. listener is used without a null check when a type "1" row is picked.
     */
    public static void showDownAddressSelect(final Context context, final List<GameDownResult.GameDown> downs, final SelectAddressListener listener) {
        View selectAddressView = LayoutInflater.from(context).inflate(R.layout.dialog_select_down_address, null);

        final Dialog dialog = new Dialog(context, R.style.dialog_bg_style);
        ListView selectAddressLV = (ListView) selectAddressView.findViewById(R.id.lv_selectAddress);
        Button btnConfirm = (Button)selectAddressView.findViewById(R.id.btn_confirm);
        selectAddressLV.setAdapter(new SelectAddressAdapter(downs));

        selectAddressLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes downs directly, which matches the row order produced by the
                // adapter.
                GameDownResult.GameDown gameDown = downs.get(position);
                if("1".equals(gameDown.getType())){ //1为直接下载
                    listener.onSelect(gameDown.getUrl());
                    dialog.dismiss();
                }else{ //其他类型打开网页进入下载页
                    // Only type "1" closes the dialog; other types open a web page titled "游戏下载"
                    // and leave the list showing so another source can be chosen.
                    WebViewActivity.start(context, "游戏下载", gameDown.getUrl(), 0);
                }
            }
        });

        dialog.setContentView(selectAddressView);
        // Touching outside closes the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true);//设置点击屏幕Dialog消失

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = BaseAppUtil.getDeviceWidth(context)-300;
        dialog.show();
    }

    /**
     * onSelect receives the URL of a type "1" entry.
     */
    public interface SelectAddressListener{
        public void onSelect(String url);
    }
    /**
     * Caches the name TextView so a recycled row skips findViewById.
     */
    public static class ViewHolder{
        TextView nameView;
    }

    /**
     * Keeps a reference to the caller's list, so changes to that list show up on the next redraw.
     */
    static class SelectAddressAdapter extends BaseAdapter {
        List<GameDownResult.GameDown> downs;
        public SelectAddressAdapter(List<GameDownResult.GameDown> downs) {
            super();
            this.downs = downs;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows, so getView is never reached for it.
            return downs == null? 0 : downs.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null for every position; the click handler reads downs itself instead of
            // using getItem.
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, which matches the id argument passed to onItemClick.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row inflates the layout and stores a holder in the tag; a recycled row reuses
            // that holder, so every row must come from this method.
            if(convertView == null){
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_address, parent, false);
                holder = new ViewHolder();
                holder.nameView = (TextView)convertView.findViewById(R.id.btn_down_name);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder)convertView.getTag();
            }

            holder.nameView.setText(downs.get(position).getName());
            return convertView;
        }
    }
}
