/*
 * Steps through a grid of equal-sized frames cut from one region of a sprite sheet and draws the
 * current frame. The region at x,y of size w,h is split into xframes by yframes cells, numbered
 * along each row before moving to the next. State decides how update advances: PLAYING holds the
 * last frame and becomes ENDED, LOOPING wraps to frame 0 and counts loops down, and PAUSED and
 * ENDED stand still.
 */
package net.galrotec.ld29.animation;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

public class Animation {
	
	public static enum State {
		PAUSED, PLAYING, ENDED, LOOPING;
	}
	
	BufferedImage source;
	int x, y;
	int w, h;
	int xframes, yframes;
	int framewidth, frameheight;
	int delay;
	
	int frame;
	int loops;
	
	State state;
	int tick;
	
	public Animation( BufferedImage source, int x, int y, int w, int h, int xframes, int yframes ) {
		
		this.source = source;
		
		this.x = x;
		this.y = y;
		
		this.w = w;
		this.h = h;
		
		this.xframes = xframes;
		this.yframes = yframes;
		
		// Integer division, so 120 pixels over 4 frames gives 30-pixel frames and any remainder is
		// dropped.
		framewidth = w/xframes;
		frameheight = h/yframes;
		
		delay = 1;
		
		state = State.PAUSED;
		
	}
	
	public void update() {
		tick++;
		switch( state ) {
		case PLAYING:
			// The frame advances once every delay ticks, so delay must be nonzero; with delay 5 it
			// moves on ticks 5, 10, 15.
			if( tick%delay==0 ) {
				frame++;
			}
			if( frame==xframes*yframes ) { 
				frame--;
				state = State.ENDED;
			}
			break;
		case LOOPING:
			if( tick%delay==0 ) {
				frame++;
			}
			if( frame==xframes*yframes ) { 
				// With loop(-1) the count goes -2, -3 and so on and never reaches 0, so the
				// animation cycles forever.
				loops--;
				frame = 0;
				if( loops==0 ) {
					state = State.ENDED;
				}
			}
			break;
		default:
			break;
		}
	}
	
	public void render( Graphics g, int dx, int dy ) {
		
		// With 4 columns, frame 5 is column 1 of row 1.
		int sx = x + (frame%xframes)*framewidth;
		int sy = y + (frame/xframes)*frameheight;
		
		g.drawImage( source, dx, dy, dx+framewidth, dy+frameheight, sx, sy, sx+framewidth, sy+frameheight, null );
			
	}
	
	public void play() {
		state = State.PLAYING;
	}
	
	public void pause() {
		state = State.PAUSED;
	}
	
	public Animation loop( int loops ) {
		this.state = State.LOOPING;
		this.loops = loops;
		return this;
	}
	
	public void stop() {
		state = State.ENDED;
		frame = 0;
	}
	
	public State getState() {
		return state;
	}
	
	public Animation setDelay( int delay ) {
		this.delay = delay;
		return this;
	}
	
	public Animation setFrame( int frame ) {
		this.frame = frame;
		return this;
	}
	
	public int getFrame() {
		return frame;
	}
	
	public int getFrameW() {
		return framewidth;
	}
	
	public int getFrameH() {
		return frameheight;
	}
	
}
