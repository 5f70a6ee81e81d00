/*
 * Reacts to every delivered broadcast by calling NetworkUtils.checkNetwork with the receiving
 * context, ignoring the intent's action and extras.
 */
package com.example.tcmapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.utils.NetworkUtils;

public class NetworkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkUtils.checkNetwork(context);
    }
}
