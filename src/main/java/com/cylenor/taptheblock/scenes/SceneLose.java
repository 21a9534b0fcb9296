package com.cylenor.taptheblock.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cylenor.taptheblock.Elf;
import com.cylenor.taptheblock.Fonts;
import com.cylenor.taptheblock.GameSettings;
import com.cylenor.taptheblock.GameSound;
import com.cylenor.taptheblock.Textures;
import com.cylenor.taptheblock.Vocab;
import com.cylenor.taptheblock.objects.Background;
import com.cylenor.taptheblock.objects.GameObject;
import com.cylenor.taptheblock.objects.Onlay;
import com.cylenor.taptheblock.objects.Sky;

/**
 * Game-over screen shown after a lost round; a touch returns to the menu by way of the load scene.
 */
public class SceneLose extends Scene
{
	// frames to wait before a touch is accepted
	private int _Timer = 10;
	
	private Background _Background;
	private Sky _Sky;
	private GameObject _ImageLose;
	private GameObject _ImageElf;
	
	private Onlay _Onlay;
	
	public SceneLose()
	{
		GameSound.PlaySound(GameSound.SOUND_GAME_OVER);
		
		_Background = new Background();
		_Sky = new Sky();
		
		_ImageLose = new GameObject(Textures.TexLose);
		_ImageLose.ScaleToWidth(1.0f);
		_ImageLose.SetCenter(Gdx.graphics.getWidth() * 0.5f, Gdx.graphics.getHeight() * 0.2f);
		
		_ImageElf = new GameObject(Textures.TexElfLose);
		_ImageElf.ScaleToWidth(0.5f);
		
		_Onlay = new Onlay();
		
		_ImageElf.SetCenter(Gdx.graphics.getWidth() * 0.5f, Gdx.graphics.getHeight() * 0.68f);
	}
	
	private void GoToMenu()
	{
		// The load scene reads SceneAfterLoad to decide where to go next.
		GameSettings.SceneAfterLoad = Elf.SCENE_MENU;
		_Manager.SetScene(Elf.SCENE_LOAD);
	}
	
	@Override
	public void Update()
	{
		_Sky.Update();
		
		// Ignores touches for the first ten updates, so a finger still down from play does not
		// skip the screen at once.
		if(_Timer > 0)
		{
			_Timer--;
		}
		else if(Gdx.input.isTouched())
		{
			GoToMenu();
		}
	}

	@Override
	public void Draw(SpriteBatch spr)
	{
		_Background.Draw(spr);
		_Sky.Draw(spr);
		_ImageLose.Draw(spr);
		// Drawn after the lose image but before the elf, so the elf stays on top of the overlay.
		_Onlay.Draw(spr);
		_ImageElf.Draw(spr);
				
		Fonts.GameFont.drawWrapped(spr, Vocab.TextTapToContinue[Vocab.Language], 0.0f, 
				Gdx.graphics.getHeight() * 0.65f, Gdx.graphics.getWidth(), BitmapFont.HAlignment.CENTER);
	}
}
