/**
 * The entity represents a shot moving diagonally up and to the left
 */
public class GroundShotEntity extends Entity {

	/** The speed at which the shot moves on both axes */
	private double moveSpeed = -200;
	/** True if this shot has been "used", i.e. its hit something */
	private boolean used = false;
	/** The game in which this entity exists */
	private Game game;
	/**
	 * Create a new ground shot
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
	public GroundShotEntity(Game theGame, String sprite, int newX, int newY) {
		// The shot moves up and to the left at the same rate on both axes, so its path is a 45
		// degree diagonal. Its overall speed is about 1.41 times moveSpeed, about 283 for 200.
		super(sprite, newX, newY);
		game = theGame;
		dy = moveSpeed;
		dx = moveSpeed;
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
		if (x < -50) {
			// Only x is checked, so a shot is removed only by leaving the left edge, not the top.
			game.removeEntity(this);
		}
	}

	/**
	 * changeLevel: adapt to a new level
	 * @param level
	 *            the index of the new level
	 */
	public void changeLevel(int level) {
		// Level must be 0, 1 or 2. Both axes get the same value, so the path stays at 45 degrees.
		int[] speed = {-200, -250, -300};
		moveSpeed = speed[level];
		dx = speed[level];
		dy = speed[level];
	}
	/**
	 * collidedWith : the shot kills the ship when they collide.
	*/
	public void collidedWith(Entity other) {
		// prevents double kills, if we've already hit something,
		// don't collide
		if (used) {
			return;
		}

		// if we've hit the ship, notify the game
		if (other instanceof ShipEntity) {
			// The shot is marked used, so it reports one death, and carries on moving.
			used = true;
			game.notifyDeath();
		}
	}
}
