/*
 * Plays a bundled intro video full screen, then opens the main screen with a fade. Finishing
 * itself afterwards keeps the intro off the back stack, so pressing back from the main screen does
 * not replay it.
 */
package vd.free;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.widget.MediaController;
import android.widget.VideoView;

public class IntentIntro extends Activity  {
	private VideoView videoView;
	private String current;
	private MediaController mc;
	private VideoView mVideoView;
	String extStorageDirectory;
	private String path;

	protected static final int STOP = 258;
	protected static final int PLAY = 257;
	protected static final int PAUSE = 259;
	int State;
	@Override
	public void onCreate(Bundle icicle) {
	    super.onCreate(icicle);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.video_intro);
	    // An android.resource URI that names the raw video by the app's package name and its
	    // resource id.
	    path = "android.resource://" + getPackageName() + "/" + R.raw.vdfadeintronew;
	    mVideoView = (VideoView) findViewById(R.id.video);
	    if (path != null && path.length() != 0) {
	    	if (path.equals(current) && mVideoView != null ) {  
	    		mVideoView.start();
	    		mVideoView.requestFocus();
	    		return;
	    	}
	        current = path;
	        mVideoView.setVideoPath(current);
	        mVideoView.start();
	        mVideoView.requestFocus();
	    }
	    
		// Runs once the video plays to its end, so the main screen only opens after the intro
		// finishes.
		mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){//go to the main screen when the intro ends
			public void onCompletion(MediaPlayer mediaPlayer) {
				 Intent in = new Intent(IntentIntro.this,MainActivity.class);
		        startActivity(in);

		        // fade between the screens
		        overridePendingTransition(R.anim.fadein, R.anim.fadeout);

		       // Closing this screen stops back navigation from returning to the intro.
		       finish();
			}
		});
	}
}
