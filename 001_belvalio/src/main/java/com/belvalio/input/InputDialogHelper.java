/*
 * Keeps one EditText floating over the activity, created on the first show, and reports each text
 * change of the visible box to the game through AndroidCallbackUnity as OnEditBoxChanged with the
 * whole text. Callers on any thread post show or hide messages to a Handler on the main looper, so
 * all view work happens on the UI thread. StartInputDialogHandler must run before showInputDialog
 * or hideEditBoxMessage, which otherwise call through a null handler. Show parameters travel as
 * strings and are parsed only when the message is handled.
 */
package com.belvalio.input;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.belvalio.union.AndroidCallbackUnity;

/**
 * An edit box over the game, shown and hidden on the UI thread. What the player types is sent to
 * the game as OnEditBoxChanged with the whole text.
 */
public class InputDialogHelper {
	private static final int MSG_SHOW = 1;
	private static final int MSG_HIDE = 2;

	private Activity activity;
	private Handler handler;
	private EditText editBox;

	public void StartInputDialogHandler(Activity activity) {
		this.activity = activity;
		// Bound to the main looper whatever thread calls this; a hide that arrives before any show
		// finds editBox null and does nothing.
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == MSG_SHOW) {
					show((String[]) msg.obj);
				} else if (msg.what == MSG_HIDE && editBox != null) {
					editBox.setVisibility(View.GONE);
				}
			}
		};
	}

	/**
	 * Shows the box with content, at most maxLength characters, at x, y (pixels) with the text
	 * size and the box's width and height.
	 */
	public void showInputDialog(String content, String maxLength, String x, String y, String size,
			String width, String height) {
		// The order here is the index order that show reads: 0 content, 1 maxLength, 2 x, 3 y, 4
		// size, 5 width, 6 height.
		handler.obtainMessage(MSG_SHOW, new String[] { content, maxLength, x, y, size, width, height }).sendToTarget();
	}

	public void hideEditBoxMessage() {
		handler.sendEmptyMessage(MSG_HIDE);
	}

	private void show(String[] args) {
		if (editBox == null) {
			editBox = new EditText(activity);
			editBox.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
			editBox.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// show makes the box INVISIBLE while it puts in the preset text, so that text
					// is not reported; a hidden (GONE) box reports nothing either.
					if (editBox.getVisibility() == View.VISIBLE) {
						AndroidCallbackUnity.getInstance().Callback("OnEditBoxChanged", s.toString());
					}
				}
			});
			activity.addContentView(editBox, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		editBox.setVisibility(View.INVISIBLE);
		// The filter is set before the text, so preset content longer than maxLength is cut too; a
		// maxLength that is not an integer throws NumberFormatException on the UI thread.
		editBox.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Integer.parseInt(args[1])) });
		editBox.setText(args[0]);
		editBox.setX(Float.parseFloat(args[2]));
		editBox.setY(Float.parseFloat(args[3]));
		// The size is in raw pixels, not scaled units, matching the pixel position and size given.
		editBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat(args[4]));
		ViewGroup.LayoutParams params = editBox.getLayoutParams();
		// Width and height are parsed as floats and then truncated, so "200.7" becomes 200.
		params.width = (int) Float.parseFloat(args[5]);
		params.height = (int) Float.parseFloat(args[6]);
		editBox.setLayoutParams(params);
		// Puts the cursor after the preset text so typing appends to it.
		editBox.setSelection(editBox.getText().length());
		editBox.setVisibility(View.VISIBLE);
		editBox.requestFocus();
	}

}
