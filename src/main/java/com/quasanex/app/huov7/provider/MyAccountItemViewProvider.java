/*
 * Shows one account row from MyAccountListActivity's list: the nickname and a fixed text in
 * tvMoney. Tapping a row closes that activity and posts the chosen account's member id and
 * nickname on the default EventBus, so a subscriber elsewhere receives the selection. The activity
 * reference is shared by all rows and is used at most once.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.MyAccountBean;
import com.quasanex.app.huov7.model.SelectLittleAccountEvent;
import com.quasanex.app.huov7.ui.MyAccountListActivity;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class MyAccountItemViewProvider extends ItemViewProvider<MyAccountBean.DataBean.ListBean, MyAccountItemViewProvider.ViewHolder>{
    /**
     * Shared by every row's click listener. It is set to null after the first finish, so later
     * taps on any row do not call finish again.
     */
    MyAccountListActivity accountListActivity;

    public MyAccountItemViewProvider(MyAccountListActivity accountListActivity) {
        this.accountListActivity = accountListActivity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_my_account_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final MyAccountBean.DataBean.ListBean item) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(accountListActivity!=null){
                    accountListActivity.finish();
                    accountListActivity = null;
                }
                // Posted on every tap, even after the activity reference is gone. The member id
                // becomes a String by concatenation with an empty string.
                EventBus.getDefault().post(new SelectLittleAccountEvent(""+item.getMg_mem_id(), item.getNickname()));
            }
        });
        holder.tvName.setText(item.getNickname());
        holder.tvMoney.setText("总充值"+"todo");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
