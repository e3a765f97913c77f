package com.solbelor.racingmoto.game;

import com.solbelor.glengine3d.engine.event.listener.OnPressListener;
import com.solbelor.glengine3d.engine.event.listener.OnReleaseListener;
import com.solbelor.glengine3d.engine.ui.widget.button.ImageButton;
import com.solbelor.glengine3d.opengl.texture.Texture;

public class ScaleButton extends ImageButton {
	public ScaleButton(Texture texture) {
		super(texture);
		on(new OnPressListener() {
			@Override
			public void onPress(float x, float y) {
				ScaleButton.this.setScale(1.05f);
			}
		});

		off(new OnReleaseListener() {
			@Override
			public void onRelease(float x, float y) {
				ScaleButton.this.setScale(1.0f);
			}
		});
	}
}
