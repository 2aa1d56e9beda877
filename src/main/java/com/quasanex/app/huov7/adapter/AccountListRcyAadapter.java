/*
 * The owner fills the list through getData and then notifies; the adapter changes the rows itself
 * only in release. Each bind captures its row's account, and clicks pass that account's id to the
 * listener. The listener stays null after release, so late clicks do nothing.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AccountListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the user's cash accounts: type, number and holder, a "default" box and a delete button.
 * Both actions go to the AccountListener, which talks to the server and reloads the list.
 */
public class AccountListRcyAadapter extends RecyclerView.Adapter<AccountListRcyAadapter.ViewHolder> {
    /**
     * getData hands out this list itself; callers add or clear rows there and must call a notify
     * method afterwards.
     */
    private final List<AccountListBean.CashListBean> accounts = new ArrayList<>();
    private AccountListener listener;

    public AccountListRcyAadapter(AccountListener listener) {
        this.listener = listener;
    }

    public List<AccountListBean.CashListBean> getData() {
        return accounts;
    }

    /** Drops the listener (the owning screen) and the rows. */
    public void release() {
        // Click handlers that are still bound see the null listener and ignore taps. The rows are
        // cleared without a notify.
        listener = null;
        accounts.clear();
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AccountListBean.CashListBean account = accounts.get(position);
        // A bank card ("银行卡") shows its bank name and any other pay type shows the pay type
        // itself. For example, paytype "银行卡" with bankname B shows B.
        holder.tvAccountType.setText("银行卡".equals(account.getPaytype()) ? account.getBankname() : account.getPaytype());
        holder.tvAccount.setText(account.getAccount());
        holder.tvAccountName.setText(account.getCardname());
        // Only isdefault 1 checks the box. The state is set on every bind, so a recycled holder
        // never keeps another row's check.
        holder.cbDefault.setChecked(account.getIsdefault() == 1);
        // This is a click listener, not a change listener, so setChecked above never fires it. The
        // box has already toggled when onClick runs, so the state sent is the one after the tap.
        holder.cbDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.setDefault(account.getId(), ((CheckBox) view).isChecked());
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Nothing is removed here; the row stays until the listener reloads the list.
                    listener.confirmDelete(account.getId());
                }
            }
        });
    }

    /**
     * Both methods take the account's server id rather than an adapter position, so the id stays
     * right even if rows move.
     */
    public interface AccountListener {
        void confirmDelete(int infoId);

        void setDefault(int infoId, boolean isdefault);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_account_type)
        TextView tvAccountType;
        @BindView(R.id.tv_accout)
        TextView tvAccount;
        @BindView(R.id.tv_account_name)
        TextView tvAccountName;
        @BindView(R.id.cb_default)
        CheckBox cbDefault;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
