/*
 * Hosts the game. onCreate builds a fullscreen layout holding the libGDX view of Elf, creates a
 * medium-rectangle load ad and a smart banner (both hidden), and loads saved settings. The
 * IActivityRequestHandler methods, called by the game, don't touch views directly. Instead they
 * post messages to handler, which sets the matching ad's visibility.
 */
package com.cylenor.taptheblock;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AndroidApplication  implements

IActivityRequestHandler{
	private RelativeLayout _layout;
	private RelativeLayout.LayoutParams _adParams;
	private AdView _LoadAd; private AdView _SmallAd;
	/**
	 * One per ad listener, so each ad is added to the layout once, when it has loaded.
	 */
	private boolean _firstTimeLoad = true, _firstTimeSmall = true;
	
	/**
	 * Message codes for handler; each pairs one ad with shown or hidden.
	 */
	private final int SHOW_SMALL_AD = 0, HIDE_SMALL_AD = 1, SHOW_LOAD_AD = 2, HIDE_LOAD_AD = 3;
	
	public void SetSmartAdVisibility(boolean shouldshow)
    {
		handler.sendEmptyMessage(shouldshow?SHOW_SMALL_AD:HIDE_SMALL_AD);
    }
	
	public void SetLoadAdVisivility(boolean shouldshow)
	{
		handler.sendEmptyMessage(shouldshow?SHOW_LOAD_AD:HIDE_LOAD_AD);
	}
	
	
        /**
         * Created with the activity, this Handler runs on the main thread, where Android views
         * must be changed. The game calls the setters from its render thread.
         */
        protected Handler handler = new Handler()
        {
            public void handleMessage(Message msg)
            {
                switch (msg.what)
                {
                    case SHOW_SMALL_AD:
                    	_SmallAd.setVisibility(View.VISIBLE);	
                        break;
                    case HIDE_SMALL_AD:
                    	// GONE also frees the banner's layout space, not only hides it.
                    	_SmallAd.setVisibility(View.GONE);
                        break;
                    case SHOW_LOAD_AD:
                    	_LoadAd.setVisibility(View.VISIBLE);
                        break;
                    case HIDE_LOAD_AD:
                    	_LoadAd.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        };
    
    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        _layout =new RelativeLayout( this );
        // Keeps the screen on while the game is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
  
        config.useCompass = false;
 
        config.useGL20 = true;
        config.useWakelock=true;
        // Must come before setContentView below, or Android throws when the window feature is
        // requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);  
        View gameView = initializeForView(new Elf(this), config);
 
        _layout.addView(gameView);
      
    	    // One params object is shared by both ads: wrap-content size, centered horizontally.
    	    _adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    	   _adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	   
    	   
    	   
    	   //LOAD AD INITIALIZATION
    	   
    	   _LoadAd = new AdView(this);
    	   _LoadAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    	   _LoadAd.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
        	   AdRequest req = new AdRequest.Builder().build();
        	   _LoadAd.loadAd(req);
        	   _LoadAd.setAdListener( new com.google.android.gms.ads.AdListener()
	   	        {
	  	            	
	  	        	public void onAdLoaded()
	  	        	{
	  	        		// Only the first load adds the view. Later refreshes would otherwise add
	  	        		// the same view again, which a layout refuses once the view has a parent.
	  	        		if(_firstTimeLoad)
	  	        		{
		  	        		_firstTimeLoad=false;
		  	        		_layout.addView(_LoadAd, _adParams);
	  	        		}
	  	        	}
	   	        });
	   		// Hidden until the game opens the load scene. Visibility set before onAdLoaded adds
	   		// the view still holds once it is added.
	   		_LoadAd.setVisibility(View.GONE);
	   	   	
	   	    //SMALL AD INITIALIZATION
	   		_SmallAd = new AdView(this);
	   		_SmallAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	   		// A smart banner sizes itself to the screen width.
	   		_SmallAd.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
	   		req = new AdRequest.Builder().build();
	   		_SmallAd.loadAd(req);
	         _SmallAd.setAdListener( new com.google.android.gms.ads.AdListener()
	    	        {
	   	            	
	   	        	public void onAdLoaded()
	   	        	{
	   	        		if(_firstTimeSmall)
	  	        		{
		  	        		_firstTimeSmall=false;
		  	        		_layout.addView(_SmallAd, _adParams);
	  	        		}
	   	        		
	   	        	}
	    	        });
	   		
	    // Hidden until a menu, win or lose scene asks for it.
	    _SmallAd.setVisibility(View.GONE);
	   
	 setContentView(_layout);  
 
        // Mode 0 opens the private preferences file, which LoadData keeps for later saves.
        SharedPreferences save = getSharedPreferences("TapTheBlockSave", 0);
  	  GameSettings.LoadData(save);
 
  	}

}
