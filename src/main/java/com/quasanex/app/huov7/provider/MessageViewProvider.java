/*
 * Binds each Message title and attaches two listeners on every bind. A tap builds params from
 * AppApi.createSignedParams for user/msg/detail, adds msgid and the login token, and opens
 * WebViewActivity on the v7 URL of that path with the params as a string. A long press defers to
 * the owning MessageListFragment.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.Message;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.fragment.MessageListFragment;
import com.quasanex.app.huov7.util.AppLoginControl;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A row of the message list: its title. A tap reads the message (its page, which the server marks
 * read); a long press asks the list to delete it.
 */
public class MessageViewProvider extends ItemViewProvider<Message, MessageViewProvider.ViewHolder> {
    /**
     * The owning list, whose showDeleteDialog handles removal; the provider holds a reference to
     * it for its whole life.
     */
    private final MessageListFragment fragment;
    /** The fromPage theme of the message centre, handed on to the page that shows a message. */
    private final int providerType;

    public MessageViewProvider(MessageListFragment fragment, int providerType) {
        this.fragment = fragment;
        this.providerType = providerType;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_message, parent, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final Message message) {
        holder.tvTitle.setText(message.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Params are built on each tap rather than at bind time, so the token read from
                // AppLoginControl is the current one even if it changed after binding.
                HttpParams params = AppApi.createSignedParams("user/msg/detail");
                params.put("msgid", message.getMsgid());
                params.put("user_token", AppLoginControl.getToken());
                // The path "user/msg/detail" appears twice, once for the signed params and once
                // for the URL, so a change to it must be made in both places.
                WebViewActivity.startWithParams(v.getContext(), message.getTitle(),
                        AppApi.getApiUrlV7("user/msg/detail"), params.getUrlParams().toString(), providerType);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                fragment.showDeleteDialog(message);
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_message_title);
        }
    }
}
