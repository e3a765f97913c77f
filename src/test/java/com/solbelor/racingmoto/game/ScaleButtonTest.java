/*
 * Checks that a ScaleButton scales to 1.05 on touchDown and back to 1.0 on touchUp.
 */
package com.solbelor.racingmoto.game;

import static org.junit.Assert.assertEquals;

import com.solbelor.glengine3d.opengl.texture.Texture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScaleButtonTest {
	@Test
	public void growsWhilePressed() {
		ScaleButton button = new ScaleButton(new Texture(0, 100, 40));
		button.touchDown(10, 10);
		// The tolerance is zero, so the scale must be exactly these values.
		assertEquals(1.05f, button.getScale(), 0);
		button.touchUp(10, 10);
		assertEquals(1.0f, button.getScale(), 0);
	}
}
