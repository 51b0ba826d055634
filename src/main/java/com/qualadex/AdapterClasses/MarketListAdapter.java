/*
 * Binds the market list into rows and connects two tappable views per row to one shared listener.
 * Both views carry the same position tag, so the listener must tell a row tap from a chart-icon
 * tap by the view itself. The chart icon is shown or hidden on every bind, based on the member
 * status given at construction.
 */
package com.qualadex.AdapterClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualadex.Models.MarketListModel;
import com.qualadex.R;

import java.util.List;

/**
 * One row per market with its name and status. The row and its chart icon carry the position as
 * their tag and send clicks to onClickListener; the row also carries, under
 * R.integer.game_list_recycler_position, the view to shake. Only Active members see the chart icon.
 */
public class MarketListAdapter extends RecyclerView.Adapter<MarketListAdapter.Holder> {
    Context context;
    /**
     * Read on every bind and item count, and replaced as a whole by setData.
     */
    List<MarketListModel> marketList;
    View.OnClickListener onClickListener;
    String memberStatus;

    public MarketListAdapter(Context context, List<MarketListModel> marketList, View.OnClickListener onClickListener, String memberStatus) {
        this.context = context;
        this.marketList = marketList;
        this.onClickListener = onClickListener;
        this.memberStatus = memberStatus;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.market_list_row, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int i) {
        MarketListModel model = marketList.get(i);
        holder.txtMarketName.setText(model.getMarketName());
        holder.txtMarketStatus.setText(model.getMarketActiveStatus());
        holder.game_list_linear_layout.setTag(i);
        // A keyed tag must use a resource id as its key, which
        // R.integer.game_list_recycler_position supplies. The plain position tag set on the line
        // above stays separate.
        holder.game_list_linear_layout.setTag(R.integer.game_list_recycler_position, holder.itemView);
        holder.game_list_linear_layout.setOnClickListener(onClickListener);
        holder.img_graph.setTag(i);
        holder.img_graph.setOnClickListener(onClickListener);
        // The literal comes first and the comparison ignores case, so "ACTIVE" shows the icon and
        // a null status hides it without throwing.
        holder.img_graph.setVisibility("Active".equalsIgnoreCase(memberStatus) ? View.VISIBLE : View.GONE);
    }

    /**
     * Swaps in the new list reference and rebinds every row, because notifyDataSetChanged reports
     * no per-item changes.
     */
    public void setData(List<MarketListModel> marketList) {
        this.marketList = marketList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return marketList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        LinearLayout game_list_linear_layout;
        TextView txtMarketName, txtMarketStatus;
        ImageView img_graph;

        public Holder(View itemView) {
            super(itemView);
            game_list_linear_layout = itemView.findViewById(R.id.game_list_linear_layout);
            txtMarketName = itemView.findViewById(R.id.txtMarketName);
            txtMarketStatus = itemView.findViewById(R.id.txtMarketStatus);
            img_graph = itemView.findViewById(R.id.img_graph);
        }
    }
}
