/**
 * The human entity moving straight to the left.
 */
public class HumanEntity extends Entity {
	/** The speed at which the human moves left */
	private double moveSpeed = -100;
	/** The game in which the human exists */
	private Game game;

	/**
	 * Create a new Human entity
	 * 
	 * @param theGame
	 *            The game in which the Human is being created
	 * @param sprite
	 *            The reference to the sprite to show for the Human
	 * @param newX
	 *            The initial x location of the Human
	 * @param newY
	 *            The initial y location of the Human
	 */
	public HumanEntity(Game theGame, String sprite, int newX, int newY) {
		// Each spawn gets its own speed: dx lies between -106 and -115.
		super(sprite, newX, newY);
		game = theGame;
		// random extra speed between 6 and 15
		dx = moveSpeed - (int) ((Math.random() * 10) + 1 + 5);
	}

	/**
	 * Request that the Human moved based on time elapsed
	 * 
	 * @param delta
	 *            The time that has elapsed since last move
	 */
	public void move(long delta) {
		// proceed with normal move
		super.move(delta);

		// if we moved off the screen, remove ourselves
		if (x < -200) {
			game.removeEntity(this);
		}
	}

	/**
	 * changeLevel: adapt to a new level
	 * @param level
	 *            the index of the new level
	 */
	public void changeLevel(int level) {
		// Level must be 0, 1 or 2. dx takes the table value exactly, with no random extra.
		int[] speed = {-150, -200, -250};
		moveSpeed = speed[level];
		dx = speed[level];
	}
	/**
	 * doLogic : removes the human once it is off the screen
	*/
	public void doLogic() {

		if (x < -30) {
			game.removeEntity(this);
		}
	}

	/**
	 * collidedWith : the human is removed and scores when hit by an
	 * ExplosionEntity or NBoom.
	*/
	@Override
	public void collidedWith(Entity other) {
		// There is no used flag, so every reported hit calls addScore.
		if (other instanceof ExplosionEntity) {
			game.removeEntity(this);
			game.addScore();
		}
		if (other instanceof NBoom) {
			game.removeEntity(this);
			game.addScore();
		}
	}
}
