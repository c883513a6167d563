/*
 * Shows the splash layout without a title bar and waits briefly on a background thread. It then
 * opens LoginActivity when no user ID is stored, or HomeActivity otherwise, and finishes itself.
 */
package com.lanvovia.android;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;

import com.lanvovia.android.util.SharedPreferenceUitl;

public class NWASplashActivity extends Activity {
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);


	        // requestWindowFeature must come before setContentView; Android throws if it is called
	        // after the content is set.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);

	        setContentView(R.layout.splash);


	        new SleepAsyncTask().execute();

	      
	    }
	 private class SleepAsyncTask extends AsyncTask<Void, Void, Void>{

	        @Override
	        protected Void doInBackground(Void... params) {
	            try {
	                // Keeps the splash on screen for about 100 ms without blocking the main
	                // thread; an interrupt only cuts the wait short.
	                Thread.sleep(100);
	            } catch (InterruptedException e) {
	                e.printStackTrace();
	            }
	            return null;
	        }
	        @Override
	        protected void onPostExecute(Void result) {
	            super.onPostExecute(result);
	            String userID =  SharedPreferenceUitl.getUserId(NWASplashActivity.this);
	    		// Null is the only value that leads to login; any stored ID goes to HomeActivity
	    		// without further checks.
	    		if(userID==null){
	    			
	    			Intent intent=new Intent(NWASplashActivity.this, LoginActivity.class);
	    			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	    	startActivity(intent);
	    		}else{
	    			Intent intent=new Intent(NWASplashActivity.this,HomeActivity.class);
	    			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	    	startActivity(intent);
	    		}
	        	
				// Finishing removes the splash from the back stack, so Back from the next screen
				// does not return to it.
				finish();
	        }
	    }
}
