package com.solbelor.racingmoto.car;

import com.solbelor.glengine3d.world.camera.Camera;

/**
 * The rider's camera, a child of PlayerCar; shown while the bike scores.
 */
public class ChaseCamera extends Camera {
}
