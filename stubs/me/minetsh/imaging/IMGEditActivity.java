// Stand-in for the Imaging editor's IMGEditActivity (not served): no editing; the image at IMAGE_URI is saved to IMAGE_SAVE_PATH.
package me.minetsh.imaging;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class IMGEditActivity extends Activity {
    public static final String EXTRA_IMAGE_URI = "IMAGE_URI";
    public static final String EXTRA_IMAGE_SAVE_PATH = "IMAGE_SAVE_PATH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getParcelableExtra(EXTRA_IMAGE_URI);
        try {
            // Read in full first: the save path may be the source file itself.
            byte[] bytes = Files.readAllBytes(new File(uri.getPath()).toPath());
            Files.write(new File(getIntent().getStringExtra(EXTRA_IMAGE_SAVE_PATH)).toPath(), bytes);
            setResult(RESULT_OK);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
