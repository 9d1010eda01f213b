/*
 * Options page that toggles two global settings in GameConfig, difficulty and music, through
 * buttons whose text mirrors the current value. Both stages are built in show, so each showing
 * gets fresh stages, and hide disposes them again. render draws the background and then the HUD,
 * applies the music setting each frame, and goes back to a new MenuScreen when the back key is
 * pressed.
 */
package com.bravinia.puzzlegrid.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.bravinia.puzzlegrid.MainGame;
import com.bravinia.puzzlegrid.gameplay.Difficulty;
import com.bravinia.puzzlegrid.gameplay.GameConfig;
import com.bravinia.puzzlegrid.gameplay.entities.BackgroundObjects;
import com.bravinia.puzzlegrid.util.AssetDescriptors;
import com.bravinia.puzzlegrid.util.Region;
import com.bravinia.puzzlegrid.util.Utility;

class OptionsScreen implements Screen {
    private final Logger logger = new Logger(OptionsScreen.class.getSimpleName(), Logger.DEBUG);
    private final MainGame game;
    private Stage hudStage;
    private Stage stage;
    private Music music;

    public OptionsScreen(MainGame game) {
        this.game = game;
        // Catching the back key lets render map it to a return to the menu instead of leaving the
        // app.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void show() {
        hudStage = new Stage(new FitViewport(GameConfig.WIDTH, GameConfig.HEIGHT, new OrthographicCamera()), game.getBatch());
        stage = new Stage(new FillViewport(GameConfig.WORLD_WIDTH, GameConfig.WORLD_HEIGHT, new OrthographicCamera()), game.getBatch());
        Skin skin = game.getAssetManager().get(AssetDescriptors.Skin);
        Table table = new Table();
        // Puts a 20 unit gap between all cells of the two label and button rows.
        table.defaults().space(20);
        Label difficultyLabel = new Label("Difficulty:", skin, "Small");
        Label musicLabel = new Label("Music:", skin, "Small");

        TextButton difficultyButton = new TextButton(GameConfig.difficulty.name(), skin, "Black");
        difficultyButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Flips between EASY and HARD; any other Difficulty value is left unchanged,
                // though the text is still refreshed from it.
                if (GameConfig.difficulty == Difficulty.EASY) {
                    GameConfig.difficulty = Difficulty.HARD;
                } else if (GameConfig.difficulty == Difficulty.HARD) {
                    GameConfig.difficulty = Difficulty.EASY;
                }
                ((TextButton) actor).setText(GameConfig.difficulty.name());
            }
        });

        TextButton musicButton = new TextButton(GameConfig.musicOn ? "On" : "Off", skin, "Black");
        musicButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Only the flag changes here; the next render call reads musicOn and pauses or
                // resumes the track.
                GameConfig.musicOn = !GameConfig.musicOn;
                if (GameConfig.musicOn) ((TextButton) actor).setText("On");
                else ((TextButton) actor).setText("Off");
            }
        });

        // colspan(1) is the default, so each row is simply a label beside its button.
        table.add(difficultyLabel).colspan(1);
        table.add(difficultyButton);
        table.row();
        table.add(musicLabel);
        table.add(musicButton);

        table.center();
        table.setFillParent(true);
        table.pack();
        hudStage.addActor(table);

        BackgroundObjects background = new BackgroundObjects(game.getAssetManager().get(AssetDescriptors.Textures).findRegion(Region.Background));
        stage.addActor(background);

        // Only the HUD stage gets input; the background stage never sees touches.
        Gdx.input.setInputProcessor(hudStage);
        // This is the same asset instance the menu fetches, and hiding the menu does not stop it.
        music = game.getAssetManager().get(AssetDescriptors.Music);
        music.setLooping(true);
        music.setVolume(0.05f);
        music.play();

    }

    @Override
    public void render(float delta) {
        Utility.glClear();

        stage.getViewport().apply(false);
        // act() without an argument lets the stage read the frame time itself; the HUD is given
        // delta explicitly.
        stage.act();
        stage.draw();

        hudStage.getViewport().apply(false);
        hudStage.act(delta);
        hudStage.draw();

        if (GameConfig.musicOn) music.play();
        else music.pause();

        if (Gdx.input.isCatchBackKey() && Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            // setScreen hides and so disposes this screen; the menu comes back as a new instance
            // with fresh stages.
            game.setScreen(new MenuScreen(game));
        }
    }

    @Override
    public void resize(int width, int height) {
        // The true argument recentres each camera on its viewport after a resize.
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
