/*
 * PlayerCar is the player's vehicle node. It builds child meshes picked by spec.modelIndex: a body
 * model, a steering part, six wheel nodes and a hidden chase camera. It also owns a Bullet rigid
 * body that shares one MotionState. While active is true, the update listener moves the node each
 * frame, forward by speed and sideways by tilt, and then writes the node's transform into the
 * body. Once launch() clears active, the sync handler copies the body's transform back into the
 * node instead. The usual cycle is resetState or reset, then a rising drop-in, then beginRace,
 * driving, and finally crash, which launches the car into physics.
 */
package com.solbelor.racingmoto.car;

import android.hardware.SensorEvent;
import android.util.Log;
import android.view.Surface;

import com.solbelor.bullet.PhyscisObject;
import com.solbelor.bullet.dynamics.RigidBody;
import com.solbelor.bullet.utils.MotionState;
import com.solbelor.bullet.utils.Transform;
import com.solbelor.glengine3d.config.Config;
import com.solbelor.glengine3d.world.camera.Camera;
import com.solbelor.glengine3d.engine.event.SensorListener;
import com.solbelor.glengine3d.engine.event.UpdateListener;
import com.solbelor.glengine3d.world.node.entity.mesh.MeshNode;
import com.solbelor.glengine3d.world.scene.Scene3D;
import com.solbelor.glengine3d.world.scene.SceneManager;
import com.solbelor.glengine3d.engine.time.FrameTimer;
import com.solbelor.glengine3d.opengl.model.Model;
import com.solbelor.racingmoto.game.GameManager;
import com.solbelor.racingmoto.track.RoadManager;

import org.gs.bullet.util.Point3;
import org.gs.bullet.util.Quaternion;
import org.gs.bullet.util.Vector3;

public class PlayerCar extends MeshNode
{
	private MeshNode            bodyModel;
	private MeshNode            steeringModel;
	/**
	 * Boost charge kept between 0 and 1; it fills while drifting and drains otherwise.
	 */
	private float                nitro;
	/**
	 * Forward rate along Y in units per second; resetState and stopDrift set it to 90.
	 */
	private float                speed;
	/**
	 * Tilt reading times spec.sensitivity; it sets both the sideways drift and the steering angle.
	 */
	private float                steerInput;
	private boolean              racing = false;
	/**
	 * Rate added to speed each second while racing; it never falls below 1 in the update loop.
	 */
	private float                accel;
	private WheelNode[]          wheels;

	/**
	 * True while game code drives the node; false after launch(), when physics drives it through
	 * syncHandler.
	 */
	public boolean               active = true;

	public PhyscisObject         physicsObject;
	/**
	 * One motion state for the car's whole life; changeModel attaches it to each body it acquires.
	 */
	private final MotionState    motionState = new MotionState();
	/**
	 * Grows by -50 degrees every frame, not scaled by frame time, and is never reset.
	 */
	float                        wheelSpin = 0.0f;
	private int                  lives;
	/**
	 * When set, both the update listener and the sensor listener return at once.
	 */
	private boolean              inputLocked;
	/**
	 * Guards crash() so that one collision costs only one life.
	 */
	private boolean              crashed;
	private ChaseCamera          camera;
	/**
	 * Milliseconds counted while the camera is visible; stop() ends the count after 15000.
	 */
	private int                  score;

	/**
	 * Fixed tuning values for one vehicle; note that the constructor takes modelIndex first,
	 * unlike the field order.
	 */
	public static class VehicleSpec
	{
		public final int sensitivity;
		public final int maxSpeed;
		public final int startLives;
		public final int handling;
		public final int acceleration;
		public final int reserved;
		public final int modelIndex;
		public final float mass;

		public VehicleSpec(final int modelIndex,
			final int sensitivity,
			final int maxSpeed,
			final int startLives,
			final int handling,
			final int acceleration,
			final int reserved,
			final float mass)
		{
			this.sensitivity = sensitivity;
			this.maxSpeed = maxSpeed;
			this.startLives = startLives;
			this.handling = handling;
			this.acceleration = acceleration;
			this.reserved = reserved;
			this.modelIndex = modelIndex;
			this.mass = mass;
		}
	}

	public final VehicleSpec spec;

	public PlayerCar(final Model model, final VehicleSpec spec)
	{
		super(model);

		this.spec = spec;

		changeModel(model);

		attachBodyModel();
		createWheels();
		attachSteeringModel();

		active = true;

		// Keeps Bullet from putting the body to sleep while its transform is set by hand each
		// frame.
		physicsObject.body.setActivationState(RigidBody.DISABLE_DEACTIVATION);

		createCamera();

		motionState.worldTransform.originPoint.set(0.0f, 100.0f, 10.0f);
		motionState.worldTransform.setRotation(0.0f, 0.0f, 0.0f, 1.0f);
		motionState.setSyncGraphicsHandler(syncHandler);

		addUpdateListener(updateListener);

		addSensorListener(sensorListener);

		resetState();
	}

	/**
	 * Each index gets its own mesh and offset; an index outside 0–5 leaves bodyModel null, and
	 * placeBodyModel then matches no case either.
	 */
	private void attachBodyModel()
	{

		switch (spec.modelIndex)
		{
		case 0:
			bodyModel = new MeshNode(GameManager.assets.girlModels[0]);
			addChild(bodyModel);
			bodyModel.translate(0.0f, 0.01767f, 2.12133f);
			break;
		case 1:
			bodyModel = new MeshNode(GameManager.assets.girlModels[1]);
			addChild(bodyModel);
			bodyModel.translate(-0.043199997f, 0.11789999f, 1.9754999f);
			break;
		case 2:
			bodyModel = new MeshNode(GameManager.assets.girlModels[2]);
			addChild(bodyModel);
			bodyModel.translate(-0.019f, -0.007f, 2.039f);
			break;
		case 3:
			bodyModel = new MeshNode(GameManager.assets.girlModels[3]);
			addChild(bodyModel);
			bodyModel.translate(-0.01615f, -0.2992f, 2.2525f);
			break;
		case 4:
			bodyModel = new MeshNode(GameManager.assets.girlModels[4]);
			addChild(bodyModel);
			bodyModel.translate(-0.0368f, -1.036f, 2.080f);
			break;
		case 5:
			bodyModel = new MeshNode(GameManager.assets.girlModels[5]);
			addChild(bodyModel);
			bodyModel.translate(0.0056000003f, -1.176f, 1.8479999f);
			break;

		}

	}

	/**
	 * Besides the steering mesh, each case sets the scale of the whole car node, not of the
	 * steering part.
	 */
	private void attachSteeringModel()
	{
		switch (spec.modelIndex)
		{

		case 0:
			steeringModel = new MeshNode(GameManager.assets.moto1WheelModel);
			addChild(steeringModel);
			steeringModel.translate(0.00f, -1.8693f, 0.83049f);
			setScale(0.93f);
			break;
		case 1:
			steeringModel = new MeshNode(GameManager.assets.moto2WheelModel);
			addChild(steeringModel);
			steeringModel.translate(0.00f, -1.6001999f, 0.8127f);
			setScale(0.9f);
			break;
		case 2:
			steeringModel = new MeshNode(GameManager.assets.moto3WheelModel);
			addChild(steeringModel);
			steeringModel.translate(0.00f, -2.037f, 0.991f);
			setScale(1.0f);
			break;
		case 3:
			steeringModel = new MeshNode(GameManager.assets.moto4WheelModel);
			addChild(steeringModel);
			steeringModel.translate(0.00f, -2.0192f, 0.80319995f);
			setScale(0.8f);
			break;
		case 4:
			steeringModel = new MeshNode(GameManager.assets.moto5WheelModel);
			addChild(steeringModel);
			steeringModel.translate(0.00f, -2.6744f, 0.7544f);
			setScale(0.8f);
			break;
		case 5:
			steeringModel = new MeshNode(GameManager.assets.moto6WheelModel);
			addChild(steeringModel);
			steeringModel.translate(0.00f, -1.99671f, 0.47538f);
			setScale(0.93f);
			break;

		}
	}

	/**
	 * Always six, the most any model shows; setWheelsVisible decides how many are seen.
	 */
	private void createWheels()
	{
		wheels = new WheelNode[6];

		for (int i = 0; i < 6; i++)
		{
			wheels[i] = new WheelNode();
			addChild(wheels[i]);
		}
	}

	private void createCamera()
	{
		camera = new ChaseCamera();
		addChild(camera);

		placeCamera();
	}

	private void placeBodyModel()
	{
		switch (spec.modelIndex)
		{
		case 0:
			bodyModel.setPosition(getX(), getY() + 0.01767f, getZ() + 2.12133f);
			break;
		case 1:
			bodyModel.setPosition(getX() - 0.043199997f, getY() + 0.11789999f, getZ() + 1.9754999f);
			break;
		case 2:
			bodyModel.setPosition(getX() - 0.019f, getY() - 0.007f, getZ() + 2.039f);
			break;
		case 3:
			bodyModel.setPosition(getX() - 0.01615f, getY() - 0.2992f, getZ() + 2.2525f);
			break;
		case 4:
			bodyModel.setPosition(getX() - 0.0368f, getY() - 1.036f, getZ() + 2.080f);
			break;
		case 5:
			bodyModel.setPosition(getX() + 0.0056000003f, getY() - 1.24528f, getZ() + 1.9232f);
			break;
		}
	}

	private void placeSteeringModel()
	{

		switch (spec.modelIndex)
		{
		case 0:
			steeringModel.setPosition(getX(), getY() - 1.8693f, getZ() + 0.83049f);
			setScale(0.93f);
			break;
		case 1:
			steeringModel.setPosition(getX(), getY() - 1.6001999f, getZ() + 0.8127f);
			setScale(0.9f);
			break;
		case 2:
			steeringModel.setPosition(getX(), getY() - 2.037f, getZ() + 0.991f);
			setScale(1.0f);
			break;
		case 3:
			steeringModel.setPosition(getX(), getY() - 2.1454f, getZ() + 0.8534f);
			setScale(0.85f);
			break;
		case 4:
			steeringModel.setPosition(getX(), getY() - 2.6744f, getZ() + 0.7544f);
			setScale(0.8f);
			break;
		case 5:
			steeringModel.setPosition(getX(), getY() - 2.8024f, getZ() + 0.6672f);
			setScale(0.8f);
			break;
		}
	}

	/**
	 * Indexes 4, 5 and any other value fall to the default offset; the camera starts hidden, and
	 * its visibility is the scoring flag.
	 */
	private void placeCamera()
	{
		switch (spec.modelIndex)
		{
		case 0:
		case 1:
			camera.setPosition(getX(), getY() - 0.8f, getZ() + 3.53f);
			break;
		case 2:
		case 3:
			camera.setPosition(getX(), getY() - 0.65f, getZ() + 3.43f);
			break;
		default:
			camera.setPosition(getX(), getY(), getZ() + 5.0f);
			break;
		}
		camera.setVisible(false);
	}

	public boolean isRacing()
	{
		return racing;
	}

	/**
	 * Opens a scoring window: a visible camera makes isScoring true, and score restarts from zero.
	 */
	public void start()
	{
		camera.setVisible(true);

		score = 0;

		GameManager.stage.view.speedEffect.start();
		GameManager.assets.runSound.start();
	}

	public boolean isScoring()
	{
		return camera.isVisible();
	}

	public void stop()
	{
		camera.setVisible(false);

		GameManager.stage.view.speedEffect.stop();
		GameManager.assets.runSound.stop();
	}

	/**
	 * The engine sound is started only when its state is not 1.
	 */
	public void beginRace()
	{
		if (GameManager.assets.engineSound.getState() != 1)
		{
			GameManager.assets.engineSound.start();
		}
		setWheelsVisible(true);
		RoadManager.decor.show(SceneManager.getInstance()
			.getScene("gameScene3D")
			.getRootGroup());
		racing = true;
		// Same starting rate the update loop uses while below the halfway speed threshold.
		accel = spec.acceleration * 1.5f;
	}

	/**
	 * Also clears the boost counters kept in playerData.
	 */
	public void endRace()
	{
		racing = false;
		GameManager.assets.engineSound.stop();
		setWheelsVisible(false);
		RoadManager.decor.hide();

		GameManager.playerData.boostDistance = 0;
		GameManager.playerData.boostTime = 0;
	}

	/**
	 * Swaps the mesh and its pooled body. If the car is already in a scene, the old body leaves
	 * the physics world and the new one joins it. On the first call from the constructor
	 * physicsObject is null, so it only acquires a body.
	 */
	public void changeModel(final Model model)
	{
		boolean addToPhysics = false;

		if (physicsObject != null)
		{
			if (getParent() != null)
			{
				addToPhysics = true;
				GameManager.physicsWorld.world.removeRigidBody(physicsObject.body);
			}

			GameManager.assets.releasePhysicsObject(getModel(), physicsObject);
		}

		setModel(model);
		physicsObject = GameManager.assets.acquirePhysicsObject(model);
		physicsObject.body.setMotionState(motionState);
		// Lets collision code get back to this car from the body.
		physicsObject.body.setUserPointer(this);

		if (addToPhysics)
		{
			GameManager.physicsWorld.world.addRigidBody(physicsObject.body);
		}
	}

	private boolean boostFull = false;

	private void setBoostFull()
	{
		boostFull = true;
	}

	public boolean isBoostFull()
	{
		return boostFull;
	}

	public float getNitro()
	{
		return nitro;
	}

	private boolean drifting = false;

	/**
	 * handling is an int, so the division truncates: handling 5 gives 80 - 2 = 78.
	 */
	public void startDrift()
	{
		drifting = true;

		speed = 80 - spec.handling / 2;
	}

	public void stopDrift()
	{
		drifting = false;

		speed = 90;
	}

	public boolean isDrifting()
	{
		return drifting;
	}

	private boolean dropping = false;

	public boolean isDropping()
	{
		return dropping;
	}

	/**
	 * Puts the car 50 units below the camera and sets dropping, so the update loop raises it into
	 * view; unlike resetState, it keeps lives, speed and score.
	 */
	public void reset()
	{
		dropping = true;

		active = true;

		setRotation(0, 0, 0, 1);
		setPosition(0, GameManager.stage.view.scene.getCamera().getPosition().y - 50.0f, 1.0f);

		racing = false;
		drifting = false;
		lastSteerAngle = 0;

		// placeWheels also hides every wheel until beginRace shows them.
		placeWheels();

		placeBodyModel();
		placeSteeringModel();

		crashed = false;
	}

	/**
	 * Adds the body to the world; besides this, only changeModel on a car that has a parent adds
	 * one.
	 */
	public void addToScene(final Scene3D scene)
	{
		scene.addNode(this);
		GameManager.physicsWorld.world.addRigidBody(physicsObject.body);

	}

	@Override
	public void destroy()
	{
		super.destroy();

		GameManager.physicsWorld.world.removeRigidBody(physicsObject.body);
	}

	/**
	 * Full reset, including lives, speed, boost, input lock and score. It ends by copying the
	 * node's world position, with no rotation, into the body so physics restarts from the node.
	 */
	public void resetState()
	{
		active = true;

		setRotation(0, 0, 0, 1);

		setPosition(0, -15, 1);

		racing = false;
		drifting = false;
		lastSteerAngle = 0;

		placeBodyModel();
		placeWheels();
		placeSteeringModel();

		lives = spec.startLives;
		crashed = false;

		dropping = false;

		speed = 90;

		steerInput = 0;
		accel = 0;

		boostFull = false;

		inputLocked = false;

		camera.setVisible(false);

		score = 0;

		resetTransform.originPoint.set(getWorldX(), getWorldY(), getWorldZ());
		resetTransform.setRotation(0.0f, 0.0f, 0.0f, 1.0f);

		physicsObject.body.setWorldTransform(resetTransform);
	}

	/**
	 * Does nothing while active, since then the node leads and the body follows.
	 */
	private MotionState.SyncGraphicsHandler syncHandler = new MotionState.SyncGraphicsHandler()
	{

		@Override
		public void syncGraphics(final Transform transform)
		{
			if (!active)
			{
				final Point3 origin = transform.originPoint;
				final Quaternion quaternion = transform.rotation;

				setPosition(origin.x, origin.y, origin.z);
				// Turns the quaternion into degrees about an axis. With identity, w = 1 gives
				// angle 0 and factor 0, so the fallback axis (0, 0, 1) avoids dividing by zero.
				final double angle = 2 * Math.acos(quaternion.w);
				final double factor = quaternion.x * quaternion.x + quaternion.y * quaternion.y + quaternion.z
					* quaternion.z;

				double x, y, z;

				if (factor == 0)
				{
					x = 0;
					y = 0;
					z = 1;
				}
				else
				{
					x = quaternion.x / factor;
					y = quaternion.y / factor;
					z = quaternion.z / factor;
				}

				setRotation((float) (angle * 180 / Math.PI), (float) x, (float) y, (float) z);
			}
		}

	};

	/**
	 * Takes a fixed 0.5 per call, not scaled by frame time.
	 */
	public void slowDown()
	{
		speed -= 0.5;

		Log.e("=====>", "vy" + speed);
	}

	/**
	 * As a side effect, clears steerInput once speed is zero or less.
	 */
	public boolean isStopped()
	{
		if (speed > 0)
		{
			return false;
		}
		steerInput = 0;
		return true;
	}

	private float lastSteerAngle = 0;

	private final UpdateListener updateListener = new UpdateListener()
	{
		// Reused every frame so that no Transform is allocated in the loop.
		final Transform transform = new Transform();

		@Override
		public void onUpdate()
		{
			if (!active)
			{
				return;
			}
			if (inputLocked)
			{
				return;
			}

			final RoadManager road = GameManager.stage.road;

			final float delta = FrameTimer.getDeltaSeconds();

			// Rises at 100 units per second from 50 below the camera. When the gap passes 10.416,
			// say d = 11, it moves back by 0.584 so the car sits exactly 10.416 above, then
			// centers the camera on X = 0 and makes it follow the car.
			if (dropping)
			{
				// rise until the bike is in place in front of the camera
				translate(0, 100 * delta, 0);

				float d = getY() - GameManager.stage.view.scene.getCamera().getPosition().y;

				if (d > 10.416f)
				{
					translate(0, 10.416f - d, 0);
					dropping = false;

					Camera node = GameManager.stage.view.scene.getCamera();
					node.setPosition(0, node.getPosition().y, node.getPosition().z);
					node.setTarget(PlayerCar.this);
				}

			}
			else
			{
				if (isDrifting())
				{
					// Charge rate 0.5 / (2.25 + 0.25 × handling) per second: handling 3 gives 1/6
					// per second, so six seconds of drift fill it. boostFull stays set until
					// resetState.
					nitro += (0.5f * FrameTimer.getDeltaSeconds()) / (2.25f + 0.25f * spec.handling);
					if (nitro > 1)
					{
						setBoostFull();

						nitro = 1;
					}
				}
				else
				{
					// Drain is 0.5 × handling per second: handling 3 empties a full charge in
					// about 0.67 seconds.
					nitro -= 0.5f * FrameTimer.getDeltaSeconds() * spec.handling;
					if (nitro < 0)
					{
						nitro = 0;
					}

					if (racing && !GameManager.playerData.paused)
					{
						// (spec.maxSpeed - 120) / 2 truncates as an int. With maxSpeed 200 the
						// limit is 40, so below speed 160 accel stays at 1.5 × acceleration; above
						// it, accel falls by acceleration per second down to 1.
						if (speed - 120 < (spec.maxSpeed - 120) / 2)
						{
							accel = 1.5f * spec.acceleration;
						}
						else
						{
							accel -= spec.acceleration * delta;
							if (accel < 1)
							{
								accel = 1;
							}
						}

						// The check comes before adding, so one frame can pass maxSpeed by up to
						// accel × delta.
						if (speed < spec.maxSpeed)
						{
							speed += accel * delta;
						}
						// Scroll rate falls as gear rises: gear 2 gives 0.25 per second.
						GameManager.stage.road.scroll(0.5f * FrameTimer.getDeltaSeconds()
							/ GameManager.playerData.gear);
					}
					else if (!GameManager.playerData.paused)
					{
						// Out of a race, speed eases down at 50 per second toward 90; any value at
						// or below 90 snaps to 90.
						speed = speed <= 90 ? 90 : speed - 50 * delta;
					}

					if (isScoring())
					{
						score += FrameTimer.getDeltaMillis();

						if (score > 15000)
						{
							stop();
						}
					}
				}

				// This runs in every non-dropping frame, drifting included; steerInput moves the
				// car sideways, and its sign is flipped.
				translate(-steerInput * FrameTimer.getDeltaSeconds(), speed * FrameTimer.getDeltaSeconds(), 0);

				// The road is off when X > 12.5 or X < -13.5; the road is only told when that
				// state changes.
				if (Math.abs(getX() + 0.5f) > 13 && !road.isOffRoad())
				{
					road.enterOffRoad();
				}
				else if (Math.abs(getX() + 0.5f) <= 13 && road.isOffRoad())
				{
					road.leaveOffRoad();
				}

				// Out of a race with a gear selected, the road scrolls backward at 1 unit per
				// second.
				if (GameManager.playerData.gear > 0 && !racing)
				{
					road.scroll(-1.0f * FrameTimer.getDeltaSeconds());
				}

				// steerInput 0 gives π/2 and a visAngle of 0; steerInput 120 gives 3π/4 and a
				// visAngle of 45 degrees.
				final float angle = (float) (Math.atan2(120, -steerInput));
				float visAngle = (180 * angle / (float) Math.PI) - 90;

				wheelSpin += -50;
				// The car yaws about Y around its own position by three times the change since
				// last frame, so the total turn tracks 3 × visAngle.
				rotateAround(-(visAngle - lastSteerAngle) * 3, getX(), getY(),
					getZ(), 0, 1, 0);
				steeringModel.setRotation(-visAngle * 3, 0, 1, 0);
				steeringModel.rotate(wheelSpin, 1, 0, 0);

				lastSteerAngle = visAngle;

				transform.originPoint.set(getWorldX(), getWorldY(), getWorldZ());
				// angle - π/2 equals visAngle in radians, so the body gets the unscaled angle
				// while the meshes turn three times as much.
				transform.setRotation(angle - (float) Math.PI / 2, 0.0f, 1.0f, 0.0f);
				physicsObject.body.setWorldTransform(transform);
			}
		}
	};

	private final SensorListener sensorListener = new SensorListener()
	{
		// Makes the turn sound play once for each time the tilt crosses the threshold.
		private boolean tiltSoundPlayed = false;

		@Override
		public void onSensorChanged(final SensorEvent event)
		{
			if (GameManager.playerData.isFinished)
			{
				return;
			}
			if (inputLocked || dropping || !active)
			{
				return;
			}

			if (GameManager.playerData.paused)
			{
				return;
			}

			final float[] values = event.values;

			// map the tilt axis to the screen orientation
			switch (Config.orientation)
			{
			// Picks the accelerometer axis and sign for the screen rotation; any other value keeps
			// the previous steerInput.
			case Surface.ROTATION_0:
				steerInput = values[0] * spec.sensitivity;
				break;
			case Surface.ROTATION_90:
				steerInput = -values[1] * spec.sensitivity;
				break;
			case Surface.ROTATION_180:
				steerInput = -values[0] * spec.sensitivity;
				break;
			case Surface.ROTATION_270:
				steerInput = values[1] * spec.sensitivity;
				break;
			}

			// With sensitivity 4, values[0] = 5 gives 20, which is over 18, so the sound plays; it
			// can play again only after the tilt returns to 18 or less.
			if (Math.abs(steerInput) > 18)
			{
				if (!tiltSoundPlayed)
				{
					GameManager.assets.carTurnSound.play();
					tiltSoundPlayed = true;
				}
			}

			if (Math.abs(steerInput) <= 18)
			{
				tiltSoundPlayed = false;
			}
		}
	};

	/**
	 * Reused by resetState to seed the body's transform.
	 */
	private Transform resetTransform = new Transform();

	/**
	 * Offsets are taken from the car's position for the wheels that the model shows; the default
	 * case covers index 5 and anything else.
	 */
	private void placeWheels()
	{
		switch (spec.modelIndex)
		{
		case 0:
			wheels[0].setPosition(getX() - 0.5580f, getY() - 4.84344f, getZ() + 2.13435f);
			wheels[1].setPosition(getX() + 0.5580f, getY() - 4.84344f, getZ() + 2.13435f);
			break;
		case 1:
			wheels[0].setPosition(getX() - 0.6192f, getY() - 4.0112996f, getZ() + 1.7558999f);
			wheels[1].setPosition(getX() - 0.56520003f, getY() - 4.0185f, getZ() + 1.2078f);
			wheels[2].setPosition(getX() + 0.6192f, getY() - 4.0112996f, getZ() + 1.7558999f);
			wheels[3].setPosition(getX() + 0.56520003f, getY() - 4.0185f, getZ() + 1.2078f);
			break;
		case 2:
			wheels[0].setPosition(getX() - 0.5f, getY() - 4.9f, getZ() + 2.109f);
			wheels[1].setPosition(getX() + 0.601f, getY() - 4.9f, getZ() + 2.109f);
			wheels[2].setPosition(getX() + 0.03f, getY() - 4.2f, getZ() + 2.398f);
			break;
		case 3:
			wheels[0].setPosition(getX() - 0.5151f, getY() - 4.68605f, getZ() + 1.1730f);
			wheels[1].setPosition(getX() - 0.49130002f, getY() - 4.3911f, getZ() + 0.78965f);
			wheels[2].setPosition(getX() + 0.5066f, getY() - 4.68605f, getZ() + 1.1730f);
			wheels[3].setPosition(getX() + 0.48280004f, getY() - 4.3911f, getZ() + 0.78965f);
			break;
		case 4:
			wheels[0].setPosition(getX() - 0.7816f, getY() - 4.9176f, getZ() + 1.9832001f);
			wheels[1].setPosition(getX() - 0.80240005f, getY() - 5.2064f, getZ() + 1.5464f);
			wheels[2].setPosition(getX() + 0.7816f, getY() - 4.9176f, getZ() + 1.9832001f);
			wheels[3].setPosition(getX() + 0.80240005f, getY() - 5.2064f, getZ() + 1.5464f);
			break;
		default:
			wheels[0].setPosition(getX() - 0.6088f, getY() - 4.9256f, getZ() + 1.312f);
			wheels[1].setPosition(getX() - 0.6232f, getY() - 5.0088f, getZ() + 0.9064f);
			wheels[2].setPosition(getX() - 0.6064f, getY() - 4.8776f, getZ() + 0.48639998f);
			wheels[3].setPosition(getX() + 0.6088f, getY() - 4.9256f, getZ() + 1.312f);
			wheels[4].setPosition(getX() + 0.6232f, getY() - 5.0088f, getZ() + 0.9064f);
			wheels[5].setPosition(getX() + 0.6064f, getY() - 4.8776f, getZ() + 0.48639998f);
			break;
		}

		for (int i = 0; i < 6; i++)
		{
			wheels[i].setVisible(false);
		}
	}

	public void lockInput()
	{
		inputLocked = true;
	}

	public void unlockInput()
	{
		inputLocked = false;
	}

	/**
	 * Passes the same mode to all six wheels, visible or not.
	 */
	public void setWheelMode(final int mode)
	{
		for (int i = 0; i < 6; i++)
		{
			wheels[i].setMode(mode);
		}
	}

	public int getLives()
	{
		return lives;
	}

	public float getSpeed()
	{
		return speed;
	}

	/**
	 * Shown counts by model: 0 shows 2, 1, 3 and 4 show 4, 2 shows 3, and 5 shows 6; any other
	 * index changes nothing when showing.
	 */
	public void setWheelsVisible(final boolean visible)
	{
		if (visible)
		{
			switch (spec.modelIndex)
			{
			case 0:
				wheels[0].setVisible(true);
				wheels[1].setVisible(true);
				wheels[2].setVisible(false);
				wheels[3].setVisible(false);
				wheels[4].setVisible(false);
				wheels[5].setVisible(false);
				break;
			case 1:
			case 3:
			case 4:
				wheels[0].setVisible(true);
				wheels[1].setVisible(true);
				wheels[2].setVisible(true);
				wheels[3].setVisible(true);
				wheels[4].setVisible(false);
				wheels[5].setVisible(false);
				break;
			case 2:
				wheels[0].setVisible(true);
				wheels[1].setVisible(true);
				wheels[2].setVisible(true);
				wheels[3].setVisible(false);
				wheels[4].setVisible(false);
				wheels[5].setVisible(false);
				break;
			case 5:
				for (int i = 0; i < 6; i++)
				{
					wheels[i].setVisible(true);
				}

			}
		}
		else
		{
			for (int i = 0; i < 6; i++)
			{
				wheels[i].setVisible(false);
			}
		}
	}

	/**
	 * Raises lives to 1 when it is zero or negative, so the next crash takes it to 0 and sets
	 * outOfLives again.
	 */
	public void ensureOneLife()
	{
		if (lives <= 0)
		{
			lives = 1;
		}
	}

	public void crash()
	{
		// crashed lets a crash be handled only once, until reset() or resetState() clears it.
		if (!crashed)
		{
			GameManager.assets.hurtSound.play();
			GameManager.playerData.isCrashed = true;

			lives--;
			crashed = true;

			// launch must come before endRace and stop, since it needs active still true and uses
			// the current speed and steerInput.
			launch();
			endRace();

			GameManager.stage.road.onCrash();

			stop();

			// outOfLives is set when this crash takes lives to zero or below.
			if (lives <= 0)
			{
				GameManager.playerData.outOfLives = true;
				Log.e("revive", "true");
			}
		}
	}

	public boolean isCrashed()
	{
		return crashed;
	}

	/**
	 * Hands the car to physics once, while active: speed 150 and steerInput 20 give a velocity of
	 * (-10, 75, 0), and the update listener stops moving the node.
	 */
	public void launch()
	{
		if (active)
		{
			active = false;
			physicsObject.body.setLinearVelocity(new Vector3(-steerInput / 2.0f, speed / 2.0f, 0));
			GameManager.assets.engineSound.stop();
			setWheelsVisible(false);
		}
	}

}
