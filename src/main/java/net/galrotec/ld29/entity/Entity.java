/*
 * Abstract base for game objects: it holds the owning Game, a float position and an int size.
 * Subclasses supply update and render, and die only sets a flag that isdead reads back.
 */
package net.galrotec.ld29.entity;

import java.awt.Graphics;

import net.galrotec.ld29.Game;

public abstract class Entity {
	
	protected Game game;
	
	protected float x, y;
	protected int w, h;
	
	private boolean dead;
	
	public Entity(Game game) {
		this.game = game;
	}
	
	public abstract void update();
	
	public abstract void render(Graphics g);
	
	/**
	 * Marks the entity for removal; Game drops it after its update.
	 */
	public void die() {
		dead = true;
	}
	
	public boolean isdead() {
		return dead;
	}
	
	public float getX() {
		return x;
	}
	
	public float getY() {
		return y;
	}
	
	public int getW() {
		return w;
	}
	
	public int getH() {
		return h;
	}

}
