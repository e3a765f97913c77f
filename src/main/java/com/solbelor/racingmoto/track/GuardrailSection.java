/*
 * Builds a track section with two rows of semi-transparent side meshes at 0.7 alpha and eight
 * meshes along the centre. reset() lays them out, and update() moves them ahead of the camera
 * while the section is not frozen.
 */
package com.solbelor.racingmoto.track;

import com.solbelor.glengine3d.world.camera.Camera;
import com.solbelor.glengine3d.world.node.entity.mesh.MeshNode;
import com.solbelor.racingmoto.game.GameManager;

public class GuardrailSection extends TrackSection {

    private MeshNode[] sideObjects;
    private MeshNode[] posts;

    public GuardrailSection() {
        super(8, GameManager.assets.ground3Model);
        sideObjects = new MeshNode[20];
        posts = new MeshNode[8];

        for (int i = 0; i < 20; i++) {
            sideObjects[i] = new MeshNode(GameManager.assets.seaModel);
            sideObjects[i].setTransparent(true);
            group.addNode(sideObjects[i]);
            sideObjects[i].setAlpha(0.7f);
            sideObjects[i].setVisible(true);
        }

        for (int i = 0; i < 8; i++) {
            posts[i] = new MeshNode(GameManager.assets.rateLineModel);
            group.addNode(posts[i]);
            posts[i].setVisible(true);
        }

        reset();
    }

    @Override
    public void reset() {
        super.reset();
        placeSideObjects();
        placePosts();
    }

    protected void placeSideObjects() {
        for (int i = 0; i < 10; i++) {
            // Side meshes are 90 apart, ten per row at x = -25 and x = 25, so each row spans 900,
            // the distance update() adds when it recycles one.
            sideObjects[i].setPosition(-25, i
                    * 90, 0.0f);

        }

        for (int i = 10; i < 20; i++) {
            sideObjects[i].setPosition(25,
                    (i - 10) * 90, 0.0f);
        }
    }

    protected void placePosts() {
        for (int i = 0; i < 8; i++) {
            posts[i].setPosition(0.0f, posts[0].getLength() * i, -0.1f);
        }
    }

    @Override
    public void update() {
        super.update();

        if (!frozen) {
            Camera camera = GameManager.stage.view.scene
                    .getCamera();

            // Recycled side meshes keep their own x, so each stays in its row; recycling stops in
            // the last 500 units before endDistance.
            if (GameManager.playerData.distance < endDistance - 500) {
                for (int i = 0; i < 20; i++) {
                    if (sideObjects[i].getY() < camera.getPosition().y - 10) {
                        sideObjects[i].setPosition(sideObjects[i].getX(),
                                sideObjects[i].getY() + 900, -0.1f);
                    }
                }
            }

            for (int i = 0; i < 8; i++) {
                if (posts[i].getTop() < camera.getPosition().y) {
                    // Adds eight lengths of post 0 minus 0.02, which places the post just past the
                    // frontmost one with a slight overlap.
                    posts[i].setPosition(0, posts[i].getY() + posts[0].getLength()
                            * 8 - 0.02f, -0.1f);
                }
            }
        }
    }

}
