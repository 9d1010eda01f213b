/*
 * Shows the end-of-game message over the board background and waits for the back key. show()
 * builds two stages on the game's shared batch: a world stage holding the background and a HUD
 * stage holding a centred label whose text follows the GameState. render() draws them in that
 * order and, on back, opens a new GameScreen after a WIN or the MenuScreen otherwise. hide()
 * disposes both stages, so show() must run before render(), resize() or dispose().
 */
package com.bravinia.puzzlegrid.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.bravinia.puzzlegrid.MainGame;
import com.bravinia.puzzlegrid.gameplay.GameConfig;
import com.bravinia.puzzlegrid.gameplay.GameState;
import com.bravinia.puzzlegrid.gameplay.entities.BackgroundObjects;
import com.bravinia.puzzlegrid.util.AssetDescriptors;
import com.bravinia.puzzlegrid.util.Region;
import com.bravinia.puzzlegrid.util.Utility;

class GameOverScreen implements Screen {
    private final Logger logger = new Logger(GameOverScreen.class.getSimpleName(), Logger.DEBUG);

    private final MainGame game;
    private Stage stage;
    private Stage hudStage;
    private final GameState gameState;
    /**
     * Chooses the label style: true gives "Small", false gives "SmallRed".
     */
    private final boolean isNotRed;
    public GameOverScreen(MainGame game, GameState gameState, boolean isNotRed) {
        this.game = game;
        this.gameState = gameState;
        this.isNotRed = isNotRed;
        // Keeps the back key from being handled by the platform so render() can poll it.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void show() {
        // set hud and stage
        stage = new Stage(new FitViewport(GameConfig.WORLD_WIDTH, GameConfig.WORLD_HEIGHT, new OrthographicCamera()), game.getBatch());
        // The background uses a FitViewport over world units and the HUD a FillViewport over
        // GameConfig.WIDTH by HEIGHT; both stages draw with the batch owned by the game.
        hudStage = new Stage(new FillViewport(GameConfig.WIDTH, GameConfig.HEIGHT, new OrthographicCamera()), game.getBatch());

        // set ui components
        Skin skin = game.getAssetManager().get(AssetDescriptors.Skin);
        Table table = new Table();
        table.defaults().space(20f);
        Label label = new Label("", skin, isNotRed ? "Small" : "SmallRed");
        // A state not listed here keeps the empty text.
        switch (gameState) {
            case WIN:
                label.setText("You won!");
                break;
            case LOSE:
                label.setText("You lose!");
                break;
            case PLAYING:
                label.setText("You cheated?");
                break;
        }
        table.add(label).row();
        table.center();
        table.setFillParent(true);
        table.pack();
        hudStage.addActor(table);

        // add background to stage
        stage.addActor(new BackgroundObjects(game.getAssetManager().get(AssetDescriptors.Textures).findRegion(Region.Background)));
        Gdx.input.setInputProcessor(hudStage);
    }

    @Override
    public void render(float delta) {
        Utility.glClear();

        // Each viewport is applied just before its stage draws, since the two stages use different
        // viewports; the HUD goes second so it lies on top.
        stage.getViewport().apply(false);
        stage.act();
        stage.draw();

        hudStage.getViewport().apply(false);
        hudStage.act(delta);
        hudStage.draw();

        // go to MenuScreen or GameScreen
        if (Gdx.input.isCatchBackKey() && Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            if(gameState == GameState.WIN) {
                game.setScreen(new GameScreen(game));
            }else{
                game.setScreen(new MenuScreen(game));
            }
        }
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres both cameras on every resize.
        stage.getViewport().update(width, height, true);
        hudStage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // A new GameOverScreen is built for each game end, so leaving this one frees its stages
        // right away.
        dispose();
    }

    @Override
    public void dispose() {
        logger.debug("Disposed");
        stage.dispose();
        hudStage.dispose();
    }
}
