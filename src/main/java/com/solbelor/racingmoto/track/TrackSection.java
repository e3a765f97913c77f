/*
 * Base for a stretch of road: a ring of ground segments in one NodeGroup, plus a backdrop and a
 * marker mesh positioned relative to the camera. The constructor builds the segments, and reset()
 * detaches the group and lays the segments out from y = 0. addTo() and setY() attach the group and
 * shift it into place. update() then moves the rearmost segment ahead each time the camera passes
 * it, until stop() freezes the section.
 */
package com.solbelor.racingmoto.track;

import com.solbelor.glengine3d.opengl.model.Model;
import com.solbelor.glengine3d.world.camera.Camera;
import com.solbelor.glengine3d.world.node.entity.NodeGroup;
import com.solbelor.glengine3d.world.node.entity.mesh.MeshNode;
import com.solbelor.racingmoto.game.GameManager;

public abstract class TrackSection {

    protected MeshNode[] segments;

    protected MeshNode backdropMesh;

    protected float segmentLength;

    protected boolean frozen;
    /**
     * Index of the rearmost segment; the entry before it in the ring is the frontmost, which
     * getEndY() reads.
     */
    protected int currentIndex;
    protected float startDistance; // The distance into the race at which our start point lies
    /**
     * Race distance at which the section ends; the subclasses stop recycling side objects 500
     * before it.
     */
    protected float endDistance;
    protected NodeGroup group = new NodeGroup();
    protected MeshNode markerMesh;

    protected TrackSection(int count, Model model) {
        backdropMesh = new MeshNode(GameManager.assets.backgroundModel);
        segments = new MeshNode[count];
        markerMesh = new MeshNode(GameManager.assets.station1Model);
        markerMesh.setTransparent(true);

        for (int i = 0; i < count; i++) {
            segments[i] = new MeshNode(model);
            group.addNode(segments[i]);
        }

        segmentLength = segments[0].getLength();
        currentIndex = 0;
    }

    public void reset() {
        // Detaching first leaves a reset section out of the scene until addTo() is called again.
        detach();
        currentIndex = 0;
        for (int i = 0; i < segments.length; i++) {
            segments[i].setPosition(0,
                    segments[0].getLength() * i, 0);
        }

        backdropMesh.setVisible(true);
        backdropMesh.setPosition(0, 700, 92);

        markerMesh.setVisible(true);
        markerMesh.setPosition(0, 50, 10);

        frozen = false;
    }

    public void setRange(float startDistance, float endDistance) {
        this.startDistance = startDistance;
        this.endDistance = endDistance;
    }

    public void setY(float y) {
        float curY = getStartY();
        // Shifts the whole group by the gap between y and the current start, so the rearmost
        // segment's bottom lands on y; for example, a start of 40 and a y of 100 translate the
        // group by 60.
        group.translate(0, y - curY, 0);
    }

    public void addTo(NodeGroup world) {
        world.addGroup(group);
    }

    public void detach() {
        group.removeFromParent();
    }

    public float getEndY() {
        // Adding the array length before the modulo keeps the index non-negative: with
        // currentIndex 0 and eight segments it reads segment 7.
        return segments[(currentIndex + segments.length - 1) % segments.length]
                .getTop();
    }

    public float getStartY() {
        return segments[currentIndex].getBottom();
    }

    /**
     * Stops objects from being moved.
     */
    public void stop() {
        frozen = true;
    }

    public float getEndDistance() {
        return endDistance;
    }

    public void update() {
        if (!frozen) {
            Camera camera = GameManager.stage.view.scene
                    .getCamera();

            if (segments[currentIndex].getTop() < camera.getPosition().y
                    - 10) {
                // The moved segment starts 0.1 below the frontmost top so no gap shows, and its
                // corner x of minus half its width centres it on the road.
                float nextY = segments[(currentIndex + segments.length - 1)
                        % segments.length].getTop()
                        - 0.1f;
                float x = -segments[currentIndex].getWidth() / 2.0f;

                segments[currentIndex].setCornerPosition(x, nextY, 0.0f);
                currentIndex = (currentIndex + 1) % segments.length;
            }

            markerMesh
                    .setPosition(0.0f, camera.getPosition().y + 50.f, 12.0f);

            backdropMesh.setPosition(0.0f, camera.getPosition().y + 700.f, 92.0f);

        }
    }

}
