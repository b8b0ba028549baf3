import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * The base of every element in the game: it has a location, a speed and a sprite, moves, draws
 * itself and detects collisions with other entities.
 */
public abstract class Entity {
	/** The current x location of this entity */
	protected double x;
	/** The current y location of this entity */
	protected double y;
	/** The current horizontal speed of this entity (pixels/sec) */
	protected double dx;
	/** The current vertical speed of this entity (pixels/sec) */
	protected double dy;
	/** The image that shows this entity */
	protected BufferedImage image;

	/**
	 * Create a new entity
	 * 
	 * @param sprite
	 *            The classpath reference to the image of this entity
	 * @param newX
	 *            The initial x location of this entity
	 * @param newY
	 *            The initial y location of this entity
	 */
	public Entity(String sprite, int newX, int newY) {
		URL url = Entity.class.getClassLoader().getResource(sprite);
		if (url == null) {
			throw new IllegalArgumentException("Can't find sprite: " + sprite);
		}
		try {
			image = ImageIO.read(url);
		} catch (IOException e) {
			throw new UncheckedIOException("Can't load sprite: " + sprite, e);
		}
		x = newX;
		y = newY;
	}

	/**
	 * Request that this entity moved based on time elapsed
	 * 
	 * @param delta
	 *            The time that has elapsed since last move (ms)
	 */
	public void move(long delta) {
		x += (delta * dx) / 1000;
		y += (delta * dy) / 1000;
	}

	/**
	 * doLogic : the logic of this entity in each frame, nothing by default
	 */
	public void doLogic() {
	}

	/**
	 * changeLevel: adapt to a new level, nothing by default
	 * 
	 * @param level
	 *            the index of the new level
	 */
	public void changeLevel(int level) {
	}

	/**
	 * Draw this entity to the graphics context provided
	 * 
	 * @param g
	 *            The graphics context on which to draw
	 */
	public void draw(Graphics g) {
		g.drawImage(image, (int) x, (int) y, null);
	}

	/**
	 * Check if this entity collides with another, by the rectangles of their sprites
	 * 
	 * @param other
	 *            The other entity to check collision against
	 * @return True if the entities collide with each other
	 */
	public boolean collidesWith(Entity other) {
		return bounds().intersects(other.bounds());
	}

	/**
	 * The rectangle that this entity's sprite covers
	 * 
	 * @return The rectangle at the entity's location, of the sprite's size
	 */
	private Rectangle bounds() {
		return new Rectangle((int) x, (int) y, image.getWidth(), image.getHeight());
	}

	/**
	 * Notification that this entity collided with another
	 * 
	 * @param other
	 *            The entity with which this entity collided
	 */
	public abstract void collidedWith(Entity other);
}
