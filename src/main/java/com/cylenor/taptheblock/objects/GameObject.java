/*
 * Base sprite holding a texture region plus a position and size in screen pixels, measured from
 * the top-left corner with y growing downward. Draw converts y for the batch's bottom-left origin.
 * Subclasses override Update and Draw and use the sizing helpers, whose results feed SetCenter and
 * SetPositionScreen, so size must be set first. GetRect exposes the same top-left rectangle for
 * touch tests.
 */
package com.cylenor.taptheblock.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class GameObject {

	protected float  _x;
	protected float  _y;
	protected float  _w;
	protected float  _h;
	
	/**
	 * Null until a texture is set; Draw, SetSizeOfTexture and the scale helpers check for it.
	 */
	protected TextureRegion _tex = null;
	
	public GameObject() {}
	
	public GameObject(Texture tex) {
		SetTexture(tex);
		SetSizeOfTexture();
	}
	
	public GameObject(Texture tex, float x, float y) {
		SetTexture(tex);
		SetPosition(x, y);
		SetSizeOfTexture();
	}
	
	public GameObject(Texture tex, float x, float y, float w, float h) {
		SetTexture(tex);
		SetPosition(x, y);
		SetSize(w, h);
	}
	
	public GameObject(TextureRegion reg) {
		SetTextureRegion(reg);
		SetSizeOfTexture();
	}
	
	public GameObject(TextureRegion reg, float x, float y) {
		SetTextureRegion(reg);
		SetPosition(x, y);
		SetSizeOfTexture();
	}
	
	public GameObject(TextureRegion reg, float x, float y, float w, float h) {
		SetTextureRegion(reg);
		SetPosition(x, y);
		SetSize(w, h);
	}
	
	// Positions use a top-left origin; flip Y for drawing
	public void Draw(SpriteBatch spr) {
		if (_tex!=null) {
			spr.draw(_tex, _x, Gdx.graphics.getHeight() - (_y + _h), _w, _h);
		}
	}
	
	public void Update() {}
	
	public void SetTexture(Texture tex) {
		// Wraps the whole texture in a new region.
		_tex = new TextureRegion(tex);
	}
	
	public void SetTextureRegion(TextureRegion reg) {
		// Keeps the caller's region object itself, so flips or setRegion calls on it show up here.
		_tex = reg;
	}
	
	public void SetPosition(float x, float y) {
		_x = x;
		_y = y;
	}
	
	public void SetCenter(float x, float y) {
		_x = x - _w / 2.0f;
		_y = y - _h / 2.0f;
	}
	
	public void SetPositionScreen(float coefX, float coefY) {
		_x = Gdx.graphics.getWidth() * coefX - _w / 2.0f;
		// Uses the current size, so call it after sizing; 0.5, 0.5 centres the object on screen.
		_y = Gdx.graphics.getHeight() * coefY - _h / 2.0f;		
	}
	
	public void SetSize(float w, float h) {
		_w = w;
		_h = h;
	}
	
	public void SetSizeOfTexture() {
		float w = 0, h = 0;
		if (_tex!=null) {
			w = _tex.getRegionWidth();
			h = _tex.getRegionHeight();
		}
		// Zero size when there's no texture.
		SetSize(w, h);
	}
	
	public void ScaleToWidth(float coef) {
		if (_tex!=null) {
			float oldw = _tex.getRegionWidth(); 
			_w = Gdx.graphics.getWidth() * coef;
			// Keeps the aspect ratio: a 200×100 region with coef 0.15 on a 1000-pixel screen
			// becomes 150×75. Does nothing without a texture.
			_h = _tex.getRegionHeight() * (_w / oldw);
		}
	}
	
	public void ScaleToHeight(float coef) {
		if (_tex!=null) {
			float oldh = _tex.getRegionHeight(); 
			_h = Gdx.graphics.getHeight() * coef;
			_w = _tex.getRegionWidth() * (_h / oldh);
		}
	}
	
	public void SetSizeOfScreen() {
		_w = Gdx.graphics.getWidth();
		_h = Gdx.graphics.getHeight();
	}
	
	public float GetX() {
		return _x;
	}
	
	public float GetY() {
		return _y;
	}
	
	public float GetW() {
		return _w;
	}
	
	public float GetH() {
		return _h;
	}
	
	public Rectangle GetRect() {
		// A new Rectangle each call, so callers may change it freely.
		return new Rectangle(_x, _y, _w, _h);
	}
	
}
