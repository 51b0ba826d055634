/*
 * Shows one market's result chart. onCreate reads the market id and name from the launching
 * intent, puts the name in the toolbar and attaches an empty week adapter, then getChart posts the
 * id to the chart endpoint. A success answer passes the body's week list to the adapter through
 * setData. The spinner opened before the request is closed in both the answer and the failure
 * callback, because the user cannot cancel it.
 */
package com.qualadex.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualadex.Classes.ProgressBar;
import com.qualadex.Connection.ApiConfig;
import com.qualadex.Connection.AppConfig;
import com.qualadex.Models.DataResponse;
import com.qualadex.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The chart of the market given in the extras MarketId and marketName: one row a week, each a
 * horizontal list of its days.
 */
public class ChartActivity extends AppCompatActivity {
    RecyclerView chartRecycler;
    WeekChartListAdapter adapter;
    ProgressBar progressBar;
    String marketId, marketName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        marketId = getIntent().getStringExtra("MarketId");
        marketName = getIntent().getStringExtra("marketName");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns this toolbar only because setSupportActionBar was called
        // just above; the calls on it depend on that order.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24);
        // The built-in title is hidden because the toolbar's own toolbarTitle view shows the
        // market name instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.findViewById(R.id.wallet).setVisibility(View.GONE);
        TextView titleTxt = toolbar.findViewById(R.id.toolbarTitle);
        titleTxt.setText(marketName);

        progressBar = new ProgressBar(this);
        chartRecycler = findViewById(R.id.chartRecycler);
        chartRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the recycler has an adapter before any data arrives;
        // getChart later passes it the weeks through setData.
        adapter = new WeekChartListAdapter(this, new ArrayList<>(), null);
        chartRecycler.setAdapter(adapter);
        getChart();
    }

    private void getChart() {
        progressBar.showDialog();
        ApiConfig api = AppConfig.getRetrofit().create(ApiConfig.class);
        Call<DataResponse> call = api.getChart(marketId);

        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                progressBar.hideDialog();
                // An HTTP error, or a status other than "success", leaves the empty list in place
                // with no message. The status is compared ignoring case, so "SUCCESS" also passes.
                if (response.isSuccessful() && response.body().getStatus().equalsIgnoreCase("success")) {
                    adapter.setData(response.body().getChartList());
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                progressBar.hideDialog();
                Toast.makeText(ChartActivity.this, "Network Connection Failure", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
