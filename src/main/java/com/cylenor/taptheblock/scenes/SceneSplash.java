package com.cylenor.taptheblock.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cylenor.taptheblock.Elf;
import com.cylenor.taptheblock.Textures;

/**
 * Splash screen that moves to the menu in its first update, since the timer starts at 0.
 */
public class SceneSplash extends Scene
{
	private int _Timer = 0;
	
	@Override
	public void Update()
	{
		if(_Timer > 0)
		{
			_Timer--;
		}
		else
		{
			_Manager.SetScene(Elf.SCENE_MENU);
		}
	}

	@Override
	public void Draw(SpriteBatch spr) 
	{
		spr.draw(Textures.TexPjwLogo, 
				0, 0,
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

}
