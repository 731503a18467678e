/*
 * Gathers helpers for store links, sharing or saving a drawable as a JPEG, setting the wallpaper,
 * and click sound and vibration gated by two stored on/off flags. The flags live in private
 * SharedPreferences as strings, are cached by refresh, and are flipped and written back by the
 * change methods. Saving and sharing pass state through fields: idResource is set, savePict writes
 * the file and sets uriShare, fileShare and isErrorSave, and share or the toast reads them
 * afterwards.
 */
package y.y.shoes2;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Share {
	
	public final static String APP_PREFERENCES = "mysettings";

	SharedPreferences mSettings;
	
	Uri uriShare;
	String fileShare, PACKAGE_NAME, DEVELOPER, APP_NAME, MESSAGE;
	Context context;
	
	/**
	 * isVibrate and isSound hold 1 for on and 0 for off; isErrorSave is 1 when the last savePict
	 * failed.
	 */
	int idResource, isVibrate, isSound, isErrorSave;

    public MediaPlayer mMediaPlayer = null;
    Vibrator vibrator;
	
	public Share(Context context) {
		this.context = context;
		DEVELOPER = context.getString(R.string.DEVELOPER);
		PACKAGE_NAME = context.getApplicationContext().getPackageName();
		APP_NAME = context.getString(R.string.app_name);
		MESSAGE = String.format(context.getString(R.string.msg_share), APP_NAME);
		mSettings = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		refresh();
	}
	
	void refresh() {
		isVibrate = getData("vibro", 1);
        isSound = getData("sound", 1);
	}
	
	int getData(String name, int value){
		// Values are stored as decimal strings, so a missing key yields the default; with default
		// 1, sound and vibration start enabled. A stored value that is not a number throws
		// NumberFormatException.
		return Integer.valueOf(mSettings.getString(name, Integer.toString(value)));
	 } 
	 
	 void setData(String name, int value){
		 SharedPreferences.Editor editor = mSettings.edit();
		 editor.putString(name, Integer.toString(value));
	     editor.commit();
	 }
	 
	void more() {
		// If no app handles market: links, the exception is swallowed and the tap does nothing.
		try {
		       context.startActivity(new Intent(Intent.ACTION_VIEW, 
		    		   Uri.parse("market://search?q=pub:"   + DEVELOPER  ) ) );
		    } catch (ActivityNotFoundException anfe) { 
		}
	}
	
	void review() {
		try {
		       context.startActivity(new Intent(Intent.ACTION_VIEW, 
		    		   Uri.parse("market://details?id="     + PACKAGE_NAME) ) );
		    } catch (ActivityNotFoundException anfe) {
		}
	}
	
	void share(int idImage) {
		// savePict reads idResource and fills uriShare, which is attached as the shared image
		// below when the save did not fail.
		idResource = idImage;
		savePict();
		//Create a new Intent to send messages
	    Intent sendIntent = new Intent(Intent.ACTION_SEND);
	    sendIntent.putExtra(Intent.EXTRA_TEXT, 
	    		MESSAGE + "Download: " +
	    		"https://market.android.com/details?id=" + PACKAGE_NAME
	    		);
	    sendIntent.putExtra(Intent.EXTRA_SUBJECT, MESSAGE);
	    sendIntent.setType("image/jpeg");
        if (isErrorSave == 0) sendIntent.putExtra(Intent.EXTRA_STREAM, uriShare);

	    // Create intent to show chooser
	    Intent chooser = Intent.createChooser(sendIntent, APP_NAME);
	    context.startActivity(chooser);
	}
	
	void savePict(int idImage) {
		idResource = idImage;
		savePict();
		if (isErrorSave == 0) {
			Toast.makeText(context, "The Image has been successfully saved to the " + fileShare, Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Writes idResource's bitmap to <external storage>/pazzle_arts/<package>/<entry name>.jpg. If
	 * that file already exists it is reused unchanged and not rescanned, but uriShare and
	 * fileShare still point at it.
	 */
	void savePict() {
		String folderToSave = Environment.getExternalStorageDirectory().toString();
		String nameResource = context.getResources().getResourceEntryName(idResource);
	    Bitmap bMapMain = BitmapFactory.decodeResource(context.getResources(), idResource);
	    folderToSave = folderToSave + "/pazzle_arts/" + PACKAGE_NAME;
	    //Create folder
	    File folder = new File(folderToSave);
	    // The result of mkdirs is ignored; a folder that cannot be made shows up as an exception
	    // from FileOutputStream below, which is caught as a save error.
	    folder.mkdirs();
	    // Reset before each attempt so an earlier failure does not block this save's share
	    // attachment or toast.
	    isErrorSave = 0;
	    
    	try {
    	    File file = new File(folder, nameResource + ".jpg");
    	    uriShare = Uri.fromFile(file);
    	    fileShare = file.toString();
    	    
    	    if (!file.exists()) {
    	    	OutputStream fOut = new FileOutputStream(file);
			    bMapMain.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
			    fOut.flush();
			    fOut.close();
				
				ContentValues v = new ContentValues();
				v.put(MediaStore.Images.Media.TITLE, APP_NAME);
				v.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
				v.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
				v.put(MediaStore.Images.ImageColumns.DATA, fileShare);
				// Registering the file with MediaStore and asking the media scanner to scan it
				// lets gallery apps list the image.
				Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
				context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    	    }
	    }
	    catch(Exception e) {
	    	Toast.makeText(context, "Error: " + "save", Toast.LENGTH_SHORT).show();
	    	isErrorSave = 1;
	    }
	}

	void changeSound() {
		// XOR flips 1 to 0 and 0 to 1; the new value is persisted at once.
		isSound ^= 1;
	     setData("sound", isSound);
	}

	void changeVibrate() {
		isVibrate ^= 1;
	     setData("vibro", isVibrate);
	}

	void playSound(int n) {
		if (isSound == 0) return;
		// Any earlier player is stopped and released first, so rapid taps do not leave players
		// behind.
		if (mMediaPlayer != null) {
			mMediaPlayer.stop();
			mMediaPlayer.release();
		}
	    try {
	    	AssetFileDescriptor afd;
	    	
			// n == 1 plays down.ogg; every other value plays up.mp3.
			if (n==1) afd = context.getAssets().openFd("down.ogg");
			else afd = context.getAssets().openFd("up.mp3");
				
			mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength()); 
			// The descriptor is closed right after setDataSource, which no longer needs it once it
			// returns.
			afd.close();
			mMediaPlayer.prepare();
			mMediaPlayer.start();
	    } catch (IllegalArgumentException e) { 
	    } catch (IllegalStateException e) {
	    } catch (IOException e) { }
	}

	void playVibrate() {
		if (isVibrate == 0) return;
		vibrator.vibrate(30);
	}

	void setWallPaper(int idResource) {
		WallpaperManager myWallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
		try {
			myWallpaperManager.setResource(idResource);
			Toast.makeText(context, "Has been successfully set the WallPaper.", Toast.LENGTH_LONG).show();
		}
		catch (IOException e)
		{
			Toast.makeText(context, "Error: " + "wallpaper", Toast.LENGTH_SHORT).show();
		}
	}
}
