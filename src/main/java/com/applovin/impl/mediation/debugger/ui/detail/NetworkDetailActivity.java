/*
 * Shows one mediation network's details as a list and decides what happens when a row is tapped.
 * onCreate inflates the layout and finds the list, so setNetwork must be called after onCreate.
 * setNetwork titles the screen, builds a NetworkDetailAdapter and installs the click handling. A
 * test-ads tap on a ready network opens the test-mode screen and hands it the network; on a
 * disabled network it enables test mode and asks for a restart. Every other tap shows the row's
 * secondary text as instructions.
 */
package com.applovin.impl.mediation.debugger.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.applovin.impl.mediation.debugger.model.NetworkInfo;
import com.applovin.impl.mediation.debugger.ui.MediationDebuggerBaseActivity;
import com.applovin.impl.mediation.debugger.ui.detail.NetworkDetailAdapter.DetailType;
import com.applovin.impl.mediation.debugger.ui.testmode.TestModeActivity;
import com.applovin.mediation.MaxDebuggerMultiAdActivity;
import com.applovin.sdk.R$id;
import com.applovin.sdk.R$layout;

import internal.core.sdk.runtime.CoreSdk;
import internal.core.sdk.runtime.utils.ActivityLifecycleCallbacksAdapter;
import internal.core.sdk.runtime.utils.Utils;

public class NetworkDetailActivity extends MediationDebuggerBaseActivity
{
    /**
     * Static entry point that only forwards to the instance method on the given activity.
     */
    public static void startMultiAdDebugger(final NetworkDetailActivity networkDetailActivity) {
        networkDetailActivity.openMultiAdDebugger();
    }
    
    /**
     * Assigned in onCreate and null before it; setNetwork dereferences it.
     */
    public ListView listView;
    
    public final void openMultiAdDebugger() {
        this.startActivity(new Intent(this, MaxDebuggerMultiAdActivity.class));
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R$layout.mediation_debugger_detail_activity);
        this.listView = (ListView)this.findViewById(R$id.listView);
    }
    
    /**
     * Replaces any previous adapter, so calling this again rebuilds the list for the new network.
     */
    public void setNetwork(final NetworkInfo networkInfo) {
        this.setTitle(networkInfo.getDisplayName());
        final NetworkDetailAdapter adapter = new NetworkDetailAdapter(networkInfo, this);
        adapter.setOnDetailClickListener(new NetworkDetailAdapter.OnDetailClickListener() {
            @Override
            public void onItemClick(final NetworkDetailListItemViewModel networkDetailListItemViewModel) {
                // Only test-ads rows get special handling, and only for READY or DISABLED
                // networks; other states fall through to the instructions alert.
                if (DetailType.TEST_ADS == networkDetailListItemViewModel.getDetailType()) {
                    final CoreSdk sdk = networkInfo.getSdk();
                    final NetworkInfo.NetworkState networkState = networkInfo.getState();
                    if (NetworkInfo.NetworkState.READY == networkState) {
                        // The intent carries no extras, so this listener passes the network to
                        // TestModeActivity when it starts and unregisters itself when that screen
                        // is destroyed.
                        final ActivityLifecycleCallbacksAdapter listener = new ActivityLifecycleCallbacksAdapter() {
                            @Override
                            public void onActivityDestroyed(final Activity activity) {
                                if (activity instanceof TestModeActivity) {
                                    sdk.getActivityLifecycleManager().removeListener(this);
                                }
                            }
                            
                            @Override
                            public void onActivityStarted(final Activity activity) {
                                // Runs on every start, so the network is set again after the
                                // screen returns from the background.
                                if (activity instanceof TestModeActivity) {
                                    ((TestModeActivity)activity).setNetwork(networkInfo);
                                }
                            }
                        };
                        // Registered before startActivity so the first start event of
                        // TestModeActivity is not missed.
                        sdk.getActivityLifecycleManager().addListener(listener);
                        NetworkDetailActivity.this.startActivity(new Intent(NetworkDetailActivity.this, TestModeActivity.class));
                        return;
                    }
                    // Enabling test mode does not take effect in the running app, so the alert
                    // shows the row's secondary text as restart guidance.
                    if (NetworkInfo.NetworkState.DISABLED == networkState) {
                        sdk.getTestModeManager().enable();
                        Utils.showAlert("Restart Required", networkDetailListItemViewModel.getSecondaryText(), (Activity)NetworkDetailActivity.this);
                        return;
                    }
                }
                Utils.showAlert("Instructions", networkDetailListItemViewModel.getSecondaryText(), (Activity)NetworkDetailActivity.this);
            }
        });
        this.listView.setAdapter(adapter);
    }
}
