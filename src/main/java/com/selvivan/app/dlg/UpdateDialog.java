/*
 * Presents an update prompt as a transparent dialog-style screen and picks which button group to
 * show from freshly reloaded AppConfig data. Each group's buttons open either the market URL or
 * the direct URL through an ACTION_VIEW intent. When the data's force flag is set, the back key
 * and the cancel button are blocked and the cancel button is hidden. Otherwise both end the screen
 * with RESULT_CANCELED. onCreate clears the shared AppConfig.isClicked flag, and onResume tries to
 * close the screen if that flag has since become true.
 */
package com.selvivan.app.dlg;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import base.BaseActivity;

import com.selvivan.app.R;
import com.selvivan.app.cfg.AppConfig;

public class UpdateDialog extends BaseActivity
{
	public RelativeLayout relTwo;
	public RelativeLayout relJustGoogle;
	public RelativeLayout relJustDirect;
	
	
	@Override
	public void onBackPressed()
	{
		// Under force mode the back key does nothing, so the prompt cannot be dismissed this way.
		if(!AppConfig.getData(getApplicationContext()).isForce())
		{
			super.onBackPressed();
			cancel();
		}
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Cleared first because onResume runs right after onCreate; a flag left set from earlier
		// would otherwise close the dialog at once.
		AppConfig.isClicked = false;
		getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		setFinishOnTouchOutside(false);
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_update);
		initView();
	}
	
	
	/**
	 * Init View
	 */
	private void initView()
	{
		// ************************************* Relative Layout
		relJustGoogle = findViewById(R.id.relJustGoogle);
		relJustDirect = findViewById(R.id.relJustDirect);
		relTwo = findViewById(R.id.relTwo);
		// Runs before every getData read in this method, so the layout choice and the force checks
		// below use what it loads.
		AppConfig.reloadData(getApplicationContext());
		try
		{
			int updateButton = AppConfig.getData(getApplicationContext()).getUpdateButton();
			// Value 1 shows only relJustGoogle, 2 only relJustDirect and 3 only relTwo. Any other
			// value changes nothing and keeps the visibility set by the layout.
			switch(updateButton)
			{
				case 1:
					relJustGoogle.setVisibility(View.VISIBLE);
					relJustDirect.setVisibility(View.GONE);
					relTwo.setVisibility(View.GONE);
					break;
				case 2:
					relJustGoogle.setVisibility(View.GONE);
					relJustDirect.setVisibility(View.VISIBLE);
					relTwo.setVisibility(View.GONE);
					break;
				case 3:
					relJustGoogle.setVisibility(View.GONE);
					relJustDirect.setVisibility(View.GONE);
					relTwo.setVisibility(View.VISIBLE);
					break;
			}
		}
		catch (Exception ignored)
		{
			// If reading the data throws, this falls back to the same layout as value 1.
			relJustGoogle.setVisibility(View.VISIBLE);
			relJustDirect.setVisibility(View.GONE);
			relTwo.setVisibility(View.GONE);
		}
		
		
		// ************************************* Cancel
		findViewById(R.id.imvCancelJustGoogle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// Although the view is named as a cancel icon, tapping it opens the market URL,
				// read through the static AppConfig.appModel rather than through getData.
				Uri uri = Uri.parse(AppConfig.appModel.getData().getUpdateMarketUrl());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		findViewById(R.id.imvCancelTwo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				Uri uri = Uri.parse(AppConfig.appModel.getData().getUpdateMarketUrl());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		findViewById(R.id.imvGetItJustGoogle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// The get-it buttons of both groups open the direct URL instead.
				Uri uri = Uri.parse(AppConfig.appModel.getData().getUpdateDirectUrl());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		findViewById(R.id.imvGetItTwo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				Uri uri = Uri.parse(AppConfig.appModel.getData().getUpdateDirectUrl());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		findViewById(R.id.imvCancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// Force is checked again at click time. Under force, a toast says the button is
				// disabled and the dialog stays open.
				if(AppConfig.getData(getApplicationContext()).isForce())
					AppConfig.showToast(getApplicationContext()
					, getString(R.string.buttonDisabledProperly));
				else
					cancel();
			}
		});
		// Hidden under force so the dialog offers only the update actions.
		if(AppConfig.getData(getApplicationContext()).isForce())
			findViewById(R.id.imvCancel).setVisibility(View.GONE);
	}
	
	
	/**
	 * Cancel
	 */
	private void cancel()
	{
		setResult(RESULT_CANCELED, new Intent());
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Under force, onBackPressed ignores this call, so a set flag has no effect then.
		if(AppConfig.isClicked)
			onBackPressed();
	}
}
