/**
 * The ground entity moving straight to the left and firing shots.
 */
public class GroundEntity extends Entity {
	/** The speed at which the ground entity moves left */
	private double moveSpeed = -100;
	/** The game in which the ground entity exists */
	private Game game;

	private long lastFire = 0;

	/** Fire threshold: a shot is fired when a random value in [1, 101) reaches it */
	private int fireThreshold = 90;

	/**
	 * Create a new Ground entity
	 * 
	 * @param theGame
	 *            The game in which the Ground is being created
	 * @param sprite
	 *            The reference to the sprite to show for the Ground
	 * @param newX
	 *            The initial x location of the Ground
	 * @param newY
	 *            The initial y location of the Ground
	 */
	public GroundEntity(Game theGame, String sprite, int newX, int newY) {
		// Each spawn gets its own speed: dx lies between -106 and -120.
		super(sprite, newX, newY);
		game = theGame;
		// random extra speed between 6 and 20
		dx = moveSpeed - (int) ((Math.random() * 15) + 1 + 5);
	}

	/**
	 * Request that the Ground moved based on time elapsed
	 * 
	 * @param delta
	 *            The time that has elapsed since last move
	 */
	public void move(long delta) {
		// proceed with normal move
		super.move(delta);

		// This is rolled on every move, not on a timer. The roll is in [1, 101), so the chance per
		// move is 11% at 90, 16% at 85 and 21% at 80. More frames per second means more shots.
		if (((Math.random() * 100) + 1) >= fireThreshold) {
			game.groundFire((int) x, (int) y);
		}
		// if we moved off the screen, remove ourselves
		if (x < -60) {
			game.removeEntity(this);
		}
	}

	/**
	 * changeLevel: adapt to a new level
	 * 
	 * @param level
	 *            the index of the new level
	 */
	public void changeLevel(int level) {
		// Level must be 0, 1 or 2. Speed and fire threshold share the index, so faster ground also
		// fires more often. dx loses the random extra speed.
		int[] speed = { -150, -200, -250 };
		int[] fireThresholds = { 90, 85, 80 };
		moveSpeed = speed[level];
		dx = speed[level];
		fireThreshold = fireThresholds[level];
	}

	/**
	 * doLogic : removes the ground entity once it is off the screen
	 */
	public void doLogic() {

		if (x < -30) {
			game.removeEntity(this);
		}
	}

	/**
	 * collidedWith : the ground entity is destroyed and scores when hit by an
	 * ExplosionEntity or NBoom.
	 */
	@Override
	public void collidedWith(Entity other) {

		// There is no used flag here, so every reported hit from either type removes the entity
		// and calls addScore.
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
