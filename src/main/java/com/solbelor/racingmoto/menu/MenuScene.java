/*
 * Builds the main menu's 2D scene: a background sprite and a sliding group of image buttons, whose
 * animation is driven each frame by an update listener on the group. The listener and the play
 * button share static flags and offsets that track the animation phase, and reset(), called from
 * show(), rearms them. Touch-down gives a button its pressed image and touch-up restores it, plays
 * the click sound and acts; the connect sprite gets no listeners. Pressing play swings the play
 * button back, slides the buttons off to the right and then switches the stage's menu controller
 * to "menu". The gift button opens a code dialog that asks GiftApi for a gift.
 */
package com.solbelor.racingmoto.menu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.solbelor.glengine3d.engine.event.UpdateListener;
import com.solbelor.glengine3d.engine.event.touch.KeyBackListener;
import com.solbelor.glengine3d.engine.event.touch.TouchDownListener;
import com.solbelor.glengine3d.engine.event.touch.TouchUpListener;
import com.solbelor.glengine3d.engine.resource.GLResourceManager;
import com.solbelor.glengine3d.engine.scene.GLScene;
import com.solbelor.glengine3d.engine.scene.GLSceneManager;
import com.solbelor.glengine3d.engine.world.node.GLGroup;
import com.solbelor.glengine3d.engine.world.node.sprite.GLImageSprite;
import com.solbelor.glengine3d.debug.DebugLog;
import com.solbelor.api.error.ApiException;
import com.solbelor.api.gift.GiftApi;
import com.solbelor.api.gift.model.GiftResult;
import com.solbelor.racingmoto.game.GameManager;
import com.solbelor.racingmoto.jd3w.R;
import com.solbelor.util.Utils;

public class MenuScene
{
	/**
	 * Static animation state shared by every instance and by the anonymous listeners. reset()
	 * clears all of it except bounceCount, which the update listener zeroes itself when the slide
	 * stops.
	 */
	private static boolean slideStopped = false;
	private static boolean playSlideStarted = false;
	private static boolean playPressed = false;
	/**
	 * Counts frames in which the group sat left of x = 0 during the slide-in; a nonzero value
	 * means the overshoot has happened.
	 */
	private static int bounceCount = 0;
	/**
	 * Angle given to setRotation while the play button swings out after the slide stops;
	 * playOffsetBack is the matching angle for the swing back after play is pressed.
	 */
	private static float playOffset = 0.0f;
	private static float playOffsetBack = 0.0f;
	private static boolean bounced = false;

	public final String sceneName = "menu2d_bg";
	private GLGroup rootGroup;
	public final GLScene scene;
	private GLGroup buttonGroup;
	private GLImageSprite backgroundSprite;
	private GLImageSprite playButton;
	private GLImageSprite achievementButton;
	private GLImageSprite aboutButton;
	private GLImageSprite exitButton;
	private GLImageSprite giftButton;
	private GLImageSprite setButton;
	private GLImageSprite helpButton;

	private GLImageSprite connectButton;

	public MenuScene()
	{
		// The scene must already be registered under sceneName, because initViews reads its group
		// at once.
		scene = GLSceneManager.getInstance().getScene(sceneName);
		this.initViews();
		initListeners();
	}

	private void initViews()
	{
		buttonGroup = scene.getGroup();
		// rootGroup is the parent of the scene's own group; it is then added to the scene, and
		// buttonGroup is added to it as a child.
		rootGroup = buttonGroup.getParent();
		backgroundSprite = new GLImageSprite(GameManager.gameScene.getImage("background"));

		playButton = new GLImageSprite(GameManager.gameScene.getImage("play"));

		achievementButton = new GLImageSprite(GameManager.gameScene.getImage("achievement"));

		connectButton = new GLImageSprite(GameManager.gameScene.getImage("connect"));

		helpButton = new GLImageSprite(GameManager.gameScene.getImage("helpself"));

		setButton = new GLImageSprite(GameManager.gameScene.getImage("set"));

		aboutButton = new GLImageSprite(GameManager.gameScene.getImage("about"));

		exitButton = new GLImageSprite(GameManager.gameScene.getImage("exit_button"));

		giftButton = new GLImageSprite(GameManager.gameScene.getImage("gift_button"));

		scene.add(backgroundSprite);
		scene.add(rootGroup);
		rootGroup.addChild(buttonGroup);
		buttonGroup.addChild(playButton);
		buttonGroup.addChild(achievementButton);
		buttonGroup.addChild(connectButton);
		buttonGroup.addChild(helpButton);
		buttonGroup.addChild(setButton);
		buttonGroup.addChild(exitButton);
		buttonGroup.addChild(giftButton);
		buttonGroup.addChild(aboutButton);

		backgroundSprite.setPosition(0, 0);

		// The rotation pivot (122, 181) is the same one the update listener uses for the swing, so
		// the pivot must change in all three places together.
		playButton.setPosition(122, 185);
		playButton.setRotation(-14.8f, 122, 181);
		achievementButton.setPosition(124, 76);

		connectButton.setPosition(122, 152);

		helpButton.setPosition(150, 0);
		setButton.setPosition(265, 0);
		aboutButton.setPosition(380, 0);

		exitButton.setPosition(0, 0);
		giftButton.setPosition(0, 76);

		// Runs after all sprites have been created from their images.
		GLResourceManager.getInstance().load();
		GLResourceManager.getInstance().upload();

		// Only the background sprite handles the back key, and it exits the game. Returning true
		// reports the key as handled.
		backgroundSprite.setKeyBackListener(new KeyBackListener()
		{
			@Override
			public boolean onKeyBack()
			{
				GameManager.exitGame();

				return true;
			}
		});

	}

	public void reset()
	{
		buttonGroup.setVisible(true);
		// The group starts at x = 480 with velocity -80, so it enters from the right. The listener
		// adds 4 each frame, so the velocity turns positive after 21 frames: -76, -72 … 0, 4.
		buttonGroup.setPosition(480, 0);
		buttonGroup.setVelocity(-80, 0);
		slideStopped = false;
		playSlideStarted = false;
		playPressed = false;
		playOffset = 0.0f;
		playOffsetBack = 0.0f;
		bounced = false;
	}

	public void initListeners()
	{

		// Per frame: slide the buttons in and swing the play button; once play
		// is pressed, swing it back, slide the buttons out and open the menu.
		buttonGroup.setUpdateListener(new UpdateListener()
		{

			@Override
			public void onUpdate()
			{
				if (!playPressed)
				{
					// Slide-in phase. It ends only when the group has overshot past x = 0, is
					// moving right again and is back at x >= 0. The group then snaps to (0, 0),
					// which arms the play swing.
					if (!slideStopped)
					{
						buttonGroup.setVelocity(buttonGroup.getVelocityX() + 4, 0);
						if (buttonGroup.getX() < 0)
						{
							bounceCount++;
						}
						if (bounceCount > 0 && buttonGroup.getVelocityX() > 0 && buttonGroup.getX() >= 0)
						{
							buttonGroup.setVelocity(0, 0);
							buttonGroup.setPosition(0, 0);
							bounced = true;
							bounceCount = 0;
							slideStopped = true;
						}
					}

					if (bounced)
					{
						// The angle rises in steps of 0.1 from 0 until it passes 1.7, then holds.
						if (playOffset <= 1.7f)
						{
							playOffset += 0.1f;
							playButton.setRotation(playOffset, 122, 181);
						}

					}
				}
				else
				{
					// playOffsetBack starts at 0, so the first frame after a press sets the angle
					// to -0.1 whatever playOffset had reached. It then falls by 0.1 a frame until
					// it reaches -1.7.
					if (playOffsetBack > -1.7f)
					{
						playOffsetBack -= 0.1f;
						playButton.setRotation(playOffsetBack, 122, 181);
					}
					if (playOffsetBack <= -1.7f)
					{
						// The -40 kick is applied once. The same frame adds 4, giving -36, so the
						// group first moves left, reverses after about ten frames and exits right
						// past x = 480.
						if (!playSlideStarted)
						{
							buttonGroup.setVelocity(-40, 0);
							playSlideStarted = true;
						}

						buttonGroup.setVelocity(buttonGroup.getVelocityX() + 4, 0);
						// The switch hides the group, so it runs once.
						if (buttonGroup.getX() > 480 && buttonGroup.isVisible())
						{
							GameManager.stage.clearScreen();
							GameManager.stage.menuController.show("menu");
							GameManager.gameScene.clickEffect.play();
						}
					}

				}

			}
		});
		playButton.setTouchDownListener(new TouchDownListener()
		{

			@Override
			public void onTouchDown(float x, float y)
			{
				playButton.setImage(GameManager.gameScene.getImage("playdown"));

			}
		});
		playButton.setTouchUpListener(new TouchUpListener()
		{

			@Override
			public void onTouchUp(float x, float y)
			{
				playButton.setImage(GameManager.gameScene.getImage("play"));
				GameManager.gameScene.clickEffect.play();
				// Moves the update listener into its exit branch; only reset() clears this flag
				// again.
				playPressed = true;
			}
		});

		achievementButton.setTouchDownListener(new TouchDownListener()
		{

			@Override
			public void onTouchDown(float x, float y)
			{
				achievementButton.setImage(GameManager.gameScene.getImage("achievement2"));

			}
		});
		achievementButton.setTouchUpListener(new TouchUpListener()
		{

			@Override
			public void onTouchUp(float x, float y)
			{
				achievementButton.setImage(GameManager.gameScene.getImage("achievement"));
				GameManager.gameScene.clickEffect.play();

				// Unlike play, this switches to the "menu" screen straight away, without the
				// slide-out.
				GameManager.stage.clearScreen();
				GameManager.stage.menuController.show("menu");
			}
		});

		helpButton.setTouchDownListener(new TouchDownListener()
		{

			@Override
			public void onTouchDown(float x, float y)
			{
				helpButton.setImage(GameManager.gameScene.getImage("helpselfdown"));

			}
		});
		helpButton.setTouchUpListener(new TouchUpListener()
		{

			@Override
			public void onTouchUp(float x, float y)
			{
				helpButton.setImage(GameManager.gameScene.getImage("helpself"));
				GameManager.gameScene.clickEffect.play();
				// Opens the help scene with the stage's menuEvent; about does the same with the
				// about scene.
				GameManager.stage.helpScene.open(GameManager.stage.events.menuEvent);
			}
		});

		aboutButton.setTouchDownListener(new TouchDownListener()
		{

			@Override
			public void onTouchDown(float x, float y)
			{
				aboutButton.setImage(GameManager.gameScene.getImage("about_press"));
			}
		});

		aboutButton.setTouchUpListener(new TouchUpListener()
		{

			@Override
			public void onTouchUp(float x, float y)
			{
				aboutButton.setImage(GameManager.gameScene.getImage("about"));
				GameManager.gameScene.clickEffect.play();
				GameManager.stage.aboutScene.open(GameManager.stage.events.menuEvent);
			}
		});
		giftButton.setTouchDownListener(new TouchDownListener()
		{

			@Override
			public void onTouchDown(float x, float y)
			{
				giftButton.setImage(GameManager.gameScene.getImage("gift_button_press"));
			}
		});

		giftButton.setTouchUpListener(new TouchUpListener()
		{
			@Override
			public void onTouchUp(float x, float y)
			{
				giftButton.setImage(GameManager.gameScene.getImage("gift_button"));
				GameManager.gameScene.clickEffect.play();
				// Each tap builds a new dialog.
				createGiftDialog().show();
			}
		});

		exitButton.setTouchDownListener(new TouchDownListener()
		{

			@Override
			public void onTouchDown(float x, float y)
			{
				exitButton.setImage(GameManager.gameScene.getImage("exit_press"));
			}
		});
		exitButton.setTouchUpListener(new TouchUpListener()
		{

			@Override
			public void onTouchUp(float x, float y)
			{
				exitButton.setImage(GameManager.gameScene.getImage("exit_button"));
				GameManager.gameScene.clickEffect.play();
				GameManager.exitGame();
			}
		});

		setButton.setTouchDownListener(new TouchDownListener()
		{

			@Override
			public void onTouchDown(float x, float y)
			{
				setButton.setImage(GameManager.gameScene.getImage("setdown"));
			}
		});

		setButton.setTouchUpListener(new TouchUpListener()
		{

			@Override
			public void onTouchUp(float x, float y)
			{
				setButton.setImage(GameManager.gameScene.getImage("set"));
				GameManager.gameScene.clickEffect.play();
				GameManager.handleEvent(GameManager.stage.events.settingsEvent);
			}
		});
	}

	private Dialog createGiftDialog()
	{

		final Dialog giftDialog = new Dialog(GameManager.context);
		giftDialog.setTitle(R.string.gift_code);
		giftDialog.setContentView(R.layout.gift_dialog);

		Button okButton = giftDialog.findViewById(R.id.btn_gift_ok);

		okButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				// The typed code is sent as it is, so an empty field still goes to the API.
				EditText textView = giftDialog.findViewById(R.id.edittext_gift_code);
				String text = textView.getText().toString();
				GiftResult giftResult = null;
				boolean hasError = false;
				try
				{
					// The request runs synchronously inside the click handler, on Android's main
					// thread, so the dialog waits for the reply. It is keyed by package name,
					// device id and the code.
					giftResult = GiftApi.instance.getGift(GameManager.context.getApplicationContext()
							.getPackageName(), Utils.getDeviceId(GameManager.context), text);
				}
				catch (ApiException e)
				{

					hasError = true;
				}
				// An ApiException and a null result both lead to the failure alert.
				if (!hasError && giftResult != null)
				{
					AlertDialog confirmDlg = new AlertDialog.Builder(GameManager.context).setTitle(
							GameManager.context.getString(R.string.gift_success)).setPositiveButton(
							GameManager.context.getString(R.string.quit_yes), new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int whichButton)
								{
									dialog.dismiss();
								}
							}).create();
					confirmDlg.setCancelable(false);
					confirmDlg.show();

					// The gift count is the result type plus one, for example type 0 gives a count
					// of 1.
					GameManager.stage.menuController.setGiftCount(giftResult.type + 1);
					DebugLog.print("gift:" + giftResult.type);

					// The code dialog closes only on success; after a failure it stays open so the
					// user can try another code.
					giftDialog.dismiss();
				}
				else
				{
					AlertDialog confirmDlg = new AlertDialog.Builder(GameManager.context).setTitle(
							GameManager.context.getString(R.string.gift_fail)).setPositiveButton(
							GameManager.context.getString(R.string.quit_yes), new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog, int whichButton)
								{
									dialog.dismiss();
								}
							}).create();
					confirmDlg.setCancelable(false);
					confirmDlg.show();
				}

			}
		});

		Button cancelButton = giftDialog.findViewById(R.id.btn_gift_cancel);

		cancelButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{

				giftDialog.dismiss();
			}
		});
		return giftDialog;
	}

	public void show()
	{
		// Makes the scene visible, then reset() restarts the slide-in from x = 480 and clears the
		// flags.
		scene.setVisible(true);
		buttonGroup.setVisible(true);

		this.reset();

		GameManager.gameScene.sound.resume();
	}

	/**
	 * Hides the scene and pauses the game sound.
	 */
	public void hide()
	{
		scene.setVisible(false);
		buttonGroup.setVisible(false);

		GameManager.gameScene.sound.pause();
	}

	/**
	 * Unlike show(), this does not call reset(), so the group's position and animation state carry
	 * on from where they were.
	 */
	public void restore()
	{
		scene.setVisible(true);
		buttonGroup.setVisible(true);

		GameManager.gameScene.sound.resume();
	}
}
