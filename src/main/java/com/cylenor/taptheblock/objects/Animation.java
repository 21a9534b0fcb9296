/*
 * Slices a sprite sheet into equal frames and steps through them by a fractional frame index each
 * update. The index either loops back to the first frame or, once SetPingPong is called, bounces
 * between the ends by reversing the speed. Draw shows the frame at the floored index, at the
 * top-left position and size kept by GameObject.
 */
package com.cylenor.taptheblock.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

public class Animation extends GameObject {

	private boolean _PingPong    = false;
	private float   _CurrentFrame;
	private float   _FrameSpeed;
	
	private ArrayList<TextureRegion> _Frames = new ArrayList<TextureRegion>();
	
	public Animation(Texture tex, int cols, int rows, float speed) {
		// Cut the sheet into frames, row by row
		for (int j = 0; j < rows; j++) {
			for (int i = 0; i < cols; i++) {
				// Integer division drops leftover pixels when the sheet size isn't a multiple of
				// cols or rows, and the frames are stored row by row, left to right.
				_Frames.add(new TextureRegion(tex,
						tex.getWidth() / cols * i,
						tex.getHeight() / rows * j,
						tex.getWidth() / cols,
						tex.getHeight() / rows
				));
			}
		}		
		_FrameSpeed = speed;
	}
	
	public void SetPingPong() {
		_PingPong = true;
	}
	
	public void Update() {
		_CurrentFrame += _FrameSpeed;
		if (_CurrentFrame>=_Frames.size()){
			if (_PingPong && _FrameSpeed>0) {
				// With 4 frames and speed 0.5, an index that reaches 4.0 restarts at 3.5 and then
				// counts down.
				_CurrentFrame = _Frames.size() - _FrameSpeed;
				_FrameSpeed = -_FrameSpeed;
			} else {
				// Looping drops any overshoot: 3.9 plus 0.3 becomes 0, not 0.2.
				_CurrentFrame = 0;
			}
		}
		if (_PingPong && _CurrentFrame<=0 && _FrameSpeed<0) {
			_CurrentFrame = 0;
			_FrameSpeed = -_FrameSpeed;			
		}
	}
	
	public void Draw(SpriteBatch spr) {
		spr.draw(GetCurrentFrame(), _x, Gdx.graphics.getHeight() - (_y + _h), _w, _h);
	}
	
	public TextureRegion GetCurrentFrame() {
		return _Frames.get((int)Math.floor(_CurrentFrame));
	}
		
	public void SetFrameSpeed(float speed) {
		_FrameSpeed = speed;
	}
	
	/**
	 * Each removal shifts later frames down, so removing at the same index num times deletes a
	 * contiguous run.
	 */
	public void RemoveFrames(int from, int num) {
		for (int i=0; i<num; i++)
			_Frames.remove(from);
	}
	
	public void Flip() {
		for (int i=0; i<_Frames.size(); i++)
			_Frames.get(i).flip(true, false);
	}
	
}
