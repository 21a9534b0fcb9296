/*
 * Decorative cookie with a random picture from the 4×4 sheet, a random size and a random spin. It
 * drifts in a straight line from wherever it is placed and flags itself for deletion once it is
 * off screen. Each axis speed is forced to at least _MinMoveSpeed in magnitude.
 */
package com.cylenor.taptheblock.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cylenor.taptheblock.Elf;
import com.cylenor.taptheblock.GameSettings;
import com.cylenor.taptheblock.Textures;

public class CookieMenu extends GameObject {
	
	private boolean _IsToDelete = false;
	
	private float _RotationSpeed = 4.0f;
	private float _MoveSpeed     = 4.0f;
	private float _MinMoveSpeed  = 2.0f;
	private float _RotSpeed;
	
	private float _Rotation;
	private float _MoveX;
	private float _MoveY;
	
	public CookieMenu() {
		InitTexture();
		// Integer division of the int screen height: 800 pixels gives 4 here and a minimum of 2.
		_MoveSpeed = Gdx.graphics.getHeight() / 200;
		_MinMoveSpeed = Gdx.graphics.getHeight() / 400;
		_RotSpeed = (float)(-_RotationSpeed + Math.random() * _RotationSpeed * 2);
		_Rotation = (float)(Math.random() * 360);
		_MoveX = (float)(-_MoveSpeed + Math.random() * _MoveSpeed * 2);
		_MoveY = (float)(-_MoveSpeed + Math.random() * _MoveSpeed * 2);
		// Scales a too-slow axis up to the minimum while keeping its sign, e.g. 0.5 with a minimum
		// of 2 becomes 2.
		if (Math.abs(_MoveX)<_MinMoveSpeed)
			_MoveX *= _MinMoveSpeed / Math.abs(_MoveX);
		if (Math.abs(_MoveY)<_MinMoveSpeed)
			_MoveY *= _MinMoveSpeed / Math.abs(_MoveY);
		
		// Size ranges from half to 1.7 times the grid cookie size.
		float size = (float)(GameSettings.CookieSize * (0.5 + Math.random() * 1.2));
		SetSize(size, size);
	}
	
	private void InitTexture() {
		int width = Textures.TexCookies.getWidth() / 4;
		int height = Textures.TexCookies.getHeight() / 4;
		
		int x = (int)Math.floor(Math.random() * 4.0) * width;	
		int y = (int)Math.floor(Math.random() * 4.0) * height;
		
		_tex = new TextureRegion(Textures.TexCookies, x, y, width, height);
	}
	
	public void Update() {
		_x += _MoveX*Elf.DeltaTime;
		_y += _MoveY*Elf.DeltaTime;
		
		// Spin isn't multiplied by Elf.DeltaTime, unlike movement.
		_Rotation += _RotSpeed;	
		
		// Mark for removal once it leaves the screen
		if (_x<-_w || _x>Gdx.graphics.getWidth()+_w/2 || _y<-_h || _y>Gdx.graphics.getHeight()+_h/2)
			_IsToDelete = true;
	}
	
	public void Draw(SpriteBatch spr) {
		spr.draw(_tex, _x, Gdx.graphics.getHeight() - (_y + _h), _w/2, _h/2, _w, _h, 1.0f, 1.0f, -_Rotation);
	}
	
	public boolean IsToDelete() {
		return _IsToDelete;
	}

}
