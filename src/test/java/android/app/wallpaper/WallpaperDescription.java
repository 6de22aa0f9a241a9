package android.app.wallpaper;

/**
 * Host fix for Robolectric 4.18.1 on SDK 35: its WallpaperManager shadow names this API 36 class,
 * which the SDK 35 android-all jar lacks, so WallpaperManager (used by ImageLoader.init) could not
 * load. Only the class name is needed.
 */
public final class WallpaperDescription {
}
