/*
 * Base for hostile entities that move by velocity, stop against solid tiles and the 640x480 screen
 * edges, then check for player contact. Each update resolves x first, then y using the already
 * moved x, scales velocity by friction, clamps the position, calls checkPlayer and advances the
 * animation. Subclasses set animation, size, acceleration and friction and often steer after
 * super.update.
 */
package net.galrotec.ld29.entity;

import net.galrotec.ld29.Block;
import net.galrotec.ld29.Game;
import net.galrotec.ld29.Util;
import net.galrotec.ld29.animation.Animation;

public abstract class Enemy extends Entity {
	
	protected Animation animation;
	
	protected float xvel, yvel;
	
	protected float acceleration;
	protected float friction;

	public Enemy(Game game, float x, float y) {
		super(game);
		this.x = x;
		this.y = y;
	}

	@Override
	public void update() {
			
		Block[][] blocks = game.getBlocks();
		
		// scanning stops at the first tile outside the 32x24 grid
		for( int i=(int)Math.floor(x+xvel)/20; i<Math.floor(x+w+xvel)/20 && i>=0 && i<32; i++ ) {
			for( int j=(int)Math.floor(y)/20; j<Math.floor(y+h)/20 && j>=0 && j<24; j++ ) {
				// A solid tile anywhere in the span cancels the whole horizontal move for this
				// tick instead of moving up to the tile edge.
				if( blocks[i][j].isSolid() ) {
					xvel = 0;
				}
			}
		}
		
		x += xvel;
		
		for( int i=(int)Math.floor(x)/20; i<Math.floor(x+w)/20 && i>=0 && i<32; i++ ) {
			for( int j=(int)Math.floor(y+yvel)/20; j<Math.floor(y+h+yvel)/20 && j>=0 && j<24; j++ ) {
				if( blocks[i][j].isSolid() ) {
					yvel = 0;
				}
			}
		}
		
		y += yvel;
		
		// A subclass that leaves friction at its default 0 loses all velocity here every tick.
		xvel *= friction;
		yvel *= friction;
		
		if( x<0 ) {
			x = 0;
			xvel = 0;
		}
		
		if( x+w>640 ) {
			x = 640 - w;
			xvel = 0;
		}
		
		if( y<0 ) {
			y = 0;
			yvel = 0;
		}
		
		if( y+h>480 ) {
			y = 480 - h;
			yvel = 0;
		}
		
		// Runs after movement so contact uses the new position; subclasses override it to change
		// when contact hurts.
		checkPlayer();
		
		animation.update();
		
	}
	
	public void checkPlayer() {
		if( Util.isColliding(this, game.getPlayer()) ) {
			game.getPlayer().hurt();
		}
	}

}
