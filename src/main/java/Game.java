import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferStrategy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JFrame;

/**
 * The main class of the game: it opens the window, runs the game loop, reads the keys, spawns the
 * entities and keeps the score, the level and the Tsar bombs in stock.
 */
public class Game extends Canvas {
	/** The width of the window (pixels) */
	static final int GAME_WIDTH = 800;
	/** The height of the window (pixels) */
	static final int GAME_HEIGHT = 600;
	/** The y location of the ground line */
	static final int GROUND_Y = 550;
	/** The speed at which the ship flies (pixels/sec) */
	private static final double SHIP_SPEED = 250;
	/** The shortest time between two shots of the ship (ms) */
	private static final long FIRE_INTERVAL = 300;

	/** The entities that exist in the game */
	List<Entity> entities = new ArrayList<>();
	/** The entities to remove at the end of this frame */
	private List<Entity> removeList = new ArrayList<>();
	/** The entity representing the player */
	ShipEntity ship;
	/** The current score */
	int score;
	/** The level index handed to changeLevel, -1 while no level is applied */
	int level = -1;
	/** The number of Tsar bombs in stock */
	int tsarStock;
	/** The time played in this game (ms) */
	private long clock;
	/** The time at which the ship last fired (ms) */
	private long lastFire;
	/** The time at which the next entity is spawned (ms) */
	private long nextSpawn;
	/** The message shown while waiting for a key press */
	private String message = "Press any key to start";
	/** True while the game waits for a key press to start */
	private volatile boolean waitingForKeyPress = true;
	/** True once a key has been pressed to start a game */
	private volatile boolean startPressed;
	/** The codes of the keys held down */
	private final Set<Integer> heldKeys = ConcurrentHashMap.newKeySet();
	/** True once T has been pressed, until the next frame handles it */
	private volatile boolean tsarPressed;

	/**
	 * Create a new game, waiting for a key press to start. It opens no window.
	 */
	public Game() {
		setPreferredSize(new Dimension(GAME_WIDTH, GAME_HEIGHT));
		setIgnoreRepaint(true);
		addKeyListener(new KeyInputHandler());
	}

	/**
	 * Start a new game: clear the entities, reset the score, the level and the Tsar bombs in
	 * stock, and put a new ship at the left middle
	 */
	private void startGame() {
		entities.clear();
		score = 0;
		level = -1;
		tsarStock = 0;
		clock = 0;
		lastFire = -FIRE_INTERVAL;
		nextSpawn = nextSpawnTime();
		ship = new ShipEntity(this, "sprites/ship.png", 50, GAME_HEIGHT / 2);
		addEntity(ship);
		startPressed = false;
		waitingForKeyPress = false;
	}

	/**
	 * The time of the next spawn, 0.5 to 1.5 s from now
	 * 
	 * @return The time at which the next entity is spawned (ms)
	 */
	private long nextSpawnTime() {
		return clock + 500 + (long) (Math.random() * 1000);
	}

	/**
	 * Run the logic of one frame: start a game on a key press, spawn, steer and fire, move every
	 * entity, let bombs land, run each entity's logic, test collisions and remove what was marked
	 * 
	 * @param delta
	 *            The time that has elapsed since the last frame (ms)
	 */
	void playFrame(long delta) {
		if (waitingForKeyPress) {
			if (!startPressed) {
				return;
			}
			startGame();
		}
		clock += delta;
		if (clock >= nextSpawn) {
			spawn();
			nextSpawn = nextSpawnTime();
		}
		ship.dx = (held(KeyEvent.VK_RIGHT) - held(KeyEvent.VK_LEFT)) * SHIP_SPEED;
		ship.dy = (held(KeyEvent.VK_DOWN) - held(KeyEvent.VK_UP)) * SHIP_SPEED;
		int underShipX = (int) ship.x + ship.image.getWidth() / 2;
		int underShipY = (int) ship.y + ship.image.getHeight();
		if (heldKeys.contains(KeyEvent.VK_SPACE) && clock - lastFire >= FIRE_INTERVAL) {
			lastFire = clock;
			addEntity(new ShotEntity(this, "sprites/shot.png", underShipX, underShipY));
		}
		if (tsarPressed) {
			tsarPressed = false;
			if (tsarStock > 0) {
				tsarStock--;
				addEntity(new TsarEntity(this, "sprites/tsar.png", underShipX, underShipY));
			}
		}

		for (int i = 0; i < entities.size(); i++) {
			Entity entity = entities.get(i);
			entity.move(delta);
			if (entity.y + entity.image.getHeight() >= GROUND_Y) {
				if (entity instanceof ShotEntity) {
					land(entity, new ExplosionEntity(this, "sprites/explosion.png", 0, 0));
				} else if (entity instanceof TsarEntity) {
					land(entity, new NBoom(this, "sprites/nboom.png", 0, 0));
				}
			}
		}
		for (int i = 0; i < entities.size(); i++) {
			entities.get(i).doLogic();
		}
		for (int i = 0; i < entities.size(); i++) {
			for (int j = i + 1; j < entities.size(); j++) {
				Entity me = entities.get(i);
				Entity him = entities.get(j);
				if (me.collidesWith(him)) {
					me.collidedWith(him);
					him.collidedWith(me);
				}
			}
		}
		entities.removeAll(removeList);
		removeList.clear();
	}

	/**
	 * Whether a key is held down
	 * 
	 * @param keyCode
	 *            The code of the key
	 * @return 1 if the key is held, else 0
	 */
	private int held(int keyCode) {
		return heldKeys.contains(keyCode) ? 1 : 0;
	}

	/**
	 * Spawn food, plastic, a human or a ground unit at the right edge, picked at random
	 */
	private void spawn() {
		int skyY = (int) (Math.random() * (GROUND_Y - 200));
		switch ((int) (Math.random() * 4)) {
		case 0 -> addEntity(new FoodEntity(this, "sprites/food.png", GAME_WIDTH, skyY));
		case 1 -> addEntity(new PlasticEntity(this, "sprites/plastic.png", GAME_WIDTH, skyY));
		case 2 -> addOnGround(new HumanEntity(this, "sprites/human.png", GAME_WIDTH, 0));
		default -> addOnGround(new GroundEntity(this, "sprites/ground.png", GAME_WIDTH, 0));
		}
	}

	/**
	 * Remove a bomb that reached the ground and put its explosion on the ground where it landed
	 * 
	 * @param bomb
	 *            The bomb that reached the ground
	 * @param boom
	 *            The explosion to put in its place
	 */
	private void land(Entity bomb, Entity boom) {
		removeEntity(bomb);
		boom.x = bomb.x + (bomb.image.getWidth() - boom.image.getWidth()) / 2.0;
		addOnGround(boom);
	}

	/**
	 * Add an entity standing on the ground line
	 * 
	 * @param entity
	 *            The entity to add
	 */
	private void addOnGround(Entity entity) {
		entity.y = GROUND_Y - entity.image.getHeight();
		addEntity(entity);
	}

	/**
	 * Add an entity to the game, at the current level if one applies
	 * 
	 * @param entity
	 *            The entity to add
	 */
	void addEntity(Entity entity) {
		if (level >= 0) {
			entity.changeLevel(level);
		}
		entities.add(entity);
	}

	/**
	 * Remove an entity from the game at the end of this frame
	 * 
	 * @param entity
	 *            The entity to remove
	 */
	public void removeEntity(Entity entity) {
		removeList.add(entity);
	}

	/**
	 * Notification that the ship ate food: one more Tsar bomb in stock
	 */
	public void eatFood() {
		tsarStock++;
	}

	/**
	 * Notification that a bomb's explosion removed a human or a ground unit: one more point, and
	 * each 10 points raise the level, which every entity alive is told
	 */
	public void addScore() {
		score++;
		int newLevel = Math.min(score / 10 - 1, 2);
		if (newLevel != level) {
			level = newLevel;
			for (Entity entity : entities) {
				entity.changeLevel(level);
			}
		}
	}

	/**
	 * Notification that a ground unit fires a shot from its location
	 * 
	 * @param x
	 *            The x location of the ground unit
	 * @param y
	 *            The y location of the ground unit
	 */
	public void groundFire(int x, int y) {
		addEntity(new GroundShotEntity(this, "sprites/groundshot.png", x, y));
	}

	/**
	 * Notification that the ship was hit: the game is over until a key is pressed
	 */
	public void notifyDeath() {
		message = "They got you! Score " + score + ". Press any key";
		waitingForKeyPress = true;
	}

	/**
	 * Draw the ground line, the entities, the score line and any message
	 * 
	 * @param g
	 *            The graphics context on which to draw
	 */
	private void draw(Graphics2D g) {
		g.setColor(Color.black);
		g.fillRect(0, 0, GAME_WIDTH, GAME_HEIGHT);
		g.setColor(Color.green);
		g.drawLine(0, GROUND_Y, GAME_WIDTH, GROUND_Y);
		for (Entity entity : entities) {
			entity.draw(g);
		}
		g.setColor(Color.white);
		g.drawString("Score: " + score + "    Level: " + (level + 2) + "    Tsar bombs: " + tsarStock, 10,
				GROUND_Y + 30);
		if (waitingForKeyPress) {
			g.drawString(message, (GAME_WIDTH - g.getFontMetrics().stringWidth(message)) / 2, GAME_HEIGHT / 3);
		}
	}

	/**
	 * The game loop: run the logic of a frame, then draw it, until the window is closed
	 */
	private void gameLoop() {
		createBufferStrategy(2);
		BufferStrategy strategy = getBufferStrategy();
		long lastLoopTime = System.currentTimeMillis();
		while (true) {
			long now = System.currentTimeMillis();
			playFrame(now - lastLoopTime);
			lastLoopTime = now;
			Graphics2D g = (Graphics2D) strategy.getDrawGraphics();
			draw(g);
			g.dispose();
			strategy.show();
			try {
				Thread.sleep(15);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/**
	 * The key listener: it only sets the flags and held keys that the next frame reads
	 */
	private class KeyInputHandler extends KeyAdapter {
		/**
		 * Notification that a key was pressed: a new press starts a game while waiting, and
		 * repeats of a key held down are not new presses
		 * 
		 * @param e
		 *            The details of the key pressed
		 */
		public void keyPressed(KeyEvent e) {
			boolean newPress = heldKeys.add(e.getKeyCode());
			if (waitingForKeyPress) {
				startPressed |= newPress;
			} else if (newPress && e.getKeyCode() == KeyEvent.VK_T) {
				tsarPressed = true;
			}
		}

		/**
		 * Notification that a key was released
		 * 
		 * @param e
		 *            The details of the key released
		 */
		public void keyReleased(KeyEvent e) {
			heldKeys.remove(e.getKeyCode());
		}
	}

	/**
	 * The entry point: open the window and run the game loop
	 * 
	 * @param args
	 *            The arguments of the command line, unused
	 */
	public static void main(String[] args) {
		Game game = new Game();
		JFrame frame = new JFrame("Side-scroller");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setResizable(false);
		frame.add(game);
		frame.pack();
		frame.setVisible(true);
		game.requestFocus();
		game.gameLoop();
	}
}
