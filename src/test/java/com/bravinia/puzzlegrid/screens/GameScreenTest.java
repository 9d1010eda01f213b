package com.bravinia.puzzlegrid.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bravinia.puzzlegrid.MainGame;
import com.bravinia.puzzlegrid.device.Device;
import com.bravinia.puzzlegrid.gameplay.Difficulty;
import com.bravinia.puzzlegrid.gameplay.GameConfig;
import com.bravinia.puzzlegrid.gameplay.entities.Board;
import com.bravinia.puzzlegrid.gameplay.entities.Player;
import com.bravinia.puzzlegrid.gameplay.entities.Positions.Direction;
import com.bravinia.puzzlegrid.gameplay.entities.SelectedPosition;
import com.bravinia.puzzlegrid.util.AssetDescriptors;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    /** Frames that the pieces need to ease into place. */
    private static final int SETTLE = 60;

    /** Records every region drawn with a size, so that a frame's hints and HUD digits can be read. */
    private static class RecordingBatch extends SpriteBatch {
        final List<Draw> drawn = new ArrayList<>();

        @Override
        public void draw(TextureRegion region, float x, float y, float width, float height) {
            drawn.add(new Draw(region, x, y, width));
            super.draw(region, x, y, width, height);
        }
    }

    private record Draw(TextureRegion region, float x, float y, float width) {}

    private Device device;
    private RecordingBatch batch;
    private TextureAtlas atlas;
    private Board board;
    private Stage stage;
    private Player red;
    private Player black;

    @Before
    public void start() throws Exception {
        device = new Device();
        MainGame game = (MainGame) Gdx.app.getApplicationListener();
        // The next screens draw with this batch, so the test can see what they draw.
        Field field = MainGame.class.getDeclaredField("batch");
        field.setAccessible(true);
        field.set(game, batch = new RecordingBatch());
        atlas = game.getAssetManager().get(AssetDescriptors.Textures);
        board = game.getAssetManager().get(AssetDescriptors.Board);
    }

    @After
    public void resetSettings() {
        GameConfig.difficulty = Difficulty.HARD;
        GameConfig.musicOn = true;
    }

    /** Seeds the die, taps Play on the menu and lets the pieces ease onto their cells. */
    private void play(long seed) {
        MathUtils.random.setSeed(seed);
        device.tap(MenuAndOptionsTest.widgets().get(1));
        stage = (Stage) ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().first();
        red = (Player) stage.getActors().get(1);
        black = (Player) stage.getActors().get(2);
        device.frames(SETTLE);
    }

    private static int[] cell(Actor actor) {
        return new int[]{(int) actor.getX(Align.center), (int) actor.getY(Align.center)};
    }

    private static int[] step(int[] from, Direction direction) {
        switch (direction) {
            case U: return new int[]{from[0], from[1] + 1};
            case D: return new int[]{from[0], from[1] - 1};
            case UR: return new int[]{from[0] + 1, from[1] + 1};
            case DR: return new int[]{from[0] + 1, from[1] - 1};
            case UL: return new int[]{from[0] - 1, from[1] + 1};
            case DL: return new int[]{from[0] - 1, from[1] - 1};
            default: return null;
        }
    }

    private static Direction lastDirection(List<int[]> path) {
        int[] from = path.get(path.size() - 2);
        int[] to = path.get(path.size() - 1);
        for (Direction direction : Direction.values()) {
            if (direction != Direction.NULL && Arrays.equals(step(from, direction), to)) return direction;
        }
        return Direction.NULL;
    }

    /**
     * A path from the last cell of path, steps cells longer, along Board.json's directions (stage
     * cells are board cells plus the board offset), on free cells in the rows the camera shows,
     * whose first step isn't banned and that ends as wanted; null if there is none.
     */
    private List<int[]> path(List<int[]> path, int steps, Direction banned, Predicate<List<int[]>> end) {
        if (steps == 0) return end.test(path) ? path : null;
        int[] at = path.get(path.size() - 1);
        for (Direction direction : board.getDirections(at[0] - GameConfig.offsetX, at[1] - GameConfig.offsetY)) {
            int[] next = step(at, direction);
            if (next == null || (path.size() == 1 && direction == banned) || next[1] < 4 || next[1] > 12
                    || path.stream().anyMatch(cell -> Arrays.equals(cell, next))) continue;
            List<int[]> longer = new ArrayList<>(path);
            longer.add(next);
            List<int[]> found = path(longer, steps - 1, banned, end);
            if (found != null) return found;
        }
        return null;
    }

    private List<int[]> path(Player player, Direction banned, Predicate<List<int[]>> end) {
        List<int[]> path = path(List.of(cell(player)), player.getTurnsLeft(), banned, end);
        assertNotNull("no path for a roll of " + player.getTurnsLeft(), path);
        return path;
    }

    private void tap(int[] cell) {
        device.tap(stage, cell[0], cell[1]);
    }

    /** Touches the piece (the path's first cell), places a marker on each other cell, taps the last. */
    private void turn(List<int[]> path) {
        path.forEach(this::tap);
        tap(path.get(path.size() - 1));
        device.frames(SETTLE);
    }

    /** The markers shown on the board (the path's start under the piece is hidden). */
    private long markers() {
        return Arrays.stream(stage.getActors().toArray()).filter(a -> a instanceof SelectedPosition && a.isVisible()).count();
    }

    /** Draws one frame and returns what it drew. */
    private List<Draw> frame() {
        batch.drawn.clear();
        device.frames(1);
        return new ArrayList<>(batch.drawn);
    }

    /** The cells whose placement hints the next frame draws (1 x 1, 0.75 left of and 0.25 below the cell). */
    private Set<String> hints() {
        Set<String> cells = new HashSet<>();
        for (Draw draw : frame()) {
            if (draw.width() == 1f) cells.add(Math.round(draw.x() + 0.75f) + "," + Math.round(draw.y() + 0.25f));
        }
        return cells;
    }

    /** Asserts the HUD's moves-left and turns-left digits, as region names such as "4_Red". */
    private void assertHud(String movesLeft, String turnsLeft) {
        List<Draw> drawn = frame();
        assertTrue(drawn.contains(new Draw(atlas.findRegion(movesLeft), 6.28f, 13, 0.56f)));
        assertTrue(drawn.contains(new Draw(atlas.findRegion(turnsLeft), 11.32f, 13, 0.56f)));
    }

    private String gameOverText() {
        return ((Label) MenuAndOptionsTest.widgets().first()).getText().toString();
    }

    @Test
    public void aTurnPlacesTheRollAlongTheBoardThenMovesThePiece() {
        play(4);
        assertEquals(4, red.getTurnsLeft());
        assertHud("4_Red", "9_Red");
        List<int[]> path = path(red, Direction.NULL, p -> true);

        tap(path.get(0));
        assertEquals(4, red.getTurnsLeft());
        // Red's start, board cell (2,7), offers U, D, UL and DR.
        assertEquals(Set.of("5,11", "5,9", "4,11", "6,9"), hints());
        tap(new int[]{7, 10});
        assertEquals(0, markers());
        assertEquals(4, red.getTurnsLeft());

        for (int i = 1; i <= 4; i++) {
            tap(path.get(i));
            assertEquals(4 - i, red.getTurnsLeft());
            assertEquals(i, markers());
        }
        assertHud("0_Red", "9_Red");
        assertTrue(hints().isEmpty());

        tap(path.get(1));
        assertEquals(3, red.getTurnsLeft());
        assertEquals(1, markers());
        tap(path.get(1));
        assertEquals(3, red.getTurnsLeft());
        for (int i = 2; i <= 4; i++) tap(path.get(i));
        tap(path.get(4));
        device.frames(SETTLE);

        assertTrue(Arrays.equals(path.get(4), cell(red)));
        assertEquals(0, markers());
        assertTrue(black.turn);
        assertFalse(red.turn);
        assertHud(black.getTurnsLeft() + "_Black", "8_Black");
    }

    /** Red ends its turn with a step that black could take first; black touches its piece. Returns that step's cell. */
    private int[] redHandsBlackARepeat() {
        int[] blackCell = cell(black);
        List<Direction> blackDirections = Arrays.asList(board.getDirections(blackCell[0] - GameConfig.offsetX, blackCell[1] - GameConfig.offsetY));
        List<int[]> redPath = path(red, Direction.NULL, p -> {
            Direction last = lastDirection(p);
            int[] end = p.get(p.size() - 1);
            int[] repeat = step(blackCell, last);
            return blackDirections.contains(last) && repeat[1] >= 4 && repeat[1] <= 12
                    && !Arrays.equals(end, blackCell) && !Arrays.equals(end, repeat);
        });
        turn(redPath);
        tap(blackCell);
        return step(blackCell, lastDirection(redPath));
    }

    @Test
    public void onlyHardForbidsRepeatingTheOtherPlayersLastDirectionFirst() {
        play(7);
        int[] repeat = redHandsBlackARepeat();
        int moves = black.getTurnsLeft();
        assertFalse(hints().contains(repeat[0] + "," + repeat[1]));
        tap(repeat);
        assertEquals(moves, black.getTurnsLeft());
        assertEquals(0, markers());

        // Back to the menu, EASY in the options, back and a new game.
        device.key(KeyEvent.KEYCODE_BACK);
        device.tap(MenuAndOptionsTest.widgets().get(2));
        device.tap(MenuAndOptionsTest.widgets().get(1));
        device.key(KeyEvent.KEYCODE_BACK);
        play(7);
        repeat = redHandsBlackARepeat();
        moves = black.getTurnsLeft();
        assertTrue(hints().contains(repeat[0] + "," + repeat[1]));
        tap(repeat);
        assertEquals(moves - 1, black.getTurnsLeft());
        assertEquals(1, markers());
    }

    @Test
    public void endingATurnOnTheOtherPieceWins() {
        play(10);
        assertEquals(5, red.getTurnsLeft());
        int[] blackCell = cell(black);
        turn(path(red, Direction.NULL, p -> Arrays.equals(p.get(p.size() - 1), blackCell)));

        assertTrue(device.screen() instanceof GameOverScreen);
        assertEquals("You won!", gameOverText());
        device.key(KeyEvent.KEYCODE_BACK);
        assertTrue(device.screen() instanceof GameScreen);
    }

    /** Plays nine turns that end off the other piece, then a tenth that ends on it if capture is set. */
    private void tenTurns(long seed, boolean capture) {
        play(seed);
        Player[] players = {red, black};
        Direction last = Direction.NULL;
        for (int turn = 0; turn < 10; turn++) {
            assertTrue(device.screen() instanceof GameScreen);
            int[] other = cell(players[(turn + 1) % 2]);
            boolean onOther = capture && turn == 9;
            List<int[]> path = path(players[turn % 2], last, p -> Arrays.equals(p.get(p.size() - 1), other) == onOther);
            turn(path);
            last = lastDirection(path);
        }
        assertTrue(device.screen() instanceof GameOverScreen);
    }

    @Test
    public void theTenthTurnWithoutACaptureLoses() {
        tenTurns(2, false);
        assertEquals("You lose!", gameOverText());

        device.key(KeyEvent.KEYCODE_BACK);
        assertTrue(device.screen() instanceof MenuScreen);
    }

    @Test
    public void aCaptureOnTheTenthTurnWins() {
        tenTurns(2, true);
        assertEquals("You won!", gameOverText());
    }

    /** One finger goes down at the screen's centre column and moves 30 times by stepY pixels. */
    private void drag(float fromY, float stepY) {
        device.touch(MotionEvent.ACTION_DOWN, 960, fromY);
        device.frames(1);
        for (int i = 1; i <= 30; i++) {
            device.touch(MotionEvent.ACTION_MOVE, 960, fromY + stepY * i);
            device.frames(1);
        }
        device.touch(MotionEvent.ACTION_UP, 960, fromY + stepY * 30);
        device.frames(1);
    }

    @Test
    public void dragPansWithinTheWorldPinchZoomsToNoLessThanPointEightAndBackLeaves() {
        play(1);
        OrthographicCamera camera = (OrthographicCamera) stage.getCamera();
        // Half the view's height in world units, as GameConfig works it out for this screen.
        float half = Device.HEIGHT / (Device.WIDTH / GameConfig.WORLD_WIDTH) / 2;
        assertEquals(GameConfig.WORLD_HEIGHT / 2, camera.position.y, 0.001f);
        drag(90, 30);
        assertEquals(GameConfig.WORLD_HEIGHT - half, camera.position.y, 0.001f);
        drag(990, -30);
        assertEquals(half, camera.position.y, 0.001f);
        assertEquals(GameConfig.WORLD_WIDTH / 2, camera.position.x, 0.001f);

        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        device.touch(MotionEvent.ACTION_DOWN, 860, 540);
        device.frames(1);
        device.touch(MotionEvent.ACTION_POINTER_DOWN | second, 860, 540, 1060, 540);
        device.frames(1);
        for (int i = 1; i <= 40; i++) {
            device.touch(MotionEvent.ACTION_MOVE, 860 - 10 * i, 540, 1060 + 10 * i, 540);
            device.frames(1);
        }
        assertTrue(camera.zoom < 0.9f);
        assertTrue(camera.zoom >= 0.8f);
        device.touch(MotionEvent.ACTION_POINTER_UP | second, 460, 540, 1460, 540);
        device.touch(MotionEvent.ACTION_UP, 460, 540);

        device.key(KeyEvent.KEYCODE_BACK);
        assertTrue(device.screen() instanceof MenuScreen);
    }
}
