/*
 * Robolectric tests that press StartActivity's buttons and call its Share helper directly, then
 * check what they produced through shadows: started intents, files under external storage,
 * content-resolver inserts, toasts, wallpaper, media player and vibrator. Each test starts from a
 * fresh activity built in the @Before method, and click returns the intent a button tap started.
 */
package y.y.shoes2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	StartActivity act;
	File folder;

	@Before
	public void start() {
		act = Robolectric.buildActivity(StartActivity.class).setup().get();
		// Folder that savePict and share are expected to write into; savePictFails blocks it by
		// putting a plain file where its parent directory should be.
		folder = new File(Environment.getExternalStorageDirectory(), "pazzle_arts/y.y.shoes2");
	}

	Intent click(int button) {
		act.findViewById(button).performClick();
		// getNextStartedActivity removes the intent it returns and gives null when nothing was
		// started, so each call sees only the intent from this tap.
		return shadowOf(act).getNextStartedActivity();
	}

	/** Info opens the app's market page. */
	@Test
	public void review() {
		Intent intent = click(R.id.btnInfo);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("market://details?id=y.y.shoes2"), intent.getData());
	}

	/** More searches the developer's apps; with no market app the tap is ignored. */
	@Test
	public void more() {
		Intent intent = click(R.id.btnMore);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("market://search?q=pub:" + act.getString(R.string.DEVELOPER)), intent.getData());
		// With checkActivities on, an intent that no installed activity resolves is not recorded
		// as started, so the second tap must yield null.
		shadowOf(act.getApplication()).checkActivities(true);
		assertNull(click(R.id.btnMore));
	}

	/** Share saves mainscreen.jpg, registers it and offers it in a chooser. */
	@Test
	public void share() throws Exception {
		Intent chooser = click(R.id.btnShare);
		File file = new File(folder, "mainscreen.jpg");
		byte[] head = new byte[2];
		try (FileInputStream in = new FileInputStream(file)) {
			in.read(head);
		}
		// The first two bytes FF D8 are the JPEG start-of-image marker, proving a JPEG was written
		// rather than just an empty file.
		assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, head);
		assertEquals(file.toString(), shadowOf(act.getContentResolver()).getInsertStatements().get(0)
				.getContentValues().getAsString(MediaStore.Images.ImageColumns.DATA));
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send intent inside EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(act.share.MESSAGE, send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(act.share.MESSAGE));
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	/** savePict toasts the saved path, or "Error: save" alone when the folder cannot be made. */
	@Test
	public void savePict() {
		act.share.savePict(R.drawable.sh02_img1);
		File file = new File(folder, "sh02_img1.jpg");
		assertTrue(file.exists());
		assertEquals("The Image has been successfully saved to the " + file, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void savePictFails() throws Exception {
		// Creating the parent as a file (true only if it did not exist) makes the folder
		// impossible to create.
		assertTrue(folder.getParentFile().createNewFile());
		act.share.savePict(R.drawable.sh02_img1);
		assertEquals("Error: save", ShadowToast.getTextOfLatestToast());
		// Exactly one toast means no success message appeared alongside the error.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	/** The picture becomes the wallpaper. */
	@Test
	public void setWallPaper() {
		act.share.setWallPaper(R.drawable.img_02);
		assertTrue(WallpaperManager.getInstance(act).hasResourceWallpaper(R.drawable.img_02));
		assertEquals("Has been successfully set the WallPaper.", ShadowToast.getTextOfLatestToast());
	}

	/** Sound 1 plays down.ogg, any other up.mp3, replacing the last player; vibration pulses 30 ms. */
	@Test
	public void soundAndVibration() throws Exception {
		// Every data source gets a default MediaInfo, so the shadow player can prepare and start
		// without per-file setup.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// Asset descriptors are identified by their start offset, which asset() reproduces to
		// build the expected DataSource.
		DataSource.setFileDescriptorTransform((fd, offset) -> Long.toString(offset));
		act.share.playSound(1);
		ShadowMediaPlayer first = shadowOf(act.share.mMediaPlayer);
		assertEquals(asset("down.ogg"), first.getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, first.getState());
		act.share.playSound(2);
		// END means the first player was released when the second sound replaced it.
		assertEquals(ShadowMediaPlayer.State.END, first.getState());
		assertEquals(asset("up.mp3"), shadowOf(act.share.mMediaPlayer).getDataSource());
		act.share.playVibrate();
		assertEquals(30, shadowOf(act.share.vibrator).getMilliseconds());
	}

	DataSource asset(String name) throws Exception {
		return DataSource.toDataSource(Long.toString(act.getAssets().openFd(name).getStartOffset()));
	}

	/** The flags are kept, and while off nothing plays and nothing vibrates. */
	@Test
	public void soundAndVibrationOff() {
		act.share.changeSound();
		act.share.changeVibrate();
		// A second Share built on the same activity reads back 0 for both flags, showing the
		// toggles were stored rather than held only by the first instance.
		Share share = new Share(act);
		assertEquals(0, share.isSound);
		assertEquals(0, share.isVibrate);
		share.playSound(1);
		share.playVibrate();
		assertNull(share.mMediaPlayer);
		assertFalse(shadowOf(share.vibrator).isVibrating());
	}
}
