/*
 * Shows transaction history rows with date, remark and amount. The list given to the constructor
 * is used as it is, and the class has no method to replace it afterwards.
 */
package com.qualadex.AdapterClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualadex.Models.TransectionHistoryModel;
import com.qualadex.R;

import java.util.List;

public class TransectionHistoryAdapter extends RecyclerView.Adapter<TransectionHistoryAdapter.Holder> {
    Context context;
    List<TransectionHistoryModel> list;

    public TransectionHistoryAdapter(Context context, List<TransectionHistoryModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.transection_history_row, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int i) {
        TransectionHistoryModel model = list.get(i);
        holder.txtDate.setText(model.getDate());
        holder.txtRemark.setText(model.getRemark());
        // The amount string is prefixed with the rupee sign (U+20B9), so "250" shows as ₹250. A
        // null amount shows the sign followed by "null".
        holder.txtAmount.setText("\u20B9" + model.getAmount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * Found once for each inflated row, so later binds only set text.
         */
        TextView txtDate, txtRemark, txtAmount;

        public Holder(View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtRemark = itemView.findViewById(R.id.txtRemark);
            txtAmount = itemView.findViewById(R.id.txtAmount);
        }
    }
}
