/*
 * Receives broadcasts but ignores them, because onReceive has an empty body.
 */
package com.example.tcmapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScoreReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
