/*
 * Shows the image file whose path the launching intent carries and, on the confirm button, writes
 * the largest centred square of it as a PNG into the cache directory. The file's path goes back to
 * the caller's onActivityResult. startActivity is the entry point: it stores the path extra and
 * starts the activity for a result.
 */
package com.belvalio.clippicture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.belvalio.union.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows a picture and crops its centre square on "sure"; the crop is saved as a PNG file whose
 * path comes back in the extra "crop_image" with RESULT_OK. "cancel" returns RESULT_CANCELED.
 */
public class ClipPictureActivity extends Activity {
	private static final String EXTRA_IMAGE_PATH = "image_path";
	public static final String EXTRA_CROP_IMAGE = "crop_image";

	private Bitmap picture;

	public static void startActivity(Activity activity, String imagePath, int requestCode) {
		Intent intent = new Intent(activity, ClipPictureActivity.class);
		intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clippicture);
		// decodeFile gives null when the path is missing or does not decode; picture then stays
		// null, and crop answers RESULT_CANCELED instead of cropping.
		picture = BitmapFactory.decodeFile(getIntent().getStringExtra(EXTRA_IMAGE_PATH));
		((ImageView) findViewById(R.id.src_pic)).setImageBitmap(picture);
		findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				crop();
			}
		});
		findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
	}

	private void crop() {
		if (picture == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		// The side is the shorter edge and the offsets centre it, rounding down: a 40x20 picture
		// gives side 20, x offset (40-20)/2 = 10 and y offset 0, so columns 10 to 29 are kept.
		int side = Math.min(picture.getWidth(), picture.getHeight());
		Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2,
				(picture.getHeight() - side) / 2, side, side);
		// The millisecond timestamp in the name keeps crops made at different moments from
		// overwriting one another.
		File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
		// The stream is closed before the path is returned, and a write failure returns
		// RESULT_CANCELED instead of a path.
		try (FileOutputStream out = new FileOutputStream(file)) {
			square.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		setResult(RESULT_OK, new Intent().putExtra(EXTRA_CROP_IMAGE, file.getAbsolutePath()));
		finish();
	}
}
