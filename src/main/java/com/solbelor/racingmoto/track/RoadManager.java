package com.solbelor.racingmoto.track;

import android.util.Log;

import com.solbelor.glengine3d.debug.DebugLog;
import com.solbelor.glengine3d.world.camera.Camera;
import com.solbelor.glengine3d.world.node.entity.mesh.MeshNode;
import com.solbelor.glengine3d.world.scene.Scene3D;
import com.solbelor.glengine3d.world.scene.SceneManager;
import com.solbelor.racingmoto.game.GameManager;
import com.solbelor.racingmoto.car.RoadDecor;

/**
 * Drives the track: keeps one active TrackSection, hands over to the next one every 12000 distance
 * units with a hole between them, and moves the gas station ahead each time it is passed.
 */
public class RoadManager {

    public static RoadDecor decor;
    private BarrierSection barrierSection;
    private ScenerySection scenerySection;
    private GuardrailSection guardrailSection;
    private TrackSection currentSection;
    private TrackSection nextSection;
    private int sectionEndDistance;
    protected MeshNode backdropMesh;
    private MeshNode holeMesh;
    private MeshNode gasMesh;
    private boolean gasAlertSent = false;
    public static int gasDistance = 0;
    /**
     * Static and not touched by reset(), so gas station spacing keeps growing across restarts;
     * update() caps it at 10.
     */
    private static int gasStationCount = 1;
    private int blinkCounter = 0;

    /**
     * Section types in spawn order, as accepted by getSection. patternIndex starts at 1, so after
     * the initial barrier section the order is scenery, guardrail, barrier, scenery, and so on.
     */
    private final int[] sectionPattern = { 1, 2, 3 };

    /* points to the current pattern */
    private int patternIndex;

    public RoadManager(Scene3D scene) {
        patternIndex = 1;

        barrierSection = new BarrierSection();
        scenerySection = new ScenerySection();
        guardrailSection = new GuardrailSection();

        decor = new RoadDecor();

        backdropMesh = new MeshNode(GameManager.assets.backgroundModel);
        holeMesh = new MeshNode(GameManager.assets.dongModel);
        gasMesh = new MeshNode(GameManager.assets.station1Model);
        gasMesh.setTransparent(true);

        scene.addNode(gasMesh);
        scene.addNode(backdropMesh);
        scene.addNode(holeMesh);
        scene.addNode(decor.getNode());

        reset();
    }

    public void reset() {
        barrierSection.reset();
        scenerySection.reset();
        guardrailSection.reset();
        decor.reset();

        holeMesh.setVisible(false);

        backdropMesh.setVisible(true);
        backdropMesh.setPosition(0.0f, 700.f, 92.0f);

        // Must match gasDistance below; update() only ever moves the station to gasDistance.
        gasMesh.setPosition(0.0f, 4000.0f, 0.5f);
        gasDistance = 4000;
        Log.e("======>", "init gastaticon:   " + gasDistance);

        Scene3D scene = SceneManager.getInstance().getScene(
                "gameScene3D");
        // The first section is always the barrier section, covering distance 0 to 12000.
        barrierSection.setRange(0, 12000);
        barrierSection.addTo(scene.getRootGroup());
        currentSection = barrierSection;
        nextSection = null;
        sectionEndDistance = 12000;
        patternIndex = 1;
    }

    /**
     * Swaps the gas station model about every 24 updates. Reaching 24 jumps to 50 and shows the
     * normal model; counting down to 26 shows the blink model and restarts at 0. 25 is never held,
     * so only one phase counts at a time.
     */
    private void updateGasLight() {
        if (blinkCounter < 25) {
            blinkCounter++;

            if (blinkCounter == 24) {
                blinkCounter = 50;
                gasMesh.setModel(GameManager.assets.station1Model);
            }
        }

        if (blinkCounter > 25) {
            blinkCounter--;

            if (blinkCounter == 26) {
                blinkCounter = 0;
                gasMesh.setModel(GameManager.assets.station2Model);
            }
        }
    }

    /**
     * If requests a section change, this will briefly have both section
     * objects. Otherwise, only one will exist.
     * 
     * @param nextType
     *            type of the section to spawn
     */
    public void spawnSection(int nextType) {
        Scene3D scene = GameManager.stage.view.scene;
        // Second call of a handover: the old section and the hole are dropped and the new section
        // becomes current. nextType is ignored here.
        if (currentSection != null && nextSection != null) {
            // Swap the sections: remove the current
            currentSection.detach();
            holeMesh.setVisible(false);
            currentSection = nextSection;
            nextSection = null;
        } else if (nextSection == null) {
            // Spawn a new section
            nextSection = getSection(nextType);
            nextSection.reset();
            currentSection.stop();
            nextSection.addTo(scene.getRootGroup());
            // update() advances patternIndex only after this call, so 1 means the scenery section
            // is being spawned; it starts 10 units lower.
            if (patternIndex == 1) {
                nextSection.setY(holeMesh.getTop() - 10);
            } else {
                nextSection.setY(holeMesh.getTop());
            }
            // Each section spans 12000 distance units, e.g. the first spawned one covers 12000 to
            // 24000.
            nextSection.setRange(sectionEndDistance, sectionEndDistance + 12000);
            sectionEndDistance += 12000;
        }
    }

    /**
     * Retrieves a TrackSection based on an input integer.
     * 
     * @param index
     *            of the segment to return.
     * @return TrackSection for the proper index
     */
    public TrackSection getSection(int index) {
        switch (index) {
        case 1:
            return barrierSection;
        case 2:
            return scenerySection;
        case 3:
            return guardrailSection;
        default:
            return null;
        }
    }

    public void placeHole() {
        holeMesh.setVisible(true);
        // Centres the hole on x and puts its near edge at the far end of the current section.
        float x = -holeMesh.getWidth() / 2.0f;
        holeMesh.setCornerPosition(x, currentSection.getEndY(), 0);
    }

    /**
     * Performs update operations with moving distance: advances the
     * sections, the hole and the gas station.
     */
    public void update() {
        Scene3D scene = GameManager.stage.view.scene;
        Camera camera = scene.getCamera();

        // Check for whether or not we need to create a new section
        if (nextSection == null) {
            currentSection.update();

            // Check for the player's approach to the end of the section
            if (GameManager.playerData.distance > currentSection.getEndDistance()
                    - 400
                    && !holeMesh.isVisible()) {
                // Show the hole shortly before the section ends
                placeHole();
                DebugLog.print("create hole");
            }

            // Check for new section
            if (GameManager.playerData.distance > currentSection.getEndDistance()) {
                spawnSection(sectionPattern[patternIndex]);
                patternIndex = (patternIndex + 1) % sectionPattern.length;
            }
        } else {
            currentSection.update();
            nextSection.update();

            // Detach the old section only once its far end is behind the camera.
            if (currentSection.getEndY() < camera.getPosition().y) {
                spawnSection(-1);
            }
        }

        // gasAlertSent makes this trigger once per station position; it is cleared only when the
        // station is moved ahead.
        if (gasMesh.getY() - camera.getPosition().y <= 20
                && !gasAlertSent) {
            GameManager.playerData.running = false;
            GameManager.playerData.atGasStation = true;
            GameManager.playerData.gasStationTime = 0;
            gasAlertSent = true;
        }

        // Move the gas station further ahead once it has been passed
        if (gasMesh.getY() < camera.getPosition().y - 20) {
            Log.e("=====>", "gasStationCount:   " + gasStationCount);
            Log.e("=====>", "GAS_DISTANCE_ADD:   " + 1000);
            Log.e("=====>", "GAS_INIT_DISTANCE:   " + 4000);

            Log.e("======>", "gastation:  " + gasDistance);
            gasDistance += (gasStationCount * 1000 + 4000);

            Log.e("======>", "gastation:  " + gasDistance);

            if (gasStationCount < 10) {
                gasStationCount++;
            }
            gasMesh.setPosition(0.0f, gasDistance, 0.5f);
            gasAlertSent = false;
        }

        updateGasLight();
        
        backdropMesh.setPosition(0.0f, camera.getPosition().y + 700.f, 92.0f);
    }

    private boolean offRoad = false;

    /**
     * The road texture's offset along the road, wrapping at 1.
     */
    public float textureOffset = 0;

    public void scroll(float amount) {
        textureOffset = (textureOffset + amount) % 1;
    }

    public boolean isOffRoad() {
        return offRoad;
    }

    /**
     * Past the road edge the warning sounds until the bike is back on the road or has crashed.
     */
    public void enterOffRoad() {
        offRoad = true;
        GameManager.assets.warningSound.start();
    }

    public void leaveOffRoad() {
        offRoad = false;
        GameManager.assets.warningSound.stop();
    }

    public void onCrash() {
        leaveOffRoad();
    }
}
