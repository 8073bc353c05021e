/*
 * Shows an exit screen as a reduced-size window holding a text label in a custom font and a single
 * image button. The label size is computed once in onCreate, and a button press sends the user to
 * a store page in a browser.
 */
package com.valvabex.WorldCupGirls;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import myUtils.MyTextResizer;
import myUtils.MyWindowResizer;

public class ExitDialog extends Activity implements View.OnClickListener{

	
	public static Activity parent;
	boolean rated = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must run before setContentView, because Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.exit_dialog);
		
		MyTextResizer myResize = new MyTextResizer(this);
		
		//----------------------Calc percentage of the screen--------------------
		float exitTextSize =  myResize.calcSize(10, 0.55f);
		
		//----------------------------------Fonts--------------------------------
		Typeface customFont = Typeface.createFromAsset(this.getAssets(), "Fonts/CevicheOne.ttf");
		
		//------------------Text View Logo-----------------
		TextView logoText = findViewById(R.id.exitTextView);
		logoText.setTypeface(customFont);
		logoText.setTextColor(Color.BLACK);
		// The resizer's value is set in pixel units so it is used as given, with no extra sp
		// scaling.
		logoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, exitTextSize);
		
		ImageButton btn=findViewById(R.id.stayD);		
		btn.setOnClickListener(this);
		
		// Runs after the content is set, so the fractions 0.80 and 0.60 apply to the inflated
		// layout.
		MyWindowResizer.resizeWindow(this, 0.80f, 0.60f);
	
	}

	/**
	 * Only stayD registers this listener, and the dialog stays open after the browser intent is
	 * sent.
	 */
	@Override
	public void onClick(View v) 
		{
			// Open the store page in a browser
			Intent i = new Intent();
			i.setAction(Intent.ACTION_VIEW);
			i.addCategory(Intent.CATEGORY_BROWSABLE);
			i.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.safeyP.wallpaperHunter"));

			// Throws ActivityNotFoundException if no installed app can handle the http view
			// intent.
			startActivity(i);
		}

}
