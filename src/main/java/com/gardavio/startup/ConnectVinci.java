/*
 * Loads the native drv-ip library and exposes checkVinci, which masks a 32-byte key with the first
 * 32 bytes of the input and passes both, with the version constant, to the native verifyPlatform.
 * As an activity it shows a TextView that DebugLine appends to as well as logging; the view exists
 * only once onCreate has run, so earlier debug output reaches the log alone.
 */
package com.gardavio.startup;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

public class ConnectVinci extends Activity 
{

	static 
	{
		// Runs when the class loads, before any call to verifyPlatform, whose implementation this
		// library binds.
		System.loadLibrary("drv-ip");
	}
	
	final static int CONNECT_VERSION = 1;
	private static boolean s_isGood;
	static final String LOG_TAG="Vinci"; 
	private static TextView textView;
	private static String debugfuncName=""; 
	
	
	  
	  public static byte[] checkVinci(byte[] theData) 
	  {
		  try
		  {
			  byte[] authKey=new byte[]{
						0x00,0x00,0x00,0x00,0x00,0x00,0x00,
						0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00
						,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00
					  ,0x00,0x00,0x00,0x00,0x00,0x00,0x00}; //32 bytes authentication key
			    
			  byte[] td = new byte[32];
			  // Input shorter than 32 bytes makes arraycopy throw; the catch logs it and the
			  // method returns an empty array rather than null.
			  System.arraycopy(theData, 0, td, 0, 32);
			  for (int i=0;i<32;++i)
				  authKey[i]^=td[i]; //apply mask
			  return verifyPlatform(authKey,theData,CONNECT_VERSION);
		  }
		  catch (Exception e)
		  {
			  DebugLine("checkVinci return error: "+e.toString());
		  }
		  return new byte[0];
	
	 
	  }
	  

	public native static byte[] verifyPlatform(byte[] data_in , byte [] mask_in, int version);
	
	
	static private void DebugLine(String debugText)
	{
		if (debugText==null) debugText = "NULL";
		Log.d(LOG_TAG,"ConnectVinci:"+debugfuncName+" "+debugText);	
		if (textView != null) textView.append(debugText+"\n");
	 
	}
	
	private static String byteArrayToHexString(byte[] b) 
	{
		if (b == null) return "NULL";
		if (b.length == 0) return "EMPTY BYTE ARRAY";
		  StringBuffer sb = new StringBuffer(b.length * 2);
		  sb.append("Length{").append(b.length).append("}");
		  for (int i = 0; i < b.length; i++) {
		    int v = b[i] & 0xff;
		    if (v < 16) {
		      sb.append('0');
		    }
		    sb.append(Integer.toHexString(v));
		  }
		  
		  return sb.toString().toUpperCase();
		}

		 
	 
	 
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);		
		textView = new TextView(this);
		setContentView(textView);
		DebugLine("onCreate has been called, the ConnectVinci process is created");
		
	}
	
	
	 
	
	

}
