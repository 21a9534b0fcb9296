/*
 * Holds game-wide settings as static fields, computes the board layout from the screen size, and
 * saves or restores records and the rated flag through SharedPreferences.
 */
package com.cylenor.taptheblock;

import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;

public class GameSettings {
	public static final int GRID_WIDTH=8, GRID_HEIGHT=9, NUM_OF_COOKIE_TYPES=4, 
	MAX_TEA_NUM = 5, GAME_TYPE_ARCADE=0, GAME_TYPE_CLASSIC=1;
	public static int OffsetX=0, OffsetY=0, CookieSize=0,GameType=GAME_TYPE_CLASSIC;
	public static int  SavedScore=0;
	public static int  CurrentLevel=1;
	public static int  CurrentTeaNum=MAX_TEA_NUM;
	public static int  LastGameScore=0;
	public static int  SceneAfterRate=Elf.SCENE_MENU;
	public static int SceneAfterLoad=Elf.SCENE_MENU;
	public static boolean PlayerRated = false;
	public static int LastRateHour=-1;
	public static int RecordArcade=0;
	public static int RecordClassic=0;
	public static boolean RecordPlaced=false;
	private static SharedPreferences _File;
	

	public static void InitGameSettings()
	{
		// The board fills 90% of the width. For a 480x800 screen, CookieSize is 432/8=54, OffsetX
		// is (480-432)/2=24 and OffsetY is (800-486)/2=157, which centers the 8x9 grid.
		CookieSize = (int)(Gdx.graphics.getWidth()*0.9f/GRID_WIDTH);
		OffsetX = (Gdx.graphics.getWidth()-CookieSize*GRID_WIDTH)/2; 
		OffsetY = (Gdx.graphics.getHeight() - CookieSize*GRID_HEIGHT)/2;
		
	}
	
	
	/**
	 * Relies on _File set by LoadData, which MainActivity calls in onCreate.
	 */
	public static void SaveData()
	{
		SharedPreferences.Editor ed=_File.edit();
		ed.putBoolean("SaveEnabled", true);
		ed.putInt("RecordArcade", RecordArcade);
		ed.putInt("RecordClassic", RecordClassic);
		ed.putBoolean("PlayerRated", PlayerRated);
		ed.commit();
	}
	
	public static void LoadData(SharedPreferences file)
	{
		_File = file;
		// Without the SaveEnabled marker written by SaveData, both records reset to zero and
		// PlayerRated keeps its current value.
		boolean enabled = file.getBoolean("SaveEnabled", false);
		if (!enabled)
		{
			RecordClassic=0;
			RecordArcade=0;
		}
		else
		{
			RecordArcade = file.getInt("RecordArcade", 0);
			RecordClassic = file.getInt("RecordClassic", 0);
			PlayerRated = file.getBoolean("PlayerRated", PlayerRated);
			
		}
		
		
	}
}
