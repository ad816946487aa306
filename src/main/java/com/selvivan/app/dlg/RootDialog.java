/*
 * Shows a transparent, untitled dialog-style screen that closes together with its whole task when
 * its button or the back key is pressed. If the shared AppConfig.isClicked flag is already set
 * when the screen resumes, it closes at once.
 */
package com.selvivan.app.dlg;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import base.BaseActivity;

import com.selvivan.app.R;
import com.selvivan.app.cfg.AppConfig;

public class RootDialog extends BaseActivity
{
	public RelativeLayout relGotIT;
	
	
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Removes the entire task, not only this screen, so the app also leaves the recents list.
		finishAndRemoveTask();
	}
	
	
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		// Touches outside the window do not close it; only the button or the back key do.
		setFinishOnTouchOutside(false);
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_root);
		initView();
	}
	
	
	/**
	 * Init View
	 */
	private void initView()
	{
		// ************************************* Relative Layout
		relGotIT = findViewById(R.id.relGotIT);
		relGotIT.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// Goes through onBackPressed so the button closes the task exactly as the back key
				// does.
				onBackPressed();
			}
		});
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
		if(AppConfig.isClicked)
			onBackPressed();
	}
}
