/*
 * Hosts the GL game. It configures the engine, routes engine lifecycle hooks to GameManager, sets
 * up the layout, billing objects and payment callbacks, and starts paid purchases for game code. A
 * purchase request moves onto the UI thread and passes a listener whose results change game state:
 * code 0 handles the revive case and any other code a shop item. Alerts and ranking messages are
 * shown through handlers. A static instance and currentActivity are set when the view is
 * initialised so other code can reach the activity.
 */
package com.solbelor.racingmoto.jd3w;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import welteVan.billingDemo.PayCallbacks;

import com.solbelor.gamebox.GameBoxConfig;
import com.solbelor.gamebox.RankingListener;
import com.solbelor.glengine3d.EngineConfig;
import com.solbelor.glengine3d.debug.DebugLog;
import com.solbelor.glengine3d.framework.GLGameActivity;
import com.solbelor.glengine3d.framework.GameCallback;
import com.solbelor.glengine3d.opengl.debug.GLDebug;
import com.solbelor.pay.PayInfo;
import com.solbelor.racingmoto.game.Achievements;
import com.solbelor.racingmoto.game.GameManager;
import com.solbelor.racingmoto.pay.BillingService;
import com.solbelor.racingmoto.pay.BillingStates.PurchaseState;
import com.solbelor.racingmoto.pay.PurchaseDispatcher;
import com.solbelor.util.AppUtil;
import com.solbelor.util.MessageUtil;

import javax.microedition.khronos.opengles.GL10;

public class RacingMotoActivity extends GLGameActivity {
	/**
	 * Set in onInitView, and startPurchase calls through it, so it relies on the view having been
	 * initialised.
	 */
	private static RacingMotoActivity instance = null;

	private final int limit = 50;

	private final String appId = "YOUR_APP_ID";
	private final String appKey = "YOUR_APP_KEY";
	private final String appSecret = "YOUR_APP_SECRET";

	public static PayInfo payInfo;

	public static Activity currentActivity = null;

	private BillingService billingService;
	private BillingObserver billingObserver;
	private ProgressBar loadingBar;
	/**
	 * Message 5 is sent from the engine's onLoad hook, so the loading bar is changed on this
	 * handler's thread whatever thread onLoad runs on.
	 */
	private final Handler progressHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 5:
				loadingBar.setVisibility(View.INVISIBLE);
				break;
			}
		}
	};

	@Override
	protected void onInitEngine() {
		EngineConfig.synchronousUpdate = true;
		DebugLog.debugMultiThreads = false;
		DebugLog.logMultiThreads = false;
		EngineConfig.fps = 60;
		GLDebug.enabled = true;
		// The engine calls these hooks. onInit passes the GL context to set up the game, onLoad
		// loads resources and runs one update before the loading bar is hidden, onPause pauses the
		// game, and onExit releases resources.
		setGameCallback(
				new GameCallback() {
					@Override
					public void onPause() {
						GameManager.pause(RacingMotoActivity.this);
					}

					@Override
					public void onLoad() {
						GameManager.loadResources();
						GameManager.update();

						// 5: hide the loading bar
						progressHandler
								.sendEmptyMessage(5);
					}

					@Override
					public void onResume() {

					}

					@Override
					public void onExit() {
						AppUtil.cleanUp();
					}

					@Override
					public void onInit(GL10 gl) {
						GameManager.initGame(RacingMotoActivity.this, gl);
					}
				});

		// Started here and stopped in onDestroy, so the timer lives as long as the activity.
		Achievements.startTimer();

	}

	@Override
	protected void onInitView() {
		setContentView(R.layout.game_view);
		instance = this;
		currentActivity = instance;

		replicaView = findViewById(R.id.replica_view);

		initBilling();

		PayCallbacks.init(instance);

		loadingBar = findViewById(R.id.widget43);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		Achievements.stopTimer();
	}

	/**
	 * Does nothing when onCreate found the checked package. Otherwise it posts to the UI thread.
	 * For code 0, success restarts the game. For any other code, only success acts, telling the
	 * shop which code was paid. The final flag passed to pay is true for code 0 and false
	 * otherwise.
	 */
	public void startPurchase(final int code) {
		DebugLog.log("Pay:" + code);
		if (!isFreedomInstalled) {
			instance.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (code == 0) {
						PayCallbacks.getInstance().pay(instance, 0,
								new PayCallbacks.PayListener() {

									@Override
									public void onPayFailed(String orderId) {
										// Failure and cancel are handled the same way: the race
										// continues with the player marked revived, the bike reset
										// and the HUD redrawn.
										GameManager.stage.continueRace();
										GameManager.playerData.revived = true;
										GameManager.stage.motorbike
												.reset();

										GameManager.gameScene.hud.refresh();
									}

									@Override
									public void onPayMessage(String orderId) {
									}

									@Override
									public void onPaySuccess() {
										GameManager.restartGame();
									}

									@Override
									public void onPayCanceled() {
										GameManager.stage.continueRace();
										GameManager.playerData.revived = true;
										GameManager.stage.motorbike
												.reset();

										GameManager.gameScene.hud.refresh();
									}

								}, true);
					} else {
						PayCallbacks.getInstance().pay(instance, code, new PayCallbacks.PayListener() {

							@Override
							public void onPayFailed(String orderId) {
							}

							@Override
							public void onPayMessage(String orderId) {
							}

							@Override
							public void onPaySuccess() {
								DebugLog.log("PayCar:"
										+ code);
								GameManager.stage.shop.payCarSuccess(code);
							}

							@Override
							public void onPayCanceled() {
							}

						}, false);
					}

				}

			});

		}

	}

	@Override
	protected void onSaveInstanceState(Bundle state) {
		super.onSaveInstanceState(state);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	private Handler billingHandler;

	public void initBilling() {
		// The observer gets a Handler bound to the thread running initBilling, so purchase results
		// posted through it are delivered on that thread.
		billingObserver = new BillingObserver(new Handler());
		billingService = new BillingService();
		billingService.attach(this);
		initBillingHandler();
	}

	private void initBillingHandler() {
		// Message 1 shows the billing-not-supported alert and message 2 the billing-failure alert;
		// other codes are ignored.
		billingHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					showMessage(RacingMotoActivity.this,
							R.string.felpay_billing_not_supported_message);
					break;
				case 2:
					showMessage(RacingMotoActivity.this,
							R.string.felpay_billing_fail);
					break;
				default:
					break;
				}
			}
		};
	}

	private void showMessage(Context context, int resid)

	{

		String msg = this.getString(resid);

		showAlert(context, msg);

	}

	/**
	 * Builds a dialog with the app icon, a fixed "info" title and an OK button that only dismisses
	 * it. Because it shows a dialog, it must run on the UI thread.
	 */
	private void showAlert(Context context, String msg)

	{

		AlertDialog.Builder ab = new AlertDialog.Builder(context);

		ab.setIcon(R.drawable.iconx);

		ab.setTitle("info");

		ab.setMessage(msg);

		ab.setPositiveButton(
				"OK",

				new DialogInterface.OnClickListener()

				{

					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();

					}

				});

		ab.show();

	}

	/**
	 * Receives the purchase results that PurchaseDispatcher posts through the handler given in
	 * initBilling.
	 */
	protected class BillingObserver extends PurchaseDispatcher {

		public BillingObserver(Handler handler) {
			super(RacingMotoActivity.this, handler);
		}

		@Override
		public void onPurchaseResult(PurchaseState purchaseState,
				String productId, int quantity, long purchaseTime,
				String developerPayload) {

			try {
				if (purchaseState == PurchaseState.PURCHASED) {
				} else if (purchaseState == PurchaseState.CANCELED) {
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sets isFreedomInstalled to true only when the package manager knows the named package. Any
	 * exception, including not-found, leaves it false. It runs in onCreate, so startPurchase sees
	 * the result.
	 */
	private void checkFreedomApp() {
		isFreedomInstalled = false;

		try {

			if (this
					.getApplicationContext()
					.getPackageManager()
					.getPackageInfo("cc.cz.madkite.freedom",
							0) != null)

			{

				// Freedom is available

				isFreedomInstalled = true;

			}

		} catch (PackageManager.NameNotFoundException e) {

			// Freedom is not installed

		} catch (Exception e) {

			// Exception raised

		}
	}

	private boolean isFreedomInstalled = false;

	private RankingListener rankingCallback = new RankingListener() {

		// Message 999 shows the global rank, carried as an Integer in obj, and 998 shows a network
		// error. Quiet mode suppresses both.
		private Handler rankingHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (GameBoxConfig.quietMode) {
					return;
				}
				if (msg.what == 999) {
					String info = "\nYour rank in global: "
							+ ((Integer) msg.obj).intValue();
					MessageUtil.show(
							RacingMotoActivity.this,
							info);
				} else if (msg.what == 998) {
					MessageUtil.show(
							RacingMotoActivity.this,
							"network error");
				}
			}
		};

	};

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		checkFreedomApp();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
