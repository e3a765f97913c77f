/*
 * Checks the pool of physics objects that GameResources keeps for each bike model. Acquiring twice
 * from the fourth model gives the seeded object first and then a freshly built one sized from the
 * model. Released objects come back out in the order they were released.
 */
package com.solbelor.racingmoto.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.bulletphysics.collision.shapes.BoxShape;
import com.solbelor.bullet.PhyscisObject;
import com.solbelor.glengine3d.opengl.model.Model;

import javax.vecmath.Vector3f;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameResourcesTest {

	@Test
	public void physicsPoolGrowsOnDemandAndHandsOutInReleaseOrder() {
		GameResources assets = new GameResources();
		// The seeded objects come from loadResources, so it has to run before any acquire.
		assets.loadResources(RuntimeEnvironment.getApplication());
		// bikes 4 to 6 are seeded with a box 0.1 narrower than the model
		Model bike = assets.carBodyModels[3];

		PhyscisObject seeded = assets.acquirePhysicsObject(bike);
		// The model's pool is empty after the first acquire, so this call must build a new object
		// instead of returning the seeded one.
		PhyscisObject made = assets.acquirePhysicsObject(bike);
		assertNotSame(seeded, made);
		Vector3f half = ((BoxShape) made.body.getCollisionShape()).getHalfExtentsWithMargin(new Vector3f());
		// A built body uses the model's full width and length, so each half-extent is half the
		// size. Mass 1000 gives an inverse mass of 1/1000 = 0.001.
		assertEquals(bike.getSize().getX() / 2, half.x, 1e-4f);
		assertEquals(bike.getSize().getY() / 2, half.y, 1e-4f);
		assertEquals(1 / 1000f, made.body.getInvMass(), 1e-9f);

		// Releasing made and then seeded means the next two acquires must return them in that same
		// order: first released, first out.
		assets.releasePhysicsObject(bike, made);
		assets.releasePhysicsObject(bike, seeded);
		assertSame(made, assets.acquirePhysicsObject(bike));
		assertSame(seeded, assets.acquirePhysicsObject(bike));
	}
}
