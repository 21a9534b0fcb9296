/*
 * Runs the game loop and owns the current screen. create loads textures, fonts, layout settings
 * and sound, then opens the splash scene. Each render call updates the current scene with a
 * frame-time factor and draws it inside one sprite batch. SetScene deletes the old scene, builds
 * the requested one, hands it this manager, and asks the host through IActivityRequestHandler to
 * show or hide ads for it. The handler is static and set in the constructor, so an instance must
 * exist before any scene switch.
 */
package com.cylenor.taptheblock;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cylenor.taptheblock.scenes.Scene;
import com.cylenor.taptheblock.scenes.SceneGame;
import com.cylenor.taptheblock.scenes.SceneLoad;
import com.cylenor.taptheblock.scenes.SceneLose;
import com.cylenor.taptheblock.scenes.SceneMenu;
import com.cylenor.taptheblock.scenes.SceneRate;
import com.cylenor.taptheblock.scenes.SceneSplash;
import com.cylenor.taptheblock.scenes.SceneWin;

public class Elf extends Game {
	/**
	 * Read by scenes each frame; Update sets it before the scene's own update runs.
	 */
	public static float DeltaTime;
	private SpriteBatch _Sprite;
	public static final int SCENE_MENU = 0, SCENE_GAME = 1, SCENE_WIN = 2, SCENE_LOSE = 3,
			SCENE_RATE = 4, SCENE_LOAD = 5, SCENE_SPLASH=6;
	private Scene _Scene = null;
	private static IActivityRequestHandler _ActivityReqH;

	public Elf(IActivityRequestHandler ar) {
		_ActivityReqH=ar;

	}


	@Override
	public void create() {
		// The batch and all assets are created here because GL resources need the context that
		// exists once create is called.
		InitSprite();
		Textures.LoadTextures();
		Fonts.InitializeFonts();

		GameSettings.InitGameSettings();
		GameSound.InitSound();
		
		SetScene(SCENE_SPLASH); //start with the splash screen
	}

	private void InitSprite() {
		_Sprite = new SpriteBatch();
	}

	@Override
	public void render() {
        // Update comes before Render, so each frame draws the state just computed.
        Update();
        Render();
	}
	
	 private void Update ()
     {
         // Frame-time factor relative to 60 fps: 1.0 at 60 fps, 2.0 at 30 fps, so per-frame motion
         // stays steady as the frame rate drops. Until the frame rate is measured (it reads 0 in
         // the first second) 60 fps is assumed.
         DeltaTime = Gdx.graphics.getFramesPerSecond() > 0 ? 60.0f/ Gdx.graphics.getFramesPerSecond() : 1.0f;
         _Scene.Update();
     }
	 
	 private void Render ()
     {
         _Sprite.begin();
         _Scene.Draw(_Sprite);
         _Sprite.end();
     }
	    
	 public void SetScene (int scene)
     {
         // Null only on the first call, which comes from create.
         if (_Scene != null)
        	 _Scene.Delete();

         switch (scene)
         {
             case SCENE_MENU:
                 _Scene = new SceneMenu();
                 break;
             case SCENE_GAME:
                 _Scene = new SceneGame();
                 break;
             case SCENE_WIN:
                 _Scene = new SceneWin();
                 break;
             case SCENE_LOSE:
                 _Scene = new SceneLose();
                 break;
             case SCENE_RATE:
                 _Scene = new SceneRate();
                 break;
             case SCENE_LOAD:
                 _Scene = new SceneLoad();
                 break;
             case SCENE_SPLASH:
                 _Scene = new SceneSplash();
                 break;
             // Unknown ids fall back to the menu scene.
             default:
            	 _Scene = new SceneMenu();
                 break;
         }

         _Scene.SetManager(this);
         CheckBanners(scene);
     }

    /**
     * Menu, win and lose show the small banner. Rate, game and splash hide both ads. Load shows
     * only the load ad. Any other id, for example 7, changes nothing.
     */
    private static void CheckBanners(int s)
    {
        if (s==SCENE_LOSE||s==SCENE_WIN||s==SCENE_MENU)
        {
        	_ActivityReqH.SetLoadAdVisivility(false);
        	_ActivityReqH.SetSmartAdVisibility(true);
        }
        if (s==SCENE_RATE||s==SCENE_GAME||s==SCENE_SPLASH)
        {
        	_ActivityReqH.SetLoadAdVisivility(false);
        	_ActivityReqH.SetSmartAdVisibility(false);
        }
        if(s==SCENE_LOAD)
        {
        	_ActivityReqH.SetLoadAdVisivility(true);
        	_ActivityReqH.SetSmartAdVisibility(false);
        }
    }
}
