/*
 * Shows a vertical list of weeks in which each row holds its own horizontal RecyclerView of day
 * entries. The outer list is a list of lists, and each inner list gives one row's days to a new
 * DayListAdapter. The click listener passed in is forwarded to every DayListAdapter, and setData
 * swaps the whole outer list.
 */
package com.qualadex.Activity;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualadex.Models.ChartDayListModel;
import com.qualadex.R;

import java.util.List;

public class WeekChartListAdapter extends RecyclerView.Adapter<WeekChartListAdapter.Holder> {

    Context context;
    List<List<ChartDayListModel>> chartDayListModels;
    ChartDayListModel model;
    CountDownTimer countDownTimer;
    Handler handler;
    int count = 30;
    String bettingStatus;
    View.OnClickListener onClickListener;

    public WeekChartListAdapter(Context context, List<List<ChartDayListModel>> chartDayListModels, View.OnClickListener onClickListener) {
        this.context = context;
        this.chartDayListModels = chartDayListModels;
        this.onClickListener = onClickListener;

    }

    @Override
    public WeekChartListAdapter.Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.chart_weeklistraw, viewGroup, false);

        return new WeekChartListAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(WeekChartListAdapter.Holder holder, int i) {
        // A new layout manager and DayListAdapter are built on each bind, so a recycled row shows
        // only the days at position i, and the shared onClickListener goes to every day adapter.
        List<ChartDayListModel> model = chartDayListModels.get(i);

        LinearLayoutManager llm = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        holder.list_chartweek.setLayoutManager(llm);

        DayListAdapter adapter = new DayListAdapter(context, model, onClickListener);
        holder.list_chartweek.setAdapter(adapter);
    }

    /**
     * Keeps the given list reference instead of copying it, then redraws all rows; models must not
     * be null because getItemCount reads its size.
     */
    public void setData(List<List<ChartDayListModel>> models) {
        this.chartDayListModels = models;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One row per week, that is, per inner list; the list passed to the constructor must
        // therefore not be null.
        return chartDayListModels.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        CountDownTimer counttimer;
        RecyclerView list_chartweek;

        public Holder(View itemView) {
            super(itemView);
            list_chartweek = itemView.findViewById(R.id.list_chartweek);
        }
    }

}
