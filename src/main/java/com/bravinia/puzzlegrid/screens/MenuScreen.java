/*
 * Main menu drawn as two stages sharing the game's batch: a background stage and a HUD stage
 * holding the title and the play and settings buttons. show starts the looping music, builds the
 * widgets and routes input to the HUD. render clears the frame, draws the background and then the
 * HUD, and syncs the music to GameConfig.musicOn every frame. Either button swaps the screen, and
 * because setScreen calls hide, which disposes both stages, the menu comes back as a new instance.
 */
package com.bravinia.puzzlegrid.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.bravinia.puzzlegrid.MainGame;
import com.bravinia.puzzlegrid.gameplay.GameConfig;
import com.bravinia.puzzlegrid.gameplay.entities.BackgroundObjects;
import com.bravinia.puzzlegrid.util.AssetDescriptors;
import com.bravinia.puzzlegrid.util.Region;
import com.bravinia.puzzlegrid.util.Utility;

public class MenuScreen implements Screen {
    private final Logger logger = new Logger(MenuScreen.class.getSimpleName(), Logger.DEBUG);
    private final MainGame game;
    /**
     * Holds the menu widgets; its FitViewport letterboxes the WIDTH by HEIGHT layout so the
     * buttons keep their proportions.
     */
    private Stage hudStage;
    /**
     * Holds only the background, scaled by a FillViewport to cover the whole window and cropped
     * when the aspect ratio differs.
     */
    private Stage stage;
    private Music music;

    public MenuScreen(MainGame game) {
        this.game = game;
        hudStage = new Stage(new FitViewport(GameConfig.WIDTH, GameConfig.HEIGHT, new OrthographicCamera()), game.getBatch());
        stage = new Stage(new FillViewport(GameConfig.WORLD_WIDTH, GameConfig.WORLD_HEIGHT, new OrthographicCamera()), game.getBatch());
        music = game.getAssetManager().get(AssetDescriptors.Music);
        // Keeps the Android back key from reaching the system, so render can turn it into an exit.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void show() {
        music.setLooping(true);
        // Volume runs from 0 to 1, so 0.05 keeps the track quiet.
        music.setVolume(0.05f);
        music.play();

        Skin skin = game.getAssetManager().get(AssetDescriptors.Skin);

        Table table = new Table();

        Label titleLabel = new Label("Puzzle Grid", skin, "Big");

        Button playButton = new Button(skin, "play");
        playButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // setScreen calls hide here, which disposes both stages of this menu.
                game.setScreen(new GameScreen(game));
            }
        });

        Button optionsButton = new Button(skin, "settings");
        optionsButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                game.setScreen(new OptionsScreen(game));
                logger.debug("Options pressed");
            }
        });

        // The title spans both columns of the button row below, so it sits centred over the two
        // buttons.
        table.add(titleLabel).colspan(2).padBottom(50);
        table.row();
        table.add(playButton);
        table.add(optionsButton);

        table.center();
        table.setFillParent(true);
        table.pack();
        hudStage.addActor(table);

        BackgroundObjects background = new BackgroundObjects(game.getAssetManager().get(AssetDescriptors.Textures).findRegion(Region.Background));
        stage.addActor(background);

        hudStage.setDebugAll(false);

        Gdx.input.setInputProcessor(hudStage);

    }

    @Override
    public void render(float delta) {
        Utility.glClear();

        // Each stage applies its own viewport just before drawing; without this, the second stage
        // would draw through the first one's GL viewport. The background goes first so the HUD
        // lands on top.
        stage.getViewport().apply(false);
        stage.act();
        stage.draw();

        hudStage.getViewport().apply(false);
        hudStage.act(delta);
        hudStage.draw();

        // Checked every frame so a change made on the options screen takes effect here.
        if (GameConfig.musicOn)  music.play();
        else music.pause();

        if (Gdx.input.isCatchBackKey() && Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            Gdx.app.exit();
        }
    }

    @Override
    public void resize(int width, int height) {
        hudStage.getViewport().update(width, height, true);
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        dispose();
    }

    @Override
    public void dispose() {
        logger.debug("Disposed");
        Gdx.input.setInputProcessor(null);
        hudStage.dispose();
        stage.dispose();
    }
}
