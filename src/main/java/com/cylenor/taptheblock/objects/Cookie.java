/*
 * Grid piece of a random type that glides, with growing speed, toward the cell set by
 * SetGridPosition. It swaps to another random picture of its type every 180 to 360 updates, spins
 * once when RotateAlone is called, and pulses while hinted. After Fall it leaves the grid logic
 * entirely for a tumbling drop. IsToDelete is only a flag stored for callers.
 */
package com.cylenor.taptheblock.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cylenor.taptheblock.Elf;
import com.cylenor.taptheblock.GameSettings;
import com.cylenor.taptheblock.Textures;

public class Cookie extends GameObject {
	
	/**
	 * Bounds, in updates, for the random wait before the cookie switches to another picture of its
	 * type.
	 */
	private static final int MIN_TIMER_ANIM = 3*60;
	private static final int MAX_TIMER_ANIM = 6*60;
	
	/**
	 * Degrees added per update during a spin; from 0 it reaches 348 after 29 updates, where the
	 * end test resets it to 0.
	 */
	private static final int ROTATE_SPEED = 12;
	
	private int   _Type        = 0;
	
	private int   _Col         = 0;
	private int   _Row         = 0;
	
	private float _MoveX       = 0;
	private float _MoveY       = 0;
	private float _DestX       = 0;
	private float _DestY       = 0;
	
	private boolean _IsToDelete = false;
	private int     _TimerAnim  = MIN_TIMER_ANIM;
	
	private boolean _IsFalling  = false;
	private float   _FallSpeed  = 5;
	
	private boolean _IsRotating = false;
	private float   _Rotation   = 0;
	
	private float   _Scale      = 1.0f;
	private float   _ScaleSpeed = 0.015f;
	
	private boolean _IsHint = false;
	
	public Cookie() {	
		_tex = new TextureRegion(Textures.TexCookies);
		// The fall speed is 1% of screen height, e.g. 8 on an 800-pixel screen.
		_FallSpeed = Gdx.graphics.getHeight() * 0.01f;
		SetSize(GameSettings.CookieSize, GameSettings.CookieSize);
		// The type must be set before InitImage, which picks the sheet column from it.
		RandomizeType();
		InitImage();
		InitTimerAnim();
	}
	
	public void SetHint(boolean state) {
		_IsHint = state;
	}

	private void InitTimerAnim() {
		_TimerAnim = (int)(MIN_TIMER_ANIM + Math.random()*(MAX_TIMER_ANIM-MIN_TIMER_ANIM));
	}
	
	public void RotateAlone() {
		InitImage();
		InitTimerAnim();
		_IsRotating=true;
	}
	
	public void Draw(SpriteBatch spr) {
		// Scaled and rotated about the centre; the angle is negated so a positive _Rotation turns
		// clockwise on screen.
		spr.draw(_tex, _x, Gdx.graphics.getHeight() - (_y + _h), _w/2, _h/2, _w, _h, _Scale, _Scale, -_Rotation);		
	}
	
	public void Update() {
		if (_IsFalling) {
			UpdateFall();
		} else {			
			if (_IsRotating) {
				_Rotation+=ROTATE_SPEED;
				if (360-_Rotation<=ROTATE_SPEED) {
					_Rotation = 0;
					_IsRotating=false;
				}
			}
			// Accelerate towards the grid cell and snap when close enough
			if (_x < _DestX)
				_MoveX += 1;
			if (_x > _DestX)
				_MoveX -= 1;
			// The test runs after the speed change and before the move, so the cookie lands on the
			// cell instead of passing it, and AtDestination's exact comparison can succeed.
			if (Math.abs(_x-_DestX)<Math.abs(_MoveX)*Elf.DeltaTime) {
				_x = _DestX;
				_MoveX = 0;
			}		
			if (_y < _DestY)
				_MoveY += 1;
			if (_y > _DestY)
				_MoveY -= 1;
			if (Math.abs(_y-_DestY)<Math.abs(_MoveY)*Elf.DeltaTime) {
				_y = _DestY;
				_MoveY = 0;
			}
			
			// Snapped axes have zero speed here, so they stay exactly on the destination.
			_x += _MoveX*Elf.DeltaTime;
			_y += _MoveY*Elf.DeltaTime;		
				
			_TimerAnim--;
			if (_TimerAnim<=0) {
				InitTimerAnim();
				InitImage();
			}
			
			// A hinted cookie pulses between scale 1.0 and 1.3 in steps of 0.015, about 20 updates
			// each way.
			if (_IsHint) {
				_Scale += _ScaleSpeed;
				if (_Scale>=1.3f && _ScaleSpeed>0)
					_ScaleSpeed = -_ScaleSpeed;
				if (_Scale<=1.0f && _ScaleSpeed<0)
					_ScaleSpeed = -_ScaleSpeed;			
			} else {
				_Scale = 1.0f;
			}
		}
	}
	
	private void UpdateFall() {
		// While falling, sideways speed decays by 10% per update and the spin follows it. Downward
		// speed grows by height/800 per update, and grid movement, the picture timer and the hint
		// pulse all stop.
		_MoveX *= 0.9;
		_x += _MoveX*Elf.DeltaTime;
		
		_Rotation += _MoveX*Elf.DeltaTime;
		
		_MoveY += Gdx.graphics.getHeight() / 800.0f;
		_y += _MoveY*Elf.DeltaTime;
	}

	public int GetType() {
		return _Type;
	}
	
	public void SetGridPosition(int col, int row) {
		_Col = col;
		_Row = row;
		
		// E.g. OffsetX 20, CookieSize 100 and col 2 give 220; Update then slides the cookie there.
		_DestX = GameSettings.OffsetX + GameSettings.CookieSize * _Col;
		_DestY = GameSettings.OffsetY + GameSettings.CookieSize * _Row;
	}
	
	private void RandomizeType() {		
		_Type = (int)Math.floor(Math.random() * GameSettings.NUM_OF_COOKIE_TYPES);
	}
	
	// Column of the sheet is the type, row is a random variant
	private void InitImage() {
		// The cookie sheet is a 4×4 grid, so _Type must be below 4 to stay inside it.
		int width = Textures.TexCookies.getWidth() / 4;
		int height = Textures.TexCookies.getHeight() / 4;
		
		int x = _Type * width;	
		int y = (int)Math.floor(Math.random() * 4.0) * height;
		
		_tex.setRegion(x, y, width, height);
	}
	
	public boolean IsToDelete() {
		return _IsToDelete;
	}
	
	public void SetToDelete(boolean state) {
		_IsToDelete = state;		
	}
	
	public void Fall() {
		InitImage();
		_IsFalling = true;
		// Sideways start speed is in [-_FallSpeed, _FallSpeed) and vertical in [-_FallSpeed/2,
		// _FallSpeed/2), so some cookies move up before gravity pulls them down.
		_MoveX = (float)(-_FallSpeed + Math.random() * _FallSpeed * 2);
		_MoveY = (float)(-_FallSpeed/2 + Math.random() * _FallSpeed);
	}
	
	public int GetCol() {
		return _Col;
	}
	
	public int GetRow() {
		return _Row;
	}
	
	public boolean AtDestination() {
		// Exact equality works because Update assigns the destination itself when snapping.
		return (_x == _DestX && _y == _DestY); 
	}
	
}
