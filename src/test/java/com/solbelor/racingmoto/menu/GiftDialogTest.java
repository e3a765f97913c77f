/*
 * Serves a single gift code, WELCOME, from a local server that the game's HTTP requests reach
 * through the proxy system properties. Opens the gift dialog from the main menu and enters codes.
 * A wrong code shows the failure alert, leaves the dialog open and gives nothing. The right code
 * shows the success alert, closes the dialog and raises giftCount.
 */
package com.solbelor.racingmoto.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;

import com.solbelor.racingmoto.GameDriver;
import com.solbelor.racingmoto.game.GameManager;
import com.solbelor.racingmoto.jd3w.R;
import com.solbelor.stub.server.GameServerStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GiftDialogTest {
	private GameServerStandIn server;

	@Before
	public void startServer() throws Exception {
		// org.json accepts the single-quoted JSON; the one gift has type 1 and count 1.
		server = new GameServerStandIn(0, new JSONObject("{'gifts':{'WELCOME':{'type':1,'count':1}}}"));
		server.start();
		// Java's HTTP proxy settings point at the local server, so requests made through them
		// arrive there; the port is read back after start.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@After
	public void stopServer() {
		// These properties are process-wide, so they are cleared after each test.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop();
	}

	/**
	 * Types the code and presses OK, then presses the positive button of the alert that OK opened.
	 * Returns that alert's title and leaves the gift dialog itself alone.
	 */
	private String enter(Dialog dialog, String code) {
		((EditText) dialog.findViewById(R.id.edittext_gift_code)).setText(code);
		dialog.findViewById(R.id.btn_gift_ok).performClick();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		return shadowOf(alert).getTitle().toString();
	}

	@Test
	public void anUnknownCodeFailsAndAKnownOneGivesTheGift() {
		GameDriver game = new GameDriver();
		game.idle(2000);
		// (50, 100) on the settled menu opens the gift dialog, which is then the latest dialog
		// shown.
		game.tap(50, 100);
		Dialog dialog = ShadowDialog.getLatestDialog();

		assertEquals(game.activity.getString(R.string.gift_fail), enter(dialog, "NOPE"));
		// After a failed code the dialog stays open, so the same dialog can take the next code.
		assertTrue(dialog.isShowing());
		assertEquals(0, GameManager.stage.menuController.giftCount);

		assertEquals(game.activity.getString(R.string.gift_success), enter(dialog, "WELCOME"));
		assertFalse(dialog.isShowing());
		assertEquals(2, GameManager.stage.menuController.giftCount);
	}
}
