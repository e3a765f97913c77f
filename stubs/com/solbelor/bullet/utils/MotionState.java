// Stand-in for the physics library's motion state: JBullet's MotionState, holding the body's transform
// and handing each new one (JBullet sets it after every step) to the SyncGraphicsHandler.
package com.solbelor.bullet.utils;

public class MotionState extends com.bulletphysics.linearmath.MotionState {

	public interface SyncGraphicsHandler {
		void syncGraphics(Transform transform);
	}

	public final Transform worldTransform = new Transform();
	private SyncGraphicsHandler handler;

	public void setSyncGraphicsHandler(SyncGraphicsHandler handler) {
		this.handler = handler;
	}

	@Override
	public com.bulletphysics.linearmath.Transform getWorldTransform(com.bulletphysics.linearmath.Transform out) {
		return worldTransform.get(out);
	}

	@Override
	public void setWorldTransform(com.bulletphysics.linearmath.Transform in) {
		worldTransform.set(in);
		if (handler != null) {
			handler.syncGraphics(worldTransform);
		}
	}
}
