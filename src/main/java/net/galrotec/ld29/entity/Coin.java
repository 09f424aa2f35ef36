/*
 * A 10x10 pickup with a six-frame looping animation; touching the player adds 10 points, plays a
 * sound and removes it.
 */
package net.galrotec.ld29.entity;

import java.awt.Graphics;

import net.galrotec.ld29.Art;
import net.galrotec.ld29.Game;
import net.galrotec.ld29.Util;
import net.galrotec.ld29.animation.Animation;

public class Coin extends Entity {

	Animation animation;
	
	public Coin(Game game, float x, float y) {
		super(game);
		
		this.x = x + 5;
		this.y = y + 5;
		
		w = 10;
		h = 10;
		
		// loop(-1) never counts down to zero, so the coin animates forever.
		animation = new Animation( Art.enemy, 200, 0, 60, 10, 6, 1 ).setDelay(5).loop(-1);
		
	}

	@Override
	public void update() {
		if( Util.isColliding(this, game.getPlayer() ) ) {
			game.score( 10 );
			Art.playClip( Art.coin );
			die();
		}
		animation.update();
	}

	@Override
	public void render(Graphics g) {
		animation.render(g, (int)x, (int)y);
	}

}
