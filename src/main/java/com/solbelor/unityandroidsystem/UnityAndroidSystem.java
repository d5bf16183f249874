/*
 * Extends the Unity player activity so the screen stays on while it runs, and lets other code hook
 * three activity callbacks: activity results, new intents and configuration changes. Each hook is
 * a single nullable field filled by its setter. The matching override calls the hook when it is
 * set and otherwise does only the default handling. Setting a listener replaces any earlier one,
 * and passing null switches the hook off.
 */
package com.solbelor.unityandroidsystem;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayerActivity;

public class UnityAndroidSystem extends UnityPlayerActivity  
{
	private IOnActivityResultListener _onActivityResultListener;
	private IOnNewIntentListener _onNewIntentListener;
	private IOnConfigurationChangedListener _onConfigurationChangedListener;
	

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Keeps the display from dimming or locking while this activity's window is shown.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    
    @Override
    protected void onStart()
    {
    	super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {	
    	// The listener sees the result before the default handling in super, unlike the other two
    	// hooks, which run after it.
    	if(_onActivityResultListener != null) {
    		_onActivityResultListener.onActivityResult(requestCode, resultCode, data);
    	}
    	
    	super.onActivityResult(requestCode, resultCode, data);
    }
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}
	
	@Override
	protected void onNewIntent(Intent intent) 
	{	
		super.onNewIntent(intent);
		
		if(_onNewIntentListener != null) {
			_onNewIntentListener.onNewIntent(intent);
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig);
		
		if(_onConfigurationChangedListener != null) {
			_onConfigurationChangedListener.onConfigurationChanged(newConfig);
		}
	}
	
	public void setActivityResultListener(IOnActivityResultListener listener) {
		_onActivityResultListener = listener;
	}
	
	public void setNewIntentListener(IOnNewIntentListener listener) {
		_onNewIntentListener = listener;
	}
	
	public void setConfigurationChangedListener(IOnConfigurationChangedListener listener) {
		_onConfigurationChangedListener = listener;
	}
	
	public interface IOnActivityResultListener {
		void onActivityResult(int requestCode, int resultCode, Intent data);
	}
	
	public interface IOnNewIntentListener {
		void onNewIntent(Intent intent);
	}

	
	public interface IOnConfigurationChangedListener {
	    void onConfigurationChanged(Configuration newConfig);
	}
  
}
