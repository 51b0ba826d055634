/*
 * Binds chart days into cells, one per list entry. The list given to the constructor is used as it
 * is, and its size sets the item count.
 */
package com.qualadex.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualadex.Models.ChartDayListModel;
import com.qualadex.R;

import java.util.List;

/**
 * One cell per chart day with its date and result; the cell's tag is its position and clicks go
 * to onClickListener.
 */
public class DayListAdapter extends RecyclerView.Adapter<DayListAdapter.Holder> {
    Context context;
    List<ChartDayListModel> chartDayListModels;
    View.OnClickListener onClickListener;

    public DayListAdapter(Context context, List<ChartDayListModel> chartDayListModels, View.OnClickListener onClickListener) {
        this.context = context;
        this.chartDayListModels = chartDayListModels;
        this.onClickListener = onClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chart_day_cell, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int i) {
        ChartDayListModel model = chartDayListModels.get(i);
        holder.txtDate.setText(model.getDate());
        holder.txtResult.setText(model.getResult());
        // The position stored as the tag lets the shared listener find which day was tapped; for
        // example, getTag() on the third cell returns 2.
        holder.itemView.setTag(i);
        // Every cell gets the same listener object from the constructor, so it must read the tag,
        // not its own state, to tell cells apart.
        holder.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return chartDayListModels.size();
    }

    /**
     * Looks up the date and result views once for each inflated cell, so binding does not search
     * the view tree again.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        TextView txtDate, txtResult;

        public Holder(View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtResult = itemView.findViewById(R.id.txtResult);
        }
    }
}
