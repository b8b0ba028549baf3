/**
 * The explosion left where a shot hits the ground. It stands
 * still and removes itself after a short time.
 */
public class ExplosionEntity extends Entity {
	/** The time left before the Explosion disappears (ms) */
	private long timeLeft = 300;
	/** The game in which the Explosion exists */
	private Game game;

	/**
	 * Create a new Explosion entity
	 * 
	 * @param theGame
	 *            The game in which the Explosion is being created
	 * @param sprite
	 *            The reference to the sprite to show for the Explosion
	 * @param newX
	 *            The initial x location of the Explosion
	 * @param newY
	 *            The initial y location of the Explosion
	 */
	public ExplosionEntity(Game theGame, String sprite, int newX, int newY) {
		super(sprite, newX, newY);
		game = theGame;
	}

	/**
	 * Count down the time elapsed, and remove the Explosion once its time is over
	 * 
	 * @param delta
	 *            The time that has elapsed since last move
	 */
	public void move(long delta) {
		timeLeft -= delta;
		if (timeLeft <= 0) {
			game.removeEntity(this);
		}
	}

	/**
	 * collidedWith : the Explosion does nothing, because humans and ground units act on it.
	 */
	@Override
	public void collidedWith(Entity other) {
	}
}
