/*
 * Sends a connection request for another user to the backend, logs it to Firebase Analytics and
 * turns the server's reply into on-screen feedback. sendKismetConnReq stores the model and the
 * anonymity flag, builds the JSON body and posts it through Server, which calls back onResponse or
 * onError on this same object. onResponse reads the model and isAnonymous that were set at send
 * time, so it relies on an earlier send or setModel. Depending on the reply it shows an alert or
 * toast, saves the wallet balance preference, opens the credits screen or starts
 * AdvertiseDeviceService.
 */
package com.brarovia.genie_again.controllers;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brarovia.genie_again.activities.MainActivity;
import com.brarovia.genie_again.fragments.kismet.SendKismetConnectionFragment;
import com.brarovia.genie_again.interfaces.OnResponseEventListner;
import com.brarovia.genie_again.models.SendKismetConnection;
import com.brarovia.genie_again.services.AdvertiseDeviceService;
import com.brarovia.genie_again.utils.CustomToast;
import com.brarovia.genie_again.utils.PrefManager;
import com.brarovia.genie_again.utils.ProgressDialogUtils;
import com.brarovia.genie_again.utils.Server;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendKismetConnectionController implements OnResponseEventListner {

	private Context context;
	/**
	 * Must be non-null: both callbacks call fragment.getActivity() to dismiss the progress dialog,
	 * and the tab is hidden only when this is a SendKismetConnectionFragment.
	 */
	Fragment fragment;
	private PrefManager prefManager;
	SendKismetConnection model;

	/**
	 * Set at send time and read in onResponse to pick the success wording; a second send before
	 * the reply overwrites it.
	 */
	Boolean isAnonymous = false;

	/**
	 * context must be an AppCompatActivity, because onResponse casts it to get the fragment
	 * manager.
	 */
	public SendKismetConnectionController(Context context, Fragment fragment) {
		this.context = context;
		this.fragment = fragment;
		prefManager = PrefManager.Companion.getInstance(context);
	}

	public void sendKismetConnReq(SendKismetConnection model) {

		JSONObject body = new JSONObject();
		// Kept so onResponse can read the receiver ID and gid.
		this.model = model;

		try {
			body.put("senderUserId", model.getSenderID());
			body.put("senderName", "");
			body.put("receiverUserId", model.getReceiverID());
			body.put("scheduleDone", true);

			body.put("message", model.getMessage());

			body.put("delay", model.getDelay());
			body.put("token", model.getToken());
			body.put("deviceId", model.getToken());
			body.put("platform", "android");
			body.put("platform", "android");

			body.put("anonymous",model.getAnonymous());
			isAnonymous = model.getAnonymous();

		} catch (JSONException e) {
		}

		HashMap<String, Object> logMp = new HashMap<>();
		logMp.put("user_id", prefManager.getPreference("USER_ID", ""));
		logMp.put("is_anon", model.getAnonymous() + "");
		logMp.put("receiver", model.getReceiverID());
		logMp.put("delay", model.getDelay());
		Bundle logBundle = new Bundle();
		// Every analytics value becomes a String through String.valueOf, e.g. a delay of 30
		// becomes "30" and a null receiver becomes "null".
		for (String key : logMp.keySet()) {
			logBundle.putString(key, String.valueOf(logMp.get(key)));
		}
		FirebaseAnalytics.getInstance(context).logEvent("kismet_req_sent", logBundle);
		Server server = new Server("https://api.app-backend.example/v1/automatic/message", this, context);
		server.apiCall(body);

	}

	public void setModel(SendKismetConnection model) {
		this.model = model;
	}

	@Override
	public void onResponse(JSONObject jsonObject) {
		try {

			// A status containing "already" ends handling here: no balance is saved and no coin
			// toast is shown.
			if (jsonObject.has("status") && jsonObject.getString("status").contains("already")) {
				FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();

				MainActivity.Companion.showAlert(fm, "You cannot send a RealLife request to this user as this user is already matched with you!");

				if (fragment instanceof SendKismetConnectionFragment) {

					((SendKismetConnectionFragment) fragment).hideTab();
				}

			} else {

				if (prefManager.getPreference("CONFIRM_REFRESH_INDIVIDUAL", false)) {
					refreshIndividual(model.getReceiverID(), model.getGid());
					// Clearing the flag limits the refresh to one request.
					prefManager.savePreference("CONFIRM_REFRESH_INDIVIDUAL", false);

				}

				if (fragment instanceof SendKismetConnectionFragment) {

					((SendKismetConnectionFragment) fragment).hideTab();

				}

				// getString throws JSONException if either field is absent, which skips the
				// balance save and the toasts but not the dialog dismissal below.
				String creditsDebited = jsonObject.getString("credits_debited");
				String walletBalance = jsonObject.getString("wallet_balance");

				prefManager.savePreference("wallet_balance", walletBalance);

				if (jsonObject.has("status") && jsonObject.getString("status").contains("failed")) {

					String status = jsonObject.getString("status");

					// The match ignores case, e.g. "Failed: Insufficient coins" opens the credits
					// screen; outside MainActivity the status is toasted instead.
					if (status.toLowerCase().contains("insufficient")
							&& context instanceof MainActivity) {

						((MainActivity) context).showNotEnoughCredits(status, true);

					} else {
						new CustomToast(context, status, Toast.LENGTH_SHORT).show();
					}

				} else {

					String toastMessage = "RealLife request sent successfully.\n\n";

					if(isAnonymous){
						toastMessage = "Anonymous RealLife request sent successfully.\n\n";
					}
					// With credits_debited "5" and wallet_balance "20" the toast ends "5 coins
					// have been used and your balance is 20".
					toastMessage += creditsDebited + " coins have been used and your balance is " + walletBalance + "\n";

					new CustomToast(context, toastMessage, Toast.LENGTH_SHORT).show();
				}

				FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();


			}

		} catch (JSONException e) {

		}

		// Reached after either branch and after a JSONException. onError dismisses it as well.
		ProgressDialogUtils.Companion.dismissDialog(fragment.getActivity());

	}

	@Override
	public void onResponse(JSONArray jsonArray) {
		new CustomToast(context, "sdfjsbdf", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(String error) {
		new CustomToast(context, "Something went wrong, Try again later...", Toast.LENGTH_SHORT).show();
		ProgressDialogUtils.Companion.dismissDialog(fragment.getActivity());
	}

	private void refreshIndividual(String newUserId, String groupId) {

		Intent intent = new Intent(context, AdvertiseDeviceService.class);
		intent.putExtra("REFRESH_INDIVIDUAL", true);
		intent.putExtra("USER_ID", newUserId);
		intent.putExtra("gid", groupId);

		// From Android 8.0 a service started from the background must be a foreground service,
		// which then has to call startForeground promptly.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			ContextCompat.startForegroundService(context, intent);
		} else {
			context.startService(intent);
		}

	}

}
