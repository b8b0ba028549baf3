/**
 * A shot that moves only along y at moveSpeed. Collisions never change its state.
 */
public class ShotEntity extends Entity {

	/** True if this shot has been "used", i.e. its hit something */
	private boolean used = false;
	/** The game in which this entity exists */
	private Game game;
	/** The vertical speed of the shot */
	private int moveSpeed = 300;

	/**
	 * Create a new shot
	 * 
	 * @param theGame
	 *            The game in which the shot has been created
	 * @param sprite
	 *            The sprite representing this shot
	 * @param newX
	 *            The initial x location of the shot
	 * @param newY
	 *            The initial y location of the shot
	 */
	public ShotEntity(Game theGame, String sprite, int newX, int newY) {
		super(sprite, newX, newY);
		game = theGame;
		// dy is taken from moveSpeed here, and again when the level changes.
		dy = moveSpeed;
	}

	/**
	 * Request that this shot moved based on time elapsed
	 * 
	 * @param delta
	 *            The time that has elapsed since last move
	 */
	public void move(long delta) {
		// proceed with normal move
		super.move(delta);

		// if we shot off the screen, remove ourselves
		if (y < -100) {
			game.removeEntity(this);

		}
	}

	/**
	 * changeLevel: adapt to a new level
	 * @param level
	 *            the index of the new level
	 */
	public void changeLevel(int level) {
		// Level must be 0, 1 or 2, or the lookup throws ArrayIndexOutOfBoundsException.
		int[] speed = {300, 350, 400};
		moveSpeed = speed[level];
		dy = speed[level];
	}

	/**
	 * collidedWith : the shot does nothing on collision.
	*/
	public void collidedWith(Entity other) {
		// prevents double kills, if we've already hit something,
		// don't collide
		if (used) {
			return;
		}

	}
}
