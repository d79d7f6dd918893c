// Stand-in for EasyPhotos' DurationUtils (not served): media length read and shown as mm:ss.
package com.huantansheng.easyphotos.utils.media;

import android.media.MediaMetadataRetriever;

import java.util.Locale;

public class DurationUtils {
    public static String format(long duration) {
        long seconds = duration / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Length in milliseconds, or 0 when the file cannot be read as media.
     */
    public static long getDuration(String path) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        }
    }
}
