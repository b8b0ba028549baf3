/**
 * The food entity moving straight to the left.
 */
public class FoodEntity extends Entity {
	/** The speed at which the food moves left */
	private double moveSpeed = -100;
	/** True if this food has been "used", i.e. eaten by the ship */
	private boolean used = false;
	/** The game in which the food exists */
	private Game game;

	/**
	 * Create a new Food entity
	 * 
	 * @param theGame
	 *            The game in which the Food is being created
	 * @param sprite
	 *            The reference to the sprite to show for the Food
	 * @param newX
	 *            The initial x location of the Food
	 * @param newY
	 *            The initial y location of the Food
	 */
	public FoodEntity(Game theGame, String sprite, int newX, int newY) {
		// Each spawn gets its own speed: dx lies between -106 and -125, so food items drift apart
		// instead of moving as a block.
		super(sprite, newX, newY);
		game = theGame;
		// random extra speed between 6 and 25
		dx = moveSpeed - (int) ((Math.random() * 20) + 1 + 5);
	}

	/**
	 * Request that the Food moved based on time elapsed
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
		// Level must be 0, 1 or 2, or the lookup throws ArrayIndexOutOfBoundsException. dx takes
		// the table value exactly, so the random extra speed is dropped.
		int[] speed = {-100, -150, -200};
		moveSpeed = speed[level];
		dx = speed[level];
	}
	/**
	 * doLogic : removes the food once it is off the screen
	 */
	public void doLogic() {

		if (x < -30) {
			game.removeEntity(this);

		}
	}

	/**
	 * collidedWith : the ship eats the food when they collide.
	*/
	@Override
	public void collidedWith(Entity other) {
		// if we've already been used, don't worry
		if (used) {
			return;
		}
		// if we've hit the ship, give them the good news
		if (other instanceof ShipEntity) {
			// Setting used afterwards makes later collisions with this food return at once, so
			// eatFood runs only once per item.
			game.removeEntity(this);
			game.eatFood();

			used = true;
		}
	}
}
