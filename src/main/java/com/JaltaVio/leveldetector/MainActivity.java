/*
 * Turns accelerometer readings into an on-screen bubble level, switching between a round radar
 * view and a straight bar view based on the X and Y values. onCreate binds the views, registers
 * the listener and loads any stored calibration. Each sensor event is filtered by the viscosity
 * preference, offset by the calibration, and then used to place the bubble and request a screen
 * orientation. The calibration dialog, opened from the options menu or the slide-in settings
 * panel, writes offsets into fields, PreferenceData and the static Constants; later events read
 * them back. Listener registration follows onResume and onPause, so readings stop while the
 * activity is in the background.
 */
package com.JaltaVio.leveldetector;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class MainActivity extends Activity implements SensorEventListener,View.OnClickListener{

	ImageView ivRadarBubble,ivRadarbg,ivRadarlines,ivSetting;
	ImageView ivLevel_Horizontal_Bubble,ivlevelBubbleHorizontalbg,ivLevelBubbleHorizontalLines;
	Bitmap bmpRadarBubble,bmpLevelHoriBubble;
	/**
	 * Latest handled reading along each axis, already reduced by the calibration offsets while
	 * bcalibrated is true; the calibration dialog reads these values as the new offsets.
	 */
	private float Xvalues;
	private float Yvalues;
	TextView tvX,tvY,tvLockUnlockOrientation,tvAppName;
	/**
	 * Toggled by tapping the lock text view; while true, every branch of onSensorChanged requests
	 * SCREEN_ORIENTATION_LOCKED instead of a sensor-driven orientation.
	 */
	boolean bLocked = false;
	boolean bcalibrated =false;
	/**
	 * Mirrors whether RLSettingMenuItems is shown, so the gear button knows whether to open or
	 * close the panel; each panel button hides the panel and clears this flag.
	 */
	boolean bSettingVisible = false;
	
	/**
	 * Divisor used on counterToCheck: 1 handles every event, 4 handles one event in four.
	 */
	int SensorDelayViscocity = 1;
	int counterToCheck =0;
	Sensor sensor;
	SensorManager sensorManager;
	Button Bsetting,Bcalibrate,BrateUs,Bshare,BgetMoreApps,BAbout,BExit;
	
	/**
	 * Raw X/Y captured when Calibrate is pressed and stored in preferences. They are subtracted
	 * from readings while bcalibrated is true, and copied back into Xvalues/Yvalues on Reset and
	 * on back.
	 */
	float xThreshHoldold = 0.0f;
	float yThreshHoldold = 0.0f;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

		// Uses the first accelerometer only when the device reports at least one; otherwise sensor
		// stays unassigned.
		if (sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).size() != 0) {
			sensor = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
		}
		sensorManager.registerListener(this, sensor,
				SensorManager.SENSOR_DELAY_NORMAL);


		tvX = (TextView) findViewById(R.id.tvValueX);
		tvY = (TextView) findViewById(R.id.tvValueY);
		
		Bsetting = (Button)findViewById(R.id.bSettingopen); //setting
		Bcalibrate = (Button)findViewById(R.id.bCalibrate); //calibration
		BrateUs = (Button)findViewById(R.id.bRateUs); //rateus
		Bshare = (Button)findViewById(R.id.bShare); //Share
		BgetMoreApps = (Button)findViewById(R.id.bGetMoreApps); //getmore apps
		BAbout = (Button)findViewById(R.id.bAbout); //about
		BExit = (Button)findViewById(R.id.bExit); //exit
		
		Bsetting.setOnClickListener(this);
		Bcalibrate.setOnClickListener(this);
		BrateUs.setOnClickListener(this);
		Bshare.setOnClickListener(this);
		BgetMoreApps.setOnClickListener(this);
		BAbout.setOnClickListener(this);
		BExit.setOnClickListener(this);
		
		tvLockUnlockOrientation = (TextView) findViewById(R.id.tvLockOrientation);
		tvAppName = (TextView) findViewById(R.id.tvHeaderAppName);
		
		Typeface externalFontStyleDigital = Typeface.createFromAsset(getAssets(), "digital.ttf");
		tvX.setTypeface(externalFontStyleDigital);
		tvY.setTypeface(externalFontStyleDigital);
		tvLockUnlockOrientation.setTypeface(externalFontStyleDigital);
		tvLockUnlockOrientation.setOnClickListener(this);
		
		ivRadarBubble = (ImageView) findViewById(R.id.ivRadarbubble);
		ivRadarbg = (ImageView)findViewById(R.id.ivRadarbg);
		ivRadarlines = (ImageView)findViewById(R.id.ivRadarlines);
		// Brought to the front so the radar grid lines draw over the radar background and bubble.
		ivRadarlines.bringToFront();
		bmpRadarBubble= BitmapFactory.decodeResource(this.getResources(), R.drawable.redar_bubble);
		
		ivLevel_Horizontal_Bubble = (ImageView)findViewById(R.id.ivLevelbubble);
		ivlevelBubbleHorizontalbg = (ImageView) findViewById(R.id.ivBubblelevelbg);
		ivLevelBubbleHorizontalLines = (ImageView)findViewById(R.id.ivBbblelevellines);
		bmpLevelHoriBubble = BitmapFactory.decodeResource(this.getResources(), R.drawable.level_bubble);
		
		// Until the first sensor event is handled, the readings start at the offsets from the last
		// calibration made in this process (0 if none).
		Xvalues = Constants.xThreshold;
		Yvalues = Constants.yThreshold;
		// A calibration still stored from an earlier instance is applied again.
		bcalibrated = PreferenceData.getCalibrate(getApplicationContext());
		xThreshHoldold = PreferenceData.getCalibratedValue(getApplicationContext());
		yThreshHoldold = PreferenceData.getCalibratedYValue(getApplicationContext());
		
		ivSetting=(ImageView)findViewById(R.id.ivSettingButton);
		ivSetting.setOnClickListener(this);
		
	}
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// The preference is read on every event, so a change made in the Setting screen applies on
		// return without a restart.
		if(PreferenceData.getViscosity(getApplicationContext())){
			SensorDelayViscocity = 4;
		}
		else {
			SensorDelayViscocity = 1;
		}
		

		// only every n-th sensor event is handled when viscosity is enabled
		counterToCheck++;
		// With viscosity on, the divisor is 4, so only events 4, 8, 12 and so on reach the drawing
		// code; the skipped events leave the bubble where it was, which slows its movement.
		if(counterToCheck%SensorDelayViscocity==0){
			
		Xvalues = event.values[0];
		Yvalues = event.values[1];
		
		// Subtracting the offsets makes the calibrated surface read as zero, e.g. offset X 0.30
		// and raw X 0.50 give 0.20; the orientation is also held so the level does not rotate on
		// that surface.
		if(bcalibrated){
			Xvalues -=xThreshHoldold;
			Yvalues -=yThreshHoldold;
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
		}
		else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
		}
		
		// The radar bubble is centred on the layout and moved 20 px per unit of reading; e.g.
		// width 720 and X 2.5 give 360 - 35 + 50 = 375. The constants 35 and 165 place the bubble
		// image relative to the radar centre.
		ivRadarBubble.setX((findViewById(R.id.mainRL).getWidth()/2)-35+(Xvalues*20));
		ivRadarBubble.setY((findViewById(R.id.mainRL).getHeight()/2)-165+(Yvalues*20));
		ivRadarBubble.setImageBitmap(bmpRadarBubble);
		// Two fixed decimals, e.g. 1.234 shows as "1.23" and -0.5 as "-0.50".
		DecimalFormat df = new DecimalFormat("0.00");
		if(PreferenceData.getCheckboxShowAngle(getApplicationContext())){
			tvX.setVisibility(View.VISIBLE);
			tvY.setVisibility(View.VISIBLE);
			tvX.setText("X : "+df.format(Xvalues));
			tvY.setText("Y : "+df.format(Yvalues)); 
		}
		else {
			tvX.setVisibility(View.GONE);
			tvY.setVisibility(View.GONE);
		}
		
		Log.d("x values", ""+Xvalues);
		Log.d("y values", ""+Yvalues);
		
		// The lock preference only decides whether the lock toggle replaces the app name in the
		// header; the lock itself is kept in bLocked.
		if(PreferenceData.getCheckboxLockOrientation(getApplicationContext())){
			tvLockUnlockOrientation.setVisibility(View.VISIBLE);
			tvAppName.setVisibility(View.GONE);
		}
		else{
			tvLockUnlockOrientation.setVisibility(View.GONE);
			tvAppName.setVisibility(View.VISIBLE);
		}
		
		// In effect taken whenever Y is at least 5 in either direction, since the X clauses admit
		// any X; this is the device standing upright, so the bar level is shown and moves with X.
		if((Yvalues>=5 && (Xvalues < 11 || Xvalues > -11)) || (Yvalues<=-5 && (Xvalues < 11 || Xvalues > -11))){
			// The manual lock is checked first, then calibration; only when neither holds does the
			// sensor choose portrait.
			if(bLocked){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
			}
			else if(bcalibrated){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
			}
			else
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			ivRadarbg.setVisibility(View.GONE);
			ivRadarlines.setVisibility(View.GONE);
			ivRadarBubble.setVisibility(View.GONE);
			
			ivlevelBubbleHorizontalbg.setVisibility(View.VISIBLE);
			ivLevelBubbleHorizontalLines.setVisibility(View.VISIBLE); 
			ivLevelBubbleHorizontalLines.bringToFront();
			ivLevel_Horizontal_Bubble.setVisibility(View.VISIBLE); 
			// The bar bubble moves 30 px per unit of X around centre minus 40, e.g. width 720 and
			// X -1 give 360 - 40 - 30 = 290; the Y position is fixed.
			ivLevel_Horizontal_Bubble.setX(((findViewById(R.id.mainRL).getWidth()/2)-40)+(Xvalues*30));
			ivLevel_Horizontal_Bubble.setY((findViewById(R.id.mainRL).getHeight()/2)-200);
			ivLevel_Horizontal_Bubble.setImageBitmap(bmpLevelHoriBubble);
		}
		else if((Xvalues >= 5 && (Yvalues < 11 || Yvalues > -11)) || (Xvalues<=-5 && (Yvalues < 11 || Yvalues > -11))){
			if(bLocked){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
			}
			else if(bcalibrated){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
			}
			else
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			ivRadarbg.setVisibility(View.GONE);
			ivRadarlines.setVisibility(View.GONE);
			ivRadarBubble.setVisibility(View.GONE);
			
			ivlevelBubbleHorizontalbg.setVisibility(View.VISIBLE);
			ivLevelBubbleHorizontalLines.setVisibility(View.VISIBLE); 
			ivLevelBubbleHorizontalLines.bringToFront();
			ivLevel_Horizontal_Bubble.setVisibility(View.VISIBLE); 
			// Here Y drives the horizontal position with a larger gain of 80 px per unit, e.g.
			// width 720 and Y 1 give 360 - 70 + 80 = 370.
			ivLevel_Horizontal_Bubble.setX(((findViewById(R.id.mainRL).getWidth()/2)-70)+(Yvalues*80));
			ivLevel_Horizontal_Bubble.setY((findViewById(R.id.mainRL).getHeight()/2)-210);
			ivLevel_Horizontal_Bubble.setImageBitmap(bmpLevelHoriBubble);
		}
		else if((Yvalues < 5 && Xvalues < 5 && Xvalues > -5) || (Yvalues > -5 && Xvalues < 5 && Xvalues > -5)
				|| (Xvalues < 5 && Yvalues< 5 && Yvalues > -5) || (Xvalues > -5 && Yvalues < 5 && Yvalues > -5)){
			
			if(bLocked){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
			}
			else if(bcalibrated){
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
			}
			else
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

			ivRadarbg.setVisibility(View.VISIBLE);
			ivRadarlines.setVisibility(View.VISIBLE);
			// Grid lines are raised again because the bar branch may have brought other views
			// forward.
			ivRadarlines.bringToFront();
			ivRadarBubble.setVisibility(View.VISIBLE);
			
			ivlevelBubbleHorizontalbg.setVisibility(View.GONE);
			ivLevelBubbleHorizontalLines.setVisibility(View.GONE);
			ivLevel_Horizontal_Bubble.setVisibility(View.GONE);
		}
		}

	}

	@Override
	protected void onPause() {
		// Stops sensor delivery while the activity is not in the foreground; onResume registers
		// again with the same sensor and rate.
		sensorManager.unregisterListener(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		sensorManager.registerListener(this, sensor,
				SensorManager.SENSOR_DELAY_NORMAL);
		super.onResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
		
	}
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
        switch (item.getItemId()) {
            // The menu items duplicate the settings panel buttons handled in onClick, apart from
            // the panel-hiding steps.
            case R.id.action_settings:{
                Intent i = new Intent(MainActivity.this,Setting.class);
                MainActivity.this.startActivity(i);
	            break;
            }
	        case R.id.ExitMenuItemId:{
	        	finish();
	            break;
	        }
	            
	        case R.id.AboutMenuItemId:{
	        	
	        	Intent iAbout = new Intent(this,About.class);
                this.startActivity(iAbout);
                break;
	        }
	           
	        case R.id.RateusMenuItemId:{
	        	
	        	Intent iRateus = new Intent(Intent.ACTION_VIEW);
    			// Opens the store search in whatever app handles an ACTION_VIEW of this URL,
    			// usually the Play Store or a browser.
    			iRateus.setData(Uri.parse("https://play.google.com/store/search?q=sampledeveloper&c=apps"));
    			startActivity(iRateus);
	        	break;
	        
	        }
	            	
	        case R.id.ShareMenuItemId:{
	            String url = "https://play.google.com/store/search?q=sampledeveloper&c=apps";
	            
	            Intent share = new Intent(Intent.ACTION_SEND);
	            share.setType("text/plain");
	            // Clears the chosen share target from this task when the task is reset, so
	            // returning to the app from the launcher lands back here.
	            share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

	            // Add data to the intent, the receiving app will decide
	            // what to do with it.
	            share.putExtra(Intent.EXTRA_SUBJECT, "Bubble Level Detector App"); 
	            share.putExtra(Intent.EXTRA_TEXT, "Bubble Level Detector App Available here..Play Link " + url);
	            this.startActivity(Intent.createChooser(share, "Share this app via"));
	            
	        
	            break;
	        }
	            
	        case R.id.GetMoreAppsMenuItemId:
	        {
	        	Intent iMoreApps = new Intent(Intent.ACTION_VIEW);
	        	iMoreApps.setData(Uri.parse("https://play.google.com/store/search?q=sampledeveloper&c=apps"));
	    		startActivity(iMoreApps);
	    		break;
	        }
	           
	        case R.id.CalibrateMenuItemId:
	        {
	        	 AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
	             
	             // Setting Dialog Title
	             alertDialog.setTitle("Calibrate Sensors");
	 
	             // Setting Dialog Message
	             alertDialog.setMessage("Lay the Device any Side or Back on Flat Surface & Press Calibrate to set the Values according to Surface \n\n or \n \nReset it to Default setting");
	 
	 
	             // Setting Cancel Button
	             alertDialog.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface alertdialog, int which) {
	                  alertdialog.dismiss();
	            }
	        });
	             // Setting NeEgative "Calibrate" Button
	        alertDialog.setNegativeButton("Calibrate", new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface alertdialog, int which) {
	                	// The stored flag, not the bcalibrated field, decides whether calibrating
	                	// is allowed, so a second press only shows a toast until Reset or back
	                	// clears the flag.
	                	if(!PreferenceData.getCalibrate(getApplicationContext())){
            				 PreferenceData.setCalibrate(getApplicationContext(),true);
            				 Toast.makeText(getApplicationContext(), "Calibration Saved!", Toast.LENGTH_SHORT).show();
            				 // The last handled reading becomes the offset, so the device should
            				 // be held still on the reference surface when Calibrate is pressed.
            				 xThreshHoldold = Xvalues;
            				 yThreshHoldold = Yvalues;
            				 
            				 // Also written to the static Constants so a new MainActivity in this
            				 // process starts its readings from these offsets.
            				 Constants.xThreshold = xThreshHoldold;
            				 Constants.yThreshold = yThreshHoldold;
            				 PreferenceData.setCalibratedValue(getApplicationContext(), xThreshHoldold, yThreshHoldold);
            				 
            				 
            				 // Subtracting the offset from itself gives 0 on both axes
            				 // immediately, before the next sensor event arrives.
            				 Xvalues-=xThreshHoldold;
            				 Yvalues-=yThreshHoldold;
            				 
            				 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            				 bcalibrated = true;
            				 alertdialog.dismiss();
            			}
            			else
            			{
            				 Toast.makeText(getApplicationContext(), "Already Calibrated!", Toast.LENGTH_SHORT).show();
            			}
	                	
	                	// The header reads LOCKED after either outcome, since a calibrated level
	                	// holds its orientation.
	                	tvLockUnlockOrientation.setText("LOCKED");
	                	
	                }
	            });
	// Setting "Reset" Button
	            
	        alertDialog.setNeutralButton("Reset", new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface alertdialog, int which) {
	                	if(PreferenceData.getCalibrate(getApplicationContext())){
	                		PreferenceData.setCalibrate(getApplicationContext(),false);
            				 Toast.makeText(getApplicationContext(), "Calibration Restored", Toast.LENGTH_SHORT).show();
            				 // The readings show the offsets until the next handled sensor event
            				 // overwrites them with raw values; the offsets themselves stay stored
            				 // for a later launch.
            				 Xvalues = xThreshHoldold;
            				 Yvalues = yThreshHoldold;
            				 
            				 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            				 bcalibrated = false;
            				 alertdialog.dismiss();
	                	}
            			else
            			{
            				 Toast.makeText(getApplicationContext(), "Already Restored!", Toast.LENGTH_SHORT).show();
            			}
	                	
	                	// Restores the header text from the manual lock state, now that
	                	// calibration no longer holds the orientation.
	                	tvLockUnlockOrientation.setText(bLocked ? "LOCKED" : "LOCK ORIENTATION");
	                }
	            });
	        
	        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
	        alertDialog.create();
	        
	// Showing Alert Message
           alertDialog.show();
           
           
           
           break;
	        }
	    }

        // Every item falls through to the base handler, so the return value comes from Activity
        // rather than from the switch.
        return super.onOptionsItemSelected(item);
    }
	@Override
	public void onBackPressed() {
		
		// Leaving by back clears calibration in memory and in preferences, so the next launch
		// starts uncalibrated; the stored offsets remain but are subtracted only after a new
		// Calibrate.
		Xvalues = xThreshHoldold;
		Yvalues = yThreshHoldold;
		bcalibrated = false;
		PreferenceData.setCalibrate(getApplicationContext(),false);
		super.onBackPressed();
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// Tapping the header text toggles the manual lock; onSensorChanged reads bLocked on the
		// next handled event to request the orientation.
		case R.id.tvLockOrientation:{
			if(!bLocked){
				tvLockUnlockOrientation.setText("LOCKED");
				bLocked = true;
			}
			else{
				tvLockUnlockOrientation.setText("LOCK ORIENTATION");
				bLocked = false;
			}
			
			break;
		}
		// The gear image opens and closes the settings panel; bringToFront keeps the panel above
		// the level views.
		case R.id.ivSettingButton:
		{
			//show Setting Menu
			if(!bSettingVisible){
				findViewById(R.id.RLSettingMenuItems).setVisibility(View.VISIBLE);
				findViewById(R.id.RLSettingMenuItems).bringToFront();
				bSettingVisible = true;
			}
			else
			{
				findViewById(R.id.RLSettingMenuItems).setVisibility(View.GONE);
				bSettingVisible = false;
			}
			
			break;
		}
		case R.id.bSettingopen:
		{
			// Each panel action hides the panel and clears bSettingVisible, so the next gear tap
			// opens it again.
			Intent i = new Intent(MainActivity.this,Setting.class);
            this.startActivity(i);
            findViewById(R.id.RLSettingMenuItems).setVisibility(View.GONE);
            bSettingVisible = false;
			break;
		}
		// Same calibration dialog as the options menu entry; the panel is hidden first so it does
		// not stay open behind the dialog.
		case R.id.bCalibrate:
		{
			findViewById(R.id.RLSettingMenuItems).setVisibility(View.GONE);
			bSettingVisible = false;
		  
         	AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
             
             // Setting Dialog Title
             alertDialog.setTitle("Calibrate Sensors");
 
             // Setting Dialog Message
             alertDialog.setMessage("Lay the Device any Side or Back on Flat Surface & Press Calibrate to set the Values according to Surface \n\n or \n \nReset it to Default setting");
 
 
             // Setting Cancel Button
             alertDialog.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface alertdialog, int which) {
                  alertdialog.dismiss();
            }
        });
             // Setting NeEgative "Calibrate" Button
        alertDialog.setNegativeButton("Calibrate", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface alertdialog, int which) {
                	// Calibrate only when the stored flag is off; the last handled reading becomes
                	// the offset, is shared through Constants and preferences, and zeroes the
                	// current reading.
                	if(!PreferenceData.getCalibrate(getApplicationContext())){
        				 PreferenceData.setCalibrate(getApplicationContext(),true);
        				 Toast.makeText(getApplicationContext(), "Calibration Saved!", Toast.LENGTH_SHORT).show();
        				 xThreshHoldold = Xvalues;
        				 yThreshHoldold = Yvalues;
        				 
        				 Constants.xThreshold = xThreshHoldold;
        				 Constants.yThreshold = yThreshHoldold;
        				 PreferenceData.setCalibratedValue(getApplicationContext(), xThreshHoldold, yThreshHoldold);
        				 
        				 Xvalues-=xThreshHoldold;
        				 Yvalues-=yThreshHoldold;
        				 
        				 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        				 bcalibrated = true;
        				 alertdialog.dismiss();
        			}
        			else
        			{
        				 Toast.makeText(getApplicationContext(), "Already Calibrated!", Toast.LENGTH_SHORT).show();
        			}
                	
                	tvLockUnlockOrientation.setText("LOCKED");
                	
                }
            });
// Setting "Reset" Button
            
        alertDialog.setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                // Reset only when the stored flag is on; calibration is cleared and the sensor
                // again chooses the orientation.
                public void onClick(DialogInterface alertdialog, int which) {
                	if(PreferenceData.getCalibrate(getApplicationContext())){
                		PreferenceData.setCalibrate(getApplicationContext(),false);
        				 Toast.makeText(getApplicationContext(), "Calibration Restored", Toast.LENGTH_SHORT).show();
        				 Xvalues = xThreshHoldold;
        				 Yvalues = yThreshHoldold;
        				 
        				 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        				 bcalibrated = false;
        				 alertdialog.dismiss();
                	}
        			else
        			{
        				 Toast.makeText(getApplicationContext(), "Already Restored!", Toast.LENGTH_SHORT).show();
        			}
                	
                	tvLockUnlockOrientation.setText(bLocked ? "LOCKED" : "LOCK ORIENTATION");
                }
            });
        
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialog.create();
        
// Showing Alert Message
   alertDialog.show();
   

   
   break;
		}
		case R.id.bRateUs:{
			Intent iRateus = new Intent(Intent.ACTION_VIEW);
			iRateus.setData(Uri.parse("https://play.google.com/store/search?q=sampledeveloper&c=apps"));
			startActivity(iRateus);
			findViewById(R.id.RLSettingMenuItems).setVisibility(View.GONE);
			bSettingVisible = false;
			break;
		}
		case R.id.bShare:{
		 String url = "https://play.google.com/store/search?q=sampledeveloper&c=apps";
            
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

            // Add data to the intent, the receiving app will decide
            // what to do with it.
            share.putExtra(Intent.EXTRA_SUBJECT, "Bubble Level Detector App"); 
            share.putExtra(Intent.EXTRA_TEXT, "Bubble Level Detector App Available here..Play Link " + url);
            this.startActivity(Intent.createChooser(share, "Share this app via"));
            
            findViewById(R.id.RLSettingMenuItems).setVisibility(View.GONE);
			bSettingVisible = false;
			break;
		}
		case R.id.bGetMoreApps:{
			Intent iMoreApps = new Intent(Intent.ACTION_VIEW);
        	iMoreApps.setData(Uri.parse("https://play.google.com/store/search?q=sampledeveloper&c=apps"));
    		startActivity(iMoreApps);
    		findViewById(R.id.RLSettingMenuItems).setVisibility(View.GONE);
			bSettingVisible = false;
			break;
		}
		case R.id.bAbout:{
			Intent iAbout = new Intent(this,About.class);
            this.startActivity(iAbout);
            findViewById(R.id.RLSettingMenuItems).setVisibility(View.GONE);
			bSettingVisible = false;
			break;
		}
		case R.id.bExit:{
			// finish only schedules the activity to close, so the panel-hiding lines below still
			// run.
			finish();
			findViewById(R.id.RLSettingMenuItems).setVisibility(View.GONE);
			bSettingVisible = false;
			break;
		}
	}	
	}
}
