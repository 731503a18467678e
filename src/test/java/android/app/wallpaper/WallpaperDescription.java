package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class, which SDK 35 lacks, so
 * WallpaperManager fails to load without it. Tests only; the app never uses it.
 */
public class WallpaperDescription {
}
