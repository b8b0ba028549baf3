/*
 * Drives a Game without a window: the tests feed key events straight to its listener, call
 * playFrame with chosen time steps, and check the package-private fields entities, ship, score,
 * level and tsarStock. Each test builds its own game, so no state is shared between tests. A
 * pressed key stays in the held set until it is released, which several tests rely on.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

/**
 * Plays frames of a game made without a window, with keys pressed through its own key listener.
 */
class GameTest {

	/** Press a key through the game's key listener */
	private static void press(Game game, int keyCode) {
		// Game's constructor adds a single KeyInputHandler, so index 0 is that listener.
		game.getKeyListeners()[0].keyPressed(new KeyEvent(game, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	/** Release a key through the game's key listener */
	private static void release(Game game, int keyCode) {
		game.getKeyListeners()[0].keyReleased(new KeyEvent(game, KeyEvent.KEY_RELEASED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	/** A game started by a key press, as the player starts it */
	private static Game started() {
		Game game = new Game();
		press(game, KeyEvent.VK_ENTER);
		// The press set startPressed, so this frame starts the game; with delta 0 the clock stays
		// at 0, below the first spawn time of at least 500 ms, which leaves only the ship.
		game.playFrame(0);
		return game;
	}

	/** The number of entities of a type in the game */
	private static long count(Game game, Class<?> type) {
		return game.entities.stream().filter(type::isInstance).count();
	}

	/** Run frames of 10 ms until more than n entities exist, for at most 2 s */
	private static Entity runUntilMoreThan(Game game, int n) {
		// Spawns come 0.5 to 1.5 s apart, so 2 s of frames is enough to reach the first one.
		for (int t = 0; t < 2000 && game.entities.size() <= n; t += 10) {
			game.playFrame(10);
		}
		return game.entities.get(n);
	}

	@Test
	void keyStartsGameAndArrowsFlyShipUpToTheEdges() {
		Game game = new Game();
		// No key was pressed, so the frame returns before startGame and no ship exists yet.
		game.playFrame(100);
		assertNull(game.ship);
		game = started();
		assertEquals(1, game.entities.size());
		press(game, KeyEvent.VK_RIGHT);
		game.playFrame(100);
		// The ship starts at x 50, and 250 px/s for 100 ms adds 25.
		assertEquals(75, game.ship.x, 0.001);
		press(game, KeyEvent.VK_DOWN);
		// 10 s would carry the ship 2500 px, so ShipEntity.move clamps it at the right edge and
		// just above the ground line.
		game.playFrame(10000);
		assertEquals(Game.GAME_WIDTH - 50, game.ship.x, 0.001);
		assertEquals(Game.GROUND_Y - 24, game.ship.y, 0.001);
	}

	@Test
	void spawnsEnterAtTheRightEdgeAndLeaveAtTheLeft() {
		Game game = started();
		// spawn runs before the move loop, so the new entity has moved for only one 10 ms frame
		// from x GAME_WIDTH.
		assertTrue(runUntilMoreThan(game, 1).x > Game.GAME_WIDTH - 5);
		PlasticEntity plastic = new PlasticEntity(game, "sprites/plastic.png", -20, 100);
		game.addEntity(plastic);
		game.playFrame(100);
		assertFalse(game.entities.contains(plastic));
	}

	@Test
	void foodTouchingTheShipIsEatenOnce() {
		Game game = started();
		FoodEntity food = new FoodEntity(game, "sprites/food.png", 60, (int) game.ship.y);
		game.addEntity(food);
		game.playFrame(0);
		game.playFrame(0);
		assertFalse(game.entities.contains(food));
		assertEquals(1, game.tsarStock);
	}

	@Test
	void shotLandsAsExplosionThatRemovesHumanScoresAndFades() {
		Game game = started();
		// The ship is 24 px high, so its shot starts 1 px above the ground line and lands within
		// this same frame.
		game.ship.y = Game.GROUND_Y - 25;
		HumanEntity human = new HumanEntity(game, "sprites/human.png", 68, Game.GROUND_Y - 30);
		game.addEntity(human);
		press(game, KeyEvent.VK_SPACE);
		game.playFrame(10);
		assertEquals(0, count(game, ShotEntity.class));
		assertEquals(1, count(game, ExplosionEntity.class));
		assertFalse(game.entities.contains(human));
		assertEquals(1, game.score);
		// The explosion was added during the move loop and already counted 10 of its 300 ms; 300
		// more bring it to -10, which removes it.
		game.playFrame(300);
		assertEquals(0, count(game, ExplosionEntity.class));
	}

	@Test
	void tsarBombNeedsStockAndItsNBoomRemovesGroundUnit() {
		Game game = started();
		press(game, KeyEvent.VK_T);
		// With no stock, the frame clears tsarPressed and launches nothing.
		game.playFrame(10);
		assertEquals(0, count(game, TsarEntity.class));
		// Without a release, the next press would not be new and would set no flag.
		release(game, KeyEvent.VK_T);
		game.ship.y = Game.GROUND_Y - 25;
		GroundEntity unit = new GroundEntity(game, "sprites/ground.png", 150, Game.GROUND_Y - 24);
		game.addEntity(unit);
		game.eatFood();
		press(game, KeyEvent.VK_T);
		game.playFrame(10);
		assertEquals(0, game.tsarStock);
		assertEquals(1, count(game, NBoom.class));
		assertFalse(game.entities.contains(unit));
		assertEquals(1, game.score);
	}

	@Test
	void groundFireFliesUpAndLeft() {
		Game game = started();
		game.groundFire(400, 500);
		game.playFrame(100);
		Entity shot = game.entities.get(1);
		assertTrue(shot instanceof GroundShotEntity);
		assertEquals(380, shot.x, 0.001);
		assertEquals(480, shot.y, 0.001);
	}

	@Test
	void groundShotOnTheShipEndsGameAndKeyStartsANewOne() {
		Game game = started();
		ShipEntity oldShip = game.ship;
		for (int i = 0; i < 10; i++) {
			// Ten points give min(10/10 - 1, 2), which is level 0.
			game.addScore();
		}
		GroundShotEntity shot = new GroundShotEntity(game, "sprites/groundshot.png", 60, (int) oldShip.y);
		game.addEntity(shot);
		game.playFrame(0);
		// The game now waits for a key, so this frame returns early and the shot does not move.
		game.playFrame(100);
		assertEquals(60, shot.x, 0.001);
		// ENTER is still held from started(), so this press is not new and starts nothing.
		press(game, KeyEvent.VK_ENTER);
		game.playFrame(0);
		assertEquals(10, game.score);
		release(game, KeyEvent.VK_ENTER);
		press(game, KeyEvent.VK_ENTER);
		game.playFrame(0);
		assertEquals(0, game.score);
		assertEquals(-1, game.level);
		assertEquals(1, game.entities.size());
		assertNotSame(oldShip, game.ship);
	}

	@Test
	void tenPointsApplyLevelToTheLivingAndNewSpawnsUpToIndexTwo() {
		Game game = started();
		HumanEntity human = new HumanEntity(game, "sprites/human.png", 400, Game.GROUND_Y - 30);
		game.addEntity(human);
		for (int i = 0; i < 10; i++) {
			game.addScore();
		}
		assertEquals(-150, human.dx, 0.001);
		Entity spawn = runUntilMoreThan(game, 2);
		assertTrue(spawn.dx == -100 || spawn.dx == -150, "spawn speed " + spawn.dx);
		// Forty points would give level 3, which min caps at 2.
		for (int i = 0; i < 30; i++) {
			game.addScore();
		}
		assertEquals(2, game.level);
	}

	@Test
	void shotFallsAtTheLevelsSpeed() {
		Game game = started();
		for (int i = 0; i < 20; i++) {
			game.addScore();
		}
		press(game, KeyEvent.VK_SPACE);
		// lastFire starts at -300, so at clock 0 the interval is already met and the shot fires;
		// the 20 points set level 1, which addEntity applies to the new shot.
		game.playFrame(0);
		assertEquals(350, game.entities.get(1).dy, 0.001);
	}
}
