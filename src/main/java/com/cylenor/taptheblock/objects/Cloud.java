/*
 * Picks one of five cloud images at random and sizes it to 28 to 35% of screen width. It starts
 * just off the left edge, somewhere in the top 35% of the screen, and drifts right at a random
 * constant speed.
 */
package com.cylenor.taptheblock.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cylenor.taptheblock.Textures;

public class Cloud extends GameObject {
	
	private static final int NUM_CLOUDS = 5;
	private static final float MIN_SCALE = 0.8f;
	
	private float _MinMoveX = 0.5f;
	private float _MaxMoveX = 2.0f;
	private float _MaxY = 0;
	private float _MoveX;
	
	public Cloud() {
		// Pick one of the clouds stacked vertically in the texture
		int type = (int)Math.floor(Math.random() * NUM_CLOUDS);
		_tex = new TextureRegion(Textures.TexClouds,
				0, Textures.TexClouds.getHeight() * type / NUM_CLOUDS,
				Textures.TexClouds.getWidth(), Textures.TexClouds.getHeight() / NUM_CLOUDS);
		float scale = (float)(MIN_SCALE + Math.random() * (1.0f - MIN_SCALE));
		ScaleToWidth(0.35f * scale);
		_MinMoveX = Gdx.graphics.getWidth() / 1000.0f;
		// On a 1000-pixel-wide screen the speed falls between 1 and 4 pixels per update.
		_MaxMoveX = Gdx.graphics.getWidth() / 250.0f;
		_MoveX = (float)(_MinMoveX + Math.random() * (_MaxMoveX - _MinMoveX));
		_MaxY = Gdx.graphics.getHeight() * 0.35f;
		_y = (float)(Math.random() * _MaxY);
		_x = -_w;
	}
	
	public void Update() {
		// Nothing here stops the cloud, so it keeps going past the right edge.
		_x += _MoveX;
	}
	
	public void Draw(SpriteBatch spr) {
		spr.draw(_tex, _x, Gdx.graphics.getHeight() - (_y + _h), _w, _h);
	}

}
