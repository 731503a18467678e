package y.y.shoes2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	static int shown(ImageView im) {
		// Compares pictures by the resource id the drawable was built from, so tests can match
		// them against R.drawable ids.
		return shadowOf(im.getDrawable()).getCreatedFromResId();
	}

	/** The launcher opens with its 17 rows and the three buttons. */
	@Test
	public void start() {
		StartActivity act = Robolectric.buildActivity(StartActivity.class).setup().get();
		ListView lv = act.getListView();
		assertEquals(17, lv.getAdapter().getCount());
		// A null convertView makes the adapter build a fresh row. Row 3 is expected to pair the
		// sh51 icon with the sh02 caption and method_2.
		View row = lv.getAdapter().getView(3, null, lv);
		assertEquals(R.drawable.sh51_icon, shown((ImageView) row.findViewById(R.id.icon)));
		assertEquals(act.getString(R.string.sh02_capt), ((TextView) row.findViewById(R.id.capt)).getText().toString());
		assertEquals(act.getString(R.string.method_2), ((TextView) row.findViewById(R.id.desc)).getText().toString());
		assertEquals("Info", ((Button) act.findViewById(R.id.btnInfo)).getText().toString());
		assertEquals("More", ((Button) act.findViewById(R.id.btnMore)).getText().toString());
		assertEquals("Share", ((Button) act.findViewById(R.id.btnShare)).getText().toString());
	}

	/** Taps a row of the list and opens the picture screen with the intent that the list starts. */
	static ImageActivity open(int row) {
		StartActivity act = Robolectric.buildActivity(StartActivity.class).setup().get();
		shadowOf(act.getListView()).performItemClick(row);
		// Robolectric records started intents instead of launching them, so the intent is taken
		// here and the picture screen is built from it by hand.
		Intent intent = shadowOf(act).getNextStartedActivity();
		assertEquals(ImageActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
	}

	/** A tap on a row opens the picture screen for that row. */
	@Test
	public void openMethod() {
		ImageActivity img = open(3);
		assertEquals(img.getString(R.string.sh02_capt2), img.getTitle().toString());
		assertEquals(R.drawable.sh51_img1, shown(img.im));
	}

	/** Each tap flips between the two pictures. */
	@Test
	public void flip() {
		ImageActivity img = open(3);
		// Three taps show that the flip goes back and repeats, not just that it changes once.
		img.im.performClick();
		assertEquals(R.drawable.img_51, shown(img.im));
		img.im.performClick();
		assertEquals(R.drawable.sh51_img1, shown(img.im));
		img.im.performClick();
		assertEquals(R.drawable.img_51, shown(img.im));
	}

	/** Back closes the picture screen (no ad server, so no interstitial loads). */
	@Test
	public void back() {
		ImageActivity img = open(0);
		img.onBackPressed();
		assertTrue(img.isFinishing());
	}
}
