/**
 * The plastic entity moving straight to the left.
 */
public class PlasticEntity extends Entity {
	/** The speed at which the plastic moves left */
	private double moveSpeed = -200;
	/** The game in which the plastic exists */
	private Game game;

	/**
	 * Create a new Plastic entity
	 * 
	 * @param theGame
	 *            The game in which the Plastic is being created
	 * @param sprite
	 *            The reference to the sprite to show for the Plastic
	 * @param newX
	 *            The initial x location of the Plastic
	 * @param newY
	 *            The initial y location of the Plastic
	 */
	public PlasticEntity(Game theGame, String sprite, int newX, int newY) {
		super(sprite, newX, newY);
		game = theGame;
		// Plastic has no random spread, so all spawns move in step at -200.
		dx = moveSpeed;
	}

	/**
	 * Request that the Plastic moved based on time elapsed
	 * 
	 * @param delta
	 *            The time that has elapsed since last move
	 */
	public void move(long delta) {
		// proceed with normal move
		super.move(delta);

		// if we moved off the screen, remove ourselves
		if (x < -30) {
			game.removeEntity(this);

		}
	}
	/**
	 * changeLevel: adapt to a new level
	 * @param level
	 *            the index of the new level
	 */
	public void changeLevel(int level) {
		// Level 0 sets -150, which is slower than the starting -200. The index must be 0, 1 or 2.
		int[] speed = {-150, -200, -250};
		moveSpeed = speed[level];
		dx = speed[level];
	}
	/**
	 * doLogic : removes the plastic once it is off the screen
	 */
	public void doLogic() {

		if (x < -30) {
			game.removeEntity(this);
		}
	}
		/**
	 	* collidedWith : the plastic ignores collisions.
		*/
	@Override
	public void collidedWith(Entity other) {

	}
}
