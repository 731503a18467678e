/*
 * Opens the home list: seventeen rows built from ListItems, each showing icon, caption and
 * description, plus buttons that open the store page, list the developer's other apps and share
 * the main screen image through Share. Tapping a row opens ImageActivity with that row's image ids
 * and second caption.
 */
package y.y.shoes2;

import android.app.ListActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;

public class StartActivity extends ListActivity {
	ArrayList<ListItems> list;
	/**
	 * Holds this activity so the anonymous click listeners can reach share.
	 */
	StartActivity act;
	Share share;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.main);
		act = this;

		share = new Share(this);
		
		Button btnInfo = findViewById(R.id.btnInfo);
		btnInfo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				act.share.review();
			}
		});
		
		Button btnMore = findViewById(R.id.btnMore);
		btnMore.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				act.share.more();
			}
		});
		
		Button btnShare = findViewById(R.id.btnShare);
		btnShare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				act.share.share(R.drawable.mainscreen);
			}
		});
		
		list = new ArrayList<ListItems>();
		// The bound 17 must equal the number of rows in ListItems.src; one more would read past
		// the table.
		for (int i = 0; i < 17; i++) list.add(new ListItems(this, i));
		ListAdapter adapter = new SimpleAdapter( this, list, R.layout.list_item,
				new String[] { ListItems.ICON, ListItems.CAPT, ListItems.DESC },
				new int[] { R.id.icon, R.id.capt, R.id.desc }
		);
		setListAdapter(adapter);
	}

	public void onListItemClick(ListView parent, View v, int position, long id) {
		// position indexes list directly, because the adapter shows list in the same order.
		ListItems lim = list.get(position);		
		Intent intent = new Intent(this, ImageActivity.class); 
		intent.putExtra("img1", lim.img1);
		intent.putExtra("img2", lim.img2);
		intent.putExtra("txt1", lim.txt1);
		intent.putExtra("cpt2", lim.cpt2);
		
		startActivityForResult(intent, 0);
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { }
}
