/*
 * Builds a track section with twenty grass tiles along the road, two rows of trees each carrying a
 * transparent shadow child, and eight low posts down the centre. reset() lays everything out from
 * y = 0. update() moves meshes the camera has passed to the far end and adds a random gap to
 * trees, so the tree rows become uneven.
 */
package com.solbelor.racingmoto.track;

import com.solbelor.glengine3d.util.RandomUtil;
import com.solbelor.glengine3d.world.camera.Camera;
import com.solbelor.glengine3d.world.node.entity.mesh.MeshNode;
import com.solbelor.racingmoto.game.GameManager;

public class ScenerySection extends TrackSection {
    private MeshNode[] tiles;
    private MeshNode[] sideTrees;
    private MeshNode[] lowPosts;
    /**
     * Ring index of the rearmost tile; the tile just before it in the ring is the frontmost one.
     */
    private int tileIndex;

    public ScenerySection() {
        super(8, GameManager.assets.ground2Model);
        tiles = new MeshNode[20];
        lowPosts = new MeshNode[8];

        for (int i = 0; i < 20; i++) {
            tiles[i] = new MeshNode(GameManager.assets.roadGrassModel);
            group.addNode(tiles[i]);
            tiles[i].setScale(1.22f, 1.0f, 1.0f);
        }

        sideTrees = new MeshNode[20];
        for (int i = 0; i < 20; i++) {
            sideTrees[i] = new MeshNode(GameManager.assets.tree1Model);
            sideTrees[i].setChildrenEnabled(true);

            MeshNode glow = new MeshNode(GameManager.assets.shadowTree1Model);
            glow.setTransparent(true);
            sideTrees[i].addChild(glow);
            glow.setLocalPosition(0.0f, 0.0f, 0.1f);
            group.addNode(sideTrees[i]);
        }

        for (int i = 0; i < 8; i++) {
            lowPosts[i] = new MeshNode(GameManager.assets.shelfBottomModel);
            group.addNode(lowPosts[i]);
            lowPosts[i].setVisible(true);
        }

        reset();
    }

    @Override
    public void reset() {
        super.reset();
        resetTiles();
        placeSideObjects();
        placeLowPosts();
    }

    private void resetTiles() {
        tileIndex = 0;
        for (int i = 0; i < 20; i++) {
            // Tiles are laid end to end using tile 0's length, so tile i starts at length * i.
            tiles[i].setPosition(0.0f, tiles[0].getLength() * i, 0);
        }
    }

    private void placeSideObjects() {
        for (int i = 0; i < 10; i++) {
            // Trees are 50 apart, ten per row, at x = -27 on the left and x = 30 on the right.
            sideTrees[i].setPosition(-27, i * 50, 0.0f);
        }

        for (int i = 10; i < 20; i++) {
            sideTrees[i].setPosition(30, (i - 10) * 50, 0.0f);
        }
    }

    private void placeLowPosts() {
        for (int i = 0; i < 8; i++) {
            lowPosts[i].setPosition(0.0f, lowPosts[0].getLength()
                    * i - 0.01f, -0.9f);
        }
    }

    @Override
    public void update() {
        super.update();

        if (!frozen) {
            Camera camera = GameManager.stage.view.scene
                    .getCamera();

            if (GameManager.playerData.distance < endDistance - 500) {
                // At most one tile moves per update, the rearmost, and it goes to the top of the
                // frontmost tile; with tileIndex 0 the frontmost is (0 + 19) % 20 = 19, and
                // tileIndex then becomes 1.
                if (tiles[tileIndex].getTop() < camera.getPosition().y) {
                    float previousY = tiles[(tileIndex + tiles.length - 1)
                            % tiles.length].getTop();
                    tiles[tileIndex].setPosition(0.0f, previousY, 0.0f);
                    tileIndex = (tileIndex + 1) % tiles.length;
                }

                for (int i = 0; i < 10; i++) {
                    // A tree is recycled once its bottom is more than 20 behind the camera. It
                    // jumps 800 plus an extra amount from RandomUtil.randomInt(0, 100), so the
                    // spacing within a row becomes irregular.
                    if (sideTrees[i].getBottom() < camera.getPosition().y - 20) {
                        sideTrees[i].setPosition(-27, sideTrees[i].getY() + 800
                                + RandomUtil.randomInt(0,
                                        100), 0.0f);
                    }
                }

                for (int i = 10; i < 20; i++) {
                    if (sideTrees[i].getBottom() < camera.getPosition().y - 20) {
                        sideTrees[i].setPosition(30, sideTrees[i].getY() + 800
                                + RandomUtil.randomInt(0,
                                        100), 0.0f);
                    }
                }
            }

            // Low posts keep recycling even in the last 500 units, each jumping eight post lengths
            // less 0.02.
            for (int i = 0; i < 8; i++) {
                if (lowPosts[i].getTop() < camera.getPosition().y) {
                    lowPosts[i].setPosition(0, lowPosts[i].getY() + lowPosts[0].getLength()
                            * 8 - 0.02f, -0.9f);
                }
            }
        }
    }
}
