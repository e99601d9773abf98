/*
 * Activity that walks the user through two keyboard setup steps: enabling this app's input method
 * in system settings, then selecting it as the current input method. On create and on every window
 * focus change it reads both states from the system and recolours and enables two buttons to
 * match. Each button shows a help dialog on its first tap ever, tracked by flags in the default
 * shared preferences. Later taps open the system input-method settings or the input-method picker.
 * Once both states hold, the activity finishes with RESULT_OK. onStop posts a reminder
 * notification when the keyboard is enabled but not selected, and cancels it otherwise; the screen
 * also loads a native ad and an interstitial handler.
 */
package com.tech.lang.keyboard.hindikeyboard;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.tech.translator.englishtohindi.AdRequestHandler_Fb2;

import java.util.List;
import java.util.Timer;

/**
 * This class is main Class to setup Hindi Language
 * 1.Using this class user can set or enable Keyboard of the app
 * 2.user enable or setup,  Enable Keyboard can be shown
 */
public class SetKeypadKeyBoardActivityGreen extends Activity {

	// #icons
	ImageButton btnEnableKeyboard;

	/**
	 * Requests an interstitial in onCreate and shows it at the start of every Enable tap.
	 */
	AdRequestHandler_Fb2 adhandler_fb;
	/**
	 * Static, and assigned again on each Switch tap; a null result leads to the "Error" toast.
	 */
	public static InputMethodManager imeManager;
	// #label
	TextView tex2, tex3, txtenable, txtswitch;
	/**
	 * A TimerTask, since it is passed to Timer.scheduleAtFixedRate; it is replaced on each Enable
	 * tap, and cancelled in onDestroy, onBackPressed and whenever focus changes while the keyboard
	 * is enabled.
	 */
	InputMethodChangedReceiver imchange;
	ImageButton btnSwitchKeyboard;
	/**
	 * Cached by onCreate and refreshed by onWindowFocusChanged; onStop reads both flags to choose
	 * between posting and cancelling the reminder.
	 */
	boolean isKeyboardEnabled;
	boolean isKeyboardSet;
	Context context;

	// native ads
	private UnifiedNativeAd nativeAd11;
	/**
	 * Starts true and turns false only in onAdFailedToLoad; the load callback adds the ad view
	 * only while it is still true.
	 */
	public boolean adloaded11 = true;
	FrameLayout native_adcontainer11;
	UnifiedNativeAdView adView_native11;
	AdView adview;
	LinearLayout adContainer;
	// Dialog object
	DemoGif editNameDialog;

	@Override
	protected void onDestroy() {
		try {
			if (imchange != null) {
				imchange.cancel();
			}
		} catch (Exception e) {
		}
		if (nativeAd11 != null) {
			nativeAd11.destroy();
		}
		System.gc();
		super.onDestroy();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_set_keypad_keyboard_);
		// One dialog instance serves both buttons under the tag "fragment_edit_name";
		// HindiUtils.enableActivate is set before each show.
		editNameDialog = new DemoGif();
		context = SetKeypadKeyBoardActivityGreen.this;
		// Admob native ads call
		shownative_ad11();
		adhandler_fb = new AdRequestHandler_Fb2(context, SetKeypadKeyBoardActivityGreen.this);
		adhandler_fb.requestIntrestial_handler(context);
		/* shared preferences for the first launch of each setup step */
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(SetKeypadKeyBoardActivityGreen.this);

		// Seeded only when the key is absent, so a false written after the first tap survives
		// later launches.
		if (!prefs.contains("lunchAppEnableKeyboard")) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("lunchAppEnableKeyboard", true);
			editor.commit();
		}
		if (!prefs.contains("lunchAppActiveKeyboard")) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("lunchAppActiveKeyboard", true);
			editor.commit();
		}

		// KeyboardChangeListner
		imchange = new InputMethodChangedReceiver(getApplicationContext(), true);

		// ##Down the code view to findView from the layout
		btnEnableKeyboard = findViewById(R.id.btnEnableKeyboard);
		btnSwitchKeyboard = findViewById(R.id.btnSetKeyboard);
		tex2 = findViewById(R.id.textView2);
		tex3 = findViewById(R.id.textView3);
		txtenable = findViewById(R.id.txt_enable);
		txtswitch = findViewById(R.id.txt_switch);

		ApplyFont();

		// Read before any listener is attached, so the first layout already matches the system
		// state.
		isKeyboardEnabled = KeyboardIsEnabled();
		this.isKeyboardSet = KeyboardIsSet();

		// Disable or enable view of two buttons on open the first activity
		// according to "Enable and Active Keyboard"
		if (isKeyboardEnabled) {
			txtenable.setTextColor(Color.parseColor("#CCCCCC"));
			txtswitch.setTextColor(Color.parseColor("#363f46"));
			btnEnableKeyboard
					.setBackgroundResource(R.drawable.enablekeyboard_press);
			btnSwitchKeyboard
					.setBackgroundResource(R.drawable.switchkeyboard_unpress);
		} else {
			txtenable.setTextColor(Color.parseColor("#363f46"));
			txtswitch.setTextColor(Color.parseColor("#CCCCCC"));
			btnEnableKeyboard
					.setBackgroundResource(R.drawable.enablekeyboard_unpress);
			btnSwitchKeyboard
					.setBackgroundResource(R.drawable.switchkeyboard_press);
		}

		// Net effect: Enable is clickable only while the keyboard is not enabled. Switch starts
		// clickable only when the keyboard is not enabled but is already the default; in every
		// other case it starts disabled.
		btnEnableKeyboard.setEnabled(!isKeyboardEnabled);
		if (!isKeyboardEnabled) {
			btnSwitchKeyboard.setEnabled(this.isKeyboardSet);

		} else {
			btnSwitchKeyboard.setEnabled(!isKeyboardEnabled);
		}

		btnEnableKeyboard.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				// The interstitial is shown before either branch, so it appears on the dialog tap
				// as well as on the settings taps.
				adhandler_fb.showInterstitial();
				// The flag defaults to true if missing. The first tap shows the help dialog; every
				// later tap opens the input-method settings screen with request code 7.
				if (prefs.getBoolean("lunchAppEnableKeyboard", true)) {

					HindiUtils.enableActivate = "Enable";

					FragmentManager fm = getFragmentManager();
					// Any fragment still attached under the same tag is removed first, because the
					// reused dialog instance cannot be added a second time.
					Fragment prev = fm.findFragmentByTag("fragment_edit_name");
					if (prev != null) {
						FragmentTransaction fts = fm.beginTransaction();
						fts.remove(prev).commit();

					}
					editNameDialog.show(fm, "fragment_edit_name");

					// Cleared only after the dialog is shown, so exactly one tap sees the dialog
					// and the next one goes to settings.
					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("lunchAppEnableKeyboard", false);
					editor.commit();

				} else {
					Intent i = new Intent("android.settings.INPUT_METHOD_SETTINGS");
					SetKeypadKeyBoardActivityGreen.this.startActivityForResult(i, 7);
				}

				// A TimerTask can be scheduled only once, so each tap needs a new receiver on a
				// fresh Timer. The old Timer and receiver are cancelled, so its thread ends and the
				// receiver stops firing. The new one runs every 500 ms, starting after 500 ms.
				HindiUtils.timer.cancel();
				HindiUtils.timer = null;
				HindiUtils.timer = new Timer();

				if (imchange != null) {
					imchange.cancel();
				}

				imchange = null;
				imchange = new InputMethodChangedReceiver(
						getApplicationContext(), true);
				HindiUtils.timer.scheduleAtFixedRate(imchange, 500, 500);

			}
		});

		btnSwitchKeyboard.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				// The first tap shows the help dialog with enableActivate "Activate"; later taps
				// open the system picker, where the user chooses the current input method.
				imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

				if (imeManager != null) {

					if (prefs.getBoolean("lunchAppActiveKeyboard", true)) {

						HindiUtils.enableActivate = "Activate";

						FragmentManager fm = getFragmentManager();
						Fragment prev = fm
								.findFragmentByTag("fragment_edit_name");
						if (prev != null) {
							FragmentTransaction fts = fm.beginTransaction();
							fts.remove(prev).commit();

						}
						editNameDialog.show(fm, "fragment_edit_name");
						SharedPreferences.Editor editor = prefs.edit();
						// Written false after the show, so the picker opens from the second tap
						// on.
						editor.putBoolean("lunchAppActiveKeyboard", false);
						editor.commit();

					} else {
						imeManager.showInputMethodPicker();
					}

				} else {

					Toast.makeText(SetKeypadKeyBoardActivityGreen.this,
							"Error", Toast.LENGTH_LONG).show();
				}

			}
		});

	}

	// ##Method use For Font Apply on Text-View
	private void ApplyFont() {
		// Loads three typefaces from assets on each call: book for textView2, heavy for textView3,
		// and the medium weight for both button labels.
		Typeface face1 = Typeface.createFromAsset(getAssets(), "book.otf");
		Typeface face2 = Typeface.createFromAsset(getAssets(), "heavy.otf");
		Typeface face3 = Typeface.createFromAsset(getAssets(),
				"AvenirLTStd-Medium.otf");

		tex2.setTypeface(face1);
		tex3.setTypeface(face2);
		txtenable.setTypeface(face3);
		txtswitch.setTypeface(face3);

	}

	/**
	 * Initialises the Mobile Ads SDK and ignores its completion result. It then builds a native ad
	 * loader from the ad unit id in resources. A loaded ad replaces and destroys the previous one,
	 * is bound to a freshly inflated nativeview11, and is put into native_container.
	 */
	public void shownative_ad11() {

		MobileAds.initialize(SetKeypadKeyBoardActivityGreen.this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getResources().getString(R.string.admob_native_id));

		builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
					@Override
					public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
						// Show the ad.
						if (nativeAd11 != null) {
							// Destroys the previously held ad before the field is overwritten, so
							// only one native ad stays alive.
							nativeAd11.destroy();
						}

						nativeAd11 = unifiedNativeAd;
						FrameLayout frameLayout = findViewById(R.id.native_container);
						UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.nativeview11, null);
						populateUnifiedNativeAdView11(unifiedNativeAd, adView);
						// The container is cleared even when the new view is not added, so a
						// failure after an earlier success leaves it empty.
						frameLayout.removeAllViews();
						if (adloaded11) {
							frameLayout.addView(adView);
						}
					}
				});
		AdLoader adLoader = builder.withAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				adloaded11 = false;
			}
		}).build();

		adLoader.loadAd(new AdRequest.Builder().build());

	}

	/**
	 * Registers each asset view with the ad view and then fills them. The headline is always set.
	 * The call to action, icon and advertiser are hidden when the ad has no value for them.
	 * setNativeAd comes last, after every view is bound.
	 */
	private void populateUnifiedNativeAdView11(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
		TextView adHeadline = adView.findViewById(R.id.ad_headline);

		adView.setMediaView(adView.findViewById(R.id.ad_media));
		adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
		adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
		adView.setIconView(adView.findViewById(R.id.ad_app_icon));
		adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

		TextView advertiser = adView.findViewById(R.id.ad_advertiser);

		((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

		if (nativeAd.getCallToAction() == null) {
			adView.getCallToActionView().setVisibility(View.GONE);
		} else {
			adView.getCallToActionView().setVisibility(View.VISIBLE);
			((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
		}
		if (nativeAd.getIcon() == null) {
			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());

			adView.getIconView().setVisibility(View.VISIBLE);
		}

		if (nativeAd.getAdvertiser() == null) {
			adView.getAdvertiserView().setVisibility(View.GONE);
		} else {
			((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
			adView.getAdvertiserView().setVisibility(View.VISIBLE);
		}
		adView.setNativeAd(nativeAd);

	}

	/**
	 *
	 *
	 * @function KeyboardIsEnabled return true if the app is enable
	 * otherwise return false.
	 */
	private boolean KeyboardIsEnabled() {
		// Turns the whole enabled list into one string and searches it for the application package
		// name. Any entry whose text contains that name makes the result true, not only an exact
		// package match.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		List<InputMethodInfo> mInputMethodProperties = imm
				.getEnabledInputMethodList();

		boolean check = mInputMethodProperties.toString().contains(
				getApplicationContext().getPackageName());

		if (check) {

			return true;

		} else {

			return false;
		}
	}

	/**
	 *
	 *
	 * @function isKeyboardSet return true if the app is Set or Selected as
	 *           default keyboard otherwise return false.
	 */
	private boolean KeyboardIsSet() {

		// The secure setting holds the current input method as a flattened component,
		// "package/class". It is unflattened and compared with the component for HindiKeypad. A
		// value without '/' unflattens to null, so the result is false.
		final String defaultId = Settings.Secure.getString(getApplicationContext()
				.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);

		final ComponentName defaultComponent = ComponentName
				.unflattenFromString(defaultId);

		ComponentName ourComponent = new ComponentName(getApplicationContext(),
				HindiKeypad.class);

		if (ourComponent.equals(defaultComponent)) {

			return true;
		} else {

			return false;
		}

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// This code will check the Keyboard is enabled and set or not; if it
		// is both, it will close the keyboard enable activity
		this.isKeyboardEnabled = KeyboardIsEnabled();

		// Polling by the receiver stops once the keyboard is enabled.
		if (this.isKeyboardEnabled) {
			try {
				if (imchange != null) {
					imchange.cancel();
				}
			} catch (Exception e) {
			}

		}

		if (this.isKeyboardEnabled) {
			txtenable.setTextColor(Color.parseColor("#CCCCCC"));
			txtswitch.setTextColor(Color.parseColor("#363f46"));
			btnEnableKeyboard
					.setBackgroundResource(R.drawable.enablekeyboard_press);
			btnSwitchKeyboard
					.setBackgroundResource(R.drawable.switchkeyboard_unpress);
		} else {
			txtenable.setTextColor(Color.parseColor("#363f46"));
			txtswitch.setTextColor(Color.parseColor("#CCCCCC"));
			btnEnableKeyboard
					.setBackgroundResource(R.drawable.enablekeyboard_unpress);
			btnSwitchKeyboard
					.setBackgroundResource(R.drawable.switchkeyboard_press);
		}

		this.isKeyboardSet = KeyboardIsSet();

		// Three outcomes. Not enabled: Enable is made clickable. Enabled but not the default:
		// Enable is turned off and Switch on. Both: the activity returns RESULT_OK and finishes.
		if (!this.isKeyboardEnabled) {

			btnEnableKeyboard.setEnabled(!this.isKeyboardEnabled);
		} else if (!this.isKeyboardSet) {

			btnEnableKeyboard.setEnabled(!this.isKeyboardEnabled);
			btnSwitchKeyboard.setEnabled(!this.isKeyboardSet);

		} else if (this.isKeyboardEnabled && this.isKeyboardSet) {
			setResult(RESULT_OK);
			finish();
			super.onWindowFocusChanged(hasFocus);
		}
	}

	@Override
	public void onBackPressed() {

		// Stops the receiver before leaving; an exception from cancel is swallowed.
		try {
			if (imchange != null) {
				imchange.cancel();
			}
		} catch (Exception e) {
		}

		finish();
		super.onBackPressed();
	}

	@Override
	protected void onResume() {

		// TimerTask.cancel returns false when the task was never scheduled or was already
		// cancelled. In that case a fresh receiver is created, but it is not scheduled here.
		if (!imchange.cancel()) {
			imchange = new InputMethodChangedReceiver(getApplicationContext(),
					true);
		}

		super.onResume();

	}

	@Override
	protected void onStop() {

		try {

			HindiUtils.getCurrentProcess(getApplicationContext());

			// Reminds the user only in the middle state, enabled but not selected; in both other
			// states the same notification id is cancelled. Any exception here is swallowed, so
			// onStop always reaches super.
			if (isKeyboardEnabled && !isKeyboardSet) {
				sendNotification();
			} else {
				NotificationManager nMgr = (NotificationManager) getApplicationContext()
						.getSystemService(Context.NOTIFICATION_SERVICE);
				nMgr.cancel(HindiUtils.NOTIFICATION_ID);

			}

		} catch (Exception e) {
		}

		super.onStop();

	}

	/**
	 * sendNotification() method show notification with the any event
	 *
	 */
	public void sendNotification() {

		// Tapping the notification opens SplashScreen; auto-cancel removes it on that tap. It uses
		// HindiUtils.NOTIFICATION_ID, which onStop cancels, and the device vibrates for 400 ms
		// when it is posted.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				SetKeypadKeyBoardActivityGreen.this);
		mBuilder.setSmallIcon(R.drawable.ic_launcher);

		Intent intent = new Intent(getApplicationContext(), SplashScreen.class);

		PendingIntent contentIntent = PendingIntent.getActivity(
				SetKeypadKeyBoardActivityGreen.this, 0, intent, 0);

		mBuilder.setContentIntent(contentIntent);

		// 2. icons
		mBuilder.setLargeIcon(BitmapFactory.decodeResource(
				getResources(), R.drawable.ic_launcher));

		// 3. title
		mBuilder.setContentTitle("Set Input Method");
		mBuilder.setContentText("you did not set input method of this keyboard");

		mBuilder.setSubText("Tap to set it now.");

		mBuilder.setAutoCancel(true);
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		notificationManager.notify(HindiUtils.NOTIFICATION_ID,
				mBuilder.build());
		Vibrator v = (Vibrator) this
				.getSystemService(Context.VIBRATOR_SERVICE);
		// Vibrate for 400 milliseconds
		v.vibrate(400);

	}
}
