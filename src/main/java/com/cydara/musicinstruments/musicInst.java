/*
 * Shows one musical instrument at a time from two parallel arrays, with its picture, name and
 * sound, and lets the user step backwards and forwards through the list in a loop. The static
 * index i selects the current entry: the click handlers move it, then setImage shows the matching
 * drawable and label, and setVoice loads and plays the matching raw sound on one shared
 * MediaPlayer. Lifecycle callbacks pause, restart and release that player, and an ad banner is
 * loaded at creation whose listener callbacks only log.
 */
package com.cydara.musicinstruments;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.IOException;

public class musicInst extends Activity implements AdListener {
	/**
	 * Index into listItems and instNames, shared by every handler; being static, it keeps its
	 * value for as long as the class stays loaded, even across new instances of this activity.
	 */
	static int i=0;
    private Button btnclicknext;
    private Button btnclickprev;
    private TextView nameOfInstrument;
    /**
     * One player is reused for every sound: setVoice resets it before each new source, and
     * onDestroy releases it.
     */
    private MediaPlayer mp = new MediaPlayer();
    // Resource names of the drawable and raw entries
    String listItems[]={
    		"banjo",
    		"bongos",
    		"clarinet",
    		"flute",
    		"guitar",
    		"harmonica",
    		"harp",
    		"mandolin",
    		"piano",
    		"santoor",
    		"saxophone",
    		"sitar",
    		"tamburin",
    		"trombone",
    		"trumpet",
    		"tuba",
    		"violin",
    		"xylophone",
    };
    
    // Display names, in the same order as listItems
    String instNames[]={
    		"Banjo",
    		"Bongos",
    		"Clarinet",
    		"Flute",
    		"Guitar",
    		"Harmonica",
    		"Harp",
    		"Mandolin",
    		"Piano",
    		"Santoor",
    		"Saxophone",
    		"Sitar",
    		"Tamburin",
    		"Trombone",
    		"Trumpet",
    		"Tuba",
    		"Violin",
    		"Xylophone",
    };

	public void onClickNext()
	{
       if (i==listItems.length)
       i=0;
       if (i==1)
       i=2;
       else i=1;
	}

public void setImage()
{
       ImageView image   = (ImageView) findViewById(R.id.ImageView01);
       // Looks the drawable up by name at runtime, so each listItems entry must match a drawable
       // resource name; getIdentifier returns 0 when nothing matches.
       int Id = this.getResources().getIdentifier(listItems[i],
                                                "drawable",
                                                "com.cydara.musicinstruments");
       
       image.setImageResource(Id);
       
       TextView mtext = (TextView) findViewById(R.id.TextView01);
       mtext.setText(instNames[i]);
}
public void setVoice()
{
	String rName=listItems[i];
	
	// The same name is looked up in raw, so each instrument needs both a picture and a sound
	// resource with that name.
	final int id = this.getResources().getIdentifier(rName, "raw", "com.cydara.musicinstruments");


	try {
           if(mp.isPlaying())
           {
                   mp.stop();
           }
           // reset puts the player back in the idle state that setDataSource requires, whether or
           // not a sound was loaded before.
           mp.reset();
           final AssetFileDescriptor afd = getBaseContext().getResources().openRawResourceFd(id);
           // Offset and length are passed because a raw resource is a slice of the packaged app
           // file, not a file of its own.
           mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
           afd.close();
           // prepare loads the sound synchronously, so start can play it at once.
           mp.prepare();
           mp.start();
    } catch (IllegalArgumentException e) {
           e.printStackTrace();
    } catch (IllegalStateException e) {
           e.printStackTrace();
    } catch (IOException e) {
           e.printStackTrace();
    }
}
	/**
	 * Previous button: steps back one entry, wrapping from 0 to the last index (17 for the 18
	 * entries), then redraws and replays.
	 */
	public void myClickHandler(View target) {
		if (i>0)
        	i--;
        else i=listItems.length-1;
        setImage();
        setVoice();
	}
	  /**
	   * Next button: steps forward one entry, wrapping from the last index (17) back to 0, then
	   * redraws and replays.
	   */
	  public void myClickHandler2(View target) {
		  if (i<listItems.length-1)
	        	i++;
	        	else i=0;
	        	setImage();
	        	setVoice();
	  }
	  
	  
	    @Override
	    public void onPause() {
	            // Only a sound that is playing is paused, so the start in onResume carries on from
	            // the same point.
	            if(mp.isPlaying()){
	                    mp.pause();
	            }
	            super.onPause();
	    }
	    @Override
	    public void onResume() {
	            super.onResume();
	            mp.start();
	    }
	    @Override
	    public void onDestroy() {
	            // Frees the player's native resources; mp must not be used after this.
	            mp.release();
	            super.onDestroy();
	    }
	    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
      //initialize Ad
        AdView m_adView = (AdView) findViewById(R.id.myad);
        m_adView.setAdListener(this);
        m_adView.loadAd(new AdRequest());

        // Shows the entry at the current index and plays its sound before any button is pressed.
        this.setImage();
        this.setVoice();
       

        btnclickprev = (Button) findViewById(R.id.Button01);
        btnclickprev.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                       myClickHandler(v);
               }
        });

        btnclicknext = (Button) findViewById(R.id.Button02);
        btnclicknext.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
            	   myClickHandler2(v);
               }
        });
        }
    
   /**
    * The ad callbacks below only write debug lines under the AdListener tag and change no state.
    */
   public void onFailedToReceiveAd(AdView adView) {
       Log.d("AdListener", "onFailedToReceiveAd");
   }

   public void onFailedToReceiveRefreshedAd(AdView adView) {
       Log.d("AdListener", "onFailedToReceiveRefreshedAd");
   }

   public void onReceiveAd(AdView adView) {
       Log.d("AdListener", "onReceiveAd");
   }

   public void onReceiveRefreshedAd(AdView adView) {
       Log.d("AdListener", "onReceiveRefreshedAd");
   }

	@Override
	public void onDismissScreen(Ad ad) {
		 Log.d("AdListener", "onDismissScreen");
		
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		 Log.d("AdListener", "onFailedToReceiveAd");
		 
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		 Log.d("AdListener", "onLeaveApplication");
	}

	@Override
	public void onPresentScreen(Ad ad) {
		 Log.d("AdListener", "onPresentScreen");
		
	}

	@Override
	public void onReceiveAd(Ad ad) {
		 Log.d("AdListener", "onReceiveAd");
		
	}

    
}
