// Stand-in for the GLEngine3D engine: a 2D node showing a sprite; its position is the sprite's top left corner
// and the sprite's width and height are its touch area.
package com.solbelor.glengine3d.engine.world.node.sprite;

import com.solbelor.glengine3d.engine.event.touch.KeyBackListener;
import com.solbelor.glengine3d.engine.event.touch.TouchDownListener;
import com.solbelor.glengine3d.engine.event.touch.TouchUpListener;
import com.solbelor.glengine3d.engine.world.node.GLGroup;
import com.solbelor.glengine3d.opengl.texture.Sprite;
import com.solbelor.glengine3d.opengl.texture.Texture;

public class GLImageSprite extends GLGroup {
	private Sprite image;
	private float scale = 1.0f;
	private float rotation, pivotX, pivotY;
	private TouchDownListener touchDownListener;
	private TouchUpListener touchUpListener;
	private KeyBackListener keyBackListener;

	public GLImageSprite(Sprite image) {
		this.image = image;
	}

	/** the whole texture as the sprite */
	public GLImageSprite(Texture texture) {
		this(new Sprite(texture, 0, 0, texture.getWidth(), texture.getHeight()));
	}

	public Sprite getImage() {
		return image;
	}

	public void setImage(Sprite image) {
		this.image = image;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}

	/** angle in degrees about the pivot (px, py) */
	public void setRotation(float angle, float px, float py) {
		rotation = angle;
		pivotX = px;
		pivotY = py;
	}

	public void setTouchDownListener(TouchDownListener listener) {
		touchDownListener = listener;
	}

	public void setTouchUpListener(TouchUpListener listener) {
		touchUpListener = listener;
	}

	public void setKeyBackListener(KeyBackListener listener) {
		keyBackListener = listener;
	}

	public void touchDown(float x, float y) {
		if (touchDownListener != null) {
			touchDownListener.onTouchDown(x, y);
		}
	}

	public void touchUp(float x, float y) {
		if (touchUpListener != null) {
			touchUpListener.onTouchUp(x, y);
		}
	}

	@Override
	public GLImageSprite touchTarget(float px, float py) {
		GLImageSprite target = super.touchTarget(px, py);
		if (target == null && isVisible() && (touchDownListener != null || touchUpListener != null)
				&& px >= x && py >= y && px < x + image.getWidth() && py < y + image.getHeight()) {
			target = this;
		}
		return target;
	}

	@Override
	public boolean keyBack() {
		return super.keyBack() || isVisible() && keyBackListener != null && keyBackListener.onKeyBack();
	}
}
