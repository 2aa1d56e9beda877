/*
 * Builds the rows of an address picker, one per AddressInfo, showing the name and a check mark
 * when the row matches the caller's current choice for its level. The caller owns both the click
 * listener and the map of selected addresses keyed by level. The map is only read at bind time, so
 * after it changes the list must be rebound for the marks to move.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AddressInfo;
import com.quasanex.app.huov7.ui.dialog.SelectAddressDialog;

import java.util.Map;

import me.drakeet.multitype.ItemViewProvider;

public class AddressInfoViewProvider extends ItemViewProvider<AddressInfo, AddressInfoViewProvider.ViewHolder> {
    /**
     * Keyed by AddressInfo level; a row is compared only with the entry stored for its own level.
     */
    private final Map<Integer, AddressInfo> selectedAddresses;

    SelectAddressDialog.SelectAddressInfoListener listener;
    public AddressInfoViewProvider(SelectAddressDialog.SelectAddressInfoListener listener, Map<Integer, AddressInfo> selectedAddresses){
        this.listener = listener;
        this.selectedAddresses = selectedAddresses;
    }
    @NonNull
    @Override
    protected AddressInfoViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View inflater = layoutInflater.inflate(R.layout.item_address_info, viewGroup, false);
        return new AddressInfoViewProvider.ViewHolder(inflater);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final AddressInfo address) {
        holder.tvAddressName.setText(address.getName());
        // Example: if the map holds an address with id 5 at level 2, only the level-2 row with id
        // 5 shows the mark. equals is called on the selected entry's id, so that id must be
        // non-null.
        AddressInfo selectedAddress = selectedAddresses.get(address.getLevel());
        if(selectedAddress != null && selectedAddress.getId().equals(address.getId())){
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            // Setting GONE here clears a mark left over on a recycled holder.
            holder.ivSelected.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reports the tapped address; this provider never changes the map itself.
                listener.onAddressSelected(address);
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_addressName)
        TextView tvAddressName;
        @BindView(R.id.iv_selected)
        ImageView ivSelected;
        ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
