/**
 * The big explosion left where a Tsar bomb hits the ground. It stands
 * still and removes itself after a short time.
 */
public class NBoom extends Entity {
	/** The time left before the NBoom disappears (ms) */
	private long timeLeft = 800;
	/** The game in which the NBoom exists */
	private Game game;

	/**
	 * Create a new NBoom entity
	 * 
	 * @param theGame
	 *            The game in which the NBoom is being created
	 * @param sprite
	 *            The reference to the sprite to show for the NBoom
	 * @param newX
	 *            The initial x location of the NBoom
	 * @param newY
	 *            The initial y location of the NBoom
	 */
	public NBoom(Game theGame, String sprite, int newX, int newY) {
		super(sprite, newX, newY);
		game = theGame;
	}

	/**
	 * Count down the time elapsed, and remove the NBoom once its time is over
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
	 * collidedWith : the NBoom does nothing, because humans and ground units act on it.
	 */
	@Override
	public void collidedWith(Entity other) {
	}
}
