/*
 * Loads and holds the game's shared sounds, 3D models, textures and UI sprite maps, plus a pool of
 * box-shaped physics objects for each model, all in public fields that the rest of the game reads
 * directly. loadResources is the main entry point. It loads the sounds first, then the optional
 * help atlas, then the scene, bike and road-car models along with their physics pools, then the
 * pickups, and the UI sprite maps last. loadLoadingScreen and releaseLoadingScreen handle the
 * loading image separately. Physics objects are handed out by acquirePhysicsObject and returned by
 * releasePhysicsObject, and both rely on the pools that loadResources seeds. The help sprites
 * exist only when the player's help flag was set at load time; getUiSprite falls back to them, and
 * releaseHelpUi drops them.
 */
package com.solbelor.racingmoto.resource;

import android.content.Context;
import android.graphics.Bitmap;

import com.solbelor.bullet.Bullet;
import com.solbelor.bullet.PhyscisObject;
import com.solbelor.bullet.collision.collisionshapes.BoxShape;
import com.solbelor.glengine3d.debug.DebugLog;
import com.solbelor.glengine3d.media.audio.Music;
import com.solbelor.glengine3d.media.audio.SoundEffect;
import com.solbelor.glengine3d.media.audio.SoundManager;
import com.solbelor.glengine3d.opengl.model.Model;
import com.solbelor.glengine3d.opengl.model.ModelData;
import com.solbelor.glengine3d.opengl.model.ModelFactory;
import com.solbelor.glengine3d.opengl.texture.Sprite;
import com.solbelor.glengine3d.opengl.texture.SpriteFactory;
import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureManager;
import com.solbelor.racingmoto.game.GameManager;
import com.solbelor.racingmoto.jd3w.R;

import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * There is no constructor logic. Every field stays null until its load method runs, except
 * physicsObjects, which exists from construction.
 */
public class GameResources {
    /**
     * Music tracks filled by loadSounds. Each is a separate object, so two tracks from the same
     * raw file can still have their volume and playback set independently.
     */
    public Music mainSound;
    public Music runSound;
    public Music menuBgSound;
    public Music engineSound;
    public Music warningSound;
    /**
     * Short effects loaded through loadSound rather than loadMusic. More effect fields are
     * declared near the end of the class and are filled in the same method.
     */
    public SoundEffect carTurnSound;
    public SoundEffect hurtSound;
    public SoundEffect combineSound;
    public SoundEffect chainSound;

    /**
     * Scene models filled by loadResources. Several of them share a geometry file or a texture
     * with another model, as noted where they are created.
     */
    public Model backgroundModel;
    public Model dongModel;
    public Model station1Model;
    public Model station2Model;
    public Model carLightModel;
    public Model rateLineModel;
    public Model[] girlModels;
    /**
     * Three light models that share one texture with jingdengModel.
     */
    public Model jingdengLightModels[];
    public Model jingdengModel;

    public Model ground2Model;
    public Model shelfBottomModel;
    public Model seaModel;
    public Model ground3Model;
    public Model tree3Model;
    public Model witheredGrassModel;
    public Model ground1Model;
    public Model roadGrassModel;
    public Model tree1Model;
    public Model tree2Model;
    public Model tree4Model;

    /**
     * One wheel model per bike, by bike number. Bike 3 also has moto3Wheel2Model.
     */
    public Model moto1WheelModel;
    public Model moto2WheelModel;
    public Model moto3WheelModel;
    public Model moto3Wheel2Model;
    public Model moto4WheelModel;
    public Model moto5WheelModel;
    public Model moto6WheelModel;
    /**
     * Traffic car models. Each one is a separate key in physicsObjects, so each gets its own pool
     * even when two colours share geometry.
     */
    public Model roadCar1RedModel;
    public Model roadCar1YellowModel;
    public Model roadCar2GreenModel;
    public Model roadCar2YellowModel;
    public Model roadCar3RedModel;
    public Model roadCar4Model;

    /**
     * Six bike bodies, where index i holds moto(i+1). Each entry is also a key in physicsObjects.
     */
    public Model[] carBodyModels;

    /**
     * Gets the SoundManager singleton for each asset. Only mainSound, runSound, carTurnSound and
     * clickSound get explicit volumes; the rest keep whatever the manager gives them. Music takes
     * a left and a right channel volume, while SoundEffect takes a single value.
     */
    private void loadSounds(Context context) {
        mainSound = SoundManager.getInstance().loadMusic(context, R.raw.menu_bg);
        mainSound.setVolume(1.0f, 1.0f);

        runSound = SoundManager.getInstance().loadMusic(context, R.raw.run);
        // Plays at half the level of mainSound, which is set to 1.0 on both channels.
        runSound.setVolume(0.5f, 0.5f);

        // Uses the same raw resource as mainSound, but loadMusic is called again, so menuBgSound
        // is a distinct Music object with its own volume, left unset here.
        menuBgSound = SoundManager.getInstance().loadMusic(context, R.raw.menu_bg);
        engineSound = SoundManager.getInstance().loadMusic(context, R.raw.jingche);
        warningSound = SoundManager.getInstance().loadMusic(context, R.raw.waring);

        carTurnSound = SoundManager.getInstance().loadSound(context, R.raw.car_turn);
        carTurnSound.setVolume(0.5f);

        hurtSound = SoundManager.getInstance().loadSound(context, R.raw.hurt);

        combineSound = SoundManager.getInstance().loadSound(context,R.raw.combine);
        chainSound = SoundManager.getInstance().loadSound(context, R.raw.chain);
        // clickSound and the effects after it are declared further down the class but filled here,
        // so they are ready as soon as loadResources has called this method.
        clickSound = SoundManager.getInstance().loadSound(context, R.raw.click);
        clickSound.setVolume(0.5f);
        sound321Sound =  SoundManager.getInstance().loadSound(context, R.raw.sound321);

        eatCoinsSound = SoundManager.getInstance().loadSound(context, R.raw.eat_coins);
        getCoinsSound = SoundManager.getInstance().loadSound(context, R.raw.get_coins);
        roadRunSound = SoundManager.getInstance().loadSound(context,R.raw.road_run);
        oilFullSound = SoundManager.getInstance().loadSound(context,R.raw.oilfull);

    }
    ////////////////场景中元素资源//////////////////////////////////////////
    public Model shadowTree1Model;
    public Model shadowTree2Model;
    public Model shadowTree4Model;
    //金币
    public Model coinModel;
    /**
     * gasModels[k][j] uses gasTextures[k] and the (j+1)th piece file of set k+1. For example,
     * gasModels[2][3] comes from gas_03_4.data textured with gasTextures[2].
     */
    public Model gasModels[][];
    public Texture[] gasTextures;

    /////////////////////////physics objecs/////////////////////////////////////
    // pool of physics objects per model
    public HashMap<Model, ArrayList<PhyscisObject>> physicsObjects = new HashMap<Model, ArrayList<PhyscisObject>>();

    /**
     * Takes the first free object from the model's pool, or builds a new one when the pool is
     * empty. The model must be one of the keys put in by loadResources: the six bike bodies, the
     * six road cars or the coin. For any other model the lookup finds no list, and the size check
     * cannot run.
     */
    public PhyscisObject acquirePhysicsObject(Model model) {
        ArrayList<PhyscisObject> list = physicsObjects.get(model);
        if (list.size() == 0) {
            // A fresh box uses half the model size on each axis as its half extents, with mass
            // 1000. A model sized 2 by 1 by 4 gives a box of 1, 0.5 and 2.
            return Bullet.createPhysicsObject(new BoxShape(model.getSize().getX() / 2,
                            model.getSize().getY() / 2, model.getSize().getZ() / 2), 1000,
                    null);
        }
        // Taking from the front, while releasePhysicsObject adds at the end, makes reuse first-in
        // first-out. The remaining entries shift down one slot.
        return list.remove(0);

    }

    /**
     * Puts the object back at the end of the pool of the given model, which should be the model it
     * was acquired for. Nothing checks for duplicates, so releasing the same object twice lists it
     * twice, and two later acquires could both receive it.
     */
    public void releasePhysicsObject(Model model, PhyscisObject object) {
        ArrayList<PhyscisObject> list = physicsObjects.get(model);
        list.add(object);
    }

    /**
     * Runs in a fixed order: sounds, then the optional help atlas, scene models, bike and road-car
     * models with their pools, coin, gas pieces, lamp models and UI sprites. Textures for most
     * models come from createTexture or from drawable ids, while the gas, lamp and UI textures go
     * through loadTexture.
     */
    public void loadResources(Context context) {

        loadSounds(context);

        // the help atlas is only loaded when the help screen will be shown
        if (GameManager.playerData.showHelp) {
            // ARGB_4444 stores 16 bits per pixel and keeps an alpha channel.
            Texture.Options helpOptions = new Texture.Options();
            helpOptions.bitmapConfig = Bitmap.Config.ARGB_4444;
            helpAtlas = TextureManager.getInstance().createTexture(context.getResources(), R.drawable.ui_help, helpOptions);
            // Loads the sprites described in ui_help.json onto the help atlas. getUiSprite
            // searches this map only after uiSprites, and releaseHelpUi clears it.
            uiHelpSprites = TextureManager.getInstance().loadSprites(context, "ui_help.json", helpAtlas);
        }


        // This texture is used only by shelfBottomModel, so it is created here and passed in as a
        // Texture object.
        Texture dangbanTexture = TextureManager.getInstance().createTexture(context.getResources(),R.drawable.dangban);
        shelfBottomModel= ModelFactory.getInstance().createModel(context,"shelf_bottom.data",dangbanTexture);
        backgroundModel = ModelFactory.getInstance().createModel(context, "beijing.data", R.drawable.beijing);
        dongModel = ModelFactory.getInstance().createModel(context, "dong.data", R.drawable.dong);
        // station1Model and station2Model read the same station.data geometry and differ only in
        // their drawable.
        station1Model = ModelFactory.getInstance().createModel(context, "station.data", R.drawable.station1);
        station2Model = ModelFactory.getInstance().createModel(context, "station.data", R.drawable.station2);
        carLightModel = ModelFactory.getInstance().createModel(context, "carlight.data", R.drawable.carlight);
        rateLineModel = ModelFactory.getInstance().createModel(context,"rateline.data",R.drawable.rateline);

        // Index i holds the rider for moto(i+1), matching carBodyModels and the motoNwheel
        // models.
        girlModels = new Model[6];
        girlModels[0] =  ModelFactory.getInstance().createModel(context,"moto1-girl.data",R.drawable.girl);
        girlModels[1] =  ModelFactory.getInstance().createModel(context,"moto2-girl.data",R.drawable.girl);
        girlModels[2] =  ModelFactory.getInstance().createModel(context,"moto3-girl.data",R.drawable.girl);
        girlModels[3] =  ModelFactory.getInstance().createModel(context,"moto4-girl.data",R.drawable.girl);
        girlModels[4] =  ModelFactory.getInstance().createModel(context,"moto5-girl.data",R.drawable.girl);
        girlModels[5] =  ModelFactory.getInstance().createModel(context,"moto6-girl.data",R.drawable.girl);

        // A second wheel model for bike 3, drawn with the same moto3 drawable as its first wheel.
        moto3Wheel2Model = ModelFactory.getInstance().createModel(context,"moto3wheel2.data",R.drawable.moto3);
        // Created once and shared by tree1, tree2 and tree4. tree3 uses its own drawable.
        Texture treeTexture = TextureManager.getInstance().createTexture(context.getResources(), R.drawable.tree);
        // The ground geometry is read into ModelData first and then passed to the createModel
        // overload that takes a context and a drawable id.
        ModelData ground1=ModelFactory.getInstance().loadModelData(context,"ground1.data");
        ModelData ground2=ModelFactory.getInstance().loadModelData(context,"ground2.data");

        ground1Model = ModelFactory.getInstance().createModel(context, ground1, R.drawable.ground1);
        ground2Model = ModelFactory.getInstance().createModel(context, ground2, R.drawable.ground2);
        ground3Model = ModelFactory.getInstance().createModel(context,"ground3.data",R.drawable.ground3);
        tree3Model = ModelFactory.getInstance().createModel(context,"tree3.data",R.drawable.tree3);
        moto1WheelModel=ModelFactory.getInstance().createModel(context,"moto1wheel.data",R.drawable.moto1);
        moto2WheelModel=ModelFactory.getInstance().createModel(context,"moto2wheel.data",R.drawable.moto2);
        moto3WheelModel=ModelFactory.getInstance().createModel(context,"moto3wheel.data",R.drawable.moto3);
        moto4WheelModel=ModelFactory.getInstance().createModel(context,"moto4wheel.data",R.drawable.moto4);
        moto5WheelModel=ModelFactory.getInstance().createModel(context,"moto5wheel.data",R.drawable.moto5);
        moto6WheelModel=ModelFactory.getInstance().createModel(context,"moto6wheel.data",R.drawable.moto6);

        tree1Model = ModelFactory.getInstance().createModel(context, "tree1.data", treeTexture);
        tree2Model = ModelFactory.getInstance().createModel(context, "tree2.data", treeTexture);
        // roadgrass.data is loaded three times: with the roadgrass, sea and witheredgrass
        // drawables.
        roadGrassModel = ModelFactory.getInstance().createModel(context, "roadgrass.data", R.drawable.roadgrass);
        seaModel = ModelFactory.getInstance().createModel(context, "roadgrass.data", R.drawable.sea);
        witheredGrassModel= ModelFactory.getInstance().createModel(context,"roadgrass.data",R.drawable.witheredgrass);
        tree4Model = ModelFactory.getInstance().createModel(context, "tree4.data", treeTexture);

        // Bike bodies pair a Texture object with loaded ModelData through the two-argument
        // createModel. The wheel models above pass drawable ids instead.
        Texture moto1Texture = TextureManager.getInstance().createTexture(context.getResources(), R.drawable.moto1);
        Texture moto2Texture = TextureManager.getInstance().createTexture(context.getResources(), R.drawable.moto2);
        Texture moto3Texture = TextureManager.getInstance().createTexture(context.getResources(), R.drawable.moto3);
        Texture moto4Texture = TextureManager.getInstance().createTexture(context.getResources(), R.drawable.moto4);
        Texture moto5Texture = TextureManager.getInstance().createTexture(context.getResources(), R.drawable.moto5);
        Texture moto6Texture = TextureManager.getInstance().createTexture(context.getResources(), R.drawable.moto6);
        ModelData moto1Body= ModelFactory.getInstance().loadModelData(context,"moto1body.data");
        ModelData moto2Body= ModelFactory.getInstance().loadModelData(context,"moto2body.data");
        ModelData moto3Body= ModelFactory.getInstance().loadModelData(context,"moto3body.data");
        ModelData moto4Body= ModelFactory.getInstance().loadModelData(context,"moto4body.data");
        ModelData moto5Body= ModelFactory.getInstance().loadModelData(context,"moto5body.data");
        ModelData moto6Body= ModelFactory.getInstance().loadModelData(context,"moto6body.data");
        // Every body model here becomes a key in physicsObjects, which is what lets
        // acquirePhysicsObject accept it.
        carBodyModels = new Model[6];
        carBodyModels[0] = ModelFactory.getInstance().createModel(moto1Body, moto1Texture);
        carBodyModels[1] = ModelFactory.getInstance().createModel(moto2Body, moto2Texture);
        carBodyModels[2] = ModelFactory.getInstance().createModel(moto3Body, moto3Texture);
        carBodyModels[3] = ModelFactory.getInstance().createModel(moto4Body, moto4Texture);
        carBodyModels[4] = ModelFactory.getInstance().createModel(moto5Body, moto5Texture);
        carBodyModels[5] = ModelFactory.getInstance().createModel(moto6Body, moto6Texture);
        // Bikes 1 to 3 each start with a single box sized from half the model size, with mass
        // 1000. A body sized 2.0 by 1.2 by 4.0 gets half extents of 1.0, 0.6 and 2.0.
        for (int i=0;i<3;i++){
            ArrayList<PhyscisObject> carList = new ArrayList<PhyscisObject>();
            carList.add(Bullet.createPhysicsObject(new BoxShape(
                            carBodyModels[i].getSize().getX() / 2,
                            carBodyModels[i].getSize().getY() / 2,
                            carBodyModels[i].getSize().getZ() / 2), 1000,
                    null));
            physicsObjects.put(carBodyModels[i], carList);
        }
        // the last three bikes get a slightly narrower collision box
        for (int i=3;i<6;i++){
            // Taking 0.1 off the X and Y half extents and leaving Z alone turns the same 2.0 by
            // 1.2 by 4.0 body into half extents of 0.9, 0.5 and 2.0.
            ArrayList<PhyscisObject> carList = new ArrayList<PhyscisObject>();
            carList.add(Bullet.createPhysicsObject(new BoxShape(
                            carBodyModels[i].getSize().getX() / 2-0.1f,
                            carBodyModels[i].getSize().getY() / 2-0.1f,
                            carBodyModels[i].getSize().getZ() / 2), 1000,
                    null));
            physicsObjects.put(carBodyModels[i], carList);
        }
        Texture roadCar1RedTexture = TextureManager.getInstance().createTexture(context.getResources(), R.drawable.roadcar01_red);
        Texture roadCar1YellowTexture = TextureManager.getInstance().createTexture(context.getResources(), R.drawable.roadcar01_yellow);
        Texture roadCar2GreenTexture = TextureManager.getInstance().createTexture(context.getResources(), R.drawable.roadcar02_green);
        Texture roadCar2YellowTexture = TextureManager.getInstance().createTexture(context.getResources(), R.drawable.roadcar02_yellow);
        Texture roadCar3RedTexture = TextureManager.getInstance().createTexture(context.getResources(), R.drawable.roadcar03_red);
        Texture roadCar4GreenTexture = TextureManager.getInstance().createTexture(context.getResources(), R.drawable.roadcar04_green);

        // modelData1 serves both roadCar1 colours and modelData2 both roadCar2 colours. Only the
        // texture differs between the models that share data.
        ModelData modelData1=ModelFactory.getInstance().loadModelData(context,"roadcar01.data");
        ModelData modelData2=ModelFactory.getInstance().loadModelData(context,"roadcar02.data");
        ModelData modelData3=ModelFactory.getInstance().loadModelData(context,"roadcar03.data");
        ModelData modelData4=ModelFactory.getInstance().loadModelData(context,"roadcar04.data");

        roadCar1RedModel=ModelFactory.getInstance().createModel(modelData1,roadCar1RedTexture);
        roadCar1YellowModel=ModelFactory.getInstance().createModel(modelData1,roadCar1YellowTexture);
        roadCar2GreenModel=ModelFactory.getInstance().createModel(modelData2,roadCar2GreenTexture);
        roadCar2YellowModel=ModelFactory.getInstance().createModel(modelData2,roadCar2YellowTexture);
        roadCar3RedModel=ModelFactory.getInstance().createModel(modelData3,roadCar3RedTexture);
        roadCar4Model=ModelFactory.getInstance().createModel(modelData4,roadCar4GreenTexture);

        // Each traffic car pool starts with one box at mass 3000. Because the pools are keyed by
        // Model object, the red and yellow versions of the same geometry keep separate pools.
        ArrayList<PhyscisObject> pObject1= new ArrayList<PhyscisObject>();
        pObject1.add(Bullet.createPhysicsObject(new BoxShape(
                        roadCar1RedModel.getSize().getX() / 2,
                        roadCar1RedModel.getSize().getY() / 2,
                        roadCar1RedModel.getSize().getZ() / 2), 3000,
                null));
        physicsObjects.put(roadCar1RedModel,pObject1);

        ArrayList<PhyscisObject> pObject2= new ArrayList<PhyscisObject>();
        pObject2.add(Bullet.createPhysicsObject(new BoxShape(
                        roadCar1YellowModel.getSize().getX() / 2,
                        roadCar1YellowModel.getSize().getY() / 2,
                        roadCar1YellowModel.getSize().getZ() / 2), 3000,
                null));
        physicsObjects.put(roadCar1YellowModel,pObject2);

        ArrayList<PhyscisObject> pObject3= new ArrayList<PhyscisObject>();
        pObject3.add(Bullet.createPhysicsObject(new BoxShape(
                        roadCar2GreenModel.getSize().getX() / 2,
                        roadCar2GreenModel.getSize().getY() / 2,
                        roadCar2GreenModel.getSize().getZ() / 2), 3000,
                null));
        physicsObjects.put(roadCar2GreenModel,pObject3);

        ArrayList<PhyscisObject> pObject4= new ArrayList<PhyscisObject>();
        pObject4.add(Bullet.createPhysicsObject(new BoxShape(
                        roadCar2YellowModel.getSize().getX() / 2,
                        roadCar2YellowModel.getSize().getY() / 2,
                        roadCar2YellowModel.getSize().getZ() / 2), 3000,
                null));
        physicsObjects.put(roadCar2YellowModel,pObject4);

        ArrayList<PhyscisObject> pObject5= new ArrayList<PhyscisObject>();
        pObject5.add(Bullet.createPhysicsObject(new BoxShape(
                        roadCar3RedModel.getSize().getX() / 2,
                        roadCar3RedModel.getSize().getY() / 2,
                        roadCar3RedModel.getSize().getZ() / 2), 3000,
                null));
        physicsObjects.put(roadCar3RedModel,pObject5);

        ArrayList<PhyscisObject> pObject6= new ArrayList<PhyscisObject>();
        pObject6.add(Bullet.createPhysicsObject(new BoxShape(
                        roadCar4Model.getSize().getX() / 2,
                        roadCar4Model.getSize().getY() / 2,
                        roadCar4Model.getSize().getZ() / 2), 3000,
                null));
        physicsObjects.put(roadCar4Model,pObject6);

        // The launcher icon drawable, taken from another package's R class, textures all three
        // shadow models.
        Texture launcherTexture = TextureManager.getInstance().createTexture(context.getResources(), com.unicom.dcLoader.R.drawable.ic_launcher);

        shadowTree1Model=ModelFactory.getInstance().createModel(context,"shadow_tree1.data",launcherTexture);
        shadowTree2Model=ModelFactory.getInstance().createModel(context, "shadow_tree2.data", launcherTexture);

        shadowTree4Model=ModelFactory.getInstance().createModel(context,"shadow_tree4.data",launcherTexture);
        coinModel=ModelFactory.getInstance().createModel(context,"coin.data",R.drawable.coin);

        // The coin pool starts with one box at mass 0, unlike the 1000 and 3000 used for the
        // vehicles.
        ArrayList<PhyscisObject> pObject7= new ArrayList<PhyscisObject>();
        pObject7.add(Bullet.createPhysicsObject(new BoxShape(
                        coinModel.getSize().getX() / 2,
                        coinModel.getSize().getY() / 2,
                        coinModel.getSize().getZ() / 2), 0,
                null));
        physicsObjects.put(coinModel,pObject7);

        // Six gas textures, each with four piece models, for 24 gas models in total.
        gasTextures = new Texture[6];
        gasModels = new Model[6][4];
        gasTextures[0] = TextureManager.getInstance().loadTexture(context.getResources(), R.drawable.gas_01);
        gasTextures[1] = TextureManager.getInstance().loadTexture(context.getResources(), R.drawable.gas_02);
        gasTextures[2] = TextureManager.getInstance().loadTexture(context.getResources(), R.drawable.gas_03);
        gasTextures[3] = TextureManager.getInstance().loadTexture(context.getResources(), R.drawable.gas_04);
        gasTextures[4] = TextureManager.getInstance().loadTexture(context.getResources(), R.drawable.gas_05);
        gasTextures[5] = TextureManager.getInstance().loadTexture(context.getResources(), R.drawable.gas_06);

        gasModels[0][0] = ModelFactory.getInstance().createModel(context, "gas_01_1.data", gasTextures[0]);
        gasModels[0][1] = ModelFactory.getInstance().createModel(context, "gas_01_2.data", gasTextures[0]);
        gasModels[0][2] = ModelFactory.getInstance().createModel(context, "gas_01_3.data", gasTextures[0]);
        gasModels[0][3] = ModelFactory.getInstance().createModel(context, "gas_01_4.data", gasTextures[0]);

        gasModels[1][0] = ModelFactory.getInstance().createModel(context, "gas_02_1.data", gasTextures[1]);
        gasModels[1][1] = ModelFactory.getInstance().createModel(context, "gas_02_2.data", gasTextures[1]);
        gasModels[1][2] = ModelFactory.getInstance().createModel(context, "gas_02_3.data", gasTextures[1]);
        gasModels[1][3] = ModelFactory.getInstance().createModel(context, "gas_02_4.data", gasTextures[1]);

        gasModels[2][0] = ModelFactory.getInstance().createModel(context, "gas_03_1.data", gasTextures[2]);
        gasModels[2][1] = ModelFactory.getInstance().createModel(context, "gas_03_2.data", gasTextures[2]);
        gasModels[2][2] = ModelFactory.getInstance().createModel(context, "gas_03_3.data", gasTextures[2]);
        gasModels[2][3] = ModelFactory.getInstance().createModel(context, "gas_03_4.data", gasTextures[2]);

        gasModels[3][0] = ModelFactory.getInstance().createModel(context, "gas_04_1.data", gasTextures[3]);
        gasModels[3][1] = ModelFactory.getInstance().createModel(context, "gas_04_2.data", gasTextures[3]);
        gasModels[3][2] = ModelFactory.getInstance().createModel(context, "gas_04_3.data", gasTextures[3]);
        gasModels[3][3] = ModelFactory.getInstance().createModel(context, "gas_04_4.data", gasTextures[3]);

        gasModels[4][0] = ModelFactory.getInstance().createModel(context, "gas_05_1.data", gasTextures[4]);
        gasModels[4][1] = ModelFactory.getInstance().createModel(context, "gas_05_2.data", gasTextures[4]);
        gasModels[4][2] = ModelFactory.getInstance().createModel(context, "gas_05_3.data", gasTextures[4]);
        gasModels[4][3] = ModelFactory.getInstance().createModel(context, "gas_05_4.data", gasTextures[4]);

        gasModels[5][0] = ModelFactory.getInstance().createModel(context, "gas_06_1.data", gasTextures[5]);
        gasModels[5][1] = ModelFactory.getInstance().createModel(context, "gas_06_2.data", gasTextures[5]);
        gasModels[5][2] = ModelFactory.getInstance().createModel(context, "gas_06_3.data", gasTextures[5]);
        gasModels[5][3] = ModelFactory.getInstance().createModel(context, "gas_06_4.data", gasTextures[5]);
        // All three light models and the base model share jingdengTexture, which is loaded once.
        jingdengLightModels = new Model[3];
        Texture jingdengTexture = TextureManager.getInstance().loadTexture(context.getResources(), R.drawable.jingdeng);
        jingdengLightModels[0] = ModelFactory.getInstance().createModel(context, "jingdeng_light1.data", jingdengTexture);
        jingdengLightModels[1] = ModelFactory.getInstance().createModel(context, "jingdeng_light2.data", jingdengTexture);
        jingdengLightModels[2] = ModelFactory.getInstance().createModel(context, "jingdeng_light3.data", jingdengTexture);
        jingdengModel = ModelFactory.getInstance().createModel(context,"jingdeng.data",jingdengTexture);


        ///////////////////////UI////////////////////////////////////////////////////
        Texture[] uiTextures = new Texture[] {
                TextureManager.getInstance().loadTexture(context.getResources(), R.drawable.ui_help),
                TextureManager.getInstance().loadTexture(context.getResources(), R.drawable.ui1),
                TextureManager.getInstance().loadTexture(context.getResources(), R.drawable.ui1_1),
                TextureManager.getInstance().loadTexture(context.getResources(), R.drawable.ui_add),
                TextureManager.getInstance().loadTexture(context.getResources(), R.drawable.ui2),
                TextureManager.getInstance().loadTexture(context.getResources(), R.drawable.ui3),
                TextureManager.getInstance().loadTexture(context.getResources(), R.drawable.ui4),
                TextureManager.getInstance().loadTexture(context.getResources(), R.drawable.ui5),
                TextureManager.getInstance().loadTexture(context.getResources(), R.drawable.ui8),
                TextureManager.getInstance().loadTexture(context.getResources(), R.drawable.ui9), };
        // Parallel to uiTextures: name i describes the sprites on texture i. Both arrays hold ten
        // entries in the same order, so a new atlas must go into both at the same index. ui_help
        // is listed here whatever the help flag says.
        String[] uiNames = new String[] { "ui_help.json", "ui1.json",
                "ui1_1.json", "ui_add.json", "ui2.json", "ui3.json", "ui4.json",
                "ui5.json", "ui8.json", "ui9.json" };


        // Builds one map holding the sprites from all ten atlases, keyed by the names inside the
        // json files. getUiSprite searches this map first.
        uiSprites = TextureManager.getInstance().loadSprites(context, uiNames, uiTextures);
        DebugLog.log("load end");

    }

    /**
     * Null unless the help flag was set when loadResources ran, and null again after
     * releaseHelpUi.
     */
    public HashMap<String, Sprite> uiHelpSprites;

    /**
     * Kept only so that releaseHelpUi can free the atlas.
     */
    private Texture helpAtlas;

    public HashMap<String, Sprite> uiSprites;

    /**
     * Set by loadLoadingScreen and freed by releaseLoadingScreen.
     */
    private Texture loadingAtlas;
    public Sprite loadingSprite;

    /**
     * Looks in uiSprites first, then in the help map if it is loaded, and throws rather than
     * returning null. A key found only in the help map resolves while help is loaded; after
     * releaseHelpUi the same key throws. This needs loadResources to have filled uiSprites.
     */
    public Sprite getUiSprite(String key) {
        Sprite sprite = uiSprites.get(key);
        if (sprite == null && uiHelpSprites != null) {
            sprite = uiHelpSprites.get(key);
        }
        if (sprite == null) {
            throw new IllegalArgumentException("unexisted key:" + key);
        }
        return sprite;
    }

    /**
     * Resolves each key in turn, keeping their order in the result. Zero keys give an empty array.
     * The first missing key throws, and no partial array is returned.
     */
    public Sprite[] getUiSprites(String... keys) {
        Sprite[] sprites = new Sprite[keys.length];

        for (int i = 0; i < keys.length; i++) {
            sprites[i] = getUiSprite(keys[i]);
        }
        return sprites;
    }

    /**
     * Filled by loadSounds along with the effects declared at the top of the class.
     */
    public SoundEffect clickSound;
    public SoundEffect sound321Sound;

    public SoundEffect eatCoinsSound;
    public SoundEffect getCoinsSound;
    public SoundEffect roadRunSound;
    public SoundEffect oilFullSound;

    /**
     * The map is cleared without a null check, so this requires the help flag to have been set
     * when loadResources ran. Afterwards getUiSprite no longer falls back to help sprites.
     */
    public void releaseHelpUi() {
        TextureManager.getInstance().releaseTexture(helpAtlas);
        helpAtlas = null;
        uiHelpSprites.clear();
        uiHelpSprites = null;
    }

    /**
     * Frees the loading atlas and drops the sprite. Call it only after loadLoadingScreen has set
     * the atlas.
     */
    public void releaseLoadingScreen() {
        TextureManager.getInstance().releaseTexture(loadingAtlas);
        loadingSprite = null;
    }

    /**
     * Uses the loadTexture overload that takes the GL10 handle, and builds the single sprite used
     * for the loading image.
     */
    public void loadLoadingScreen(Context context, GL10 gl) {

        /************************* loading screen *************************/
        Texture.Options options = new Texture.Options();
        // RGB_565 stores 16 bits per pixel and has no alpha channel.
        options.bitmapConfig = Bitmap.Config.RGB_565;
        loadingAtlas = TextureManager.getInstance().loadTexture(gl, context.getResources(), R.drawable.loading, options);

        // The sprite covers a region 480 wide and 854 tall, starting at the atlas origin.
        loadingSprite = SpriteFactory.getInstance().createSprite(loadingAtlas, 0, 0, 480, 854);
        /************************* loading screen end *************************/
    }

}
