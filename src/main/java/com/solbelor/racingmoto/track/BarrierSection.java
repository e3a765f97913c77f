/*
 * Builds a track section with two rows of lamps, each carrying a transparent light child, and
 * eight posts down the middle, all in the inherited group. reset() lays them out from y = 0, and
 * update() moves any that fall behind the camera to the far end, so a fixed set of meshes keeps
 * covering the road ahead.
 */
package com.solbelor.racingmoto.track;

import com.solbelor.glengine3d.world.camera.Camera;
import com.solbelor.glengine3d.world.node.entity.mesh.MeshNode;
import com.solbelor.racingmoto.game.GameManager;

public class BarrierSection extends TrackSection {

    /**
     * Twenty lamps: indices 0 to 9 form the left row and 10 to 19 the right row, and placement and
     * recycling both rely on this split.
     */
    private MeshNode[] sideObjects;
    private MeshNode[] barrierPosts;

    public BarrierSection() {
        super(8, GameManager.assets.ground1Model);

        sideObjects = new MeshNode[20];
        barrierPosts = new MeshNode[8];

        for (int i = 0; i < 20; i++) {
            sideObjects[i] = new MeshNode(GameManager.assets.jingdengModel);
            sideObjects[i].setChildrenEnabled(true);
            group.addNode(sideObjects[i]);
            sideObjects[i].setVisible(true);

            // The light is placed 0.5 above its lamp in local space, so it moves with the lamp
            // wherever the lamp is repositioned.
            MeshNode glow = new MeshNode(GameManager.assets.jingdengLightModels[0]);
            sideObjects[i].addChild(glow);
            glow.setTransparent(true);
            glow.setLocalPosition(0, 0, 0.5f);
        }

        for (int i = 0; i < 8; i++) {
            barrierPosts[i] = new MeshNode(GameManager.assets.shelfBottomModel);
            group.addNode(barrierPosts[i]);
            barrierPosts[i].setVisible(true);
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
            // Lamps are 80 apart, so each row of ten spans 800, which is the jump update() uses
            // when it recycles a lamp; for example, lamp 3 starts at y = 240.
            sideObjects[i].setPosition(-25, i
                    * 80, 0.0f);

        }

        for (int i = 10; i < 20; i++) {
            sideObjects[i].setPosition(25,
                    (i - 10) * 80, 0.0f);
        }
    }

    protected void placePosts() {
        for (int i = 0; i < 8; i++) {
            // Every post is placed using post 0's width and length, so all posts are centred on x
            // = 0 and sit end to end, with post i starting at length * i.
            barrierPosts[i].setCornerPosition(-barrierPosts[0].getWidth()
                    / 2.0f, barrierPosts[0].getLength() * i,
                    -0.9f);
        }
    }

    @Override
    public void update() {
        super.update();

        if (!frozen) {
            Camera camera = GameManager.stage.view.scene
                    .getCamera();

            // Lamps stop being recycled in the last 500 units before endDistance, so the rows run
            // out as the section ends, while the posts below keep recycling.
            if (GameManager.playerData.distance < endDistance - 500) {
                for (int i = 0; i < 10; i++) {
                    if (sideObjects[i].getY() < camera.getPosition().y - 10) {
                        sideObjects[i].setModel(GameManager.assets.jingdengModel);
                        ((MeshNode) sideObjects[i].getChild(0))
                                .setModel(GameManager.assets.jingdengLightModels[0]);
                        sideObjects[i].setPosition(-24, sideObjects[i].getY()
                                + 800, 0.0f);
                    }
                }

                for (int i = 10; i < 20; i++) {
                    if (sideObjects[i].getY() < camera.getPosition().y - 10) {
                        sideObjects[i].setModel(GameManager.assets.jingdengModel);
                        ((MeshNode) sideObjects[i].getChild(0))
                                .setModel(GameManager.assets.jingdengLightModels[0]);
                        sideObjects[i].setPosition(23, sideObjects[i].getY() + 800, 0.0f);
                    }
                }
            }

            for (int i = 0; i < 8; i++) {
                if (barrierPosts[i].getTop() < camera.getPosition().y) {
                    // A jump of eight post lengths puts the post just past the last of the eight,
                    // less 0.02 so neighbours overlap slightly; with a length of 10, a post at y =
                    // 0 moves to 79.98.
                    barrierPosts[i].setPosition(0, barrierPosts[i].getY()
                            + barrierPosts[0].getLength() * 8 - 0.02f, -0.9f);
                }
            }
        }
    }

}
