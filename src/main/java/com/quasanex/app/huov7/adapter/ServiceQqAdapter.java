/*
 * Lists QQ numbers as plain TextView rows and, on a tap, hands a QQ chat URL to the system. open()
 * is shared with ServiceQqGroupAdapter, which in turn supplies the row factory used here.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quasanex.app.huov7.base.AileApplication;

import java.util.ArrayList;
import java.util.List;

/** The customer-service QQ numbers; a tap opens a QQ chat with that number. */
public class ServiceQqAdapter extends BaseAdapter {
    /**
     * The adapter's own copy: setData copies into it, so later changes to the caller's list do not
     * show until setData runs again.
     */
    private final List<String> qqList = new ArrayList<>();

    public void setData(List<String> data) {
        qqList.clear();
        // A null list just leaves the adapter empty.
        if (data != null) {
            qqList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Opens the QQ app's chat with qq; without the QQ app the user is told so. */
    public static void openQqChat(Context context, String qq) {
        // qq is appended as it is, with no URL encoding.
        open(context, "mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
    }

    static void open(Context context, String url) {
        // Any exception from startActivity, such as ActivityNotFoundException when no app handles
        // the scheme, ends in the install-QQ toast instead of a crash.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            AileApplication.showToast(context, "请先安装QQ");
        }
    }

    @Override
    public int getCount() {
        return qqList.size();
    }

    @Override
    public String getItem(int position) {
        return qqList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A convertView that is a TextView is reused; otherwise a new padded row comes from
        // ServiceQqGroupAdapter.newRow.
        TextView row = convertView instanceof TextView ? (TextView) convertView : ServiceQqGroupAdapter.newRow(parent);
        final String qq = getItem(position);
        row.setText("客服QQ：" + qq);
        // Set on every getView, because a reused row would otherwise still open the number it
        // showed before.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQqChat(v.getContext(), qq);
            }
        });
        return row;
    }
}
