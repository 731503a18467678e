/*
 * Builds one list row from a flat table of resource ids, six ids per row, turning the row index
 * into table offsets. The icon, caption and description go into the map under ICON, CAPT and DESC
 * so a list adapter can bind them by key. The two image ids, the second caption's id and its
 * resolved text are kept in fields for opening the detail screen.
 */
package y.y.shoes2;

import android.content.Context;

import java.util.HashMap;

@SuppressWarnings("serial")
public class ListItems extends HashMap<String, Object> {
    public final static String ICON    = "icon";
    public final static String CAPT    = "capt";
    public final static String DESC    = "desc";
    public final static String IMG1    = "img1";
    public final static String IMG2    = "img2";
    public final static String TXT1    = "txt1";
    public final static String CPT2    = "cpt2";
    // sizeItem entries per item: icon, caption, description, first image, second image, second caption
    public final static int[] src = {
        R.drawable.sh_001_icon, R.string.sh_001_capt, R.string.method__, R.drawable.sh_001_img1, R.drawable.img_001, R.string.sh_001_capt2,
        R.drawable.sh01_icon,   R.string.sh01_capt,   R.string.method__, R.drawable.sh01_img1,   R.drawable.img_01,  R.string.sh01_capt2,
        R.drawable.sh02_icon,   R.string.sh02_capt,	  R.string.method_1, R.drawable.sh02_img1,   R.drawable.img_02,  R.string.sh02_capt2,
        R.drawable.sh51_icon,   R.string.sh02_capt,	  R.string.method_2, R.drawable.sh51_img1,   R.drawable.img_51,  R.string.sh02_capt2,
        R.drawable.sh03_icon,   R.string.sh03_capt,   R.string.method__, R.drawable.sh03_img1,   R.drawable.img_03,  R.string.sh03_capt2,
        R.drawable.sh04_icon,   R.string.sh04_capt,   R.string.method__, R.drawable.sh04_img1,   R.drawable.img_04,  R.string.sh04_capt2,
        R.drawable.sh05_icon,   R.string.sh05_capt,	  R.string.method__, R.drawable.sh05_img1,   R.drawable.img_05,  R.string.sh05_capt2,
        R.drawable.sh07_icon,   R.string.sh07_capt,	  R.string.method__, R.drawable.sh07_img1,   R.drawable.img_07,  R.string.sh07_capt2,
        R.drawable.sh08_icon,   R.string.sh08_capt,	  R.string.method__, R.drawable.sh08_img1,   R.drawable.img_08,  R.string.sh08_capt2,
        R.drawable.sh09_icon,   R.string.sh09_capt, 	R.string.method__, R.drawable.sh09_img1,   R.drawable.img_09,  R.string.sh09_capt2,
        R.drawable.sh10_icon,   R.string.sh10_capt,	  R.string.method__, R.drawable.sh10_img1,   R.drawable.img_10,  R.string.sh10_capt2,
        R.drawable.sh11_icon,   R.string.sh11_capt,	  R.string.method__, R.drawable.sh11_img1,   R.drawable.img_11,  R.string.sh11_capt2,
        R.drawable.sh23_icon,   R.string.sh23_capt,    R.string.method__, R.drawable.sh23_img1,   R.drawable.img_23,  R.string.sh23_capt2,
        R.drawable.sh25_icon,   R.string.sh25_capt,   R.string.method__, R.drawable.sh25_img1,   R.drawable.img_25,  R.string.sh25_capt2,
        R.drawable.sh_002_icon, R.string.sh_002_capt, R.string.method__, R.drawable.sh_002_img1, R.drawable.img_002, R.string.sh_002_capt2,
        R.drawable.sh_003_icon, R.string.sh_003_capt, R.string.method__, R.drawable.sh_003_img1, R.drawable.img_003, R.string.sh_003_capt2,
        R.drawable.sh_004_icon, R.string.sh_004_capt, R.string.method__, R.drawable.sh_004_img1, R.drawable.img_004, R.string.sh_004_capt2,
        };
    /**
     * Row width of src; it must match the six columns in every row, or each later row is read from
     * the wrong offsets. Seventeen rows hold 102 ids, so valid row indexes are 0 to 16.
     */
    public final static int sizeItem    = 6; 
    int txt1, img1, img2;
	String cpt2;
	
    /**
     * Reads row i at offsets i*6 through i*6+5; for i = 2 that is indexes 12 to 17, from sh02_icon
     * to sh02_capt2. An i outside 0 to 16 throws ArrayIndexOutOfBoundsException. The Context turns
     * string ids into text right away, so the map holds text rather than ids for the captions.
     */
    public ListItems(Context cont, int i) {
        super();
        // The icon stays a drawable id, which SimpleAdapter can bind to an ImageView.
        super.put(ICON, src[i*sizeItem + 0]); 
        super.put(CAPT, cont.getString(src[i*sizeItem + 1])); 
        super.put(DESC, cont.getString(src[i*sizeItem + 2])); 
        img1 = src[i*sizeItem + 3];
        img2 = src[i*sizeItem + 4];
        txt1 = src[i*sizeItem + 5];
        cpt2 = cont.getString(txt1);
     }
}
