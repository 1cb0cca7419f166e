/*
 * Lists saved user addresses, each row showing the formatted address and the consignee's name and
 * email. A tapped row reports its UserAddress to an OnAddressClickListener. The holder finds its
 * three text views once, and onBindViewHolder fills them for the address at each position.
 */
package com.go.flet.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.go.flet.R;
import com.go.flet.models.UserAddress;

import java.util.List;

public class UserAddressAdapter extends RecyclerView.Adapter<UserAddressAdapter.AddressViewHolder> {

    private List<UserAddress> addressList;
    private OnAddressClickListener listener;

    public interface OnAddressClickListener {
        void onAddressClick(UserAddress address);
    }

    public UserAddressAdapter(List<UserAddress> addressList, OnAddressClickListener listener) {
        this.addressList = addressList;
        this.listener = listener;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_user_address, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        UserAddress address = addressList.get(position);
        holder.tvAddress.setText(address.getFormattedAddress());

        // Every text view is set on every bind, using "" for a missing consignee or field, so a
        // recycled row never keeps the previous address's consignee.
        if (address.consignee != null) {
            holder.tvConsigneeName.setText(address.consignee.fullName != null ? address.consignee.fullName : "");
            holder.tvConsigneeEmail.setText(address.consignee.email != null ? address.consignee.email : "");
        } else {
            holder.tvConsigneeName.setText("");
            holder.tvConsigneeEmail.setText("");
        }

        // The lambda captures this position's address and is replaced on each bind, so a tap
        // reports the address the row shows now. With a null listener a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddressClick(address);
            }
        });
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    /**
     * Looks up the address, name and email views once so rebinding a recycled row only sets their
     * text.
     */
    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView tvAddress, tvConsigneeName, tvConsigneeEmail;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            tvConsigneeName = itemView.findViewById(R.id.tvConsigneeName);
            tvConsigneeEmail = itemView.findViewById(R.id.tvConsigneeEmail);
        }
    }
}
