package com.calririo.diary;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import java.util.Random;

/**
 * Activity that shows the reminder option dialogs for Rem2 and Rem3 and clears view drawables when
 * it is destroyed.
 */
public class page_rem extends Activity {

	/**
	 * Holds the stored reminder flags and "swonoff". Every toggle writes to it with commit().
	 */
	private SharedPreferences mSettings;
	/**
	 * Each flag mirrors the SharedPreferences key with the identical name. The dialogs draw from
	 * these fields and write both the field and the key.
	 */
	boolean reminderRem2PrefVibro;
	boolean reminderRem2PrefNotification;
	boolean reminderRem2PrefSound;
	boolean reminderRem2PrefScreenOn;
	boolean reminderRem2PrefStartApp;
	boolean reminderRem3PrefVibro;
	boolean reminderRem3PrefNotification;
	boolean reminderRem3PrefSound;
	boolean reminderRem3PrefScreenOn;
	boolean reminderRem3PrefStartApp;
	private AdView mAdView;
	int Them = 1;

	/**
	 * Opens the option dialog for Rem2. It has five toggle rows, each pairing imageViewN (the
	 * checkmark) with ButtonN, plus button1, which only closes it. mSettings must be non-null, and
	 * the five Rem2 fields must already hold the stored values. The checkmarks are drawn from the
	 * fields, not read from mSettings.
	 */
	public void reminderRem2Prefclick(View v) {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.rem_dialog_pref1);
		// An animation is chosen only when "swonoff" is true, and an absent key counts as true.
		// nextInt(6) returns 0 to 5, so exactly one of the six styles is picked. The style is
		// written into the window attributes before show() is called.
		if (mSettings.getBoolean("swonoff", true)) {
			Random rand = new Random();
			int u = rand.nextInt(6);

			if (u == 0)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
			else if (u == 1)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
			else if (u == 2)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
			else if (u == 3)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
			else if (u == 4)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
			else if (u == 5)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
		}
		// Colour 0 is fully transparent ARGB, so no window background is drawn behind the layout's
		// own content.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		Button dialogButton = (Button) dialog.findViewById(R.id.button1);

		// Them selects the close button's background for values 1 to 10. Any other value keeps the
		// layout's own background. Them starts at 1.
		if (Them == 1)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg);
		else if (Them == 2)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue);
		else if (Them == 3)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		else if (Them == 4)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_gray);
		else if (Them == 5)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_green);
		else if (Them == 6)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_green1);
		else if (Them == 7)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_pink);
		else if (Them == 8)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_purple);
		else if (Them == 9)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_rad);
		else if (Them == 10)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_yellow);

		ImageView im1 = (ImageView) dialog.findViewById(R.id.imageView1);
		ImageView im2 = (ImageView) dialog.findViewById(R.id.imageView2);
		ImageView im3 = (ImageView) dialog.findViewById(R.id.imageView3);
		ImageView im4 = (ImageView) dialog.findViewById(R.id.imageView4);
		ImageView im5 = (ImageView) dialog.findViewById(R.id.imageView5);

		// setImageResource(0) clears the image, so an unchecked option shows no mark.
		if (reminderRem2PrefVibro)
			im1.setImageResource(R.drawable.checkmark);
		else
			im1.setImageResource(0);
		if (reminderRem2PrefNotification)
			im2.setImageResource(R.drawable.checkmark);
		else
			im2.setImageResource(0);
		if (reminderRem2PrefSound)
			im3.setImageResource(R.drawable.checkmark);
		else
			im3.setImageResource(0);
		if (reminderRem2PrefScreenOn)
			im4.setImageResource(R.drawable.checkmark);
		else
			im4.setImageResource(0);
		if (reminderRem2PrefStartApp)
			im5.setImageResource(R.drawable.checkmark);
		else
			im5.setImageResource(0);

		// Button1 to Button5 are the toggles. They are separate ids from the lowercase button1
		// used for closing.
		Button b1 = (Button) dialog.findViewById(R.id.Button1);
		Button b2 = (Button) dialog.findViewById(R.id.Button2);
		Button b3 = (Button) dialog.findViewById(R.id.Button3);
		Button b4 = (Button) dialog.findViewById(R.id.Button4);
		Button b5 = (Button) dialog.findViewById(R.id.Button5);
		b1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each toggle reads its field at click time, flips the checkmark, and commits the
				// opposite value under the key named like the field. It then updates the field, so
				// the field and the stored value match after every tap. commit() writes
				// synchronously on the UI thread.
				if (reminderRem2PrefVibro) {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView1);
					im1.setImageResource(0);

					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem2PrefVibro", false);
					editor.commit();
					reminderRem2PrefVibro = false;
				} else {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView1);
					im1.setImageResource(R.drawable.checkmark);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem2PrefVibro", true);
					editor.commit();
					reminderRem2PrefVibro = true;
				}

			}
		});
		b2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (reminderRem2PrefNotification) {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView2);
					im1.setImageResource(0);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem2PrefNotification", false);
					editor.commit();
					reminderRem2PrefNotification = false;
				} else {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView2);
					im1.setImageResource(R.drawable.checkmark);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem2PrefNotification", true);
					editor.commit();
					reminderRem2PrefNotification = true;
				}
			}
		});
		b3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (reminderRem2PrefSound) {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView3);
					im1.setImageResource(0);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem2PrefSound", false);
					editor.commit();
					reminderRem2PrefSound = false;
				} else {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView3);
					im1.setImageResource(R.drawable.checkmark);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem2PrefSound", true);
					editor.commit();
					reminderRem2PrefSound = true;
				}

			}
		});
		b4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (reminderRem2PrefScreenOn) {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView4);
					im1.setImageResource(0);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem2PrefScreenOn", false);
					editor.commit();
					reminderRem2PrefScreenOn = false;
				} else {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView4);
					im1.setImageResource(R.drawable.checkmark);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem2PrefScreenOn", true);
					editor.commit();
					reminderRem2PrefScreenOn = true;
				}

			}
		});
		b5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (reminderRem2PrefStartApp) {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView5);
					im1.setImageResource(0);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem2PrefStartApp", false);
					editor.commit();
					reminderRem2PrefStartApp = false;
				} else {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView5);
					im1.setImageResource(R.drawable.checkmark);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem2PrefStartApp", true);
					editor.commit();
					reminderRem2PrefStartApp = true;
				}
			}
		});
		// Closing only dismisses the dialog. Every toggle was already committed when tapped, so
		// nothing is saved here.
		dialogButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Same as reminderRem2Prefclick with the same layout, but it reads and writes the Rem3 fields
	 * and keys. A change to one of these methods has to be made in both.
	 */
	public void reminderRem3Prefclick(View v) {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.rem_dialog_pref1);
		if (mSettings.getBoolean("swonoff", true)) {
			Random rand = new Random();
			int u = rand.nextInt(6);

			if (u == 0)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation1;
			else if (u == 1)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation2;
			else if (u == 2)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation3;
			else if (u == 3)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation4;
			else if (u == 4)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation5;
			else if (u == 5)
				dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation6;
		}
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		Button dialogButton = (Button) dialog.findViewById(R.id.button1);

		if (Them == 1)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg);
		else if (Them == 2)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue);
		else if (Them == 3)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_blue1);
		else if (Them == 4)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_gray);
		else if (Them == 5)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_green);
		else if (Them == 6)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_green1);
		else if (Them == 7)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_pink);
		else if (Them == 8)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_purple);
		else if (Them == 9)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_rad);
		else if (Them == 10)
			dialogButton.setBackgroundResource(R.drawable.start_butt_bg_yellow);

		ImageView im1 = (ImageView) dialog.findViewById(R.id.imageView1);
		ImageView im2 = (ImageView) dialog.findViewById(R.id.imageView2);
		ImageView im3 = (ImageView) dialog.findViewById(R.id.imageView3);
		ImageView im4 = (ImageView) dialog.findViewById(R.id.imageView4);
		ImageView im5 = (ImageView) dialog.findViewById(R.id.imageView5);

		if (reminderRem3PrefVibro)
			im1.setImageResource(R.drawable.checkmark);
		else
			im1.setImageResource(0);
		if (reminderRem3PrefNotification)
			im2.setImageResource(R.drawable.checkmark);
		else
			im2.setImageResource(0);
		if (reminderRem3PrefSound)
			im3.setImageResource(R.drawable.checkmark);
		else
			im3.setImageResource(0);
		if (reminderRem3PrefScreenOn)
			im4.setImageResource(R.drawable.checkmark);
		else
			im4.setImageResource(0);
		if (reminderRem3PrefStartApp)
			im5.setImageResource(R.drawable.checkmark);
		else
			im5.setImageResource(0);

		Button b1 = (Button) dialog.findViewById(R.id.Button1);
		Button b2 = (Button) dialog.findViewById(R.id.Button2);
		Button b3 = (Button) dialog.findViewById(R.id.Button3);
		Button b4 = (Button) dialog.findViewById(R.id.Button4);
		Button b5 = (Button) dialog.findViewById(R.id.Button5);
		b1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (reminderRem3PrefVibro) {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView1);
					im1.setImageResource(0);

					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem3PrefVibro", false);
					editor.commit();
					reminderRem3PrefVibro = false;
				} else {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView1);
					im1.setImageResource(R.drawable.checkmark);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem3PrefVibro", true);
					editor.commit();
					reminderRem3PrefVibro = true;
				}

			}
		});
		b2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (reminderRem3PrefNotification) {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView2);
					im1.setImageResource(0);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem3PrefNotification", false);
					editor.commit();
					reminderRem3PrefNotification = false;
				} else {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView2);
					im1.setImageResource(R.drawable.checkmark);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem3PrefNotification", true);
					editor.commit();
					reminderRem3PrefNotification = true;
				}
			}
		});
		b3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (reminderRem3PrefSound) {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView3);
					im1.setImageResource(0);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem3PrefSound", false);
					editor.commit();
					reminderRem3PrefSound = false;
				} else {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView3);
					im1.setImageResource(R.drawable.checkmark);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem3PrefSound", true);
					editor.commit();
					reminderRem3PrefSound = true;
				}

			}
		});
		b4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (reminderRem3PrefScreenOn) {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView4);
					im1.setImageResource(0);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem3PrefScreenOn", false);
					editor.commit();
					reminderRem3PrefScreenOn = false;
				} else {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView4);
					im1.setImageResource(R.drawable.checkmark);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem3PrefScreenOn", true);
					editor.commit();
					reminderRem3PrefScreenOn = true;
				}

			}
		});
		b5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (reminderRem3PrefStartApp) {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView5);
					im1.setImageResource(0);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem3PrefStartApp", false);
					editor.commit();
					reminderRem3PrefStartApp = false;
				} else {
					ImageView im1 = (ImageView) dialog
							.findViewById(R.id.imageView5);
					im1.setImageResource(R.drawable.checkmark);
					SharedPreferences.Editor editor = mSettings.edit();
					editor.putBoolean("reminderRem3PrefStartApp", true);
					editor.commit();
					reminderRem3PrefStartApp = true;
				}
			}
		});
		dialogButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}


	@Override
	protected void onPause() {
		super.onPause();
		// System.gc() is only a request, and the VM may ignore it.
		System.gc();
	}

	private ViewGroup m_contentView = null;

	/**
	 * Keeps a reference to the top-level View of this Activity so that its
	 * drawables can be released in onDestroy.
	 */
	@Override
	public void setContentView(int layoutResId) {
		LayoutInflater inflater = LayoutInflater.from(this);
		// With a null parent, the root element's layout_ attributes have nothing to apply to. The
		// root must be a ViewGroup, or the cast throws ClassCastException.
		m_contentView = (ViewGroup) inflater.inflate(layoutResId, null);

		setContentView(m_contentView);
	}

	/**
	 * These overloads also record the view, so onDestroy can walk the tree whichever overload was
	 * used. A view that is not a ViewGroup throws ClassCastException here.
	 */
	@Override
	public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		m_contentView = (ViewGroup) view;
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		m_contentView = (ViewGroup) view;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Guarded because mAdView stays null unless it is assigned.
		if (mAdView != null) {
			mAdView.destroy();
		}

		// m_contentView is the view last passed to any setContentView overload. If none was called
		// it is null, which nullViewDrawablesRecursive accepts.
		nullViewDrawablesRecursive(m_contentView);
		m_contentView = null;
		System.gc();
	}

	/**
	 * Clears drawables depth-first, children before their parent. A null view is skipped. For a
	 * leaf view the ViewGroup cast throws; that exception is caught, so the leaf's own drawables
	 * are still cleared below.
	 */
	private void nullViewDrawablesRecursive(View v) {
		if (v != null) {
			try {
				ViewGroup viewGroup = ((ViewGroup) v);
				int childCount = viewGroup.getChildCount();
				for (int index = 0; index < childCount; index++) {
					View child = viewGroup.getChildAt(index);
					nullViewDrawablesRecursive(child);
				}
			} catch (Exception e) {
				// not a ViewGroup
			}
			nullViewDrawable(v);
		}
	}

	/**
	 * Each try stands alone, so a failure while clearing the background does not skip the image
	 * step. For a view that is not an ImageView the cast throws, and only the background is
	 * cleared.
	 */
	private void nullViewDrawable(View v) {
		try {
			v.setBackgroundDrawable(null);
		} catch (Exception e) {
			// ignored
		}

		try {
			ImageView imageView = ((ImageView) v);
			imageView.setImageDrawable(null);
			imageView.setBackgroundDrawable(null);
		} catch (Exception e) {
			// not an ImageView
		}
	}
}
