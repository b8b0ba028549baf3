/**
 * Moves only along y at moveSpeed and is removed once y drops below -100. Collisions have no
 * effect.
 */
public class TsarEntity extends Entity {
	/** True if this shot has been "used", i.e. its hit something */
	private boolean used = false;
	/** The game in which this entity exists */
	private Game game;
	/** The vertical speed of the entity */
	private int moveSpeed = 300;

	public TsarEntity(Game theGame, String sprite, int newX, int newY) {
		super(sprite, newX, newY);
		game = theGame;
		dy = moveSpeed;
	}

	public void move(long delta) {
		// proceed with normal move
		super.move(delta);

		if (y < -100) {
			game.removeEntity(this);

		}
	}

	@Override
	public void collidedWith(Entity other) {
		if (used) {
			return;
		}
		
	}

}
