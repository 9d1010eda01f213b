/*
 * Runs a two-player turn game on a grid board. In each turn the active player first lays a path of
 * cells, one allowed neighbour at a time from the last one, while getTurnsLeft is above zero, and
 * then taps cells of that path to move, with the last cell ending the turn. render() drives
 * everything each frame: it derives the active player from turn, places both actors at positionA
 * and positionB, handles the touch, eases the positions toward the target cells, redraws the
 * counters and draws translucent hints for legal next cells. The shared SelectedPlayerPositions is
 * the active player's path. The game ends when a player finishes on the other's cell, or when
 * winCounter drops below zero, and the result goes to GameOverScreen.
 */
package com.bravinia.puzzlegrid.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Logger;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.bravinia.puzzlegrid.MainGame;
import com.bravinia.puzzlegrid.gameplay.Difficulty;
import com.bravinia.puzzlegrid.gameplay.GameConfig;
import com.bravinia.puzzlegrid.gameplay.GameState;
import com.bravinia.puzzlegrid.gameplay.MyGestureListener;
import com.bravinia.puzzlegrid.gameplay.entities.BackgroundObjects;
import com.bravinia.puzzlegrid.gameplay.entities.Board;
import com.bravinia.puzzlegrid.gameplay.entities.Player;
import com.bravinia.puzzlegrid.gameplay.entities.Positions;
import com.bravinia.puzzlegrid.gameplay.entities.SelectedPlayerPositions;
import com.bravinia.puzzlegrid.gameplay.entities.SelectedPosition;
import com.bravinia.puzzlegrid.util.AssetDescriptors;
import com.bravinia.puzzlegrid.util.DebugCameraController;
import com.bravinia.puzzlegrid.util.Region;
import com.bravinia.puzzlegrid.util.Utility;

class GameScreen implements Screen {
    private final Logger logger = new Logger(GameScreen.class.getSimpleName(), Logger.DEBUG);
    /**
     * Current drawn centres of the players; they start at (0, 0) and glide toward the xLerp/yLerp
     * targets, so on the first frames both players move in from the origin.
     */
    private final Vector2 positionA = new Vector2();
    private final Vector2 positionB = new Vector2();
    private final MainGame game;
    private final AssetManager assetManager;
    private final SpriteBatch batch;
    private final Stage stage;
    private final Viewport hudViewport;
    private final InputMultiplexer multiplexer;
    private final DebugCameraController debugCameraController;
    private final ShapeRenderer shapeRenderer;
    private final SelectedPlayerPositions selectedPlayerPositions;
    private final Difficulty difficulty;
    private TextureAtlas atlas;
    private Board board;
    private Player PlayerA;
    private Player PlayerB;
    private TextureRegion texturePlaceA;
    private TextureRegion texturePlaceB;
    private TextureRegion texturePlayerA;
    private TextureRegion texturePlayerB;
    private BackgroundObjects back;
    private Music music;
    private GameState gameState;
    /**
     * Target cell centres, in world units, that smoothPlayerMovement eases positionA and positionB
     * toward; a tap on a path cell in the move phase sets them.
     */
    private int xLerpA = GameConfig.initialxA;
    private int yLerpA = GameConfig.initialyA;
    private int xLerpB = GameConfig.initialxB;
    private int yLerpB = GameConfig.initialyB;
    /**
     * Decremented once per finished turn without a capture. Starting from 9, the tenth such turn
     * takes it to -1, which ends the game as LOSE.
     */
    private int winCounter = GameConfig.winCounter;
    /**
     * The active player's getTurnsLeft value, cached each frame for drawPlaces, which shows no
     * hints when it is 0.
     */
    private int counter;
    /**
     * True while PlayerA (red textures) is to act, false for PlayerB (black).
     */
    private boolean turn = true;
    private boolean gameOver = false;
    /**
     * Direction of the most recent cell added to the path; at the end of a turn it is passed to
     * the opponent.
     */
    private Positions.Direction lastDirection = Positions.Direction.NULL;

    public GameScreen(MainGame game) {
        this.game = game;
        assetManager = game.getAssetManager();
        batch = game.getBatch();
        stage = new Stage(new FillViewport(GameConfig.WORLD_WIDTH, GameConfig.WORLD_HEIGHT, new OrthographicCamera()), game.getBatch());
        hudViewport = new FitViewport(GameConfig.WIDTH, GameConfig.HEIGHT);
        multiplexer = new InputMultiplexer();
        // The controller moves the stage camera only when GameConfig.DEBUG is set.
        debugCameraController = new DebugCameraController((OrthographicCamera) stage.getCamera(), new Vector2(7.5f, 8f));
        shapeRenderer = new ShapeRenderer();
        gameState = GameState.PLAYING;
        selectedPlayerPositions = new SelectedPlayerPositions();
        difficulty = GameConfig.difficulty;
        // Keeps the back key from being handled by the platform so render() can poll it and open
        // the menu.
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void show() {
        atlas = assetManager.get(AssetDescriptors.Textures);
        music = assetManager.get(AssetDescriptors.Music);
        board = assetManager.get(AssetDescriptors.Board);
        texturePlaceA = atlas.findRegion(Region.PlaceRed);
        texturePlaceB = atlas.findRegion(Region.PlaceBlack);
        texturePlayerA = atlas.findRegion(Region.PlayerRed);
        texturePlayerB = atlas.findRegion(Region.PlayerBlack);
        back = new BackgroundObjects(atlas.findRegion(Region.Background), atlas.findRegion(Region.TurnsLeftRed), atlas.findRegion(Region.MovesLeftRed));
        // Both players share the same path object and start with the current lastDirection, which
        // is NULL here.
        PlayerA = new Player(texturePlayerA, selectedPlayerPositions, lastDirection);
        PlayerB = new Player(texturePlayerB, selectedPlayerPositions, lastDirection);

        // set music
        music.setLooping(true);
        music.setVolume(0.05f);
        music.play();

        // add ui to stage
        stage.addActor(back);
        stage.addActor(PlayerA);
        stage.addActor(PlayerB);

        //add processors
        multiplexer.addProcessor(stage);
        // The stage comes first in the multiplexer, so its actors see each event before the
        // gesture detector.
        multiplexer.addProcessor(new GestureDetector(new MyGestureListener(stage)));

        Gdx.input.setInputProcessor(multiplexer);
    }

    @Override
    public void render(float delta) {
        // Each frame starts by deriving who acts from turn; active, deactive, play and place all
        // flip together when turn does.
        PlayerA.turn = turn;
        PlayerB.turn = !turn;
        counter = turn ? PlayerA.getTurnsLeft() : PlayerB.getTurnsLeft();
        Player active = turn ? PlayerA : PlayerB;
        Player deactive = turn ? PlayerB : PlayerA;
        TextureRegion play = turn ? texturePlayerA : texturePlayerB;
        TextureRegion place = turn ? texturePlaceA : texturePlaceB;

        // set music
        if (GameConfig.musicOn) {
            music.play();
        } else {
            music.pause();
        }

        // go to MenuScreen
        if (Gdx.input.isCatchBackKey() && Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            game.setScreen(new MenuScreen(game));
        }

        Utility.glClear();

        if (GameConfig.DEBUG) {
            debugCameraController.handleInput(delta);
            debugCameraController.apply();
        }

        // Actors are placed before input is handled, so the capture test in checkInputAndUpdate
        // compares against the positions drawn this frame.
        PlayerA.setPosition(positionA.x, positionA.y, Align.center);
        PlayerB.setPosition(positionB.x, positionB.y, Align.center);

        checkInputAndUpdate(active, deactive, play);

        smoothPlayerMovement(delta);

        // GameOver screen if gameOver is true
        if (gameOver) {
            // A LOSE set in checkInputAndUpdate leaves winCounter at -1, so only that case skips
            // the WIN here; the third argument is turn after the final move has flipped it, so a
            // game ended on PlayerA's move passes false.
            if (winCounter >= 0) {
                gameState = GameState.WIN;
            }
            game.setScreen(new GameOverScreen(game, gameState, turn));
        }
        updateBackground();
        stage.getViewport().apply(false);
        stage.act(delta);
        stage.draw();
        // After a switch to another screen, this frame finishes with the renderer already disposed.
        if (GameConfig.DEBUG && game.getScreen() == this) {
            Utility.renderViewportWorld(shapeRenderer, stage.getViewport());
        }
        // Hints are drawn after the stage, so they lie on top of the actors.
        drawPlaces(active, place);
    }

    @Override
    public void resize(int width, int height) {
        // Neither viewport recentres its camera here, so any camera offset set by the debug
        // controller is kept across resizes.
        hudViewport.update(width, height);
        stage.getViewport().update(width, height);
    }

    @Override
    public void hide() {
        // A new screen object is built for each visit, so leaving this one frees its stage and
        // shape renderer at once.
        dispose();
    }

    @Override
    public void dispose() {
        logger.debug("Disposed");
        stage.dispose();
        shapeRenderer.dispose();
    }

    private boolean checkValidPlacePositions(int x, int y) {
        // True when the cell is not yet in the path, as getIndexOfSelectedPosition gives -1; it
        // keeps a path from revisiting a cell.
        return selectedPlayerPositions.getIndexOfSelectedPosition(x, y) == -1;
    }

    /**
     * Adds a path cell when the tapped cell (x, y) equals sp's centre shifted by (a, b): the new
     * SelectedPosition is appended, added to the stage so it draws, and decreaseTurns is called on
     * the active player. Example: sp centred at (4, 6) with (a, b) = (-1, 1) accepts only a tap on
     * (3, 7).
     */
    private boolean checkWithDirection(int x, int y, int a, int b, SelectedPosition sp, Player active, TextureRegion place) {

        if (x == (sp.getX(Align.center) + a) && y == (sp.getY(Align.center) + b)) {
            selectedPlayerPositions.addLast(new SelectedPosition(place, sp.getX(Align.center) + a, sp.getY(Align.center) + b));
            stage.addActor(selectedPlayerPositions.peekLast());
            active.decreaseTurns();
            return true;
        }
        return false;
    }

    private void checkAndPlace(GridPoint2 cell, Player active, TextureRegion place) {
        SelectedPosition last = selectedPlayerPositions.peekLast();

        // Allowed directions come from the board at the last cell's grid coordinate, its world
        // centre minus GameConfig.offsetX and offsetY; last is read once, so every direction is
        // compared with the same end of the path.
        for (Positions.Direction direction : board.getDirections((int) last.getX(Align.center) - GameConfig.offsetX, (int) (last.getY(Align.center) - GameConfig.offsetY))) {
            boolean check = true;
            // On any difficulty except EASY, the first step from a one-cell path may not take a
            // direction that active.checkLastDirection matches.
            if (active.checkLastDirection(direction) && selectedPlayerPositions.size() == 1 && difficulty != Difficulty.EASY) {
                check = false;
            }
            // Offsets per direction: U (0, 1), D (0, -1), UL (-1, 1), UR (1, 1), DL (-1, -1), DR
            // (1, -1); a direction with no case here is ignored. Because the offsets differ, one
            // tap adds at most one cell for distinct directions.
            switch (direction) {
                case U:
                    if (check) {
                        if (checkWithDirection(cell.x, cell.y, 0, 1, last, active, place)) {
                            lastDirection = direction;
                        }
                    }
                    break;
                case D:
                    if (check) {
                        if (checkWithDirection(cell.x, cell.y, 0, -1, last, active, place)) {
                            lastDirection = direction;
                        }
                    }
                    break;
                case UL:
                    if (check) {
                        if (checkWithDirection(cell.x, cell.y, -1, 1, last, active, place)) {
                            lastDirection = direction;
                        }
                    }
                    break;
                case UR:
                    if (check) {
                        if (checkWithDirection(cell.x, cell.y, 1, 1, last, active, place)) {
                            lastDirection = direction;
                        }
                    }
                    break;
                case DL:
                    if (check) {
                        if (checkWithDirection(cell.x, cell.y, -1, -1, last, active, place)) {
                            lastDirection = direction;
                        }
                    }
                    break;
                case DR:
                    if (check) {
                        if (checkWithDirection(cell.x, cell.y, 1, -1, last, active, place)) {
                            lastDirection = direction;
                        }
                    }
                    break;
            }
        }
    }

    private void smoothPlayerMovement(float delta){
        // A player counts as lerping while its drawn position differs from its integer target in
        // either axis.
        PlayerA.lerping = xLerpA != positionA.x || yLerpA != positionA.y;
        PlayerB.lerping = xLerpB != positionB.x || yLerpB != positionB.y;
        if (PlayerA.lerping) {
            // Each axis moves toward its target through Utility.lerp with the frame time.
            positionA.x = Utility.lerp(positionA.x, xLerpA, delta);
            positionA.y = Utility.lerp(positionA.y, yLerpA, delta);
        }
        if (PlayerB.lerping) {
            positionB.x = Utility.lerp(positionB.x, xLerpB, delta);
            positionB.y = Utility.lerp(positionB.y, yLerpB, delta);
        }
    }

    private void checkInputAndUpdate(Player active, Player deactive, TextureRegion place) {
        // Touches are ignored after the game ends and while the active player's active flag is
        // set.
        if (!gameOver && !active.active) {
            if (Gdx.input.justTouched()) {

                // Screen coordinates are unprojected into world units and rounded to the nearest
                // cell; a touch at (3.6, 7.2) in world units becomes cell (4, 7).
                Vector2 pos = new Vector2(Gdx.input.getX(), Gdx.input.getY());
                stage.getViewport().unproject(pos);
                GridPoint2 cell = new GridPoint2(Math.round(pos.x), Math.round(pos.y));

                // Above zero the player is still laying its path; at zero it is in the move phase;
                // a negative count takes neither branch.
                if (active.getTurnsLeft() > 0) {    //go place objects
                    if (checkValidPlacePositions(cell.x, cell.y)) {
                        checkAndPlace(cell, active, place);
                    }
                } else if (active.getTurnsLeft() == 0) {    //go movements
                    // In the move phase only a tap on a cell already in the path counts, and the
                    // active player's target becomes that cell's centre.
                    int index = selectedPlayerPositions.getIndexOfSelectedPosition(cell.x, cell.y);
                    if (index != -1) {
                        SelectedPosition sp = selectedPlayerPositions.get(index);

                        if (turn) {
                            xLerpA = (int) sp.getX(Align.center);
                            yLerpA = (int) sp.getY(Align.center);
                        } else {
                            xLerpB = (int) sp.getX(Align.center);
                            yLerpB = (int) sp.getY(Align.center);
                        }

                        // Tapping the final cell ends the turn; if that cell coincides with the
                        // opponent's centre, the game is over by capture.
                        if (sp.equals(selectedPlayerPositions.peekLast())) {
                            if (active.equals(PlayerA)) {
                                if (selectedPlayerPositions.getLastX() == PlayerB.getX(Align.center) &&
                                        selectedPlayerPositions.getLastY() == PlayerB.getY(Align.center)) {
                                    gameOver = true;
                                }
                            } else if (active.equals(PlayerB)) {
                                if (selectedPlayerPositions.getLastX() == PlayerA.getX(Align.center) &&
                                        selectedPlayerPositions.getLastY() == PlayerA.getY(Align.center)) {
                                    gameOver = true;
                                }
                            }
                            // The turn is closed by clearing the path, calling reset on the active
                            // player, handing lastDirection to the opponent and flipping turn; the
                            // next frame then treats the opponent as active.
                            selectedPlayerPositions.clear();
                            active.reset();
                            deactive.setLastDirection(lastDirection);
                            turn = !turn;
                            // A capture has already ended the game, and render() reads a counter
                            // of 0 or more as a win.
                            if (!gameOver) {
                                winCounter--;
                            }
                            // Checked after the decrement, so the LOSE state is set in the same
                            // tap that finishes the last allowed turn.
                            if (winCounter < 0) {
                                gameState = GameState.LOSE;
                                gameOver = true;
                            }
                        }
                        // Trims the path back to the tapped cell and calls increaseTurns once per
                        // removed cell, so a new branch can be laid from there. Example: a path of
                        // 4 cells with a tap on index 1 removes 2 cells and calls increaseTurns
                        // twice.
                        while (selectedPlayerPositions.size() > index + 1) {
                            selectedPlayerPositions.removeLast();
                            active.increaseTurns();
                        }
                    }
                }
            }
        }
    }

    /**
     * Swaps the counter images to the acting player's colour each frame: winCounter shows as a
     * digit from 0 to 9 and the active player's getTurnsLeft as a digit from 0 to 6. A value
     * outside those cases keeps the previous image, and -1 turns left also logs an error.
     */
    private void updateBackground() {
        if (turn) {
            back.updateTurnsAndMovesLeft(atlas.findRegion(Region.TurnsLeftRed), atlas.findRegion(Region.MovesLeftRed));
            switch (winCounter) {
                case 0:
                    back.updateTurns(atlas.findRegion(Region.zeroRed));
                    break;
                case 1:
                    back.updateTurns(atlas.findRegion(Region.oneRed));
                    break;
                case 2:
                    back.updateTurns(atlas.findRegion(Region.twoRed));
                    break;
                case 3:
                    back.updateTurns(atlas.findRegion(Region.threeRed));
                    break;
                case 4:
                    back.updateTurns(atlas.findRegion(Region.fourRed));
                    break;
                case 5:
                    back.updateTurns(atlas.findRegion(Region.fiveRed));
                    break;
                case 6:
                    back.updateTurns(atlas.findRegion(Region.sixRed));
                    break;
                case 7:
                    back.updateTurns(atlas.findRegion(Region.sevenRed));
                    break;
                case 8:
                    back.updateTurns(atlas.findRegion(Region.eightRed));
                    break;
                case 9:
                    back.updateTurns(atlas.findRegion(Region.nineRed));
                    break;
            }
            switch (PlayerA.getTurnsLeft()) {
                case 6:
                    back.updateMoves(atlas.findRegion(Region.sixRed));
                    break;
                case 5:
                    back.updateMoves(atlas.findRegion(Region.fiveRed));
                    break;
                case 4:
                    back.updateMoves(atlas.findRegion(Region.fourRed));
                    break;
                case 3:
                    back.updateMoves(atlas.findRegion(Region.threeRed));
                    break;
                case 2:
                    back.updateMoves(atlas.findRegion(Region.twoRed));
                    break;
                case 1:
                    back.updateMoves(atlas.findRegion(Region.oneRed));
                    break;
                case 0:
                    back.updateMoves(atlas.findRegion(Region.zeroRed));
                    break;
                case -1:
                    logger.error("Negative turn -_-");
                    break;
            }
        } else {
            back.updateTurnsAndMovesLeft(atlas.findRegion(Region.TurnsLeftBlack), atlas.findRegion(Region.MovesLeftBlack));
            switch (winCounter) {
                case 9:
                    back.updateTurns(atlas.findRegion(Region.nineBlack));
                    break;
                case 8:
                    back.updateTurns(atlas.findRegion(Region.eightBlack));
                    break;
                case 7:
                    back.updateTurns(atlas.findRegion(Region.sevenBlack));
                    break;
                case 6:
                    back.updateTurns(atlas.findRegion(Region.sixBlack));
                    break;
                case 5:
                    back.updateTurns(atlas.findRegion(Region.fiveBlack));
                    break;
                case 4:
                    back.updateTurns(atlas.findRegion(Region.fourBlack));
                    break;
                case 3:
                    back.updateTurns(atlas.findRegion(Region.threeBlack));
                    break;
                case 2:
                    back.updateTurns(atlas.findRegion(Region.twoBlack));
                    break;
                case 1:
                    back.updateTurns(atlas.findRegion(Region.oneBlack));
                    break;
                case 0:
                    back.updateTurns(atlas.findRegion(Region.zeroBlack));
                    break;
            }
            switch (PlayerB.getTurnsLeft()) {
                case 6:
                    back.updateMoves(atlas.findRegion(Region.sixBlack));
                    break;
                case 5:
                    back.updateMoves(atlas.findRegion(Region.fiveBlack));
                    break;
                case 4:
                    back.updateMoves(atlas.findRegion(Region.fourBlack));
                    break;
                case 3:
                    back.updateMoves(atlas.findRegion(Region.threeBlack));
                    break;
                case 2:
                    back.updateMoves(atlas.findRegion(Region.twoBlack));
                    break;
                case 1:
                    back.updateMoves(atlas.findRegion(Region.oneBlack));
                    break;
                case 0:
                    back.updateMoves(atlas.findRegion(Region.zeroBlack));
                    break;
                case -1:
                    logger.error("Negative turn -_-");
                    break;
            }
        }
    }

    /**
     * Draws translucent hints on the cells the active player may add next, using the same
     * direction rules as checkAndPlace, so a change to one should go to both; cells already in the
     * path get no hint. The batch colour is copied first and restored at the end, so later drawing
     * keeps full alpha.
     */
    private void drawPlaces(Player active, TextureRegion place) {
        batch.setProjectionMatrix(stage.getViewport().getCamera().combined);
        batch.begin();
        Color color = batch.getColor().cpy();
        // Halves the alpha of the current batch colour for the hints.
        batch.setColor(color.r, color.g, color.b, color.a / 2.0f);
        // Hints appear only during the placing phase, when counter is not 0.
        if (!gameOver && !active.active && counter != 0) {
            int lastX = (int) selectedPlayerPositions.getLastX();
            int lastY = (int) selectedPlayerPositions.getLastY();
            for (Positions.Direction direction : board.getDirections(lastX - GameConfig.offsetX, lastY - GameConfig.offsetY)) {
                boolean check = true;
                if (active.checkLastDirection(direction) && selectedPlayerPositions.size() == 1 && difficulty != Difficulty.EASY) {
                    check = false;
                }
                switch (direction) {
                    case U:
                        if (check) {
                            if (checkValidPlacePositions(lastX, lastY + 1)) {
                                // Each hint is a 1 by 1 region whose lower-left corner sits at the
                                // neighbour cell shifted by (-0.75, -0.25).
                                batch.draw(place, selectedPlayerPositions.getLastX() - 0.75f, selectedPlayerPositions.getLastY() + 1f - 0.25f, 1f, 1f);
                            }
                        }
                        break;
                    case D:
                        if (check) {
                            if (checkValidPlacePositions(lastX, lastY - 1)) {
                                batch.draw(place, selectedPlayerPositions.getLastX() - 0.75f, selectedPlayerPositions.getLastY() - 1f - 0.25f, 1f, 1f);
                            }
                        }
                        break;
                    case UL:
                        if (check) {
                            if (checkValidPlacePositions(lastX - 1, lastY + 1)) {
                                batch.draw(place, selectedPlayerPositions.getLastX() - 0.75f - 1f, selectedPlayerPositions.getLastY() + 1f - 0.25f, 1f, 1f);
                            }
                        }
                        break;
                    case UR:
                        if (check) {
                            if (checkValidPlacePositions(lastX + 1, lastY + 1)) {
                                batch.draw(place, selectedPlayerPositions.getLastX() - 0.75f + 1f, selectedPlayerPositions.getLastY() + 1f - 0.25f, 1f, 1f);
                            }
                        }
                        break;
                    case DL:
                        if (check) {
                            if (checkValidPlacePositions(lastX - 1, lastY - 1)) {
                                batch.draw(place, selectedPlayerPositions.getLastX() - 0.75f - 1f, selectedPlayerPositions.getLastY() - 1f - 0.25f, 1f, 1f);
                            }
                        }
                        break;
                    case DR:
                        if (check) {
                            if (checkValidPlacePositions(lastX + 1, lastY - 1)) {
                                batch.draw(place, selectedPlayerPositions.getLastX() - 0.75f + 1f, selectedPlayerPositions.getLastY() - 1f - 0.25f, 1f, 1f);
                            }
                        }
                        break;
                }
            }
        }
        batch.setColor(color);
        batch.end();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
