/**
 * The entity that represents the player's ship, flown with the arrow keys.
 */
public class ShipEntity extends Entity {
	/**
	 * Create a new Ship entity
	 * 
	 * @param theGame
	 *            The game in which the Ship is being created
	 * @param sprite
	 *            The reference to the sprite to show for the Ship
	 * @param newX
	 *            The initial x location of the Ship
	 * @param newY
	 *            The initial y location of the Ship
	 */
	public ShipEntity(Game theGame, String sprite, int newX, int newY) {
		super(sprite, newX, newY);
	}

	/**
	 * Request that the Ship moved based on time elapsed, keeping it inside the window and above
	 * the ground line
	 * 
	 * @param delta
	 *            The time that has elapsed since last move
	 */
	public void move(long delta) {
		super.move(delta);
		x = Math.max(0, Math.min(x, Game.GAME_WIDTH - image.getWidth()));
		y = Math.max(0, Math.min(y, Game.GROUND_Y - image.getHeight()));
	}

	/**
	 * collidedWith : the ship does nothing, because food and ground shots act on it.
	 */
	@Override
	public void collidedWith(Entity other) {
	}
}
