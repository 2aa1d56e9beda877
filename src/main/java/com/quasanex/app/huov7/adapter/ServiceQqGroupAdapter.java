/*
 * Lists QQ groups by name and, on a tap, asks the system to open a join link built from the
 * group's getAnd_key value. It also supplies newRow, the plain row that both QQ adapters use. Its
 * links go through ServiceQqAdapter.open, which turns a missing handler into a toast rather than a
 * crash.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quasanex.app.huov7.model.HelpInfoBean;

import java.util.ArrayList;
import java.util.List;

/** The players' QQ groups; a tap asks the QQ app to join that group. */
public class ServiceQqGroupAdapter extends BaseAdapter {
    /**
     * The adapter's own copy, filled by setData; null input leaves it empty.
     */
    private final List<HelpInfoBean.QqGroup> groups = new ArrayList<>();

    public void setData(List<HelpInfoBean.QqGroup> data) {
        groups.clear();
        if (data != null) {
            groups.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Opens the QQ app's "join group" page for the group's key. */
    public static void joinQqGroup(Context context, String key) {
        // key is appended to the end of a fixed, already-encoded link without being encoded
        // itself.
        ServiceQqAdapter.open(context, "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key);
    }

    static TextView newRow(ViewGroup parent) {
        TextView row = new TextView(parent.getContext());
        // Converts 12dp to pixels, truncating: at density 2.75 that is 33px, and at 3.0 it is
        // 36px.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return row;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public HelpInfoBean.QqGroup getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A TextView convertView is reused, and the listener is reset each time so a tap always
        // joins the group now shown.
        TextView row = convertView instanceof TextView ? (TextView) convertView : newRow(parent);
        final HelpInfoBean.QqGroup group = getItem(position);
        row.setText(group.getName());
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinQqGroup(v.getContext(), group.getAnd_key());
            }
        });
        return row;
    }
}
