/*
 * Image sprite that acts as a pressable button, growing to 1.05 scale on touch down and returning
 * to 1.0 on touch up through listeners installed in the constructor.
 */
package com.solbelor.racingmoto.game;

import com.solbelor.glengine3d.engine.event.touch.TouchDownListener;
import com.solbelor.glengine3d.engine.event.touch.TouchUpListener;
import com.solbelor.glengine3d.engine.world.node.sprite.GLImageSprite;
import com.solbelor.glengine3d.opengl.texture.Texture;

public class ScaleButton extends GLImageSprite {
	public ScaleButton(Texture texture) {
		super(texture);
		setTouchDownListener(new TouchDownListener() {
			@Override
			public void onTouchDown(float x, float y) {
				ScaleButton.this.setScale(1.05f);
			}
		});

		setTouchUpListener(new TouchUpListener() {
			@Override
			public void onTouchUp(float x, float y) {
				ScaleButton.this.setScale(1.0f);
			}
		});
	}
}
