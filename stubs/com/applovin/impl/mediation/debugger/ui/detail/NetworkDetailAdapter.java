// Stand-in for the AppLovin MAX SDK mediation debugger (com.applovin), which no served package has in this build.
package com.applovin.impl.mediation.debugger.ui.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.applovin.impl.mediation.debugger.model.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** One row per detail of the network; a click on a clickable row goes to the listener. */
public class NetworkDetailAdapter extends BaseAdapter {
    public enum DetailType {
        INFO, TEST_ADS
    }

    public interface OnDetailClickListener {
        void onItemClick(NetworkDetailListItemViewModel item);
    }

    private final Context context;
    private final List<NetworkDetailListItemViewModel> rows = new ArrayList<>();
    private OnDetailClickListener listener;

    public NetworkDetailAdapter(NetworkInfo network, Context context) {
        this.context = context;
        rows.add(NetworkDetailListItemViewModel.newBuilder(DetailType.INFO).setText(network.getDisplayName())
                .setDetailTextString(String.valueOf(network.getState())).build());
        rows.add(NetworkDetailListItemViewModel.newBuilder(DetailType.TEST_ADS).setText("Test Ads")
                .setClickable(true).build());
    }

    public void setOnDetailClickListener(OnDetailClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public NetworkDetailListItemViewModel getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final NetworkDetailListItemViewModel item = rows.get(position);
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setPadding(32, 24, 32, 24);
        view.setText(item.getDetailText() == null ? item.getText() : item.getText() + "  " + item.getDetailText());
        view.setTextColor(item.getTitleColor());
        view.setOnClickListener(item.isClickable() ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(item);
            }
        } : null);
        return view;
    }
}
