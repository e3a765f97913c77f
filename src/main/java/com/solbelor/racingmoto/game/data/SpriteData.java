package com.solbelor.racingmoto.game.data;

import com.solbelor.glengine3d.opengl.texture.Texture;

/**
 * A reached achievement as the HUD shows it: its id and its badge texture.
 */
public class SpriteData {
	public final String id;
	public final Texture texture;

	public SpriteData(String id, Texture texture) {
		this.id = id;
		this.texture = texture;
	}
}
