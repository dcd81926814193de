/*
 * Shows a full-screen, non-cancelable dialog that plays a GIF from raw resources over a
 * transparent window, then closes itself after 2.5 seconds. onCreate picks the style, onCreateView
 * inflates the layout, and onViewCreated adjusts the window before initview loads the GIF and
 * schedules the dismissal.
 */
package com.brarovia.genie_again.fragments.others;

import admin.com.genie_dating_app.R;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Objects;

public class MyVideoViewFragment extends DialogFragment {

	@Override
	public void onStart() {
		super.onStart();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// The layout must hold an ImageView with ID iv_imagegif, since initview looks it up in the
		// dialog.
		View view = inflater.inflate(R.layout.custome_dialog_videoalert,container,false);
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Back presses and outside taps are ignored, so the delayed dismissal is the only close
		// path here.
		getDialog().setCancelable(false);

		initview();

	}
	ImageView iv_imagegif;
	VideoView videoview;
	private void initview() {

		iv_imagegif = requireDialog().findViewById(R.id.iv_imagegif);

		// requireActivity throws if the fragment is detached; DiskCacheStrategy.ALL caches both
		// the source and the decoded GIF.
		Glide.with(requireActivity())
				.asGif()
				.load(R.raw.white22)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(iv_imagegif);

		// close the dialog automatically after the animation has played
		final Handler handler=new Handler(Looper.getMainLooper());

		// The Handler is bound to the main Looper, so the dismissal runs on the UI thread 2500 ms
		// later.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Skipped once the fragment is gone (rotated away); the app may be in the background.
				if (isAdded()) dismissAllowingStateLoss();
			}
		},2500);
	}

	@Override
	public void onResume() {
		super.onResume();
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// setStyle only takes effect before the dialog is built, which happens after onCreate.
		setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);

		// make the dialog fill the screen
		Dialog dialog = getDialog();
		if (dialog != null) {
			int width = ViewGroup.LayoutParams.MATCH_PARENT;
			int height = ViewGroup.LayoutParams.MATCH_PARENT;
			dialog.getWindow().setLayout(width, height);
		}
	}

	

	@Override
	public void onDestroyView() {
		
		super.onDestroyView();
	}


	


}
